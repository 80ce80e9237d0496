package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welratec.trakzee.R
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/** The driver job summary's filter: the report filter over the drivers of the chosen companies and branches, with every job status. */
class FilterDialogDriverSummary(activity: Activity, private val listener: FilterClickIntegration) :
    FilterDialog(activity, null, lastLabel = R.string.driver) {

    interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, driverIds: String, jobStatus: EnumJobStatus)
    }

    override suspend fun loadLast(companyIds: String, branchIds: String) = withContext(Dispatchers.IO) {
        MyRetrofit.getService().fetchDriverData(session.userId, companyIds, branchIds).blockingFirst()
    }.data?.driverData?.map { FilterItems(it.driverName, it.driverId) }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) =
        listener.onFilterApplied(companyIds, branchIds, vehicleIds, EnumJobStatus.ALL)
}
