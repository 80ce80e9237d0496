/*
 * Holds one vehicle's battery fault count and last fault as Gson parses them, and renders them as
 * a table row of three shared columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's battery faults in the battery fault summary. */
class BatteryFaultSummaryItem : ITableData, Serializable {
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    /**
     * This is an Int field under an INT-typed column, while vehicleId above has no column.
     */
    @SerializedName("fault_count") var faultCount = 0
    @SerializedName("last_fault") var lastFault = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Each key is a field's serialized name.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("fault_count", R.string.fault_count, FieldDataType.INT),
            Column("last_fault", R.string.last_fault)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
