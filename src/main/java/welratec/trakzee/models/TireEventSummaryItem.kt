/*
 * Holds one tire's summary row decoded by Gson and turns it into table cells and titles through
 * the companion's column list, using one order for both.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One tire's events in the tire event summary. */
class TireEventSummaryItem : ITableData, Serializable {
    /**
     * tireId has no Column, so the table starts from serial_no.
     */
    @SerializedName("tire_id") var tireId = 0
    @SerializedName("serial_no") var serialNo = ""
    @SerializedName("brand") var brand = ""
    @SerializedName("vehicle") var vehicle = ""
    @SerializedName("total_events") var totalEvents = 0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // total_events is typed INT to match its Int field. brand is labelled tire_brand.
        val columns = ReportColumns(
            Column("serial_no", R.string.serial_no),
            Column("brand", R.string.tire_brand),
            Column("vehicle", R.string.vehicle),
            Column("total_events", R.string.total_tire_event, FieldDataType.INT)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
