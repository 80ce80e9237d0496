package welratec.trakzee.main.tooltip

import welratec.trakzee.util.DialogUtil

class AlertButtonsListener(private val activity: SingleVehicleActivityV2) :
    DialogUtil.AlertButtonsDialogInterface {
    /**
     * a() is left empty, so only b() reaches the activity.
     */
    override fun a() {
    }

    override fun b() {
        activity.b3()
    }
}
