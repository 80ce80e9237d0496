/*
 * Maps one vehicle's acknowledgement total and latest time from JSON. The titles come from
 * label-and-key pairs, and the cells come from one shared ReportColumns object.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R

/** A vehicle's acknowledged reminders. */
class AcknowledgementHistoryItem : ITableData, Serializable {
    /**
     * vehicleId is parsed but is not among the title pairs, so it gets no column.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("acknowledgements")
    var acknowledgements = 0

    @SerializedName("last_acknowledged")
    var lastAcknowledged = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Created empty; its columns come from the pairs that getTitleItems gives to titles.
        private val columns = ReportColumns()

        // Three columns in display order, each key matching a field's SerializedName.
        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(
            context, headers, R.string.master_object to "vehicle_no", R.string.acknowledgements to "acknowledgements",
            R.string.last_acknowledged to "last_acknowledged"
        )
    }
}
