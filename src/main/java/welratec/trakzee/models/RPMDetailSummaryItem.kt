/*
 * Holds one working day's time in the good-safe, operational and critical RPM bands as a report
 * row, with cells and titles taken from the companion's shared columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A working day of a vehicle: its time in each RPM band. */
class RPMDetailSummaryItem : ITableData, Serializable {
    /**
     * The working day is text, like every other field in this row.
     */
    @SerializedName("from_working_date") var fromWorkingDate = ""
    @SerializedName("good_safe_duration") var goodSafeDuration = ""
    @SerializedName("operational_duration") var operationalDuration = ""
    @SerializedName("critical_duration") var criticalDuration = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Every field has a column, and none is given a FieldDataType.
        val columns = ReportColumns(
            Column("from_working_date", R.string.from_working_date),
            Column("good_safe_duration", R.string.good_safe_duration),
            Column("operational_duration", R.string.operational_duration),
            Column("critical_duration", R.string.critical_duration)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
