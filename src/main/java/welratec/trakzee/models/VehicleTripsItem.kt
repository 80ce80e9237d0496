/*
 * Parses one vehicle's trip totals into a six-column table row, with titles built from the same
 * columns list. entityId, outputScaling, driver, company and branch are parsed but have no column.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A school bus's trips over the dates: how many, on time and late, its distance and alerts, and who runs it. */
class VehicleTripsItem : ITableData, Serializable {
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("entity_id") var entityId = 0
    @SerializedName("total") var total = 0
    /**
     * on_time, delay and total_alerts arrive as text, yet their columns are declared INT, while
     * total itself is an Int.
     */
    @SerializedName("on_time") var onTime = ""
    @SerializedName("delay") var delay = ""
    /**
     * Text, under a DOUBLE column keyed total_distance and titled with the distance string.
     */
    @SerializedName("total_distance") var totalDistance = ""
    /**
     * Defaults to 1 when output_scaling is absent.
     */
    @SerializedName("output_scaling") var outputScaling = 1
    @SerializedName("total_alerts") var totalAlerts = ""
    @SerializedName("driver") var driver = ""
    @SerializedName("company") var company = ""
    @SerializedName("branch") var branch = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("vehicle", R.string.master_object),
            Column("total", R.string.total_trips, FieldDataType.INT),
            Column("on_time", R.string.on_time, FieldDataType.INT),
            Column("delay", R.string.delay, FieldDataType.INT),
            Column("total_distance", R.string.distance, FieldDataType.DOUBLE),
            Column("total_alerts", R.string.alerts, FieldDataType.INT)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
