/*
 * Holds one battery fault that Gson parses, and renders its date, fault and location as a table
 * row.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One battery fault of a vehicle: when, what, and where. */
class BatteryFaultDetailItem : ITableData, Serializable {
    @SerializedName("date") var date = ""
    @SerializedName("fault") var fault = ""
    @SerializedName("location") var location = ""
    /**
     * lat and lng have no Column, and they stay 0.0 when absent from the JSON.
     */
    @SerializedName("lat") var lat = 0.0
    @SerializedName("lng") var lng = 0.0

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // This is the public key of the location column, which is set 200 wide.
        const val LOCATION = "location"

        val columns = ReportColumns(
            Column("date", R.string.date),
            Column("fault", R.string.fault),
            Column(LOCATION, R.string.location, width = 200)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
