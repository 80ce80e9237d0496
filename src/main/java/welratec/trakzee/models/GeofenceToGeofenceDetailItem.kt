/*
 * Presents one trip between geofences as a table row of trip number, start geofence, end geofence
 * and duration. The companion's ReportColumns holds the column list once and serves both each
 * row's cells and the titles built with the user's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A trip of a vehicle from one geofence to another; its number is its place in the list. */
class GeofenceToGeofenceDetailItem : ITableData, Serializable {
    @SerializedName("trip_no")
    var tripNo = 0

    @SerializedName("from_geofence")
    var fromGeofence = ""

    @SerializedName("to_geofence")
    var toGeofence = ""

    @SerializedName("from_millis")
    var fromMillis = 0L

    @SerializedName("to_millis")
    var toMillis = 0L

    @SerializedName("duration")
    var duration = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Each key repeats a field's serialized name. fromMillis and toMillis get no column.
        private val columns = ReportColumns(
            Column("trip_no", R.string.no),
            Column("from_geofence", R.string.from_geofence),
            Column("to_geofence", R.string.to_geofence),
            Column("duration", R.string.duration)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
