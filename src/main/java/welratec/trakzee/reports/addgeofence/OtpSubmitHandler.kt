package welratec.trakzee.reports.addgeofence

/**
 * Passes the received OTP on to the activity.
 */
internal class OtpSubmitHandler(
    private val activity: AddGeofenceActivity,
) : Function1<String, Unit> {

    /**
     * Passes the received OTP string to the activity unchanged.
     */
    override fun invoke(authOTP: String) = activity.submitOtp(authOTP)

}
