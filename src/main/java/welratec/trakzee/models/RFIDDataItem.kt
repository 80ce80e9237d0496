/*
 * Holds one RFID tag read as a report row. The companion's columns start empty, and getTitleItems
 * supplies each title string with its key along with the caller's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R

/** A tag read by a vehicle's RFID reader: the tag, its holder, when and where. */
class RFIDDataItem : ITableData {
    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("rfid_tag")
    var rfidTag = ""

    @SerializedName("driver_name")
    var driverName = ""

    @SerializedName("date_time")
    var dateTime = ""

    @SerializedName("location")
    var location = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        private val columns = ReportColumns()

        // All five fields have a pair here. vehicle_no is titled master_object, and date_time is
        // titled with date_time, not master_date_time.
        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(
            context, headers, R.string.master_object to "vehicle_no", R.string.rfid_tag to "rfid_tag",
            R.string.driver_name to "driver_name", R.string.date_time to "date_time", R.string.location to "location"
        )
    }
}
