package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The camera's answer to a snapshot request: where the image is. */
class SnapShotResponse {
    @SerializedName("link")
    var link: String? = null
}
