/*
 * Builds three multiple-choice lists. Vehicles and maintenance types are fetched from the server
 * for the session user, and statuses come from a string array. On apply, the three checked-id
 * strings go to the listener.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.widget.filter.reportfilter.base.ListFilterDialog

/** The reminder status filter: vehicles, maintenance types and statuses (none: all). */
class FilterDialogReminderStatus(activity: Activity, private val listener: FilterClickIntegration) :
    ListFilterDialog(activity, true, listOf(R.string.vehicle, R.string.maintenance_type, R.string.status)) {

    interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String, maintenanceIds: String, statusIds: String)
    }

    init {
        val userId = SessionHelper(activity).userId
        // Each load launches its own coroutine, so the two lists fill separately. A failed fetch
        // leaves only its own list empty.
        load(0) { fetchVehicleData(userId, null, null).data?.map { it.vehicleId to it.vehicleNo } }
        load(1) { getMaintenanceType(userId).data?.map { it.spinnerId to it.spinnerText } }
        // Status ids start at 1, so the array's first entry gets id 1.
        setItems(2, activity.resources.getStringArray(R.array.reminder_status).mapIndexed { index, name -> index + 1 to name })
    }

    /**
     * Company and branch ids are always empty. A list with nothing checked passes "".
     */
    override fun onApply(checked: List<String>) = listener.onFilterApplied("", "", checked[0], checked[1], checked[2])
}
