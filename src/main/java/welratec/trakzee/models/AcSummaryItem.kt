/*
 * Maps one vehicle's AC on count and on/off durations from JSON. It exposes them through one
 * ReportColumns object that both builds the cells and supplies the titles.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's AC use in the AC summary. */
class AcSummaryItem : ITableData, Serializable {
    /**
     * vehicleId is parsed but has no column.
     */
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("ac_on_count") var acOnCount = 0
    @SerializedName("ac_on_duration") var acOnDuration = ""
    @SerializedName("ac_off_duration") var acOffDuration = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Vehicle first, then the INT-typed on count and two durations kept as text. Each key
        // equals its field's SerializedName.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("ac_on_count", R.string.ac_on_count, FieldDataType.INT),
            Column("ac_on_duration", R.string.ac_on_duration),
            Column("ac_off_duration", R.string.ac_off_duration)
        )

        // Reads the same columns object as getTableRowData, keeping titles and cells in step.
        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
