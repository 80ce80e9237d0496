/*
 * Holds one of today's jobs, helpers included, decoded by Gson. It serves the job as a report row
 * whose cells and titles follow the companion's columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One of today's jobs: its vehicle, status, and the helpers and collectors on it. */
class TodaysJobWasteSummaryItem : ITableData, Serializable {
    /**
     * jobId is a String and has no Column.
     */
    @SerializedName("job_id") var jobId = ""
    @SerializedName("job_name") var jobName = ""
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("status") var status = ""
    /**
     * Not a Column. Serializing this item also serializes this list, so its elements must be
     * serializable as well.
     */
    @SerializedName("helpers_list") var helpersList = ArrayList<DefaultItem>()

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("job_name", R.string.job_name),
            Column("vehicle", R.string.vehicle),
            Column("status", R.string.status)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
