/*
 * Holds one student's finalized distance row, filled from JSON by the serialized names. The
 * companion's shared column list turns the row into table cells and also builds the title row from
 * the report's headers, so cells and titles come from one definition. Because it is Serializable,
 * a row can travel in an intent extra.
 */
package welratec.trakzee.reports.school.studentdistance.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns
import welratec.trakzee.models.ReportColumns.Column

/** A student's finalized distance: the trip and check point that the student boards at, and how far. */
class FinalizeStudentDistanceItem : ITableData, Serializable {
    /**
     * The two ids are not among the columns, so they never show in the table.
     */
    @SerializedName("student_distance_id") var studentDistanceId = 0
    @SerializedName("student_id") var studentId = 0
    @SerializedName("student_name") var studentName = ""
    @SerializedName("trip_name") var tripName = ""
    @SerializedName("checkpoint_name") var checkpointName = ""
    @SerializedName("distance") var distance = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("student_name", R.string.student_name),
            Column("trip_name", R.string.trip_name),
            Column("checkpoint_name", R.string.checkpoint_name),
            Column("distance", R.string.distance, FieldDataType.DOUBLE)
        )

        fun createTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
