/*
 * Describes one e-lock event as a report row: Gson fills the fields from their JSON names, and
 * getTableRowData hands the row to the shared columns to get its cells.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One lock or unlock of a vehicle's e-lock in the lock/unlock detail: where, and how long it lasted. */
class LockUnlockDetailItem : ITableData, Serializable {
    @SerializedName("date_time") var dateTime = ""
    @SerializedName("action") var action = ""
    @SerializedName("lat") var lat = 0.0
    @SerializedName("lon") var lon = 0.0
    @SerializedName("location") var location = ""
    @SerializedName("duration") var duration = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // lat and lon have no column here. location is the one column given an explicit width, of
        // 200, and date_time is titled with the master_date_time string.
        val columns = ReportColumns(
            Column("date_time", R.string.master_date_time),
            Column("action", R.string.action),
            Column("location", R.string.location, width = 200),
            Column("duration", R.string.duration)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
