/*
 * Turns one leg of a job's fuel into a table row of status, start time and fuel used.
 * getTitleItems fixes the status title, passes the other two with the user's headers to
 * chooseTitles and stores the result in the companion's titles. getTableRowData hands that list to
 * cellsOf, so rows read whatever was stored last, which is empty before the first call.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One leg of a job's fuel: its status, span, fuel used, and the vehicle that drove it. */
class JobFuelDetailItem : ITableData {
    @SerializedName("status")
    var status = ""

    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("fuel_used")
    var fuelUsed = 0.0

    @SerializedName("start_millis")
    var startMillis = 0L

    @SerializedName("end_millis")
    var endMillis = 0L

    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("speed_unit")
    var speedUnit = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    /**
     * Only three fields get cells; the millis, vehicle, unit and type fields do not. fuelUsed
     * prints through toString, so 5 reads "5.0".
     */
    override fun getTableRowData() = cellsOf(titles, listOf(
        TableRowData(status, key = "status"),
        TableRowData(startTime, key = "start_time"),
        TableRowData(fuelUsed.toString(), key = "fuel_used")
    ))

    companion object {
        private var titles = listOf<TitleItem>()

        fun getTitleItems(context: Context, headers: List<*>) = chooseTitles(
            TitleItem(context.getString(R.string.status), key = "status", isFixed = true), listOf(
                TitleItem(context.getString(R.string.start_time), key = "start_time"),
                TitleItem(context.getString(R.string.fuel_used), key = "fuel_used", fieldDataType = FieldDataType.DOUBLE)
            ), headers
        ).also { titles = it }
    }
}
