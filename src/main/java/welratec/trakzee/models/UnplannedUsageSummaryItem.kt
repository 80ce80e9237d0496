/*
 * Parses one vehicle's unplanned usage totals into a five-column table row, with titles taken from
 * the same columns list. entityId and outputScaling are parsed but have no column. total_trips is
 * the only INT column, and distance, though text, is declared DOUBLE.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's unplanned usage (its trips outside the planned ones) over the dates. */
class UnplannedUsageSummaryItem : ITableData, Serializable {
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("entity_id") var entityId = 0
    @SerializedName("total_trips") var totalTrips = 0
    @SerializedName("distance") var distance = ""
    @SerializedName("duration") var duration = ""
    /**
     * Defaults to 1 when output_scaling is absent, as in the detail item.
     */
    @SerializedName("output_scaling") var outputScaling = 1
    @SerializedName("driver") var driver = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("vehicle", R.string.master_object),
            Column("total_trips", R.string.total_trips, FieldDataType.INT),
            Column("distance", R.string.distance, FieldDataType.DOUBLE),
            Column("duration", R.string.duration),
            Column("driver", R.string.driver)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
