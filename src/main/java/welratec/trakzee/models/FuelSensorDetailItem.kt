package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A fuel sensor of a vehicle and what it reads. */
class FuelSensorDetailItem {
    @SerializedName("sensorName")
    var sensorName: String? = null
    @SerializedName("fuelLevel")
    var fuelLevel: String? = null
}
