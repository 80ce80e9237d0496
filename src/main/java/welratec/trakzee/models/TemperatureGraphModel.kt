package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** A vehicle's temperature readings over the dates asked, for each of its temperature ports. */
class TemperatureGraphModel {
    @SerializedName("port_detail")
    var portDetail = ArrayList<PortDetail>()

    /** A port: its name and readings. */
    class PortDetail {
        @SerializedName("port_name")
        var portName = ""

        @SerializedName("temperature_data")
        var temperatureData = ArrayList<TemperatureData>()
    }

    /** One reading: the temperature at a time, and whether the AC was on. */
    class TemperatureData : ReportRow() {
        @SerializedName("date")
        var date = ""

        @SerializedName("temperature")
        var temperature = 0f

        @SerializedName("ac")
        var ac = ""

        companion object {
            fun getTitleItems(context: Context, headers: List<*>) = columns(TemperatureData::class.java, headers, listOf(
                TitleItem(context.getString(R.string.temperature), key = "temperature"),
                TitleItem(context.getString(R.string.ac), key = "ac")
            ), TitleItem(context.getString(R.string.date), key = "date", isFixed = true))
        }
    }
}
