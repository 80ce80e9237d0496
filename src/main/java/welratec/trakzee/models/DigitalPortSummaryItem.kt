package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** A vehicle's digital ports in the digital port summary; each port is a row. */
class DigitalPortSummaryItem : ReportRow() {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("driver")
    var driver = ""

    @SerializedName("ports")
    var ports = ArrayList<Ports>()

    /** One digital port of a vehicle: its on count and time. */
    class Ports : ReportRow() {
        @SerializedName("vehicle_no")
        var vehicleNo = ""

        @SerializedName("vehicle_id")
        var vehicleId = 0

        @SerializedName("driver_name")
        var driverName = ""

        @SerializedName("port")
        var port = ""

        @SerializedName("port_no")
        var portNo = ""

        @SerializedName("on_count")
        var onCount = 0

        @SerializedName("on_duration")
        var onDuration = ""

        companion object {
            fun getTitleItems(context: Context, headers: List<*>) = columns(Ports::class.java, headers, listOf(
                TitleItem(context.getString(R.string.driver), key = "driver_name"),
                TitleItem(context.getString(R.string.port), key = "port"),
                TitleItem(context.getString(R.string.on_count), key = "on_count"),
                TitleItem(context.getString(R.string.on_duration), key = "on_duration")
            ), TitleItem(context.getString(R.string.master_object), key = "vehicle_no", isFixed = true))
        }
    }
}
