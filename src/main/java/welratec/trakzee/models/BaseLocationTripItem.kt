/*
 * Holds one vehicle's trip totals from its base location as Gson parses them, and renders them as
 * a table row of six shared columns headed by the vehicle name.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's trips from its base location (a geofence, entityId), and what of them was unauthorized. */
class BaseLocationTripItem : ITableData, Serializable {
    /**
     * vehicleId, vehicleType and entityId have no Column below, so none of them is a column of the
     * table.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_name")
    var vehicleName = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    @SerializedName("entity_id")
    var entityId = ""

    /**
     * Distances are Double values, while the durations are text as received.
     */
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

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Each key is a field's serialized name, and the vehicle-name column leads.
        private val columns = ReportColumns(
            Column("vehicle_name", R.string.master_object),
            Column("distance", R.string.distance),
            Column("running_duration", R.string.running_duration),
            Column("stop_duration", R.string.stop_duration),
            Column("unauthorize_duration", R.string.unauthorized_duration),
            Column("unautorize_distance", R.string.unauthorized_distance)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
