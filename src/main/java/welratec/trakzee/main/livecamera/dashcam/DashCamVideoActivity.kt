package welratec.trakzee.main.livecamera.dashcam

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.main.livecamera.VideoPlayerActivity

/** The dash cam's live video: the stream that the server names for the vehicle's IMEI ("imeiNo"), played. */
class DashCamVideoActivity : VideoPlayerActivity() {

    override fun loadVideo() {
        setToolbarTitle(getString(R.string.live_video))
        showLoader(true)
        apiService.getDashCamLiveVideo(sessionHelper.userId, channelNo = intent.getLongExtra("imeiNo", 0L))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Any>(this) {
                // The reply is untyped: the envelope's data holds the stream's URL.
                override fun onSuccess(t: Any) {
                    val url = ((t as? Map<*, *>)?.get("data") as? Map<*, *>)?.get("videoUrl") as? String
                    if (url.isNullOrEmpty()) showMessage(getString(R.string.video_not_available)) else play(url)
                }
            })
    }
}
