package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R

/** A trip of a vehicle from one geofence to another; its number is its place in the list. */
class GeofenceToGeofenceDetailItem : ITableData, Serializable {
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

    override fun getTableRowData() = columns.cells("trip_no" to tripNo, "from_geofence" to fromGeofence,
        "to_geofence" to toGeofence, "duration" to duration)

    companion object {
        private val columns = ReportColumns("trip_no" to R.string.no, "from_geofence" to R.string.from_geofence,
            "to_geofence" to R.string.to_geofence, "duration" to R.string.duration)

        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(context, headers)
    }
}
