package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.models.JobTemperatureDetailItem
import welratec.trakzee.reports.jobtemperaturesummary.JobTemperatureDetailInfoBottomSheetDialog

/** The job temperature detail's cards: a check point, with its info sheet. */
class JobTemperatureDetailCardAdapter(context: Context) :
    FuelCardAdapter<JobTemperatureDetailItem>(R.drawable.ic_job_info, { JobTemperatureDetailInfoBottomSheetDialog(context, it) })
