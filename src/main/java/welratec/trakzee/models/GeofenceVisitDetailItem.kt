/*
 * Presents one geofence visit as a table row of geofence, arrival, departure and duration. The
 * companion's ReportColumns, keyed by the fields' serialized names, supplies both the row's cells
 * and the titles built with the user's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's visit to a geofence. */
class GeofenceVisitDetailItem : ITableData, Serializable {
    @SerializedName("geofence_name")
    var geofenceName = ""

    @SerializedName("arrival_time")
    var arrivalTime = ""

    @SerializedName("departure_time")
    var departureTime = ""

    @SerializedName("duration")
    var duration = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Every field of this class has a column here, and all of them are text as the server
        // sends them.
        private val columns = ReportColumns(
            Column("geofence_name", R.string.geofence),
            Column("arrival_time", R.string.arrival_time),
            Column("departure_time", R.string.departure_time),
            Column("duration", R.string.duration)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
