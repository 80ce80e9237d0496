/*
 * Adapts a one-string callback into TemporaryTrackingDetailActivity.onOtpReceived, passing the
 * held activity and the string unchanged.
 */
package welratec.trakzee.reports.temporarytracking

internal class OtpSubmitHandler(
    private val activity: TemporaryTrackingDetailActivity
) : Function1<String, Unit> {
    override fun invoke(authOTP: String) {
        TemporaryTrackingDetailActivity.onOtpReceived(activity, authOTP)
    }
}
