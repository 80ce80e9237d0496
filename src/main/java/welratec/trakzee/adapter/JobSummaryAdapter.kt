/*
 * Builds the job summary table on BaseTableAdapter and adds a document icon whose taps reach the
 * listener.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.JobSummaryItem

/** The job summary's table: each job's cell opens its documents. */
class JobSummaryAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnImageClickListener
) : BaseTableAdapter<JobSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnImageClickListener {
        fun onImageClick(item: JobSummaryItem)
    }

    init {
        // The icon callback may hand over a null item; let skips the call then, since onImageClick
        // takes only a non-null item.
        setIcon(R.drawable.ic_fuel_document) { it?.let(listener::onImageClick) }
    }
}
