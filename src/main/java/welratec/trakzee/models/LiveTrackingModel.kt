package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A row of the live vehicle list: what the live view opens with. */
class LiveTrackingModel : Serializable {
    @SerializedName("vehicleId") var vehicleId: Int = 0
    @SerializedName("vehicleNo") var vehicleNumber: String = ""
    @SerializedName("vehicleStatus") var vehicleStatus: String = ""
    @SerializedName("vehicleType") var vehicleType: String = ""
    @SerializedName("lat") var lat: Double = 0.0
    @SerializedName("lon") var lon: Double = 0.0
    @SerializedName("isExpire") var isExpire: Boolean = false
}
