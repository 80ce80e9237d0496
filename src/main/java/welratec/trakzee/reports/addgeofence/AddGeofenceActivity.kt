package welratec.trakzee.reports.addgeofence

import welratec.trakzee.widget.ExtrasActivity

/** Opened from the live vehicle view; its own screen is missing, so it shows what it is handed. */
class AddGeofenceActivity : ExtrasActivity()
