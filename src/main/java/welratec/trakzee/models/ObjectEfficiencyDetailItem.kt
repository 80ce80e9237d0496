/*
 * Holds one day's working hours, distance and efficiency as a report row. getTableRowData and
 * getTitleItems both go through the one shared columns, so rows and titles use the same four keys.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One day of a vehicle's efficiency. */
class ObjectEfficiencyDetailItem : ITableData {
    @SerializedName("date") var date = ""
    @SerializedName("working_hrs") var workingHrs = ""
    @SerializedName("distance_traveled") var distanceTraveled = ""
    @SerializedName("efficiency") var efficiency = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // distance_traveled and efficiency are typed DOUBLE although their fields hold text, and
        // working_hrs is left untyped.
        val columns = ReportColumns(
            Column("date", R.string.date),
            Column("working_hrs", R.string.working_hours),
            Column("distance_traveled", R.string.distance, FieldDataType.DOUBLE),
            Column("efficiency", R.string.efficiency, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
