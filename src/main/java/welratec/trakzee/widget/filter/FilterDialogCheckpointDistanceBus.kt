package welratec.trakzee.widget.filter

import android.app.Activity
import welratec.trakzee.R
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

/** The check-point distance filter: companies, branches and the trips that the report hands it (setFilterItems). */
class FilterDialogCheckpointDistanceBus(
    activity: Activity, private val listener: FilterDialogCheckpointDistanceBus.FilterClickIntegration
) : FilterDialog(activity, null, showVehicle = false, extraLabel = R.string.trip) {

    interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, tripIds: String)
    }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String, extraIds: String) =
        listener.onFilterApplied(companyIds, branchIds, extraIds)
}
