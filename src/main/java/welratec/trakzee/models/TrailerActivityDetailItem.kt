/*
 * Holds one trailer attachment row decoded by Gson. Cells and titles both come from the
 * companion's columns, and the row is not Serializable.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One attachment of a trailer to a vehicle. */
class TrailerActivityDetailItem : ITableData {
    @SerializedName("sr_no") var srNo = ""
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("attached_time") var attachedTime = ""
    /**
     * Stays an empty string if the JSON lacks detached_time.
     */
    @SerializedName("detached_time") var detachedTime = ""
    @SerializedName("distance") var distance = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Every field has a Column. sr_no is labelled master_no, and distance alone is typed
        // DOUBLE although it is held as a String.
        val columns = ReportColumns(
            Column("sr_no", R.string.master_no),
            Column("vehicle_no", R.string.vehicle),
            Column("attached_time", R.string.attached_time),
            Column("detached_time", R.string.detached_time),
            Column("distance", R.string.distance, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
