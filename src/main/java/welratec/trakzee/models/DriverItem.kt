package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The user's drivers. */
class DriverItem {
    @SerializedName("driverData")
    var driverData = ArrayList<Driver>()

    class Driver(@SerializedName("driver_id") val driverId: Int, @SerializedName("driver_name") val driverName: String)
}
