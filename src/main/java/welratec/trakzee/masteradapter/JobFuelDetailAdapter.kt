/*
 * Builds the job fuel detail table and registers a fuel play icon through setIcon. A tap on that
 * icon passes the row's JobFuelDetailItem to onPlaybackClick.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.JobFuelDetailItem

/** The job fuel detail's table: each leg's cell plays it back. */
class JobFuelDetailAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<JobFuelDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun onPlaybackClick(item: JobFuelDetailItem)
    }

    init {
        // A null item is filtered out by the safe call before it can reach onPlaybackClick.
        setIcon(R.drawable.ic_fuel_play) { it?.let(listener::onPlaybackClick) }
    }
}
