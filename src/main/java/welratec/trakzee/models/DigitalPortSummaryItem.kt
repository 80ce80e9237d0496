package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's digital ports in the digital port summary; each port is a row. */
class DigitalPortSummaryItem {
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("driver") var driver = ""
    @SerializedName("ports") var ports = ArrayList<Ports>()

    /** One digital port of a vehicle: its on count and time; its vehicle and driver are set when the rows arrive. */
    class Ports : ITableData, Serializable {
        @SerializedName("vehicle_no") var vehicleNo = ""
        @SerializedName("vehicle_id") var vehicleId = 0
        @SerializedName("driver_name") var driverName = ""
        @SerializedName("port") var port = ""
        @SerializedName("port_no") var portNo = ""
        @SerializedName("on_count") var onCount = 0
        @SerializedName("on_duration") var onDuration = ""

        override fun getTableRowData() = columns.cells(this)

        companion object {
            val columns = ReportColumns(
                Column("vehicle_no", R.string.master_object),
                Column("driver_name", R.string.driver),
                Column("port", R.string.port),
                Column("on_count", R.string.on_count, FieldDataType.INT),
                Column("on_duration", R.string.on_duration)
            )

            fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
        }
    }
}
