package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One vehicle's AC misuse in the AC misused summary. */
class AcMisusedSummaryItem : ReportRow() {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("misused_count")
    var misusedCount = 0

    @SerializedName("misused_duration")
    var misusedDuration = ""

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(AcMisusedSummaryItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.misused_count), key = "misused_count"),
            TitleItem(context.getString(R.string.misused_duration), key = "misused_duration")
        ), TitleItem(context.getString(R.string.master_object), key = "vehicle_no", isFixed = true))
    }
}
