package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R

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

    override fun getTableRowData() = columns.cells("school_name" to schoolName, "checkpoint_name" to checkpointName,
        "distance" to distance, LOCATION to "$checkpointLatitude, $checkpointLongitude", DIRECTION to ReportColumns.PLAY)

    companion object {
        /** The columns whose cells open the check-point, and the way there from the school, in the maps app. */
        const val LOCATION = "location"
        const val DIRECTION = "direction"
        private val columns = ReportColumns("school_name" to R.string.school, "checkpoint_name" to R.string.checkpoint_name,
            "distance" to R.string.distance, LOCATION to R.string.location, DIRECTION to R.string.direction)

        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(context, headers)
    }
}
