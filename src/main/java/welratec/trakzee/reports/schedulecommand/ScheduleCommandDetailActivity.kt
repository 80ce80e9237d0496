package welratec.trakzee.reports.schedulecommand

import welratec.trakzee.widget.ExtrasActivity

/** Opened from the live vehicle view; its own screen is missing, so it shows what it is handed. */
class ScheduleCommandDetailActivity : ExtrasActivity()
