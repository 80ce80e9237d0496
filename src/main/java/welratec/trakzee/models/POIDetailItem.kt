package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R

/** A vehicle's visit to a POI; its number is its place in the list. */
class POIDetailItem : ITableData, Serializable {
    var poiNo = ""

    @SerializedName("arrival_time")
    var arrivalTime = ""

    @SerializedName("departure_time")
    var departureTime = ""

    @SerializedName("duration")
    var duration = ""

    override fun getTableRowData() = columns.cells("poi_no" to poiNo, "arrival_time" to arrivalTime,
        "departure_time" to departureTime, "duration" to duration)

    companion object {
        private val columns = ReportColumns("poi_no" to R.string.no, "arrival_time" to R.string.arrival_time,
            "departure_time" to R.string.departure_time, "duration" to R.string.duration)

        /** Every column: this detail's are fixed. */
        fun getTitleItem(context: Context) = columns.allTitles(context)
    }
}
