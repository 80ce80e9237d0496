package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R

/** A vehicle's travel inside a geofence. FenceOutsideTravel and FenceTripSummery have its fields and columns. */
open class FenceInsideTravel : ITableData, Serializable {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_name")
    var vehicleName = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    @SerializedName("geofence_name")
    var geofenceName = ""

    @SerializedName("distance")
    var distance = ""

    @SerializedName("duration")
    var duration = ""

    override fun getTableRowData() = columns.cells("vehicle_name" to vehicleName, "geofence_name" to geofenceName,
        "distance" to distance, "duration" to duration, PLAYBACK to ReportColumns.PLAY)

    companion object {
        /** The column whose cells open the playback. */
        const val PLAYBACK = "playback"
        private val columns = ReportColumns("vehicle_name" to R.string.master_object, "geofence_name" to R.string.geofence,
            "distance" to R.string.distance, "duration" to R.string.duration, PLAYBACK to R.string.playback)

        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(context, headers)
    }
}
