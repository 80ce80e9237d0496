/*
 * Presents one immobilize or mobilize command as a table row of action, date and time, user and
 * location. The companion's ReportColumns supplies both the cells and the titles built with the
 * user's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One immobilize or mobilize command of a vehicle in the immobilize detail. */
class ImmobilizeDetailItem : ITableData, Serializable {
    @SerializedName("action") var action = ""
    @SerializedName("date_time") var dateTime = ""
    @SerializedName("user_name") var userName = ""
    @SerializedName("location") var location = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // This list is public, unlike in the geofence models. Only location sets a width, 200.
        val columns = ReportColumns(
            Column("action", R.string.action),
            Column("date_time", R.string.master_date_time),
            Column("user_name", R.string.user),
            Column("location", R.string.location, width = 200)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
