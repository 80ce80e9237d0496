package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

/** A geofence of the user's: its name, address, centre ("lat,lng") and radius in metres. */
class GeofenceSummaryItem : ITableData, Serializable {
    @SerializedName("geofence_id")
    var geofenceId = 0

    @SerializedName("name")
    var name = ""

    @SerializedName("address")
    var address = ""

    @SerializedName("geofence_point")
    var point = ""

    @SerializedName("radius")
    var radius = ""

    override fun getTableRowData() =
        columns.cells("name" to name, "address" to address, "radius" to radius, ACTION to ReportColumns.MENU)

    companion object {
        /** The column whose cells open the row's options. */
        const val ACTION = "action"
        private val columns = ReportColumns("name" to R.string.master_name, "address" to R.string.address,
            "radius" to R.string.radius, ACTION to R.string.action)

        fun getTitleItems(headers: List<*>) = columns.titles(VTSApplication.context, headers)
    }
}
