/*
 * Holds one vehicle's toll totals decoded by Gson. The companion's columns turn the row into cells
 * and titles, in the same order for both.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's tolls in the toll distance summary. */
class TollDistanceItem : ITableData, Serializable {
    @SerializedName("vehicle_no") var vehicleNo = ""
    /**
     * A String here, unlike the Int vehicleId of the other rows in these models, and it has no
     * Column.
     */
    @SerializedName("vehicle_id") var vehicleId = ""
    /**
     * toll_count is the Int column typed INT. toll_distance and toll_amount are Strings under
     * DOUBLE columns.
     */
    @SerializedName("toll_count") var tollCount = 0
    @SerializedName("toll_distance") var tollDistance = ""
    @SerializedName("toll_amount") var tollAmount = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("toll_count", R.string.toll_count, FieldDataType.INT),
            Column("toll_distance", R.string.toll_distance, FieldDataType.DOUBLE),
            Column("toll_amount", R.string.toll_amount, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
