/*
 * Holds one object's lowest and highest tire pressure as a report row, with cells and titles from
 * the companion's shared columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One object's tire pressures in the object tire pressure summary. */
class ObjectTirePressureSummaryItem : ITableData, Serializable {
    @SerializedName("pid") var pid = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("min_pressure") var minPressure = ""
    @SerializedName("max_pressure") var maxPressure = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // pid has no column. Both pressure columns are typed DOUBLE though their fields hold text,
        // and vehicle_no is titled with the master_object string.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("min_pressure", R.string.min_pressure, FieldDataType.DOUBLE),
            Column("max_pressure", R.string.max_pressure, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
