/*
 * Presents one geofence as a table row of name, address, radius and an action cell. The companion
 * keeps one ReportColumns list, which supplies both the cells and the titles. Unlike its
 * neighbours, getTitleItems takes no Context and uses the application's.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column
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

    /**
     * This value is the same in every row. ACTION serves as both its serialized name and the
     * action column's key.
     */
    @SerializedName(ACTION)
    val action = ReportColumns.MENU

    override fun getTableRowData() = columns.cells(this)

    companion object {
        /** The column whose cells open the row's options. */
        const val ACTION = "action"
        private val columns = ReportColumns(
            Column("name", R.string.master_name),
            Column("address", R.string.address),
            Column("radius", R.string.radius),
            Column(ACTION, R.string.action)
        )

        fun getTitleItems(headers: List<*>) = columns.getTitleItems(VTSApplication.context, headers)
    }
}
