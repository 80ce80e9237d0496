/*
 * Holds one sent command of the summary report, parsed by Gson, and renders it as report cells.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One command sent to a vehicle in the send command summary. */
class SendCommandSummaryItem : ITableData, Serializable {
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("command") var command = ""
    @SerializedName("date_time") var dateTime = ""
    @SerializedName("status") var status = ""
    @SerializedName("response") var response = ""

    /**
     * An empty header list leaves only the vehicle cell.
     */
    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The vehicle number binds to the fixed parameter. The other four columns appear only when
        // a header names their key, in the order of the headers.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("command", R.string.command),
            Column("date_time", R.string.master_date_time),
            Column("status", R.string.status),
            Column("response", R.string.response, width = 160)
        )

        // The context supplies the title strings, and the chosen titles are stored for cells.
        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
