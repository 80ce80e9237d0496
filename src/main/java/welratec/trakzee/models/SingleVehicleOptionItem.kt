package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class SingleVehicleOptionItem : Serializable {
    @SerializedName("videoData")
    var videoData: VideoData? = null
}
