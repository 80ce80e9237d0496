package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** A vehicle's load sensor readings over the dates asked. */
class LoadChartReportItem {
    @SerializedName("load_data")
    var loadData = ArrayList<LoadData>()

    /** One reading: the load at a time. */
    class LoadData : ReportRow() {
        @SerializedName("date")
        var date = ""

        @SerializedName("load")
        var load = 0f

        companion object {
            fun getTitleItems(context: Context, headers: List<*>) = columns(LoadData::class.java, headers, listOf(
                TitleItem(context.getString(R.string.load), key = "load", fieldDataType = com.welratec.report.overview.FieldDataType.DOUBLE)
            ), TitleItem(context.getString(R.string.date), key = "date", isFixed = true))
        }
    }
}
