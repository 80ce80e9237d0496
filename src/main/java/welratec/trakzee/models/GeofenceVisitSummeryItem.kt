package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R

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

    override fun getTableRowData() = columns.cells("vehicle_name" to vehicleName, "visits" to visits, "duration" to duration)

    companion object {
        private val columns = ReportColumns("vehicle_name" to R.string.master_object, "visits" to R.string.visits,
            "duration" to R.string.duration)

        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(context, headers)
    }
}
