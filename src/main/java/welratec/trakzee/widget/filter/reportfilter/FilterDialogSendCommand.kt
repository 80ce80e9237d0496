/*
 * Adds a device type list to the report filter and fills it once from the server in the activity's
 * lifecycle scope. On apply, it joins the ids of the checked types. The types list and the list
 * view's rows share positions. Subclasses such as the schedule command filter reuse deviceTypeIds
 * and override onApply.
 */
package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.remote.MyRetrofit

/** The send command report's filter: the vehicles, and the device types (GPS device models) chosen. */
open class FilterDialogSendCommand(activity: Activity, private val listener: FilterClickIntegration?) : FilterDialog(activity, null) {

    /** Told the chosen vehicle and device type ids, comma-separated. */
    interface FilterClickIntegration {
        fun onFilterClick(vehicleIds: String, deviceTypeIds: String)
    }

    /**
     * Filled once, in the same order as the adapter's rows, so a row index maps to its type.
     */
    private val types = ArrayList<DeviceTypeItem>()
    private val typeList = addField(R.string.device_type, ListView(activity).apply {
        choiceMode = ListView.CHOICE_MODE_MULTIPLE
        // A height of zero with weight 1 makes the list share the leftover height of a vertical
        // LinearLayout parent instead of sizing itself to its rows.
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
    })

    /**
     * The activity must be a LifecycleOwner, or the cast throws. The coroutine is bound to the
     * activity's lifecycle.
     */
    init {
        (activity as LifecycleOwner).lifecycleScope.launch {
            // An exception from the call, or null data, gives an empty list, so the list stays
            // empty instead of failing.
            val found = try {
                MyRetrofit.getService().getGpsDeviceModels(SessionHelper(activity).userId, null, null).data
            } catch (e: Exception) {
                null
            }.orEmpty()
            // Types are appended before the adapter is set, so an index always finds its type.
            types.addAll(found)
            typeList.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_multiple_choice, found.map { it.deviceType })
        }
    }

    /** The device types checked, or "-1" (every type) for none. */
    protected fun deviceTypeIds() =
        types.filterIndexed { index, _ -> typeList.isItemChecked(index) }.joinToString(",") { it.deviceTypeId.toString() }.ifEmpty { "-1" }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        // With a null listener, as the schedule command filter passes, apply does nothing here.
        // Company and branch ids are never passed on.
        listener?.onFilterClick(vehicleIds, deviceTypeIds())
    }
}
