/*
 * Adds an interval field to the report filter and passes its value, after the vehicle selection,
 * to the listener when Apply is pressed.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity

/** The object tire pressure filter: the vehicles and the data interval. */
class FilterDialogObjectTirePressure(activity: Activity, private val listener: FilterClickIntegration) : FilterDialog(activity, null) {
    interface FilterClickIntegration {
        fun onApplyFilter(companyIds: String, branchIds: String, vehicleIds: String, dataIntervalIds: String)
    }

    /**
     * The returned reader is called inside onApply, so the value passed is the one chosen when
     * Apply is pressed.
     */
    private val interval = addIntervalField()

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) =
        listener.onApplyFilter(companyIds, branchIds, vehicleIds, interval())
}
