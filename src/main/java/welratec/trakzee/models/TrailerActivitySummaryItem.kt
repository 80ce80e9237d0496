/*
 * Holds one trailer's activity totals decoded by Gson. It exposes them as a report row whose cells
 * and titles follow the companion's column list.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One trailer's activity in the trailer activity summary. */
class TrailerActivitySummaryItem : ITableData, Serializable {
    /**
     * trailerId is a String and has no Column, so the table starts from trailer.
     */
    @SerializedName("trailer_id") var trailerId = ""
    @SerializedName("trailer") var trailer = ""
    @SerializedName("attachments") var attachments = 0
    @SerializedName("attached_duration") var attachedDuration = ""
    @SerializedName("distance") var distance = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // attachments is typed INT for its Int field, and attached_duration is labelled duration.
        // distance is a String typed DOUBLE.
        val columns = ReportColumns(
            Column("trailer", R.string.trailer),
            Column("attachments", R.string.attachments, FieldDataType.INT),
            Column("attached_duration", R.string.duration),
            Column("distance", R.string.distance, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
