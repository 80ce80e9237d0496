/*
 * Wraps the list of eco-driving events from the response. Each EcoDrivingDetail builds its row
 * from the shared columns, and getTitleItems builds the titles from the same columns and the
 * headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A driver's eco-driving detail: the events that made the score. */
class EcoDrivingDetailItem {
    /**
     * Starts empty, so a response without this key gives no rows.
     */
    @SerializedName("eco_driving_details") var ecoDrivingDetails = ArrayList<EcoDrivingDetail>()

    /** One event: when, what, how fast and where. */
    class EcoDrivingDetail : ITableData, Serializable {
        @SerializedName("date_time") var dateTime = ""
        @SerializedName("event") var event = ""
        @SerializedName("speed") var speed = ""
        // The coordinates are parsed but have no column; only the location text is shown.
        @SerializedName("lat") var lat = 0.0
        @SerializedName("lng") var lng = 0.0
        @SerializedName("location") var location = ""

        override fun getTableRowData() = columns.cells(this)

        companion object {
            // The speed column is typed DOUBLE, and location gets a width of 200.
            val columns = ReportColumns(
                Column("date_time", R.string.master_date_time),
                Column("event", R.string.event),
                Column("speed", R.string.speed, FieldDataType.DOUBLE),
                Column("location", R.string.location, width = 200)
            )

            fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
        }
    }
}
