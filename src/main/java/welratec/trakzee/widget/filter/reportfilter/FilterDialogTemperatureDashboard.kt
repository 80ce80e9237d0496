/*
 * Adds a status spinner, filled from a string array, to the report filter. On apply, it maps the
 * selected position to a vehicle status.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import welratec.trakzee.R
import welratec.trakzee.enums.EnumVehicleStatus

/** The temperature dashboard's filter: the vehicles and their status. */
class FilterDialogTemperatureDashboard(activity: Activity, private val listener: FilterClickIntegration) :
    FilterDialog(activity, null) {
    interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String, vehicleStatus: EnumVehicleStatus)
    }

    /**
     * The array's entries must line up, position by position, with EnumVehicleStatus's constants.
     */
    private val status = addChoiceField(R.string.status, R.array.vehicle_statuses)

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        // values()[position] takes the enum constant at the spinner's index. A position past the
        // enum's last constant would throw.
        listener.onFilterApplied(companyIds, branchIds, vehicleIds, EnumVehicleStatus.values()[status.selectedItemPosition])
    }
}
