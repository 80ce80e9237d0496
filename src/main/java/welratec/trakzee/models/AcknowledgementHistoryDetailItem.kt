/*
 * Maps one acknowledged reminder from JSON. Its table columns are given as label-and-key pairs to
 * titles, and the cells come from the same ReportColumns object. Unlike most rows here, it is not
 * Serializable.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R

/** One acknowledged reminder of a vehicle: the service, who acknowledged it, when, and the comment. */
class AcknowledgementHistoryDetailItem : ITableData {
    @SerializedName("service")
    var service = ""

    @SerializedName("acknowledged_by")
    var acknowledgedBy = ""

    @SerializedName("acknowledged_at")
    var acknowledgedAt = ""

    @SerializedName("comment")
    var comment = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Built with no columns; the label-and-key pairs passed to titles below name them instead.
        private val columns = ReportColumns()

        // Pairs are listed in display order, and each key equals one field's SerializedName.
        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(
            context, headers, R.string.service to "service", R.string.acknowledged_by to "acknowledged_by",
            R.string.acknowledged_at to "acknowledged_at", R.string.comment to "comment"
        )
    }
}
