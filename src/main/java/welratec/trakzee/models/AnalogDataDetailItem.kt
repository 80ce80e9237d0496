/*
 * Holds one analog-port reading that Gson parses, and renders it as a table row through the shared
 * columns, which also supply the titles.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One reading of an analog port. */
class AnalogDataDetailItem : ITableData, Serializable {
    @SerializedName("ai_port_no") var aiPortNo = ""
    @SerializedName("date_time") var dateTime = ""
    @SerializedName("value") var value = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Each Column key is a field's serialized name, and every item shares this one definition.
        val columns = ReportColumns(
            Column("ai_port_no", R.string.ai_port_no),
            Column("date_time", R.string.master_date_time),
            Column("value", R.string.value)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
