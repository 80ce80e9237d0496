/*
 * Parses one trip of a vehicle's trip detail into a nine-column table row, with titles coming from
 * the same columns list. Columns are keyed by the fields' JSON names, plus a playback key that has
 * no field here. Several parsed fields have no column: the status id, both locations, total,
 * vehicleId and actualTripId.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A trip of a school bus: its status, start and end, its check points (visited, missed) and delay. */
class VehicleTripsDetailItem : ITableData {
    /**
     * Text here, unlike the Int trip numbers of the other trip items, and its column sets no
     * FieldDataType.
     */
    @SerializedName("trip_no") var tripNo = ""
    @SerializedName("trip_name_type") var tripNameType = ""
    @SerializedName("trip_status") var tripStatus = ""
    @SerializedName("trip_status_id") var tripStatusId = 0
    @SerializedName("trip_start_time") var tripStartTime = ""
    @SerializedName("trip_start_location") var tripStartLocation = ""
    @SerializedName("trip_end_time") var tripEndTime = ""
    @SerializedName("trip_end_location") var tripEndLocation = ""
    /**
     * Parsed alongside visited and missed, but only those two are columns.
     */
    @SerializedName("total") var total = 0
    @SerializedName("visited") var visited = 0
    @SerializedName("missed") var missed = 0
    @SerializedName("trip_delay") var tripDelay = ""
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("actual_trip_id") var actualTripId = 0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("trip_no", R.string.trip_no),
            Column("trip_name_type", R.string.trip_name),
            Column("trip_status", R.string.trip_status),
            Column("trip_start_time", R.string.start_time),
            Column("trip_end_time", R.string.end_time),
            Column("visited", R.string.visited, FieldDataType.INT),
            Column("missed", R.string.missed, FieldDataType.INT),
            Column("trip_delay", R.string.delay),
            Column("playback", R.string.playback)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
