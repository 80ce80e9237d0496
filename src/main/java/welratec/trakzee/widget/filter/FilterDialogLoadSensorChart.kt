/*
 * A vehicle filter with an added data interval field. Apply passes the base dialog's ids plus the
 * chosen interval to the listener.
 */
package welratec.trakzee.widget.filter

import android.app.Activity
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

/** The load sensor chart's filter: one vehicle and the data interval. */
class FilterDialogLoadSensorChart(activity: Activity, private val listener: FilterClickIntegration) :
    FilterDialog(activity, null, selectionType = 1) {
    interface FilterClickIntegration {
        fun onApplyFilter(companyIds: String, branchIds: String, vehicleId: String, dataIntervalId: String)
    }

    private val interval = addIntervalField()

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        // interval() is read at apply time, so it gives the current choice, not the one at
        // construction.
        listener.onApplyFilter(companyIds, branchIds, vehicleIds, interval())
    }
}
