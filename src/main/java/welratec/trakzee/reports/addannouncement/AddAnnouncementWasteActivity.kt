package welratec.trakzee.reports.addannouncement

import welratec.trakzee.widget.ExtrasActivity

/** A new announcement of the waste app: the plain screen. */
class AddAnnouncementWasteActivity : ExtrasActivity()
