package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The user's drivers, which report filters offer. */
class DriverItem {
    @SerializedName("driver_data") var driverData = ArrayList<DriverData>()

    class DriverData {
        @SerializedName("driver_id") var driverId = 0
        @SerializedName("driver_name") var driverName = ""
    }
}
