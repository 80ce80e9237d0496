package welratec.trakzee.main

import welratec.trakzee.widget.ExtrasActivity

/** An announcement's page ("announcementData", its address): shows it. */
class AnnouncementWebViewActivity : ExtrasActivity()
