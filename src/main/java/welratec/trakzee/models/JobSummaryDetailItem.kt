/*
 * Presents one run of a job as a table row of status, vehicle, start time and end time, and serves
 * as a JobRow through jobId and jobName. The companion's public ReportColumns supplies both the
 * cells and the titles built with the user's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One run of a job in the job detail: its status, vehicle and span. */
class JobSummaryDetailItem : ITableData, JobRow {
    /**
     * jobId and jobName fulfil JobRow and get no column. Through JobRow, this class is
     * Serializable.
     */
    @SerializedName("job_id") override var jobId = ""
    @SerializedName("job_name") override var jobName = ""
    @SerializedName("status") var status = ""
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("start_time") var startTime = ""
    @SerializedName("end_time") var endTime = ""
    @SerializedName("start_millis") var startMillis = 0L
    @SerializedName("end_millis") var endMillis = 0L
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("speed_unit") var speedUnit = ""
    @SerializedName("vehicle_type") var vehicleType = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The millis, vehicleId, speedUnit and vehicleType fields get no column.
        val columns = ReportColumns(
            Column("status", R.string.status),
            Column("vehicle", R.string.vehicle),
            Column("start_time", R.string.start_time),
            Column("end_time", R.string.end_time)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
