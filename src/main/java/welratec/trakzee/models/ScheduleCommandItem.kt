package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ReportColumns.Column

/** A command scheduled for a vehicle: when its conditions hold, the server sends it. */
class ScheduleCommandItem : ITableData, Serializable {
    @SerializedName("schedule_id") var scheduleId = 0
    @SerializedName("company") var company = ""
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("command") var command = ""
    @SerializedName("condition") var condition = ""
    @SerializedName("status") var status = ""
    @SerializedName("history") var history = 0

    override fun getTableRowData() = columns.cells(this)

    /** A column title of the schedule list (and of its history). */
    open class Title(title: TitleItem) :
        TitleItem(title.text, title.width, title.isSortable, title.key, title.fieldDataType, title.isFixed, title.gravity)

    companion object {
        /** The history column: how often the command was sent; a tap opens its history. */
        const val HISTORY = "history"

        val columns = ReportColumns(
            Column("company", R.string.company),
            Column("vehicle_no", R.string.vehicle),
            Column("command", R.string.command),
            Column("condition", R.string.condition, width = 160),
            Column("status", R.string.status),
            Column(HISTORY, R.string.history, FieldDataType.INT)
        )

        fun getTitleItems(headers: List<*>) = columns.getTitleItems(VTSApplication.context, headers).mapTo(ArrayList(), ::Title)
    }
}
