package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A camera channel's video: its live stream, or a recording (with its time) of a video request. */
class VideoListItem {
    @SerializedName("channelNo") var channelNo = ""
    @SerializedName("channelName") var channelName = ""
    @SerializedName("dateTime") var dateTime = ""
    @SerializedName("videoUrl") var videoUrl = ""
}
