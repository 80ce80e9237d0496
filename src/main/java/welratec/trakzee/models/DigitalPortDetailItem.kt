/*
 * Holds a digital port's events as parsed by Gson. Each Events object builds its table row from
 * the shared columns, and getTitleItems builds the header titles from the same columns and the
 * chosen headers, so cells and titles come from one definition.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** The events of a digital port; each event is a row. */
class DigitalPortDetailItem {
    /**
     * Starts empty, so a response without this key gives no rows.
     */
    @SerializedName("events") var events = ArrayList<Events>()

    /** The port turned on or off, and for how long. */
    class Events : ITableData, Serializable {
        @SerializedName("status") var status = ""
        @SerializedName("start_time") var startTime = ""
        @SerializedName("end_time") var endTime = ""
        @SerializedName("duration") var duration = ""

        override fun getTableRowData() = columns.cells(this)

        companion object {
            // One ReportColumns shared by every Events object and used for both cells and titles.
            // Each key here is the SerializedName of one field.
            val columns = ReportColumns(
                Column("status", R.string.status),
                Column("start_time", R.string.start_time),
                Column("end_time", R.string.end_time),
                Column("duration", R.string.duration)
            )

            fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
        }
    }
}
