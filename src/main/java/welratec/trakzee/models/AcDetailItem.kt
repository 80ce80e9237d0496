package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One spell of AC on in the AC detail. */
class AcDetailItem : ReportRow() {
    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("end_time")
    var endTime = ""

    @SerializedName("duration")
    var duration = ""

    @SerializedName("location")
    var location = ""

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(AcDetailItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.end_time), key = "end_time"),
            TitleItem(context.getString(R.string.duration), key = "duration"),
            TitleItem(context.getString(R.string.location), 200, key = "location")
        ), TitleItem(context.getString(R.string.start_time), key = "start_time", isFixed = true))
    }
}
