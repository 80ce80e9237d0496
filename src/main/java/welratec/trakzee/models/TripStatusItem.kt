package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.enums.EnumTripStatus
import welratec.trakzee.models.ReportColumns.Column

/** The icon of a trip status (its name). */
fun String.getTripStatusImage() = EnumTripStatus.fromName(this).statusIcon

/** A school bus trip and its status; the report's columns are keyed col15 (status) and col18 (playback). */
class TripStatusItem : ITableData, Serializable {
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("actual_trip_id") var actualTripId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("trip_name") var tripName = ""
    @SerializedName("col15") var tripStatus = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("vehicle_no", R.string.`object`),
            Column("trip_name", R.string.trip_name),
            Column("col15", R.string.trip_status),
            Column("col18", R.string.playback)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
