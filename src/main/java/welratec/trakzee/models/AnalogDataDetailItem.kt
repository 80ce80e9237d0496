package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One reading of an analog port. */
class AnalogDataDetailItem : ReportRow() {
    @SerializedName("ai_port_no")
    var aiPortNo = ""

    @SerializedName("date_time")
    var dateTime = ""

    @SerializedName("value")
    var value = ""

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(AnalogDataDetailItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.master_date_time), key = "date_time"),
            TitleItem(context.getString(R.string.value), key = "value")
        ), TitleItem(context.getString(R.string.ai_port_no), key = "ai_port_no", isFixed = true))
    }
}
