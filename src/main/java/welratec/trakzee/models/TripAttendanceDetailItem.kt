/*
 * Holds one student attendance row decoded by Gson. Cells and titles both come from the
 * companion's columns, and the row is not Serializable.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A student of a school bus trip: where the student boards and whether present. */
class TripAttendanceDetailItem : ITableData {
    /**
     * Each field stays an empty string when its key is missing.
     */
    @SerializedName("student_name") var studentName = ""
    @SerializedName("checkpoint_name") var checkpointName = ""
    @SerializedName("status") var status = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // All three fields are columns, and none has a data type.
        val columns = ReportColumns(
            Column("student_name", R.string.student_name),
            Column("checkpoint_name", R.string.checkpoint_name),
            Column("status", R.string.status)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
