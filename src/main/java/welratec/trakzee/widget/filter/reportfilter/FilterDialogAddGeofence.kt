package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity

/** The geofence summary's filter: companies and branches. */
class FilterDialogAddGeofence(activity: Activity, private val listener: FilterDialogAddGeofence.FilterClickIntegration) :
    FilterDialog(activity, null, showVehicle = false) {

    /** Told the position of the filter chosen (the one there is: 0), and the company and branch ids. */
    interface FilterClickIntegration {
        fun onFilterApplied(selectedPosition: Int, companyIds: String, branchIds: String)
    }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String, extraIds: String) =
        listener.onFilterApplied(0, companyIds, branchIds)
}
