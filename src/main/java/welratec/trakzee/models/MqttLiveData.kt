package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** One live position that the MQTT broker pushes for a vehicle. */
class MqttLiveData(
    @SerializedName("angle") val angle: Float = 0f,
    @SerializedName("latlng") val latlng: Point = Point(),
    @SerializedName("speed") val speed: Int = 0,
    @SerializedName("status") val status: String = "",
    @SerializedName("time") val timeInMillis: Long = 0,
    @SerializedName("loc") val loc: String = "",
) {
    class Point(@SerializedName("lat") val lat: Double = 0.0, @SerializedName("lng") val lng: Double = 0.0)
}
