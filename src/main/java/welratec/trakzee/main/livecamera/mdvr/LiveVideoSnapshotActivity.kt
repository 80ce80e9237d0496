/*
 * Builds the camera channel list of one vehicle from the video data in the tooltip model and shows
 * it in a list. Tapping a channel opens LiveImageActivity with the vehicle id, IMEI, tooltip
 * model, the tapped item and its channel number. The list is built once and kept in channelList.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.VideoChannelListAdapter
import welratec.trakzee.databinding.ActivityLiveVideoSnapshotBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.widget.BaseActivity

class LiveVideoSnapshotActivity :
    BaseActivity<ActivityLiveVideoSnapshotBinding>(ActivityLiveVideoSnapshotBinding::inflate),
    VideoChannelListAdapter.OnChannelClickListener {

    private var vehicleId = 0
    private var imeiNo = 0L
    private val channelList = ArrayList<VideoData>()
    private lateinit var adapter: VideoChannelListAdapter
    private var toolTipModel: SingleVehicleOptionItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        getUiUtils().setStatusBarColor(this, R.color.colorPrimaryDark)
        setNavigationIcon(R.drawable.ic_back)

        val title = getString(R.string.snapshot)
        setToolbarTitle(title)
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0L)
            // The cast is to a non-nullable type, so this extra is required; without extras the
            // adapter is never set up.
            toolTipModel = intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            setupAdapter()
        }
    }

    /**
     * Fills channelList only while it is empty, so later calls return the same list with no
     * duplicates. Each item takes its number and title from its channel, and its storage server
     * and camera type from the vehicle's video data.
     */
    private fun buildChannelList(): ArrayList<VideoData> {
        if (channelList.size == 0) {
            toolTipModel?.videoData?.let { rawVideo ->
                for (ch in rawVideo.channelList) {
                    val formattedChannelNo: String =
                        String.format(Locale.ENGLISH, "%02d", ch?.channelNo)
                    val videoItem =
                        VideoData()
                    videoItem?.channelNumber = formattedChannelNo
                    videoItem?.channelTitle = ch?.channelName
                    videoItem?.storageServer = rawVideo?.storageServer
                    videoItem?.cameraTypeName = rawVideo?.cameraTypeName
                    channelList.add(videoItem)
                }
            }
        }
        return channelList
    }

    private fun setupAdapter() {
        getBinding().rvChannelList.setLayoutManager(
            LinearLayoutManager(this)
        )
        adapter =
            VideoChannelListAdapter(this, this)
        getBinding().rvChannelList.setAdapter(
            adapter
        )
        // The list is built here, before the empty check below reads channelList.
        adapter.addAll(buildChannelList())
        getBinding().lytNoData.llNoData.setVisibility(View.GONE)
        getBinding().rvChannelList.setVisibility(View.VISIBLE)
        // The list stays empty when the tooltip model or its videoData is null, or when it has no
        // channels.
        if (channelList.size == 0) {
            getBinding().lytNoData.llNoData.setVisibility(
                View.VISIBLE
            )
            getBinding().rvChannelList.setVisibility(View.GONE)
        }
    }

    /**
     * channelNum is passed as its own extra; LiveImageActivity uses it as the title and as the
     * channel in its snapshot request.
     */
    override fun onChannelClick(liveVideoItem: VideoData, channelNum: String) {
        startActivity(
            Intent(this, LiveImageActivity::class.java)
                .putExtra("toolTipModel", toolTipModel)
                .putExtra("vehicleId", vehicleId)
                .putExtra("imeiNo", imeiNo)
                .putExtra("videoData", liveVideoItem)
                .putExtra("channelNumber", channelNum)
        )
    }
}
