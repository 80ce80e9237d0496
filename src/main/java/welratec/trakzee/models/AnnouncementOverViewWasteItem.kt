/*
 * Holds one waste-app announcement that Gson parses, with its message as plain text instead of a
 * URL and with no priority field. It renders as a table row whose titles come from the application
 * context.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

/** An announcement of the waste app: its message is text. */
class AnnouncementOverViewWasteItem : ITableData {
    @SerializedName("subject")
    var subject = ""

    @SerializedName("announcement_time")
    var announcementTime = ""

    @SerializedName("receiver_names")
    var receiverNames = arrayListOf<String>()

    @SerializedName("message")
    var message = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        private val columns = ReportColumns()

        // Time comes before subject here, the reverse of the other announcement items.
        fun getTitleItems(headers: List<*>) = columns.titles(
            VTSApplication.context, headers, R.string.announcement_time to "announcement_time", R.string.subject to "subject",
            R.string.receivers to "receiver_names", R.string.message to "message"
        )
    }
}
