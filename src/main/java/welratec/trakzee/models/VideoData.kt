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

    class Channel : Serializable {
        @SerializedName("channelNo")
        var channelNo: Int = 0

        @SerializedName("channelName")
        var channelName: String? = null
    }
}
