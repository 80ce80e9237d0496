/*
 * Models one vehicle's efficiency row. Every value except the id arrives as text, and cells and
 * titles are built from one shared ReportColumns whose keys are the JSON names.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's working hours and distance against their minimums. */
class EfficiencySummaryItem : ITableData, Serializable {
    /**
     * Parsed but given no column.
     */
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    /**
     * The JSON names spell mim, and the column keys below repeat that spelling.
     */
    @SerializedName("mim_working_hrs") var min_working_hrs = ""
    @SerializedName("mim_distance_traveled") var minDistanceTravel = ""
    @SerializedName("difference_working_hours") var diffWorkingHrs = ""
    @SerializedName("difference_distance_traveled") var diffDistanceTravel = ""
    @SerializedName("efficiency") var effWorkingHrs = ""
    @SerializedName("distance_efficiency") var effDistanceTravel = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Column order differs from field order: the three working hour columns come first, then
        // the three distance ones. The efficiency column and the three distance columns are typed
        // DOUBLE.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("mim_working_hrs", R.string.min_working_hours),
            Column("difference_working_hours", R.string.difference_working_hours),
            Column("efficiency", R.string.efficiency, FieldDataType.DOUBLE),
            Column("mim_distance_traveled", R.string.min_distance_travelled, FieldDataType.DOUBLE),
            Column("difference_distance_traveled", R.string.difference_distance_travelled, FieldDataType.DOUBLE),
            Column("distance_efficiency", R.string.distance_efficiency, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
