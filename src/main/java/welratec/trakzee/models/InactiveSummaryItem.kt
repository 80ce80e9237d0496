/*
 * Presents one vehicle's inactivity as a table row of vehicle, inactive since, duration and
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

/** One vehicle's inactive time in the inactive summary. */
class InactiveSummaryItem : ITableData, Serializable {
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("inactive_since") var inactiveSince = ""
    @SerializedName("inactive_duration") var inactiveDuration = ""
    @SerializedName("location") var location = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // vehicleId gets no column. Location alone sets a width, 200, and every key repeats a
        // field's serialized name.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("inactive_since", R.string.inactive_since),
            Column("inactive_duration", R.string.duration),
            Column("location", R.string.location, width = 200)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
