/*
 * Holds one object's tire row decoded by Gson. getTableRowData and getTitleItems both read the
 * companion's columns, so the table keeps their order.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One object's tire: its serial number, brand, model and state. */
class TireStatusNewItem : ITableData {
    @SerializedName("object_no") var objectNo = ""
    @SerializedName("tire_serial_no") var tireSerialNo = ""
    @SerializedName("brand") var brand = ""
    @SerializedName("model") var model = ""
    @SerializedName("status") var status = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Columns run object_no first, then tire_serial_no, brand, model and status, matching the
        // field order. Each key is a JSON name, and none is typed.
        val columns = ReportColumns(
            Column("object_no", R.string.object_no),
            Column("tire_serial_no", R.string.tire_serial_no),
            Column("brand", R.string.tire_brand),
            Column("model", R.string.tire_model),
            Column("status", R.string.tire_status)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
