/*
 * Holds one vehicle's row of the temperature trip summary, decoded by Gson. The companion's
 * columns drive both the cells and the titles, in the same order.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's trips and temperatures in the temperature trip summary. */
class TemperatureTripSummaryItem : ITableData, Serializable {
    /**
     * vehicleId, vehicleType and spedUnit have no Column, so they travel with the row without
     * being listed among its columns.
     */
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_type") var vehicleType = ""
    @SerializedName("vehicle") var vehicle = ""
    /**
     * This is the only nullable field here. It stays null when the JSON lacks speed_unit, and its
     * Kotlin name differs from that key.
     */
    @SerializedName("speed_unit") var spedUnit: String? = null
    @SerializedName("trips") var trips = 0
    @SerializedName("min_temperature") var minTemperature = ""
    @SerializedName("max_temperature") var maxTemperature = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("vehicle", R.string.master_object),
            Column("trips", R.string.trips, FieldDataType.INT),
            Column("min_temperature", R.string.min_temperature),
            Column("max_temperature", R.string.max_temperature)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
