package welratec.trakzee.reports.addgeofence

/**
 * Calls the activity's OTP cancel handler.
 */
internal class OtpCancelHandler(
    private val activity: AddGeofenceActivity,
) : Function0<Unit> {

    /**
     * Takes no value; it only tells the activity that OTP entry was cancelled.
     */
    override fun invoke() = activity.onOtpCancel()

}
