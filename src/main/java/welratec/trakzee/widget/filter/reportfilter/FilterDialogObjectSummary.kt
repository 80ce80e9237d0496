package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import welratec.trakzee.enums.EnumJobStatus

/** The object job summary's filter: the report filter's vehicles (objects), with every job status. */
class FilterDialogObjectSummary(activity: Activity, private val listener: FilterClickIntegration) : FilterDialog(activity, null) {
    interface FilterClickIntegration {
        fun applyFilter(companyIds: String, branchIds: String, vehicleIds: String, jobStatus: EnumJobStatus)
    }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) =
        listener.applyFilter(companyIds, branchIds, vehicleIds, EnumJobStatus.ALL)
}
