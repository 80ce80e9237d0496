/*
 * Maps one AC-on spell from JSON and lays it out through a ReportColumns of four keyed columns.
 * getTableRowData and getTitleItems read that one columns object, so cells and titles come from a
 * single definition.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One spell of AC on in the AC detail. */
class AcDetailItem : ITableData, Serializable {
    @SerializedName("start_time") var startTime = ""
    @SerializedName("end_time") var endTime = ""
    @SerializedName("duration") var duration = ""
    @SerializedName("location") var location = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Each column key is the same string as its field's SerializedName, and the location
        // column alone is given a width of 200.
        val columns = ReportColumns(
            Column("start_time", R.string.start_time),
            Column("end_time", R.string.end_time),
            Column("duration", R.string.duration),
            Column("location", R.string.location, width = 200)
        )

        // Titles come from the same columns object that builds the cells.
        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
