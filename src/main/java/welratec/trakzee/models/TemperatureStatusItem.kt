/*
 * Holds one temperature status row that Gson fills from JSON. getTableRowData turns the row into
 * cells, and getTitleItems turns it into headers. Both go through the one companion column list,
 * so cells and headers keep the same order.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's temperature port and its last reading. */
class TemperatureStatusItem : ITableData, Serializable {
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("port") var port = ""
    @SerializedName("temperature") var temperature = ""
    @SerializedName("date_time") var dateTime = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Keys match the @SerializedName values. The vehicle label is written `object` in
        // backticks because object is a Kotlin keyword.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.`object`),
            Column("port", R.string.port),
            Column("temperature", R.string.temperature),
            Column("date_time", R.string.master_date_time)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
