/*
 * Holds one vehicle's travel and stop totals decoded by Gson and serves them as a report row.
 * getTableRowData and getTitleItems both read the companion's columns, so cells and titles share
 * one order.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's travel in the travel summary. */
class TravelAndStopSummaryItem : ITableData, Serializable {
    /**
     * vehicleID, vehicleType and speedUnit have no Column, so they are carried on the row but not
     * listed.
     */
    @SerializedName("vehicle_id") var vehicleID = 0
    @SerializedName("vehicle_type") var vehicleType = ""
    @SerializedName("vehicle_no") var vehicleNumber = ""
    @SerializedName("speed_unit") var speedUnit = ""
    @SerializedName("distance") var distance = ""
    @SerializedName("running_time") var runningTime = ""
    @SerializedName("stop_time") var stopTime = ""
    @SerializedName("max_speed") var maxSpeed = ""
    @SerializedName("avg_speed") var avgSpeed = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Keys are JSON names, not property names: vehicle_no maps to vehicleNumber. distance and
        // both speeds are Strings typed DOUBLE.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("distance", R.string.distance, FieldDataType.DOUBLE),
            Column("running_time", R.string.running_time),
            Column("stop_time", R.string.stop_time),
            Column("max_speed", R.string.max_speed, FieldDataType.DOUBLE),
            Column("avg_speed", R.string.avg_speed, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
