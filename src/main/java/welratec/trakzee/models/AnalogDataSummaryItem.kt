/*
 * Holds one vehicle analog port's current value as Gson parses it, and renders it as a row of the
 * shared columns, which also build the titles.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One analog port of a vehicle and its current value (image: its icon, 3, 5, 10 or 107). */
class AnalogDataSummaryItem : ITableData, Serializable {
    /**
     * vehicleId, aiPortId and image have no Column below; only vehicle_no, ai_port_no and
     * current_val are columns.
     */
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("ai_port_id") var aiPortId = 0
    @SerializedName("ai_port_no") var aiPortNo = ""
    @SerializedName("current_val") var currentVal = ""
    @SerializedName("image") var image = 0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Each Column key equals a field's serialized name.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.`object`),
            Column("ai_port_no", R.string.ai_port_no),
            Column("current_val", R.string.current_value)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
