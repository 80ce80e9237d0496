/*
 * Presents one job as a table row of job name, vehicle, driver and alerts. It also carries its
 * planned and actual times, their differences and its documents. The companion's public
 * ReportColumns supplies both the cells and the titles built with the user's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One job of the job temperature summary: its times, vehicle, driver, alerts and documents. */
class JobTemperatureSummaryItem : ITableData, Serializable {
    @SerializedName("pid") var pid = ""
    @SerializedName("job_no") var jobNo = ""
    @SerializedName("job_name") var jobName = ""
    @SerializedName("planned_start_time") var plannedStartTime = ""
    @SerializedName("planned_end_time") var plannedEndTime = ""
    @SerializedName("actual_start_time") var actualStartTime = ""
    @SerializedName("work_end_time") var workEndTime = ""
    @SerializedName("difference") var difference = ""
    @SerializedName("difference_end_time") var differenceEndTime = ""
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("object_type") var objectType = ""
    @SerializedName("driver") var driver = ""
    @SerializedName("alerts") var alerts = ""
    /**
     * Reuses JobFuelSummaryItem.Document, a Serializable type, as this Serializable class needs
     * for its list.
     */
    @SerializedName("document_list") var documentList = ArrayList<JobFuelSummaryItem.Document>()

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Keys repeat the fields' serialized names. pid, jobNo, objectType and every time and
        // difference field get no column.
        val columns = ReportColumns(
            Column("job_name", R.string.job_name),
            Column("vehicle", R.string.vehicle),
            Column("driver", R.string.driver),
            Column("alerts", R.string.alerts)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
