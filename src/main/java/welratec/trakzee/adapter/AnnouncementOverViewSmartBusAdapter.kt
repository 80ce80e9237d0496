/*
 * Shows school bus announcement rows in a FixTableLayout; taps on the message_url and
 * receiver_names cells go to OnIconClickListener.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.AnnouncementOverViewSmartBusItem

/** The school bus announcements' table: a tap on the message opens it, on the receivers lists them. */
class AnnouncementOverViewSmartBusAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<AnnouncementOverViewSmartBusItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    interface OnIconClickListener {
        fun openAnnouncement(item: AnnouncementOverViewSmartBusItem?)
        fun showReceiverNames(item: AnnouncementOverViewSmartBusItem)
    }

    init {
        // Matched by the tapped cell's column at tap time, through bodyItemClick; a key no title
        // has matches no column, and the fixed column's cell never reaches this check.
        setOnCellClickListener("message_url") { listener.openAnnouncement(it) }
        setOnCellClickListener("receiver_names") { listener.showReceiverNames(it) }
    }
}
