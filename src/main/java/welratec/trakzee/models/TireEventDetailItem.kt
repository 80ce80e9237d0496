/*
 * Holds one tire event row decoded by Gson. Cells and titles come from the companion's columns,
 * and unlike the summary rows it is not Serializable.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One event of a tire: fitted, removed, repaired... */
class TireEventDetailItem : ITableData {
    @SerializedName("event") var event = ""
    @SerializedName("date") var date = ""
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("location") var location = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Every field has a Column here. None gives a data type, so all four keep Column's default
        // type.
        val columns = ReportColumns(
            Column("event", R.string.event),
            Column("date", R.string.date),
            Column("vehicle", R.string.vehicle),
            Column("location", R.string.location)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
