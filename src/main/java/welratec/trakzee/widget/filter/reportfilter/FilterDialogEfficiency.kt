package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity

/** The efficiency summary's filter: the vehicles (of every category) and a distance condition. */
class FilterDialogEfficiency(activity: Activity, private val listener: FilterClickIntegration) : FilterDialog(activity, null) {
    interface FilterClickIntegration {
        fun onFilterApplied(
            companyIds: String, branchIds: String, vehicleIds: String, vehicleCategory: Int, distanceType: String, distanceValue: String
        )
    }

    private val distance = addDistanceFields()

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        val (type, value) = distance()
        listener.onFilterApplied(companyIds, branchIds, vehicleIds, 0, type, value)
    }
}
