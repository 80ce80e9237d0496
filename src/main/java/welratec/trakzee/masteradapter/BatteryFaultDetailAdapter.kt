/*
 * Builds the battery fault detail table. As each row is bound, its location cell gets a click
 * listener that passes the row's fault to onIconClick.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.BatteryFaultDetailItem

/** The battery fault detail's table: a tap on a fault's location tells the listener that fault. */
class BatteryFaultDetailAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<BatteryFaultDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun onIconClick(item: BatteryFaultDetailItem)
    }

    init {
        // getOrNull returns null when the location index falls outside the row's cells, so such
        // rows get no listener, and a tap on a row whose item is null reaches nothing.
        setRowBinder { _, cells, item ->
            cells.getOrNull(getColumnIndex(BatteryFaultDetailItem.LOCATION))?.setOnClickListener { item?.let(listener::onIconClick) }
        }
    }
}
