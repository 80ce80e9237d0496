package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One AC misuse of a vehicle, where and how long. */
class AcMisusedDetailItem : ReportRow() {
    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("duration")
    var duration = ""

    @SerializedName("location")
    var location = ""

    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lng")
    var lng = 0.0

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(AcMisusedDetailItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.start_time), key = "start_time"),
            TitleItem(context.getString(R.string.duration), key = "duration"),
            TitleItem(context.getString(R.string.location), 200, key = "location")
        ))
    }
}
