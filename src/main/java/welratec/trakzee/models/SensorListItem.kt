package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A sensor as getSensorsList answers it, with the colour its path is drawn in. */
class SensorListItem(
    @SerializedName("sensorId") val sensorId: String = "",
    @SerializedName("sensorName") val sensorName: String = "",
    @SerializedName("color") val color: String = ""
)
