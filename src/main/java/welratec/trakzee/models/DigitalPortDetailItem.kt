package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** The events of a digital port; each event is a row. */
class DigitalPortDetailItem : ReportRow() {
    @SerializedName("events")
    var events = ArrayList<Events>()

    /** The port turned on or off, and for how long. */
    class Events : ReportRow() {
        @SerializedName("status")
        var status = ""

        @SerializedName("start_time")
        var startTime = ""

        @SerializedName("end_time")
        var endTime = ""

        @SerializedName("duration")
        var duration = ""

        companion object {
            fun getTitleItems(context: Context, headers: List<*>) = columns(Events::class.java, headers, listOf(
                TitleItem(context.getString(R.string.start_time), key = "start_time"),
                TitleItem(context.getString(R.string.end_time), key = "end_time"),
                TitleItem(context.getString(R.string.duration), key = "duration")
            ), TitleItem(context.getString(R.string.status), key = "status", isFixed = true))
        }
    }
}
