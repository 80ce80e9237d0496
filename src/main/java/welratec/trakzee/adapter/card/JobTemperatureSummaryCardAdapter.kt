package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.reports.jobtemperaturesummary.JobTemperatureInfoBottomSheetDialog

/** The job temperature summary's cards: a job, with a preview of its documents and its info sheet. */
class JobTemperatureSummaryCardAdapter(context: Context, listener: OnPreviewClickListener) :
    FuelCardAdapter<JobTemperatureSummaryItem>(R.drawable.ic_fuel_document, listener::onPreviewClick,
        { JobTemperatureInfoBottomSheetDialog(context, it) }) {
    interface OnPreviewClickListener {
        fun onPreviewClick(item: JobTemperatureSummaryItem)
    }
}
