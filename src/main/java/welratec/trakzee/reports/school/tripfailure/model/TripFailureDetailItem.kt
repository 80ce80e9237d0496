/*
 * Holds one check point of a failed trip, filled from JSON by the serialized names. It renders as
 * a table row through the companion's column list, which also builds the title row from the
 * report's headers.
 */
package welratec.trakzee.reports.school.tripfailure.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns
import welratec.trakzee.models.ReportColumns.Column

/** A check point of a failed trip: when the bus was due there and what went wrong. */
class TripFailureDetailItem : ITableData {
    /**
     * Arrives as text, though its Column is declared INT.
     */
    @SerializedName("sr_no") var srNo = ""
    @SerializedName("checkpoint_name") var checkpointName = ""
    @SerializedName("scheduled_time") var scheduledTime = ""
    @SerializedName("reason") var reason = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // There is one Column per field, each keyed by that field's serialized name.
        val columns = ReportColumns(
            Column("sr_no", R.string.sr_no, FieldDataType.INT),
            Column("checkpoint_name", R.string.checkpoint_name),
            Column("scheduled_time", R.string.scheduled_time),
            Column("reason", R.string.reason)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
