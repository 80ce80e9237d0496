package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.models.AcMisusedDetailItem

/** The AC misused detail's table: the rows numbered in the fixed column; a tap on a location tells the listener. */
class AcMisusedDetailAdapter(
    fixTableLayout: FixTableLayout,
    titleItems: ArrayList<*>,
    bottomTextItems: ArrayList<*>,
    cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<AcMisusedDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun onIconClick(item: AcMisusedDetailItem)
    }

    init {
        setCornerBinder { position, textView, _, _ -> textView.text = (position + 1).toString() }
        bodyItemClick = { position, _, _, column ->
            if ((this.titleItems[column] as? TitleItem)?.key == "location") listener.onIconClick(items[position]) else onRowClick(position)
        }
    }
}
