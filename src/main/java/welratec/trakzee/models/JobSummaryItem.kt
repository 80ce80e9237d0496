/*
 * Presents one job as a table row of job name, vehicle, status and start time. The companion's
 * public ReportColumns supplies both the cells and the titles built with the user's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One job of the job summary: its vehicle, status, start, and its documents. */
class JobSummaryItem : ITableData, Serializable {
    @SerializedName("pid") var pid = ""
    @SerializedName("job_name") var jobName = ""
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("status") var status = ""
    @SerializedName("start_time") var startTime = ""
    /**
     * Reuses JobFuelSummaryItem.Document, which is Serializable, as this Serializable class needs.
     * pid and the documents get no column.
     */
    @SerializedName("document_list") var documentList = ArrayList<JobFuelSummaryItem.Document>()

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("job_name", R.string.job_name),
            Column("vehicle", R.string.vehicle),
            Column("status", R.string.status),
            Column("start_time", R.string.start_time)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
