/*
 * Builds the job temperature summary table on BaseTableAdapter and adds a document icon whose taps
 * reach the listener.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.JobTemperatureSummaryItem

/** The job temperature summary's table: each job's cell opens its documents. */
class JobTemperatureSummaryAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnImageClickListener
) : BaseTableAdapter<JobTemperatureSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnImageClickListener {
        fun onDocumentClick(item: JobTemperatureSummaryItem)
    }

    init {
        // The icon callback may hand over a null item; let then skips the listener, as
        // onDocumentClick takes only a non-null item.
        setIcon(R.drawable.ic_fuel_document) { it?.let(listener::onDocumentClick) }
    }
}
