package welratec.trakzee.widget.filter

import android.app.Activity
import android.widget.EditText
import welratec.trakzee.R
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.widget.filter.reportfilter.FilterDialogJobSummary

/** The job temperature summary's filter: the job filter's jobs, and the temperature port ("0": all), with every job status. */
class FilterDialogJobTemperatureSummary(activity: Activity, private val listener: FilterClickIntegration) :
    FilterDialogJobSummary(activity, null) {

    interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, jobIds: String, temperatuePort: String, jobStatus: EnumJobStatus)
    }

    private val port = addField(R.string.temperature_port, EditText(activity).apply { setText("0") })

    override fun onApply(companyIds: String, branchIds: String, ids: String) =
        listener.onFilterApplied(companyIds, branchIds, ids, port.text.toString(), EnumJobStatus.ALL)
}
