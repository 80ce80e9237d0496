package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One reading of a tire: its pressure and temperature at a time. */
class TireData : ReportRow() {
    @SerializedName("date_time")
    var dateTime = ""

    @SerializedName("pressure")
    var pressure = 0f

    @SerializedName("temperature")
    var temperature = ""

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(TireData::class.java, headers, listOf(
            TitleItem(context.getString(R.string.pressure), key = "pressure"),
            TitleItem(context.getString(R.string.temperature), key = "temperature")
        ), TitleItem(context.getString(R.string.master_date_time), key = "date_time", isFixed = true))
    }
}
