/*
 * Holds one alert SMS or e-mail parsed by Gson and renders it as report cells through
 * ReportColumns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One alert SMS or e-mail of a vehicle in the SMS/e-mail detail. */
class SMSEmailDetailModel : ITableData, Serializable {
    @SerializedName("alert_type") var alertType = ""
    @SerializedName("date_time") var dateTime = ""
    @SerializedName("type") var type = ""
    @SerializedName("sent_to") var sentTo = ""

    /**
     * Reads the titles that getTitleItems last chose; before that call the row has no cells.
     */
    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The first Column binds to the fixed parameter, so alert type is always the first, fixed
        // column. The others follow the order of the user's headers.
        val columns = ReportColumns(
            Column("alert_type", R.string.master_alert_type),
            Column("date_time", R.string.master_date_time),
            Column("type", R.string.type),
            Column("sent_to", R.string.sent_to, width = 160)
        )

        // Each header must be a Header, or the cast in ReportColumns throws ClassCastException.
        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
