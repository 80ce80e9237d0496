package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiVideoListActivity
import welratec.trakzee.models.SingleVehicleOptionItem

/**
 * The camera recordings of the played vehicle ("vehicle_id", "imeiNo") and range ("from", "to"),
 * of each channel of its camera ("toolTipModel"); a tap plays one.
 */
class PlaybackVideoChannelListActivity : DualCamApiVideoListActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.playback_video))
    }

    /** Asks the device's media service for the range's recordings of every channel. */
    override fun requestVideos() = (intent.getSerializableExtra("toolTipModel") as? SingleVehicleOptionItem)?.videoData.let {
        apiService.setStreamingStatus(intent.getIntExtra("vehicle_id", 0), "playback", intent.getLongExtra("from", 0),
            intent.getLongExtra("to", 0), it?.channelList.orEmpty().joinToString(",") { channel -> "${channel.channelNo}" },
            it?.storageServer.orEmpty(), it?.deviceType.orEmpty(), intent.getLongExtra("imeiNo", 0L), sessionHelper.userId)
    }
}
