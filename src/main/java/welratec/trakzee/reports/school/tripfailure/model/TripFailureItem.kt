/*
 * Holds one failed school bus trip, filled from JSON and shown as a table row through the
 * companion's column list. Because it is Serializable, a row can be passed in an intent extra.
 */
package welratec.trakzee.reports.school.tripfailure.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns
import welratec.trakzee.models.ReportColumns.Column

/** A school bus trip that failed: its bus, name and why. */
class TripFailureItem : ITableData, Serializable {
    /**
     * Not among the columns, so it never shows in the table.
     */
    @SerializedName("pid") var pid = ""
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("trip_name") var tripName = ""
    @SerializedName("reason") var reason = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The vehicle_no column takes the school_transporter title.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.school_transporter),
            Column("trip_name", R.string.trip_name),
            Column("reason", R.string.reason)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
