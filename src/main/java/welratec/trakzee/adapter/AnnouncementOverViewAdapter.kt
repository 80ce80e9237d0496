/*
 * Shows announcement rows in a FixTableLayout, handing message and receiver taps to
 * OnIconClickListener.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.AnnouncementOverViewItem

/** The announcements' table: a tap on the message opens it, on the receivers lists them. */
class AnnouncementOverViewAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<AnnouncementOverViewItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    interface OnIconClickListener {
        fun openAnnouncement(item: AnnouncementOverViewItem?)
        fun showReceiverNames(item: AnnouncementOverViewItem)
    }

    init {
        // Each call of this one-argument overload wraps bodyItemClick, so a tap tries
        // receiver_names, then message_url, then becomes the row's tap; it is matched at tap time
        // and needs no re-render.
        setOnCellClickListener("message_url") { listener.openAnnouncement(it) }
        setOnCellClickListener("receiver_names") { listener.showReceiverNames(it) }
    }
}
