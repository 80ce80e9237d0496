/*
 * Holds one row of the expiring-objects report. Gson fills it through the serialized names, and it
 * serves the report table through ITableData. One ReportColumns in the companion is shared by all
 * items, so it builds both the row cells and the column titles.
 */
package welratec.trakzee.roomdatabase.expiredobjects

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns

/** An object whose plan expires: when, its status (0 expired, 1 expiring) and whether the user hid it. */
class ObjectExpiryItem : ITableData {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("expiry_date")
    var expiryDate = ""

    @SerializedName("expiry_status")
    var expiryStatus = 0

    @SerializedName("is_hidden")
    var isHidden = false

    override fun getTableRowData() = columns.cells(this)

    companion object {
        private val columns = ReportColumns()

        // The keys "vehicle_no" and "expiry_date" match the serialized names of vehicleNo and
        // expiryDate.
        fun getTitleItems(context: Context) =
            columns.titles(context, null, R.string.master_object to "vehicle_no", R.string.expiry_date to "expiry_date")
    }
}
