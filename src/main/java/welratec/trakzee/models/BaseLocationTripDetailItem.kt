/*
 * Holds one base-location trip that Gson parses, and renders it as a table row of four shared
 * columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A trip of a vehicle from its base location; its number is its place in the list. */
class BaseLocationTripDetailItem : ITableData, Serializable {
    @SerializedName("trip_no")
    var tripNo = 0

    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("end_time")
    var endTime = ""

    /**
     * fromMillis and toMillis have no Column below, and they keep their 0 defaults when the JSON
     * omits them.
     */
    @SerializedName("from_millis")
    var fromMillis = 0L

    @SerializedName("to_millis")
    var toMillis = 0L

    @SerializedName("distance")
    var distance = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The column keys match the serialized names, and trip_no is shown under the short number
        // title.
        private val columns = ReportColumns(
            Column("trip_no", R.string.no),
            Column("start_time", R.string.start_time),
            Column("end_time", R.string.end_time),
            Column("distance", R.string.distance)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
