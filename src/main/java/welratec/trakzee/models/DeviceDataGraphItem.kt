package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** An object's data over a period, for its graph: at each time its device sent data, the minutes since the data before. */
class DeviceDataGraphItem {
    @SerializedName("graph_data")
    var graphData = arrayListOf<Point>()

    class Point {
        @SerializedName("date_time")
        var dateTime = ""

        @SerializedName("interval")
        var interval = 0f
    }
}
