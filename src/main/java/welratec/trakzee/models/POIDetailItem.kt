/*
 * Holds one POI visit as a report row. The companion's columns give its cells and, through
 * getTitleItem, its titles.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's visit to a POI; its number is its place in the list. */
class POIDetailItem : ITableData, Serializable {
    @SerializedName("poi_no")
    var poiNo = ""

    @SerializedName("arrival_time")
    var arrivalTime = ""

    @SerializedName("departure_time")
    var departureTime = ""

    @SerializedName("duration")
    var duration = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Private, so only getTableRowData and getTitleItem here reach these columns. The header
        // list that getTitleItem builds names arrival_time, departure_time and duration, but not
        // poi_no.
        private val columns = ReportColumns(
            Column("poi_no", R.string.no),
            Column("arrival_time", R.string.arrival_time),
            Column("departure_time", R.string.departure_time),
            Column("duration", R.string.duration)
        )

        /** Every column: this detail's are fixed. */
        fun getTitleItem(context: Context) =
            columns.getTitleItems(context, listOf("arrival_time", "departure_time", "duration").map { Header(it) })
    }
}
