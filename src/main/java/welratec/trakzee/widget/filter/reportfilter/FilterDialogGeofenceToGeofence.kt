/*
 * Report filter whose extra list, under the geofence label, holds the session user's geofences
 * from the server; on Apply the listener gets the chosen company, branch, vehicle and geofence
 * ids.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import welratec.trakzee.R
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/** The report filter with the user's geofences, that the trips are based on. */
class FilterDialogGeofenceToGeofence(
    activity: Activity, private val listener: FilterDialogGeofenceToGeofence.FilterClickIntegration
) : FilterDialog(activity, null, extraLabel = R.string.geofence) {

    interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String, selectedBasedOnId: String)
    }

    init {
        // A reply without data gives null, not an empty list; each geofence becomes a choice named
        // by it and keyed by its geofenceId.
        loadFilterItems { api -> api.getGeofenceData(session.userId).data?.map { FilterItems(it.name, it.geofenceId) } }
    }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String, extraIds: String) =
        listener.onFilterApplied(companyIds, branchIds, vehicleIds, extraIds)
}
