package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** A vehicle's time and distance in each RPM band. */
class RPMSummaryItem : ReportRow() {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle")
    var vehicle = ""

    @SerializedName("good_safe_duration")
    var goodSafeDuration = ""

    @SerializedName("operational_duration")
    var operationalDuration = ""

    @SerializedName("critical_duration")
    var criticalDuration = ""

    @SerializedName("good_safe_distance")
    var goodSafeDistance = 0.0

    @SerializedName("operational_distance")
    var operationalDistance = 0.0

    @SerializedName("critical_distance")
    var criticalDistance = 0.0

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(RPMSummaryItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.good_safe_duration), key = "good_safe_duration"),
            TitleItem(context.getString(R.string.operational_duration), key = "operational_duration"),
            TitleItem(context.getString(R.string.critical_duration), key = "critical_duration"),
            TitleItem(context.getString(R.string.good_safe_distance), key = "good_safe_distance"),
            TitleItem(context.getString(R.string.operational_distance), key = "operational_distance"),
            TitleItem(context.getString(R.string.critical_distance), key = "critical_distance")
        ), TitleItem(context.getString(R.string.master_object), key = "vehicle", isFixed = true))
    }
}
