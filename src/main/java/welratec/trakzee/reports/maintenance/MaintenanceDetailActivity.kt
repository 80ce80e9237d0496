package welratec.trakzee.reports.maintenance

import welratec.trakzee.widget.ExtrasActivity

/** A maintenance to view or add ("addMaintenance"): shows which. */
class MaintenanceDetailActivity : ExtrasActivity()
