package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One analog port of a vehicle and its current value. */
class AnalogDataSummaryItem : ReportRow() {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("ai_port_id")
    var aiPortId = 0

    @SerializedName("ai_port_no")
    var aiPortNo = ""

    @SerializedName("current_val")
    var currentVal = ""

    /** Which port icon: 3, 5, 10 or 107. */
    @SerializedName("image")
    var image = 0

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(AnalogDataSummaryItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.ai_port_no), key = "ai_port_no"),
            TitleItem(context.getString(R.string.current_value), key = "current_val")
        ), TitleItem(context.getString(R.string.`object`), key = "vehicle_no", isFixed = true))
    }
}
