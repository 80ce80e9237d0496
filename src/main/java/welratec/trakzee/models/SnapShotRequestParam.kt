/*
 * Holds a camera snapshot request as nullable strings. With a default Gson, null fields are left
 * out of the JSON, so unset fields are not sent.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A snapshot request that the camera service reads; it answers on [topicName]. */
class SnapShotRequestParam {
    @SerializedName("requestTime")
    var requestTime: String? = null

    @SerializedName("imeiNo")
    var imeiNo: String? = null

    @SerializedName("channelNo")
    var channelNo: String? = null

    @SerializedName("cameraType")
    var cameraType: String? = null

    @SerializedName("deviceType")
    var deviceType: String? = null

    @SerializedName("modelId")
    var modelId: String? = null

    @SerializedName("videoType")
    var videoType: String? = null

    @SerializedName("topicName")
    var topicName: String? = null
}
