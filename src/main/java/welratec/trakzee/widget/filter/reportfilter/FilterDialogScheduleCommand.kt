package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity

/** The scheduled commands' filter: the companies and the device types chosen (no vehicles). */
class FilterDialogScheduleCommand(activity: Activity) : FilterDialogSendCommand(activity, null) {
    private var applyListener: (companyIds: String, deviceTypeIds: String) -> Unit = { _, _ -> }

    init {
        showVehicles(false)
    }

    fun setOnApplyListener(listener: (companyIds: String, deviceTypeIds: String) -> Unit) {
        applyListener = listener
    }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) = applyListener(companyIds, deviceTypeIds())
}
