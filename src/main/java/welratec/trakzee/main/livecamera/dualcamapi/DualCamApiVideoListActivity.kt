package welratec.trakzee.main.livecamera.dualcamapi

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivityLiveVideoSnapshotBinding
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.models.VideoListItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

/**
 * The dual camera's videos: the device is asked for a clip of the seconds the user chose
 * ("video_second") of the vehicle ("vehicleId"), then the request's video files are listed; a tap
 * plays one.
 */
open class DualCamApiVideoListActivity :
    BaseActivity<ActivityLiveVideoSnapshotBinding>(ActivityLiveVideoSnapshotBinding::inflate) {

    val adapter = TextRowAdapter<VideoListItem> { "${it.channelName} · ${it.dateTime}" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setToolbarTitle(getString(R.string.video_list))
        binding.rvChannelList.layoutManager = LinearLayoutManager(this)
        binding.rvChannelList.adapter = adapter
        adapter.onItemClick = { startActivity(Intent(this, VideoPlayerActivity::class.java).putExtra("videoUrl", it.videoUrl)) }
        showLoader(true)
        requestVideos()
            .flatMap { apiService.getVideoHistoryFileList(it.data?.get("request_id")?.asInt ?: 0, sessionHelper.userId) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(t: ApiResponse<JsonObject>) {
                    val files = t.data?.getAsJsonArray("fileList")?.let { Gson().fromJson(it, Array<VideoListItem>::class.java) }
                    adapter.setItems(files.orEmpty().toList())
                    binding.lytNoData.llNoData.visibility = if (files.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
            })
    }

    /** Asks the device for the videos; the reply names the request ("request_id"). Here: a clip of the chosen seconds. */
    open fun requestVideos(): Observable<ApiResponse<JsonObject>> = apiService.setStreamingStatus(sessionHelper.userId, "video", 0L,
        intent.getIntExtra("vehicleId", 0), null, null, null, 0, intent.getStringExtra("video_second")?.toIntOrNull() ?: 0)
}
