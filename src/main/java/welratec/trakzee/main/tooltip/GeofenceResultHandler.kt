/*
 * Hides the loading indicator after a geofence check and then branches on the result. On success
 * it opens the e-lock request sheet only when the vehicle is inside the geofence. On error it
 * shows the message in an alert dialog, or defers to handleError() when the message is blank.
 */
package welratec.trakzee.main.tooltip

import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extension.handleError
import welratec.trakzee.models.InsideGeofenceItem
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.util.DialogUtil

class GeofenceResultHandler(
    private val activity: SingleVehicleActivityV2,
    private val bean: TooltipBeanV2
) : (Result<InsideGeofenceItem>) -> Unit {

    /**
     * Runs once per delivered result, and bean is passed unchanged to the request sheet.
     */
    override fun invoke(result: Result<InsideGeofenceItem>) {
        // hideLoading() runs before branching, on every success and every error.
        activity.hideLoading()
        when (result) {
            is Result.Success -> {
                // A success with isInsideGeofence false does nothing beyond hiding the loading
                // indicator.
                if (result.value.isInsideGeofence) {
                    SingleVehicleActivityV2.showElockRequestSheetOf(activity, bean)
                }
            }

            is Result.Error -> {
                // A blank message falls back to handleError() rather than showing a dialog with no text.
                if (result.msg.isNotBlank()) {
                    DialogUtil.showAlertButtonDialog(
                        activity,
                        activity.getString(R.string.Zf),
                        result.msg,
                        activity.getString(R.string.xz),
                        true,
                        null
                    )
                } else
                    result.handleError(activity)
            }
        }
    }
}
