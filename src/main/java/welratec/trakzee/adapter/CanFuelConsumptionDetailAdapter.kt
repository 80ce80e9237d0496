/*
 * Shows CAN fuel consumption detail rows, each with a graph icon on its fixed-column cell.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.CanFuelConsumptionDetailItem

/** The CAN fuel consumption detail's table: each span's cell opens its graph. */
class CanFuelConsumptionDetailAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<CanFuelConsumptionDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun openGraph(item: CanFuelConsumptionDetailItem)
    }

    init {
        // bindRow sets this after the table's own click on that cell, so a tap there opens the
        // graph, not a row tap; a null item is skipped.
        setIcon(R.drawable.ic_fuel_graph) { it?.let(listener::openGraph) }
    }
}
