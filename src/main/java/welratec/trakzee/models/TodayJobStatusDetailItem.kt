/*
 * Holds one check point row decoded by Gson. Cells and titles both come from the companion's
 * columns, and the class is open so a subclass reuses the same row.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One check point of a job: its status, arrival and place. */
open class TodayJobStatusDetailItem : ITableData {
    @SerializedName("checkpoint_name") var checkpointName = ""
    @SerializedName("status") var status = ""
    @SerializedName("arrival_time") var arrivalTime = ""
    @SerializedName("location") var location = ""

    /**
     * A subclass inherits this override, so any change to these columns changes the subclass's
     * rows as well.
     */
    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Only location is widened, to 200.
        val columns = ReportColumns(
            Column("checkpoint_name", R.string.checkpoint_name),
            Column("status", R.string.status),
            Column("arrival_time", R.string.arrival_time),
            Column("location", R.string.location, width = 200)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
