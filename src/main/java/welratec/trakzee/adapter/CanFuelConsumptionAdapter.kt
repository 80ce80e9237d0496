/*
 * Shows CAN fuel consumption summary rows in a FixTableLayout with a graph icon in each row's
 * first-column cell.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.CanFuelConsumptionSummaryItem

/** The CAN fuel consumption summary's table: each vehicle's cell opens its graph. */
class CanFuelConsumptionAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<CanFuelConsumptionSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun openGraph(item: CanFuelConsumptionSummaryItem)
    }

    init {
        // The icon's tap replaces that cell's row tap; a null item is skipped, so openGraph only
        // ever gets an item.
        setIcon(R.drawable.ic_fuel_graph) { it?.let(listener::openGraph) }
    }
}
