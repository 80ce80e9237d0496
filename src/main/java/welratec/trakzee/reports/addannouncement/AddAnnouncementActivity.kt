package welratec.trakzee.reports.addannouncement

import welratec.trakzee.widget.ExtrasActivity

/** A new announcement: the plain screen. */
class AddAnnouncementActivity : ExtrasActivity()
