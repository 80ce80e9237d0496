/*
 * Wraps the response's list of driver scores. Each EcoDrivingSummary builds its row, and
 * getTitleItems the header titles, from one shared set of columns keyed by the fields' JSON names.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** The eco-driving summary: a row for each driver. */
class EcoDrivingSummaryItem {
    /**
     * Starts empty, so a response without this key gives no rows.
     */
    @SerializedName("eco_driving_summary") var ecoDrivingSummary = ArrayList<EcoDrivingSummary>()

    /** One driver's eco-driving score. */
    class EcoDrivingSummary : ITableData, Serializable {
        @SerializedName("driver_name") var driverName = ""
        // Parsed but given no column.
        @SerializedName("pid") var pId = ""
        @SerializedName("score") var score = ""
        @SerializedName("rating") var rating = ""
        @SerializedName("distance") var distance = ""

        override fun getTableRowData() = columns.cells(this)

        companion object {
            // Driver comes first. Score and distance are typed DOUBLE, and rating stays plain
            // text.
            val columns = ReportColumns(
                Column("driver_name", R.string.driver),
                Column("score", R.string.score, FieldDataType.DOUBLE),
                Column("rating", R.string.rating),
                Column("distance", R.string.distance, FieldDataType.DOUBLE)
            )

            fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
        }
    }
}
