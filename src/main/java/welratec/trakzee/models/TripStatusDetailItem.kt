/*
 * Parses one checkpoint row of a trip status detail and turns it into table cells and titles
 * through one shared columns list. All four values are text, no column names a FieldDataType, and
 * the class is not Serializable.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A check point of a school bus trip: when the bus was due and when it came. */
class TripStatusDetailItem : ITableData {
    @SerializedName("checkpoint_name") var checkpointName = ""
    @SerializedName("scheduled_time") var scheduledTime = ""
    @SerializedName("arrival_time") var arrivalTime = ""
    @SerializedName("status") var status = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("checkpoint_name", R.string.checkpoint_name),
            Column("scheduled_time", R.string.scheduled_time),
            Column("arrival_time", R.string.arrival_time),
            Column("status", R.string.status)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
