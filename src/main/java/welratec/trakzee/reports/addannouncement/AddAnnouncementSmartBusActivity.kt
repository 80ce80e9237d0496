package welratec.trakzee.reports.addannouncement

import welratec.trakzee.models.SaveAnnouncementItem

/** A new announcement of the school bus app: the same form, saved through the school bus endpoint. */
class AddAnnouncementSmartBusActivity : AddAnnouncementActivity() {
    override fun send(item: SaveAnnouncementItem) = viewModel.manageAnnouncementSmartBus(item, viewModel.saved)
}
