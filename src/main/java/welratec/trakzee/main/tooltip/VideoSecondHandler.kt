/*
 * Receives a chosen video duration string and dismisses the duration sheet if there is one. It
 * then opens DualCamApiVideoListActivity with the vehicle id and that string as extras.
 */
package welratec.trakzee.main.tooltip

import android.content.Intent
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiVideoListActivity
import welratec.trakzee.models.VehicleInfo

class VideoSecondHandler(
    private val activity: SingleVehicleActivityV2,
    private val info: VehicleInfo
) : (String) -> Unit {
    override fun invoke(videoSecond: String) {
        // The safe call skips dismissal when videoDurationSheetOf returns null, and the video list still opens.
        SingleVehicleActivityV2.videoDurationSheetOf(activity)?.dismiss()
        // videoSecond is forwarded as the raw string, with no parsing and no check for blank
        // input.
        activity.startActivity(
            Intent(
                activity,
                DualCamApiVideoListActivity::class.java
            ).putExtra("vehicleId", info.vehicleId)
                .putExtra(
                    "video_second",
                    videoSecond
                )
        )
    }
}
