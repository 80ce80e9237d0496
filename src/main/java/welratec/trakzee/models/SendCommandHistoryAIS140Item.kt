/*
 * Holds one command sent to an AIS 140 device, parsed by Gson, and renders it as report cells.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ReportColumns.Column

/** One command sent over the air to an AIS 140 device, and the device's answer. */
class SendCommandHistoryAIS140Item : ITableData, Serializable {
    @SerializedName("imei_no") var imeiNo = ""
    @SerializedName("command") var command = ""
    @SerializedName("date_time") var dateTime = ""
    @SerializedName("status") var status = ""
    @SerializedName("response") var response = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The IMEI binds to the fixed parameter, so it is always the fixed first column. Response
        // gets width 160, and the others keep width 0.
        val columns = ReportColumns(
            Column("imei_no", R.string.imei_no),
            Column("command", R.string.command),
            Column("date_time", R.string.master_date_time),
            Column("status", R.string.status),
            Column("response", R.string.response, width = 160)
        )

        // Takes its strings from VTSApplication.context and must run before rows are built,
        // because cells reads the titles it stores.
        fun getTitleItems(headers: List<*>) = columns.getTitleItems(VTSApplication.context, headers)
    }
}
