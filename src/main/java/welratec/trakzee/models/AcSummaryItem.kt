package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One vehicle's AC use in the AC summary. */
class AcSummaryItem : ReportRow() {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("ac_on_count")
    var acOnCount = 0

    @SerializedName("ac_on_duration")
    var acOnDuration = ""

    @SerializedName("ac_off_duration")
    var acOffDuration = ""

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(AcSummaryItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.ac_on_count), key = "ac_on_count"),
            TitleItem(context.getString(R.string.ac_on_duration), key = "ac_on_duration"),
            TitleItem(context.getString(R.string.ac_off_duration), key = "ac_off_duration")
        ), TitleItem(context.getString(R.string.master_object), key = "vehicle_no", isFixed = true))
    }
}
