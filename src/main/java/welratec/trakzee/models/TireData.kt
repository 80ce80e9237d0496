/*
 * Holds one tire reading decoded by Gson and serves it as a report row. Cells and titles are both
 * taken from the companion's columns, in one shared order.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One reading of a tire: its pressure and temperature at a time. */
class TireData : ITableData, Serializable {
    @SerializedName("date_time") var dateTime = ""
    /**
     * A Float defaulting to 0f, matching its DOUBLE column type. temperature stays a String with
     * no type given.
     */
    @SerializedName("pressure") var pressure = 0f
    @SerializedName("temperature") var temperature = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("date_time", R.string.master_date_time),
            Column("pressure", R.string.pressure, FieldDataType.DOUBLE),
            Column("temperature", R.string.temperature)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
