package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R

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

    override fun getTableRowData() = columns.cells("geofence_name" to geofenceName, "arrival_time" to arrivalTime,
        "departure_time" to departureTime, "duration" to duration)

    companion object {
        private val columns = ReportColumns("geofence_name" to R.string.geofence, "arrival_time" to R.string.arrival_time,
            "departure_time" to R.string.departure_time, "duration" to R.string.duration)

        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(context, headers)
    }
}
