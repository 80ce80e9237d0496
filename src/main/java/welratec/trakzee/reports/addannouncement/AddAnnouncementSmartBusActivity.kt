package welratec.trakzee.reports.addannouncement

import welratec.trakzee.widget.ExtrasActivity

/** A new announcement of the school bus app: the plain screen. */
class AddAnnouncementSmartBusActivity : ExtrasActivity()
