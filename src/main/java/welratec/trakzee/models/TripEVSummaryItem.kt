/*
 * Parses one vehicle's EV trip totals from JSON and turns them into a report table row and its
 * titles. The companion's columns list drives both getTableRowData, which hands this item to
 * cells, and getTitleItems, so adding or reordering a column there changes titles and rows
 * together. Columns are keyed by the fields' JSON names, and vehicleId and vehicleType are parsed
 * but have no column.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's trips and energy in the EV trip summary. */
class TripEVSummaryItem : ITableData, Serializable {
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_type") var vehicleType = ""
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("trips") var trips = 0
    /**
     * Arrives as text, yet its column declares DOUBLE; energy_consumed is handled the same way.
     */
    @SerializedName("distance") var distance = ""
    @SerializedName("energy_consumed") var energyConsumed = ""
    @SerializedName("avg_speed") var avgSpeed = 0.0
    @SerializedName("max_speed") var maxSpeed = 0.0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("trips", R.string.trips, FieldDataType.INT),
            Column("distance", R.string.distance, FieldDataType.DOUBLE),
            Column("energy_consumed", R.string.energy_consumed, FieldDataType.DOUBLE),
            Column("avg_speed", R.string.avg_speed, FieldDataType.DOUBLE),
            Column("max_speed", R.string.max_speed, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
