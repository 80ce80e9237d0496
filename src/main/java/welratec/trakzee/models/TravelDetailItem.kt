/*
 * Holds one day of a vehicle's travel decoded by Gson. The companion's columns build both its
 * cells and its titles, in the same order.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One day of a vehicle's travel in the travel detail. */
class TravelDetailItem : ITableData {
    /**
     * Defaults to 0L. Neither millisecond nor vehicle_no has a Column, so the table starts from
     * the date.
     */
    @SerializedName("millisecond") var millisecond = 0L
    @SerializedName("vehicle_no") var vehicleNumber = ""
    @SerializedName("date") var date = ""
    @SerializedName("distance") var distance = ""
    @SerializedName("running_time") var runningTime = ""
    @SerializedName("stop_time") var stopTime = ""
    @SerializedName("max_speed") var maxSpeed = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // date uses the master_date label. distance and max_speed are Strings whose Columns
        // declare DOUBLE.
        val columns = ReportColumns(
            Column("date", R.string.master_date),
            Column("distance", R.string.distance, FieldDataType.DOUBLE),
            Column("running_time", R.string.running_time),
            Column("stop_time", R.string.stop_time),
            Column("max_speed", R.string.max_speed, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
