package welratec.trakzee.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The live view's options for one vehicle: the menu, its configuration and its camera. */
class SingleVehicleOptionItem : Serializable {
    @SerializedName("options")
    var options: ArrayList<Option> = ArrayList()

    @SerializedName("configData")
    var configData: JsonElement? = null

    @SerializedName("videoData")
    var videoData: VideoData? = null

    class Option(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
    ) : Serializable
}
