/*
 * Presents one vehicle's immobilize and mobilize counts as a table row. The companion's public
 * ReportColumns supplies both the cells and the titles built with the user's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's immobilize and mobilize commands in the immobilize summary. */
class ImmobilizeItem : ITableData, Serializable {
    @SerializedName("p_id") var pId = ""
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("immobilize") var immobilize = 0
    @SerializedName("mobilize") var mobilize = 0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Only the two counts carry a data type, INT. pId gets no column, and each key repeats a
        // field's serialized name.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("immobilize", R.string.immobilize, FieldDataType.INT),
            Column("mobilize", R.string.mobilize, FieldDataType.INT)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
