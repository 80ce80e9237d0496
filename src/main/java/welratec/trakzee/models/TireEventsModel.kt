/*
 * Holds one tire row of a vehicle's tire events, decoded by Gson. The companion's columns supply
 * both cells and titles. vehicleId is a var, so it can be set after decoding.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One tire of a vehicle and its events; vehicleId is the vehicle's, set by the screen that lists them. */
class TireEventsModel : ITableData, Serializable {
    /**
     * tireId and vehicleId have no Column, so the table lists only the serial number, position and
     * event count.
     */
    @SerializedName("tire_id") var tireId = 0
    @SerializedName("tire_serial_no") var tireSerialNo = ""
    @SerializedName("position") var position = ""
    @SerializedName("events") var events = 0
    @SerializedName("vehicle_id") var vehicleId = 0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("tire_serial_no", R.string.tire_serial_no),
            Column("position", R.string.tire_position),
            Column("events", R.string.total_tire_event, FieldDataType.INT)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
