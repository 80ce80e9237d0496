package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** A vehicle's temperature port and its last reading. */
class TemperatureStatusItem : ReportRow() {
    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("port")
    var port = ""

    @SerializedName("temperature")
    var temperature = ""

    @SerializedName("date_time")
    var dateTime = ""

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(TemperatureStatusItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.port), key = "port"),
            TitleItem(context.getString(R.string.temperature), key = "temperature"),
            TitleItem(context.getString(R.string.master_date_time), key = "date_time")
        ), TitleItem(context.getString(R.string.`object`), key = "vehicle_no", isFixed = true))
    }
}
