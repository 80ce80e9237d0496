/*
 * Shows one still image from a vehicle camera channel, fetched over MQTT. onCreate reads the
 * vehicle, IMEI, tooltip model and channel number from the intent, shows a placeholder with the
 * progress layout, and connects an MqttCameraHelper only when both MQTT session flags are on. Once
 * connected, onConnected builds the session topic, subscribes to it and publishes a snapshot
 * request that carries that topic. The reply reaches onSnapshotResponse, which loads the returned
 * link into the image view with Coil. The helper is held until onDestroy disconnects it.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import com.google.gson.Gson
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityLiveImageBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SnapShotRequestParam
import welratec.trakzee.models.SnapShotResponse
import welratec.trakzee.models.VideoData
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.MqttCameraHelper
import welratec.trakzee.widget.BaseActivity

class LiveImageActivity : BaseActivity<ActivityLiveImageBinding>(ActivityLiveImageBinding::inflate),
    MqttCameraHelper.OnConnectionCallback {

    private var vehicleId = 0
    private var imeiNo = 0L
    private var videoData: VideoData? = null
    private var toolTipModel: SingleVehicleOptionItem? = null

    private var helper: MqttCameraHelper? = null

    private var snapShotParam: SnapShotRequestParam? = null
    private var channelNumber: String = ""
    private var topicName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        getUiUtils().setStatusBarColor(this, R.color.colorPrimaryDark)
        setNavigationIcon(R.drawable.ic_back)
        setToolbarTitle("")

        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0L)
            // The cast is to a non-nullable type, so callers must always put a "toolTipModel"
            // extra.
            toolTipModel = intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            // On API 33 and above the typed overload is used; on older versions a wrong or missing
            // value falls back to an empty VideoData through the safe cast.
            videoData =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getSerializableExtra("videoData", VideoData::class.java)
                else @Suppress("DEPRECATION") intent.getSerializableExtra(
                    "videoData"
                ) as? VideoData)
                    ?: VideoData()

            // A missing extra becomes an empty string, which is then both the toolbar title and
            // the channel sent in the request.
            channelNumber = intent.getStringExtra("channelNumber").orEmpty()
            setToolbarTitle(channelNumber)
            getBinding().lytProgress.setVisibility(View.VISIBLE)
            getBinding().ivLive.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_image_placeholder
                )
            )
            // Both flags must be true; otherwise no helper is created, nothing is requested and
            // the progress layout stays visible.
            if (getSessionHelper().isMqttEnable && getSessionHelper().isMqttCameraEnable) {
                helper = MqttCameraHelper(this, this)
                helper?.connect()
            } else
                showMessage(getString(R.string.live_camera_not_configured))
        }
    }

    /**
     * Publishes only while the helper reports a connection; otherwise the message names the
     * likelier cause, no internet or an MQTT link that is down.
     */
    private fun requestSnapshot(cameraView: String) {
        if (helper?.isConnected() == true) {
            buildSnapshotParams(cameraView)
            snapShotParam?.let {
                Gson().toJson(it)
                helper?.publish("/SnapshotCameraServices", Gson().toJson(it))
            }
        } else {
            showMessage(
                getString(
                    if (isInternetAvailable())
                        R.string.mqtt_not_connected
                    else R.string.no_internet_connection
                )
            )
        }
    }

    /**
     * A new param object is built on each call, so no field from an earlier request survives. When
     * the tooltip model or its videoData is null, the defaults apply, for example cameraType
     * "dashcam", deviceType "JC400D" and modelId "1533".
     */
    private fun buildSnapshotParams(channelNo: String) {
        snapShotParam = SnapShotRequestParam()
        snapShotParam?.requestTime = System.currentTimeMillis().toString()
        snapShotParam?.imeiNo = imeiNo.toString()
        snapShotParam?.channelNo = channelNo
        snapShotParam?.cameraType =
            toolTipModel?.videoData?.cameraTypeName ?: "dashcam"
        snapShotParam?.deviceType = toolTipModel?.videoData?.deviceType ?: "JC400D"
        snapShotParam?.modelId = toolTipModel?.videoData?.modelId ?: "1533"
        snapShotParam?.videoType = "snapshot_list"
        // This is the topic subscribed in onConnected, so it must already be set before this runs,
        // which the order in onConnected keeps.
        snapShotParam?.topicName = topicName
    }

    /**
     * With imeiNo 123 and session id "s1" the topic is "i_123_s1".
     */
    override fun onConnected() {
        // Listen on this session's topic, then ask for the snapshot
        topicName = "i_${imeiNo}_${helper?.mSessionId}"
        helper?.subscribe(topicName)
        requestSnapshot(channelNumber)
    }

    override fun onConnectionError(exception: Throwable) {
    }

    override fun onDisconnected(disconnectByUser: Boolean) {
    }

    /**
     * A null payload does nothing, leaving the progress layout shown. A successful reply loads the
     * image; a failed one hides progress and shows the server message.
     */
    override fun onSnapshotResponse(response: ApiResponse<SnapShotResponse>) {
        Gson().toJson(response)
        val result = response.getData() as SnapShotResponse?
        result?.let {
            if (response.isSuccess()) {
                val imageUrl = it.link
                // The listener hides the progress layout once the load ends, on success and on
                // error alike, and on error restores the placeholder image.
                val request = ImageRequest.Builder(applicationContext)
                    .data(imageUrl)
                    .target(getBinding().ivLive)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                        }

                        override fun onSuccess(
                            request: ImageRequest,
                            metadata: ImageResult.Metadata
                        ) {
                            getBinding().lytProgress.setVisibility(
                                View.GONE
                            )
                        }

                        override fun onCancel(request: ImageRequest) {
                        }

                        override fun onError(request: ImageRequest, throwable: Throwable) {
                            getBinding().ivLive.setImageDrawable(
                                ContextCompat.getDrawable(
                                    this@LiveImageActivity,
                                    R.drawable.ic_image_placeholder
                                )
                            )
                            getBinding().lytProgress.setVisibility(
                                View.GONE
                            )
                        }
                    })
                    .build()
                // The request is queued and runs asynchronously; the listener above reports its
                // outcome.
                Coil.imageLoader(this@LiveImageActivity).enqueue(request)
            } else {
                // The view changes are wrapped in runOnUiThread because this callback is not
                // assumed to arrive on the main thread.
                runOnUiThread {
                    getBinding().lytProgress.setVisibility(
                        View.GONE
                    )
                    showMessage(response.getMessage())
                }
            }
        }
    }

    override fun onDestroy() {
        // Disconnect comes before super.onDestroy so the MQTT session is closed while the activity
        // still exists.
        helper?.disconnect()
        super.onDestroy()
    }

    companion object
}
