/*
 * Parses one vehicle's tire allocation totals into a three-column table row, with titles built
 * from the same columns list. vehicleId is parsed but has no column. The two counts are Ints whose
 * columns are declared INT, and the vehicle name column uses Column's default type.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's tires in the vehicle tire allocation summary. */
class VehicleTireAllocationTireSummaryModel : ITableData, Serializable {
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("allocated_tires") var allocatedTires = 0
    @SerializedName("tire_events") var tireEvents = 0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("vehicle", R.string.vehicle),
            Column("allocated_tires", R.string.allocated_tires, FieldDataType.INT),
            Column("tire_events", R.string.total_tire_event, FieldDataType.INT)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
