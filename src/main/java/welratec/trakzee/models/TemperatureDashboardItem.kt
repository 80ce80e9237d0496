package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A vehicle's temperature now, for the temperature dashboard's cards. */
class TemperatureDashboardItem {
    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("temperature")
    var temperature = ""

    @SerializedName("status")
    var status = ""

    @SerializedName("date_time")
    var dateTime = ""
}
