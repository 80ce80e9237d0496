/*
 * Holds one announcement that Gson parses, and renders it as a table row. The titles take their
 * text from the shared application context rather than from a caller's context. The class is open,
 * and the school-bus variant reuses both its fields and its titles.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.extra.VTSApplication

/** An announcement: its subject, time, priority, receivers and the page of its message. */
open class AnnouncementOverViewItem : ITableData {
    @SerializedName("subject")
    var subject = ""

    @SerializedName("announcement_time")
    var announcementTime = ""

    @SerializedName("priority")
    var priority = ""

    @SerializedName("receiver_names")
    var receiverNames = arrayListOf<String>()

    @SerializedName("message_url")
    var messageUrl = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // This starts empty; titles(...) is given the resource-to-key pairs on each call.
        private val columns = ReportColumns()

        fun getTitleItems(headers: List<*>) = columns.titles(
            VTSApplication.context, headers, R.string.subject to "subject", R.string.announcement_time to "announcement_time",
            R.string.priority to "priority", R.string.receivers to "receiver_names", R.string.message to "message_url"
        )
    }
}
