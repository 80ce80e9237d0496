package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.FuelEventDetailItem

/** The fuel event detail's table: each event's first cell (its action column) opens the event's map. */
class FuelEventDetailAdapter(
    fixTableLayout: FixTableLayout, titleItems: List<*>, bottomTextItems: List<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<FuelEventDetailItem>(fixTableLayout, ArrayList(titleItems), ArrayList(bottomTextItems), cornerText) {
    interface OnIconClickListener {
        fun onIconClick(item: FuelEventDetailItem)
    }

    init {
        setIcon(R.drawable.ic_map_marker) { it?.let(listener::onIconClick) }
    }
}
