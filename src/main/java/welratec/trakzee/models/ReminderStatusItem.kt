/*
 * Holds one reminder row parsed by Gson and renders it as report cells through ReportColumns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R

/** A vehicle's reminder: what it reminds of, when it is due and its status. */
class ReminderStatusItem : ITableData {
    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("reminder")
    var reminder = ""

    @SerializedName("due_date")
    var dueDate = ""

    @SerializedName("status")
    var status = ""

    /**
     * Reads the titles that getTitleItems last stored; if it runs before that call, the row has no
     * cells.
     */
    override fun getTableRowData() = columns.cells(this)

    companion object {
        private val columns = ReportColumns()

        // The vehicle number is the fixed first column; no headers are passed, so all four columns
        // show.
        fun getTitleItems(context: Context) = columns.titles(
            context, null, R.string.master_object to "vehicle_no", R.string.reminder to "reminder",
            R.string.due_date to "due_date", R.string.status to "status"
        )
    }
}
