/*
 * Plays an MDVR vehicle's chosen live channels, stacked on one screen. onCreate fetches the
 * vehicle's live stream list in a coroutine, keeps it in streams, and hands the channels to a
 * picker activity. The picker's result drives startStreaming, which asks the device over RxJava to
 * stream the chosen channels. On success it adds one player view per channel to the root layout
 * and records the viewing in the streaming history. streams is filled before the picker opens,
 * because each chosen channel's URL is looked up there. Every player kept in players is released
 * when the screen is destroyed.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import cn.nodemedia.NodePlayer
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityLiveVideoPortraitBinding
import welratec.trakzee.databinding.ActivityVideoPlayerBinding
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.models.VideoData
import welratec.trakzee.models.VideoListItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

/**
 * The MDVR's live video: the vehicle's live streams are listed, the user picks channels
 * (LiveVideoChannelListActivity), the device is asked to stream them for the vehicle's streaming
 * time, and each plays in its own player, one below the other; the viewing goes into the live
 * streaming history.
 */
class LiveVideoPortraitActivity :
    BaseActivity<ActivityLiveVideoPortraitBinding>(ActivityLiveVideoPortraitBinding::inflate) {

    /**
     * Read from the intent in onCreate, with 0 when the extra is missing; both requests in
     * startStreaming reuse it.
     */
    private var vehicleId = 0
    private var imeiNo = 0L
    /**
     * The fetched stream list; chosen channel numbers are matched against its channelNo to find
     * each video URL.
     */
    private var streams: List<VideoListItem> = emptyList()
    /**
     * Players started so far, one per shown channel, released in onDestroy.
     */
    private val players = ArrayList<NodePlayer>()

    /** The picker answers 1001 with the chosen channels; leaving it without a choice leaves this screen too. */
    private val channelPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        @Suppress("UNCHECKED_CAST")
        val chosen = result.data?.getSerializableExtra("channelList") as? ArrayList<VideoData>
        // Only code 1001 with a list counts; a cancelled result, or 1001 without "channelList",
        // ends this activity.
        if (result.resultCode == 1001 && chosen != null) startStreaming(chosen) else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setToolbarTitle(getString(R.string.live_video))
        vehicleId = intent.getIntExtra("vehicleId", 0)
        imeiNo = intent.getLongExtra("imeiNo", 0L)
        showLoader(true)
        lifecycleScope.launch {
            val list = try {
                apiService.fetchLiveStreamingVideoList(BaseParameter.jsonOf("UserId" to sessionHelper.userId,
                    "VehicleId" to vehicleId, "ImeiNo" to imeiNo, "CameraType" to intent.getStringExtra("camera_type"),
                    "DeviceType" to intent.getStringExtra("device_type"), "ModelId" to intent.getStringExtra("model_id"))).data
            } catch (e: Exception) {
                // A failed fetch becomes null, so it meets the same message as an empty list.
                null
            }
            hideLoader()
            // Returns from the coroutine after the message; the picker is not opened.
            if (list.isNullOrEmpty()) return@launch showMessage(getString(R.string.video_not_available))
            streams = list
            // The picker gets only each channel's number and title; the URLs stay in streams.
            val channels = list.map { VideoData().apply { channelNumber = it.channelNo; channelTitle = it.channelName } }
            channelPicker.launch(Intent(this@LiveVideoPortraitActivity, LiveVideoChannelListActivity::class.java)
                .putExtra("liveVideoList", ArrayList(channels)))
        }
    }

    /** Asks the device to stream the chosen channels, then plays each and records the viewing. */
    private fun startStreaming(chosen: List<VideoData>) {
        // Channel numbers are joined by commas, so channels 1 and 3 give "1,3". The same string
        // goes to the device and into the history as ChannelNo.
        val channels = chosen.joinToString(",") { it.channelNumber }
        // The vehicle's streaming time from the intent, or 0 when absent; it is sent as the stream
        // request's duration and as the history's Duration.
        val seconds = intent.getIntExtra("streaming_duration", 0)
        showLoader(true)
        apiService.setStreamingStatus(sessionHelper.userId, "live", imeiNo, vehicleId, channels,
            intent.getStringExtra("device_type"), null, 0, seconds)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(t: ApiResponse<JsonObject>) {
                    // A reply that is not a success shows its message and starts no player.
                    if (!t.isSuccess) return showMessage(t.message)
                    setToolbarTitle(chosen.joinToString(", ") { it.channelTitle.orEmpty() })
                    for (channel in chosen) {
                        val view = ActivityVideoPlayerBinding.inflate(layoutInflater, binding.root, false)
                        // Height 0 with weight 1 splits the root's height evenly, so two channels
                        // get half each.
                        binding.root.addView(view.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
                        // The URL comes from the stream whose channelNo equals the chosen number;
                        // the picker's list was built from streams.
                        val url = streams.first { it.channelNo == channel.channelNumber }.videoUrl
                        // Only players that play returns as non-null are kept for release.
                        VideoPlayerActivity.play(this@LiveVideoPortraitActivity, view, url)?.let { players.add(it) }
                    }
                    // The history is written only after a successful stream request, with the
                    // start time taken now in "yyyy-MM-dd HH:mm:ss".
                    apiService.setLiveStreamingHistory(BaseParameter.jsonOf("UserId" to sessionHelper.userId,
                        "VehicleId" to vehicleId, "ImeiNo" to imeiNo, "ChannelNo" to channels, "Duration" to seconds,
                        "StartTime" to DateUtility.formatMillis("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this@LiveVideoPortraitActivity) {})
                }
            })
    }

    override fun onDestroy() {
        // Each kept player is released before the activity's own teardown.
        players.forEach { it.release() }
        super.onDestroy()
    }
}
