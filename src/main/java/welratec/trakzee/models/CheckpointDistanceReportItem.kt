package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A check-point of a school-bus trip: its distance from the school, and both places. */
class CheckpointDistanceReportItem : ITableData, Serializable {
    @SerializedName("school_name")
    var schoolName = ""

    @SerializedName("checkpoint_name")
    var checkpointName = ""

    @SerializedName("distance")
    var distance = ""

    @SerializedName("school_latitude")
    var schoolLatitude = 0.0

    @SerializedName("school_longitude")
    var schoolLongitude = 0.0

    @SerializedName("checkpoint_latitude")
    var checkpointLatitude = 0.0

    @SerializedName("checkpoint_longitude")
    var checkpointLongitude = 0.0

    @SerializedName(DIRECTION)
    val direction = ReportColumns.PLAY

    override fun getTableRowData() = columns.cells(this)

    companion object {
        /** The columns whose cells open the check-point, and the way there from the school, in the maps app. */
        const val LOCATION = "checkpoint_name"
        const val DIRECTION = "direction"
        private val columns = ReportColumns(
            Column("school_name", R.string.school),
            Column(LOCATION, R.string.checkpoint_name),
            Column("distance", R.string.distance),
            Column(DIRECTION, R.string.direction)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
