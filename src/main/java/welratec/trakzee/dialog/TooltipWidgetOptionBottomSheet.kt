package welratec.trakzee.dialog

import welratec.trakzee.R
import welratec.trakzee.models.TooltipWidgetOptionItem
import welratec.trakzee.widget.ListBottomSheet

/** A widget's options (1: last running address). */
class TooltipWidgetOptionBottomSheet(private val title: String = "") : ListBottomSheet() {
    override fun heading() = title

    interface OnWidgetOptionSelectedListener {
        fun onItemSelected(item: TooltipWidgetOptionItem)
    }

    private var listener: OnWidgetOptionSelectedListener? = null

    fun setOnWidgetOptionSelectedListener(listener: OnWidgetOptionSelectedListener) {
        this.listener = listener
    }

    override fun rows() = listOf(TooltipWidgetOptionItem(1, getString(R.string.last_running_address))).map { item ->
        item.title to {
            listener?.onItemSelected(item)
            dismiss()
        }
    }
}
