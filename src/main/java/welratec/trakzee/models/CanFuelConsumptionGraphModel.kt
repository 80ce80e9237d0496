package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A vehicle's fuel use read from its CAN bus over a period, for its graph: the fuel used by each time. */
class CanFuelConsumptionGraphModel {
    @SerializedName("chart_data")
    var chartData = arrayListOf<Point>()

    class Point {
        @SerializedName("date_time")
        var dateTime = ""

        @SerializedName("fuel")
        var fuel = 0f
    }
}
