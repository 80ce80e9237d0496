package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import welratec.trakzee.R
import welratec.trakzee.models.DriverItem
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/** The report filter with, for a driver filter, the drivers that the report hands it. */
class FilterDialogObjectDriver(
    activity: Activity, private val listener: FilterDialogObjectDriver.FilterClickIntegration, isDriverFilter: Boolean = false
) : FilterDialog(activity, null, extraLabel = if (isDriverFilter) R.string.driver else 0) {

    /** Told the ids chosen, and what they select by: "driver" where drivers were chosen, else "vehicle". */
    interface FilterClickIntegration {
        fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String, driverIds: String, sFilterType: String)
    }

    fun setDriverData(drivers: List<DriverItem.DriverData>?) =
        setFilterItems(drivers.orEmpty().map { FilterItems(it.driverName, it.driverId) })

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String, extraIds: String) =
        listener.onFilterApplied(companyIds, branchIds, vehicleIds, extraIds, if (extraIds.isEmpty()) "vehicle" else "driver")
}
