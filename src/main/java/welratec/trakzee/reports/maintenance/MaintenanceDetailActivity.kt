package welratec.trakzee.reports.maintenance

import welratec.trakzee.widget.ExtrasActivity

/**
 * A maintenance to view or add ("addMaintenance"), opened from the maintenance report and the live
 * vehicle view; its own screen is missing, so it shows what it is handed.
 */
class MaintenanceDetailActivity : ExtrasActivity()
