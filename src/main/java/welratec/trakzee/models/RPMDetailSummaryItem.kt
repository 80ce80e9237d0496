package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** A working day of a vehicle: its time in each RPM band. */
class RPMDetailSummaryItem : ReportRow() {
    @SerializedName("from_working_date")
    var fromWorkingDate = ""

    @SerializedName("good_safe_duration")
    var goodSafeDuration = ""

    @SerializedName("operational_duration")
    var operationalDuration = ""

    @SerializedName("critical_duration")
    var criticalDuration = ""

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(RPMDetailSummaryItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.good_safe_duration), key = "good_safe_duration"),
            TitleItem(context.getString(R.string.operational_duration), key = "operational_duration"),
            TitleItem(context.getString(R.string.critical_duration), key = "critical_duration")
        ), TitleItem(context.getString(R.string.from_working_date), key = "from_working_date", isFixed = true))
    }
}
