/*
 * Parses one vehicle's trip summary and turns it into a four-column table row, with titles taken
 * from the same columns list. All fields are private. The id, type, number and speed unit are read
 * through getters, while trips, distance and running time have no getter and appear only as column
 * keys that match their JSON names.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's trips in the trip summary (read through getters, as the trip detail does). */
class TripSummaryItem : ITableData, Serializable {
    @SerializedName("vehicle_id") private var vehicleId = 0
    @SerializedName("vehicle_type") private var vehicleType = ""
    @SerializedName("vehicle_no") private var vehicleNo = ""
    /**
     * Nullable, unlike the other fields, so getSpedUnit returns null when the JSON lacks
     * speed_unit.
     */
    @SerializedName("speed_unit") private var spedUnit: String? = null
    @SerializedName("trips") private var trips = 0
    @SerializedName("distance") private var distance = ""
    @SerializedName("running_time") private var runningTime = ""

    fun getVehicleId() = vehicleId
    fun getVehicleType() = vehicleType
    fun getVehicleNo() = vehicleNo
    fun getSpedUnit() = spedUnit

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("trips", R.string.trips, FieldDataType.INT),
            Column("distance", R.string.distance, FieldDataType.DOUBLE),
            Column("running_time", R.string.running_time)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
