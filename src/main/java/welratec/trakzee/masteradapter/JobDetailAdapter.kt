/*
 * Builds the job detail table and registers a play icon through setIcon. A tap on that icon passes
 * the row's JobSummaryDetailItem to onPlayClick.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.JobSummaryDetailItem

/** The job detail's table: each run's cell plays it back. */
class JobDetailAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<JobSummaryDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun onPlayClick(item: JobSummaryDetailItem)
    }

    init {
        // The safe call drops taps whose item is null, so onPlayClick never receives null.
        setIcon(R.drawable.ic_play) { it?.let(listener::onPlayClick) }
    }
}
