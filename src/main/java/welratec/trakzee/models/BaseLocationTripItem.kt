package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R

/** A vehicle's trips from its base location (a geofence, entityId), and what of them was unauthorized. */
class BaseLocationTripItem : ITableData, Serializable {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_name")
    var vehicleName = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    @SerializedName("entity_id")
    var entityId = ""

    @SerializedName("distance")
    var distance = 0.0

    @SerializedName("running_duration")
    var runningTime = ""

    @SerializedName("stop_duration")
    var stopTime = ""

    @SerializedName("unauthorize_duration")
    var unauthorizedDuration = ""

    @SerializedName("unautorize_distance")
    var unauthorizedDistance = 0.0

    override fun getTableRowData() = columns.cells("vehicle_name" to vehicleName, "distance" to distance,
        "running_duration" to runningTime, "stop_duration" to stopTime, "unauthorize_duration" to unauthorizedDuration,
        "unautorize_distance" to unauthorizedDistance)

    companion object {
        private val columns = ReportColumns("vehicle_name" to R.string.master_object, "distance" to R.string.distance,
            "running_duration" to R.string.running_duration, "stop_duration" to R.string.stop_duration,
            "unauthorize_duration" to R.string.unauthorized_duration, "unautorize_distance" to R.string.unauthorized_distance)

        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(context, headers)
    }
}
