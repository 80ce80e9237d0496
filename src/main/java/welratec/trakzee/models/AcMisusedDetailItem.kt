/*
 * Maps one AC misuse from JSON, including its coordinates, and shows it through a ReportColumns
 * object. That object serves both getTableRowData and getTitleItems, so the two agree on columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One AC misuse of a vehicle: when, how long and where. */
class AcMisusedDetailItem : ITableData, Serializable {
    @SerializedName("start_time") var startTime = ""
    @SerializedName("duration") var duration = ""
    @SerializedName("location") var location = ""
    /**
     * lat and lng are parsed but have no column of their own.
     */
    @SerializedName("lat") var lat = 0.0
    @SerializedName("lng") var lng = 0.0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // A null is passed ahead of the three columns; the column keys repeat the fields'
        // SerializedName values.
        val columns = ReportColumns(
            null,
            Column("start_time", R.string.start_time),
            Column("duration", R.string.duration),
            Column("location", R.string.location, width = 200)
        )

        // Titles and cells share the columns object above.
        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
