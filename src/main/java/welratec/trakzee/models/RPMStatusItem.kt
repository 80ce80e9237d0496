/*
 * Holds one vehicle's current RPM reading, with its status and time, as a report row. The
 * companion's columns give the cells and the titles for the caller's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's engine RPM now, and its band (the status). */
class RPMStatusItem : ITableData, Serializable {
    @SerializedName("status") var status = ""
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("rpm") var rpm = 0
    @SerializedName("date_time") var dateTime = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // status comes first among the columns. Only rpm is typed, as INT like its Int field, and
        // vehicle_no uses the master_object title.
        val columns = ReportColumns(
            Column("status", R.string.status),
            Column("vehicle_no", R.string.master_object),
            Column("rpm", R.string.rpm, FieldDataType.INT),
            Column("date_time", R.string.master_date_time)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
