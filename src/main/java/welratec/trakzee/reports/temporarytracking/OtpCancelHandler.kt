/*
 * Adapts a no-argument callback into a call to TemporaryTrackingDetailActivity.onOtpError for the
 * held activity.
 */
package welratec.trakzee.reports.temporarytracking

internal class OtpCancelHandler(
    private val activity: TemporaryTrackingDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        TemporaryTrackingDetailActivity.onOtpError(activity)
    }
}
