/*
 * Holds one object's job counts as a report row. The companion's columns give both its cells and
 * the table's titles, the titles for the caller's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One object's (vehicle's) jobs in the object job summary. */
class ObjectJobSummaryItem : ITableData, Serializable {
    @SerializedName("pid") var pid = 0
    @SerializedName("object_name") var objectName = ""
    @SerializedName("object_type") var objectType = ""
    @SerializedName("total_jobs") var totalJobs = 0
    @SerializedName("completed_jobs") var completedJobs = 0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // pid and objectType have no column. The two counts are typed INT, like their Int fields,
        // and the object column is titled with the master_object string.
        val columns = ReportColumns(
            Column("object_name", R.string.master_object),
            Column("total_jobs", R.string.total_jobs, FieldDataType.INT),
            Column("completed_jobs", R.string.completed_jobs, FieldDataType.INT)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
