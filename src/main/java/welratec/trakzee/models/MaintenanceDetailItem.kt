/*
 * Holds one maintenance entry as a report row whose cells come from the companion's columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R

/** A vehicle's maintenance: its type, when it is due and its status. */
class MaintenanceDetailItem : ITableData {
    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("maintenance_type")
    var maintenanceType = ""

    @SerializedName("due_date")
    var dueDate = ""

    @SerializedName("status")
    var status = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Built with no Column entries. Instead, getTitleItems pairs each title string with its
        // key when it asks for titles.
        private val columns = ReportColumns()

        // Passes null for the headers, unlike the reports that take them from the caller.
        fun getTitleItems(context: Context) = columns.titles(
            context, null, R.string.vehicle to "vehicle_no", R.string.maintenance_type to "maintenance_type",
            R.string.due_date to "due_date", R.string.status to "status"
        )
    }
}
