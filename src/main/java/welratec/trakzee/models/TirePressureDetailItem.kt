/*
 * Holds one tire pressure reading decoded by Gson and exposes it as a report row. Its cells and
 * titles both follow the companion's column list.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One tire's pressure at a time of the object tire pressure detail. */
class TirePressureDetailItem : ITableData {
    @SerializedName("axle") var axle = ""
    @SerializedName("position") var position = ""
    @SerializedName("date") var date = ""
    /**
     * Held as a String although its Column declares DOUBLE. It stays an empty string when the JSON
     * lacks pressure.
     */
    @SerializedName("pressure") var pressure = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("axle", R.string.axel),
            Column("position", R.string.tire_position),
            Column("date", R.string.master_date_time),
            Column("pressure", R.string.tire_pressure_psi, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
