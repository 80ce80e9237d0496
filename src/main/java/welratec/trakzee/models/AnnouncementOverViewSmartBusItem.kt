package welratec.trakzee.models

/** An announcement of the school bus app: the same as the others. */
class AnnouncementOverViewSmartBusItem : AnnouncementOverViewItem() {
    companion object {
        fun getTitleItems(headers: List<*>) = AnnouncementOverViewItem.getTitleItems(headers)
    }
}
