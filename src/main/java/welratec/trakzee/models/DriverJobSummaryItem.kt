/*
 * Models one driver's job counts row. Cells and titles both come from the same shared columns,
 * whose keys are the fields' JSON names.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One driver's jobs in the driver job summary. */
class DriverJobSummaryItem : ITableData, Serializable {
    /**
     * Parsed but shown in no column.
     */
    @SerializedName("pid") var pid = ""
    @SerializedName("driver") var driver = ""
    @SerializedName("total_jobs") var totalJobs = 0
    @SerializedName("completed_jobs") var completedJobs = 0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The two counts are typed INT, and the driver name is plain text.
        val columns = ReportColumns(
            Column("driver", R.string.driver),
            Column("total_jobs", R.string.total_jobs, FieldDataType.INT),
            Column("completed_jobs", R.string.completed_jobs, FieldDataType.INT)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
