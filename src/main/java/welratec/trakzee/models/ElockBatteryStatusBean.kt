package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The charge of a vehicle's e-lock battery, in percent. */
class ElockBatteryStatusBean {
    @SerializedName("battery_level")
    var batteryLevel: Int = 0
}
