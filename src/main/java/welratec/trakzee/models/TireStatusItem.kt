/*
 * Holds one tire status row decoded by Gson and serves it to the report table. Cells and titles
 * are taken from the same companion columns, in the same order.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One tire's status: its brand, the vehicle it is on, and its state. */
class TireStatusItem : ITableData {
    @SerializedName("tire_serial_no") var tireSerialNo = ""
    @SerializedName("brand") var brand = ""
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("status") var status = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // All four fields are listed, none with a data type, and the row is not Serializable.
        val columns = ReportColumns(
            Column("tire_serial_no", R.string.tire_serial_no),
            Column("brand", R.string.tire_brand),
            Column("vehicle", R.string.vehicle),
            Column("status", R.string.tire_status)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
