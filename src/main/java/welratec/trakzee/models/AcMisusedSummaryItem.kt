/*
 * Maps one vehicle's AC misuse totals from JSON and describes its table through one ReportColumns
 * object. That object serves both the cells and the titles.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's AC misuse in the AC misused summary. */
class AcMisusedSummaryItem : ITableData, Serializable {
    /**
     * vehicleId is parsed but gets no column.
     */
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("misused_count") var misusedCount = 0
    @SerializedName("misused_duration") var misusedDuration = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The vehicle column comes first; misused_count is typed INT, while the duration stays
        // text as the server sends it.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("misused_count", R.string.misused_count, FieldDataType.INT),
            Column("misused_duration", R.string.misused_duration)
        )

        // Uses the same columns object as getTableRowData, so a column added there shows up in
        // both.
        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
