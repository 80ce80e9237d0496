package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.models.JobFuelSummaryItem

/** The job fuel summary's cards: a job's fuel, with a preview of its documents. */
class JobFuelSummaryCardAdapter(listener: OnPreviewClickListener) :
    FuelCardAdapter<JobFuelSummaryItem>(R.drawable.ic_fuel_document, listener::onDocumentPreviewClick) {
    interface OnPreviewClickListener {
        fun onDocumentPreviewClick(item: JobFuelSummaryItem)
    }
}
