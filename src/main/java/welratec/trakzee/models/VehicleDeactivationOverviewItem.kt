/*
 * Parses one deactivated vehicle into a table row. Unlike the other report items, its
 * ReportColumns is built with no columns, and getTitleItems passes string-resource-to-key pairs to
 * titles on each call, using the application-wide context instead of one from the caller.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

/** A deactivated vehicle: its maker, number, when and why. */
class VehicleDeactivationOverviewItem : ITableData {
    @SerializedName("manufacturer")
    var manufacturer = ""

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("deactivation_date")
    var deactivationDate = ""

    @SerializedName("reason")
    var reason = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Private, so callers get titles only through getTitleItems.
        private val columns = ReportColumns()

        fun getTitleItems(headers: List<*>) = columns.titles(
            VTSApplication.context, headers, R.string.manufacturer to "manufacturer", R.string.master_object to "vehicle_no",
            R.string.deactivation_date to "deactivation_date", R.string.reason to "reason"
        )
    }
}
