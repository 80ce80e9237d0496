/*
 * Holds one temporary tracking record decoded by Gson and exposes it as a report row. Its cells
 * and titles both follow the companion's column list.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's tracking granted for a while (temporary tracking), in its school's list. */
class TemporaryTrackingItem : ITableData, Serializable {
    /**
     * The three ids have no Column entry, so only the names, dates and remark are listed.
     */
    @SerializedName("temporary_tracking_id") var temporaryTrackingId = 0
    @SerializedName("company_id") var companyId = 0
    @SerializedName("company") var company = ""
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("from_date") var fromDate = ""
    @SerializedName("to_date") var toDate = ""
    @SerializedName("remark") var remark = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // company is labelled school. remark alone sets a width, 160; the other columns take
        // Column's default width.
        val columns = ReportColumns(
            Column("company", R.string.school),
            Column("vehicle_no", R.string.vehicle),
            Column("from_date", R.string.from_date),
            Column("to_date", R.string.to_date),
            Column("remark", R.string.remark, width = 160)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
