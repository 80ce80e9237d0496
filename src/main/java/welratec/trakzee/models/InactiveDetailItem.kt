/*
 * Presents one inactive spell as a table row of order, start date, start time, duration and
 * location. The companion's public ReportColumns supplies both the cells and the titles built with
 * the user's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One inactive spell of a vehicle in the inactive detail. */
class InactiveDetailItem : ITableData, Serializable {
    @SerializedName("inactive_no") var inactiveNo = ""
    /**
     * Serialized as inactive_duration, which is also the key the duration column uses.
     */
    @SerializedName("inactive_duration") var incativeDuration = ""
    @SerializedName("lat") var lat = 0.0
    @SerializedName("lng") var lng = 0.0
    @SerializedName("location") var location = ""
    @SerializedName("start_date") var startDate = ""
    @SerializedName("start_time") var startTime = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // lat and lng get no column. Only location sets a width, 200.
        val columns = ReportColumns(
            Column("inactive_no", R.string.master_inactive_order),
            Column("start_date", R.string.start_date),
            Column("start_time", R.string.start_time),
            Column("inactive_duration", R.string.duration),
            Column("location", R.string.location, width = 200)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
