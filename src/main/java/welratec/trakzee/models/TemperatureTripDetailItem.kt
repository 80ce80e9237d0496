package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One trip of a vehicle, with its temperatures; numbered when the rows arrive. */
class TemperatureTripDetailItem : ReportRow() {
    @SerializedName("trip_no")
    var tripNo = 0

    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("end_time")
    var endTime = ""

    @SerializedName("min_temperature")
    var minTemperature = ""

    @SerializedName("max_temperature")
    var maxTemperature = ""

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(TemperatureTripDetailItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.start_time), key = "start_time"),
            TitleItem(context.getString(R.string.end_time), key = "end_time"),
            TitleItem(context.getString(R.string.min_temperature), key = "min_temperature"),
            TitleItem(context.getString(R.string.max_temperature), key = "max_temperature")
        ), TitleItem(context.getString(R.string.master_no), key = "trip_no", isFixed = true))
    }
}
