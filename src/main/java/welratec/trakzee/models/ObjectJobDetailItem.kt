/*
 * Holds one job of an object both as a report row and as a JobRow, whose jobId and jobName it
 * overrides from the JSON. Its cells and titles come from the companion's columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One job of an object in the object job detail: its status, span and documents. */
class ObjectJobDetailItem : ITableData, JobRow {
    @SerializedName("job_id") override var jobId = ""
    @SerializedName("job_name") override var jobName = ""
    @SerializedName("status") var status = ""
    @SerializedName("start_time") var startTime = ""
    @SerializedName("end_time") var endTime = ""
    @SerializedName("start_millis") var startMillis = 0L
    @SerializedName("end_millis") var endMillis = 0L
    @SerializedName("speed_unit") var speedUnit = ""
    /**
     * Reuses the Document type nested in JobFuelSummaryItem.
     */
    @SerializedName("document_list") var documentList = ArrayList<JobFuelSummaryItem.Document>()

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Only four fields have columns. jobId, the two millis fields, speedUnit and documentList
        // have none.
        val columns = ReportColumns(
            Column("job_name", R.string.job_name),
            Column("status", R.string.status),
            Column("start_time", R.string.start_time),
            Column("end_time", R.string.end_time)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
