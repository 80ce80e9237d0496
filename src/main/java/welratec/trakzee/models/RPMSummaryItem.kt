/*
 * Holds one vehicle's time and distance in each of three RPM bands as a report row. The durations
 * are text and the distances are Doubles, and getTableRowData and getTitleItems share the
 * companion's columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's time and distance in each RPM band. */
class RPMSummaryItem : ITableData, Serializable {
    /**
     * vehicleId is the one field with no column.
     */
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("good_safe_duration") var goodSafeDuration = ""
    @SerializedName("operational_duration") var operationalDuration = ""
    @SerializedName("critical_duration") var criticalDuration = ""
    /**
     * Gson builds the row through the no-argument constructor, so a distance missing from the JSON
     * stays 0.0.
     */
    @SerializedName("good_safe_distance") var goodSafeDistance = 0.0
    @SerializedName("operational_distance") var operationalDistance = 0.0
    @SerializedName("critical_distance") var criticalDistance = 0.0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The three duration columns come before the three distance columns. Only the distances
        // carry a FieldDataType, DOUBLE, like their Double fields.
        val columns = ReportColumns(
            Column("vehicle", R.string.master_object),
            Column("good_safe_duration", R.string.good_safe_duration),
            Column("operational_duration", R.string.operational_duration),
            Column("critical_duration", R.string.critical_duration),
            Column("good_safe_distance", R.string.good_safe_distance, FieldDataType.DOUBLE),
            Column("operational_distance", R.string.operational_distance, FieldDataType.DOUBLE),
            Column("critical_distance", R.string.critical_distance, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
