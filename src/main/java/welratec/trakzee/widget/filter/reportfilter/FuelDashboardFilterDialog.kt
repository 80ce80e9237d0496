package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity

/** The fuel dashboard's filter: the report filter, choosing at most maxSelection vehicles. */
class FuelDashboardFilterDialog(activity: Activity, listener: FilterClickIntegration, maxSelection: Int) :
    FilterDialog(activity, listener, maxSelection = maxSelection) {

    interface FilterClickIntegration : FilterDialog.FilterClickIntegration
}
