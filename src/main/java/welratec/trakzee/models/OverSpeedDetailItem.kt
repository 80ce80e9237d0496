/*
 * Holds one overspeed event, with its time, speed, length and place, as a report row built from
 * the companion's columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One overspeed of a vehicle in the overspeed detail. */
class OverSpeedDetailItem : ITableData {
    @SerializedName("date_time") var dateTime = ""
    @SerializedName("speed") var speed = ""
    @SerializedName("duration") var duration = ""
    @SerializedName("location") var location = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Every field has a column. speed is typed DOUBLE though its field is text, and location
        // alone gets an explicit width of 200.
        val columns = ReportColumns(
            Column("date_time", R.string.master_date_time),
            Column("speed", R.string.speed, FieldDataType.DOUBLE),
            Column("duration", R.string.duration),
            Column("location", R.string.location, width = 200)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
