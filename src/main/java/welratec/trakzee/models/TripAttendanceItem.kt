/*
 * Holds one trip's attendance counts decoded by Gson. It serves them as a report row whose cells
 * and titles follow the companion's columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A school bus trip's attendance: how many students were present and absent. */
class TripAttendanceItem : ITableData, Serializable {
    /**
     * vehicleId and actualTripId have no Column; they stay on the row alongside the listed fields.
     */
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("actual_trip_id") var actualTripId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("trip_name") var tripName = ""
    @SerializedName("present") var present = 0
    @SerializedName("absent") var absent = 0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // present and absent are Int fields typed INT. The last key, playback, names no field of
        // this class.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("trip_name", R.string.trip_name),
            Column("present", R.string.present, FieldDataType.INT),
            Column("absent", R.string.absent, FieldDataType.INT),
            Column("playback", R.string.playback)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
