package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R

/** A trip of a vehicle from its base location; its number is its place in the list. */
class BaseLocationTripDetailItem : ITableData, Serializable {
    var tripNo = 0

    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("end_time")
    var endTime = ""

    @SerializedName("from_millis")
    var fromMillis = 0L

    @SerializedName("to_millis")
    var toMillis = 0L

    @SerializedName("distance")
    var distance = ""

    override fun getTableRowData() = columns.cells("trip_no" to tripNo, "start_time" to startTime,
        "end_time" to endTime, "distance" to distance)

    companion object {
        private val columns = ReportColumns("trip_no" to R.string.no, "start_time" to R.string.start_time,
            "end_time" to R.string.end_time, "distance" to R.string.distance)

        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(context, headers)
    }
}
