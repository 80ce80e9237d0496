package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.Spinner
import welratec.trakzee.R

/** The object tire pressure filter: the vehicles and the data interval (minutes). */
class FilterDialogObjectTirePressure(activity: Activity, private val listener: FilterClickIntegration) : FilterDialog(activity, null) {
    interface FilterClickIntegration {
        fun onApplyFilter(companyIds: String, branchIds: String, vehicleIds: String, dataIntervalIds: String)
    }

    private val interval = addField(R.string.data_interval_minutes, Spinner(activity).apply {
        adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, activity.resources.getStringArray(R.array.data_intervals))
    })

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) =
        listener.onApplyFilter(companyIds, branchIds, vehicleIds, interval.selectedItem.toString())
}
