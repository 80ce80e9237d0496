package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity

/**
 * A school filter: the companies (schools) and branches, and the vehicles where their choice is
 * allowed. Holiday adding mode (classes and divisions to choose) is not offered: the one screen that
 * opens this dialog turns it off, so no class or division is ever chosen ("").
 */
class FilterDialogHolidayAdding(activity: Activity, private val listener: FilterClickIntegration) : FilterDialog(activity, null) {

    interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, classId: String, divisionId: String)
        fun onVehicleFilterApplied(companyIds: String, branchIds: String, vehicleIds: String)
    }

    private var vehicles = true

    fun allowVehicleSelection(allow: Boolean) {
        vehicles = allow
        showVehicles(allow)
    }

    fun holidayAddingMode(adding: Boolean) {}

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        if (vehicles) listener.onVehicleFilterApplied(companyIds, branchIds, vehicleIds)
        else listener.onFilterApplied(companyIds, branchIds, "", "")
    }
}
