package welratec.trakzee.main.tooltip

import welratec.trakzee.util.DialogUtil

class AlertButtonsListener(private val activity: SingleVehicleActivityV2) :
    DialogUtil.AlertButtonsDialogInterface {
    /** Only the positive button reaches the activity. */
    override fun onPositiveButtonClick() {
        activity.checkElockGeofence()
    }
}
