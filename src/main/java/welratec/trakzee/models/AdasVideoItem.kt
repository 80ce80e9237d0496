package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The link of an event video, in the format asked. */
class AdasVideoItem {
    @SerializedName("video_url")
    var videoUrl = ""
}
