/*
 * Holds one vehicle's distance in each speed band, parsed by Gson, and renders it as report cells
 * through ReportColumns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's distance in each speed band. */
class SpeedVsDistanceItem : ITableData {
    @SerializedName("vehicle_no") var vehicleNo = ""
    /**
     * The property names differ from the JSON keys. cells reads the JSON names, so the columns use
     * keys such as speed_0_40.
     */
    @SerializedName("speed_0_40") var upTo40 = ""
    @SerializedName("speed_40_60") var upTo60 = ""
    @SerializedName("speed_60_80") var upTo80 = ""
    @SerializedName("speed_80_above") var above80 = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The vehicle number is the fixed column. The band columns are typed DOUBLE, but their
        // values are strings, which cells passes through as they are.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("speed_0_40", R.string.speed_0_40, FieldDataType.DOUBLE),
            Column("speed_40_60", R.string.speed_40_60, FieldDataType.DOUBLE),
            Column("speed_60_80", R.string.speed_60_80, FieldDataType.DOUBLE),
            Column("speed_80_above", R.string.speed_80_above, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
