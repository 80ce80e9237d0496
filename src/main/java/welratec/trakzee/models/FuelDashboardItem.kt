package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData

/** A vehicle on the fuel dashboard: its status, fuel level and where it is. */
class FuelDashboardItem : ITableData {
    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("vehicle_type")
    var vehicleType = ""

    /** "nodata" when the vehicle has sent nothing. */
    @SerializedName("vehicle_status")
    var vehicleStatus = ""

    @SerializedName("fuel_level")
    var fuelLevel = ""

    @SerializedName("latitude")
    var latitude = 0.0

    @SerializedName("longitude")
    var longitude = 0.0

    /** The card's texts. */
    override fun getTableRowData() = arrayListOf(TableRowData(vehicleNo), TableRowData(vehicleStatus), TableRowData(fuelLevel))
}
