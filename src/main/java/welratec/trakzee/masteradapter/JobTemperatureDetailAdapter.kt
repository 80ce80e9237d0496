/*
 * Builds the job temperature detail table and registers a map pin icon through setIcon. A tap on
 * that icon passes the row's JobTemperatureDetailItem to onMapClick.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.JobTemperatureDetailItem

/** The job temperature detail's table: each check point's cell opens it on the map. */
class JobTemperatureDetailAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<JobTemperatureDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun onMapClick(item: JobTemperatureDetailItem)
    }

    init {
        // Taps whose item is null stop at the safe call, so onMapClick only receives real rows.
        setIcon(R.drawable.ic_map_pin) { it?.let(listener::onMapClick) }
    }
}
