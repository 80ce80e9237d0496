package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.models.JobSummaryItem

/** The job summary's cards: a job, with a preview of its documents. */
class JobSummaryCardAdapter(listener: OnPreviewClickListener) : FuelCardAdapter<JobSummaryItem>(R.drawable.ic_fuel_document, listener::onPreviewClick) {
    interface OnPreviewClickListener {
        fun onPreviewClick(item: JobSummaryItem)
    }
}
