/*
 * Presents one vehicle's geofence visits as a table row of vehicle, visit count and duration. The
 * companion's ReportColumns supplies both the cells and the titles built with the user's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's geofence visits. */
class GeofenceVisitSummeryItem : ITableData, Serializable {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_name")
    var vehicleName = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    @SerializedName("visits")
    var visits = 0

    @SerializedName("duration")
    var duration = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Keys repeat the fields' serialized names. vehicleId and vehicleType get no column.
        private val columns = ReportColumns(
            Column("vehicle_name", R.string.master_object),
            Column("visits", R.string.visits),
            Column("duration", R.string.duration)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
