/*
 * Models one vehicle's geofence travel row. Subclasses inherit its fields, cells and titles
 * unchanged. Cells and titles come from one private shared ReportColumns whose last column,
 * playback, reads a field fixed to ReportColumns.PLAY.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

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

    /**
     * A val set to ReportColumns.PLAY whose SerializedName is PLAYBACK, the same key as the
     * playback column below.
     */
    @SerializedName(PLAYBACK)
    val playback = ReportColumns.PLAY

    override fun getTableRowData() = columns.cells(this)

    companion object {
        /** The column whose cells open the playback. */
        const val PLAYBACK = "playback"
        // Private, so subclasses reach it only through getTableRowData and getTitleItems;
        // vehicleId and vehicleType have no column.
        private val columns = ReportColumns(
            Column("vehicle_name", R.string.master_object),
            Column("geofence_name", R.string.geofence),
            Column("distance", R.string.distance),
            Column("duration", R.string.duration),
            Column(PLAYBACK, R.string.playback)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
