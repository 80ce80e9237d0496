/*
 * Holds one sending of a scheduled command parsed by Gson and renders it as report cells. Its
 * titles are wrapped in the schedule list's Title type.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ReportColumns.Column

/** One sending of a scheduled command, in its history. */
class ScheduleCommandHistoryItem : ITableData, Serializable {
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("command") var command = ""
    @SerializedName("date_time") var dateTime = ""
    @SerializedName("status") var status = ""
    @SerializedName("response") var response = ""

    override fun getTableRowData() = columns.cells(this)

    /**
     * Copies a TitleItem's text, width, sortability, key, type, fixed flag and gravity through
     * ScheduleCommandItem.Title, so history titles share that class.
     */
    class Title(title: TitleItem) : ScheduleCommandItem.Title(title)

    companion object {
        // The vehicle number binds to the fixed parameter and is the first column. Response is 160
        // wide, and the others keep width 0.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.`object`),
            Column("command", R.string.command),
            Column("date_time", R.string.master_date_time),
            Column("status", R.string.status),
            Column("response", R.string.response, width = 160)
        )

        // Takes its strings from VTSApplication.context. columns keeps the unwrapped titles that
        // cells reads, so this call must come before rows are built.
        fun getTitleItems(headers: List<*>) =
            columns.getTitleItems(VTSApplication.context, headers).mapTo(ArrayList(), ::Title)
    }
}
