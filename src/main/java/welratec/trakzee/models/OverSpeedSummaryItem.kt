/*
 * Holds one vehicle's overspeed count, top speed and total overspeed time as a report row.
 * getTableRowData and getTitleItems both use the companion's columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's overspeeds in the overspeed summary. */
class OverSpeedSummaryItem : ITableData, Serializable {
    /**
     * vehicleId is the one field with no column below.
     */
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("overspeed_count") var overspeedCount = 0
    @SerializedName("max_speed") var maxSpeed = ""
    @SerializedName("overspeed_duration") var overspeedDuration = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The count column is typed INT for its Int field, while max_speed is typed DOUBLE over a
        // text field.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("overspeed_count", R.string.overspeeds, FieldDataType.INT),
            Column("max_speed", R.string.max_speed, FieldDataType.DOUBLE),
            Column("overspeed_duration", R.string.duration)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
