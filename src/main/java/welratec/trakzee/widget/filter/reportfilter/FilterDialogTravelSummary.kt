/*
 * Adds the distance fields to the report filter. On apply, their current type and value go to the
 * listener with the vehicle selection.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity

/** The travel summary's filter: the vehicles and a distance condition. */
class FilterDialogTravelSummary(activity: Activity, private val listener: FilterClickIntegration) : FilterDialog(activity, null) {
    interface FilterClickIntegration {
        fun applyFilter(companyIds: String, branchIds: String, vehicleIds: String, distanceType: String, distanceValue: String)
    }

    /**
     * The reader is called inside onApply, so the values are read when Apply is pressed.
     */
    private val distance = addDistanceFields()

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        val (type, value) = distance()
        listener.applyFilter(companyIds, branchIds, vehicleIds, type, value)
    }
}
