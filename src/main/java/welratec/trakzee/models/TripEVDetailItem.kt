/*
 * Holds one electric vehicle trip row decoded by Gson. The companion's columns build its cells and
 * titles in one order, and the row is not Serializable.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One trip of an electric vehicle. */
class TripEVDetailItem : ITableData {
    /**
     * All six fields are Strings that stay empty when their keys are missing, and every one has a
     * Column.
     */
    @SerializedName("start_time") var startTime = ""
    @SerializedName("end_time") var endTime = ""
    @SerializedName("distance") var distance = ""
    @SerializedName("energy_consumed") var energyConsumed = ""
    @SerializedName("start_soc") var startSoc = ""
    @SerializedName("end_soc") var endSoc = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The four columns after the times declare DOUBLE though their fields are Strings:
        // distance, energy_consumed, start_soc and end_soc.
        val columns = ReportColumns(
            Column("start_time", R.string.start_time),
            Column("end_time", R.string.end_time),
            Column("distance", R.string.distance, FieldDataType.DOUBLE),
            Column("energy_consumed", R.string.energy_consumed, FieldDataType.DOUBLE),
            Column("start_soc", R.string.start_soc, FieldDataType.DOUBLE),
            Column("end_soc", R.string.end_soc, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
