package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A vehicle's camera set-up (its channels), or one of its channels as the camera screens list it. */
class VideoData : Serializable {
    @SerializedName("channelList")
    var channelList: ArrayList<Channel> = ArrayList()

    @SerializedName("storageServer")
    var storageServer: String? = null

    @SerializedName("cameraTypeName")
    var cameraTypeName: String? = null

    @SerializedName("deviceType")
    var deviceType: String? = null

    @SerializedName("modelId")
    var modelId: String? = null

    @SerializedName("channelNumber")
    var channelNumber: String = ""

    @SerializedName("channelTitle")
    var channelTitle: String? = null

    /** The camera features the user may use (4109/4112 video, 4110/4113 snapshot). */
    @SerializedName("cameraFeature")
    var cameraFeature: ArrayList<CameraFeature> = ArrayList()

    @SerializedName("cameraFeatureIds")
    var cameraFeatureIds: String? = null

    @SerializedName("streamingDuration")
    var streamingDuration: Int = 0

    class Channel : Serializable {
        @SerializedName("channelNo")
        var channelNo: Int = 0

        @SerializedName("channelName")
        var channelName: String? = null
    }

    class CameraFeature(@SerializedName("featureId") val featureId: Int = 0) : Serializable
}
