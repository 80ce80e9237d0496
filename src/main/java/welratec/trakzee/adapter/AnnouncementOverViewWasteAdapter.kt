/*
 * Shows the waste app's announcement rows in a FixTableLayout; the receivers' and message cells
 * each go to their own listener.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.AnnouncementOverViewWasteItem

/** The waste app's announcements' table: a tap on the receivers lists them, on the message shows it. */
class AnnouncementOverViewWasteAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    iconListener: OnIconClickListener, messageListener: OnMessageClickListener
) : BaseTableAdapter<AnnouncementOverViewWasteItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    interface OnIconClickListener {
        fun onCrossClick(item: AnnouncementOverViewWasteItem)
    }

    interface OnMessageClickListener {
        fun onMessageClick(item: AnnouncementOverViewWasteItem)
    }

    init {
        // The later call wraps this one, so the message column is checked first; a tap on any
        // other cell, or where a key matches no title, stays the row's tap.
        setOnCellClickListener("receiver_names") { iconListener.onCrossClick(it) }
        setOnCellClickListener("message") { messageListener.onMessageClick(it) }
    }
}
