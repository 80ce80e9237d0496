package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The battery level of a vehicle over a period: one reading each. */
class ChartBatteryUsage {
    @SerializedName("chartData")
    var chartData: ArrayList<Level> = ArrayList()

    class Level {
        @SerializedName("date_time")
        var dateTime = ""

        @SerializedName("level")
        var level = 0f
    }
}
