/*
 * Parses one unplanned trip of a vehicle and turns it into a table row, with titles taken from the
 * same columns list. The eight columns use the fields' JSON names, plus a playback key that no
 * field here carries. The vehicle id and number, imeiNo, the start and end millis and
 * outputScaling are parsed but have no column of their own.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** An unplanned trip of a vehicle: where and when it started and ended, and its playback range. */
class UnplannedUsageDetailItem : ITableData {
    @SerializedName("trip_no") var tripNo = 0
    @SerializedName("trip_start_time") var tripStartTime = ""
    @SerializedName("trip_start_location") var tripStartLocation = ""
    @SerializedName("trip_end_time") var tripEndTime = ""
    @SerializedName("trip_end_location") var tripEndLocation = ""
    @SerializedName("distance") var distance = ""
    @SerializedName("duration") var duration = ""
    /**
     * Defaults to 1 when the JSON omits output_scaling.
     */
    @SerializedName("output_scaling") var outputScaling = 1
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    /**
     * A Long, not an Int, so values beyond Int's range parse intact.
     */
    @SerializedName("imei_no") var imeiNo = 0L
    @SerializedName("start_millis") var startMillis = 0L
    @SerializedName("end_millis") var endMillis = 0L

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("trip_no", R.string.trip_no, FieldDataType.INT),
            Column("trip_start_time", R.string.start_time),
            Column("trip_start_location", R.string.start_location),
            Column("trip_end_time", R.string.end_time),
            Column("trip_end_location", R.string.end_location),
            Column("distance", R.string.distance, FieldDataType.DOUBLE),
            Column("duration", R.string.duration),
            Column("playback", R.string.playback)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
