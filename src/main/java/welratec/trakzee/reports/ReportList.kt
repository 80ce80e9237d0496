package welratec.trakzee.reports

import androidx.fragment.app.Fragment
import welratec.trakzee.R
import welratec.trakzee.reports.adas.ADASSummary
import welratec.trakzee.reports.adas.AdasDmsObjectSummary
import welratec.trakzee.reports.alert.AlertSummary
import welratec.trakzee.reports.driveralert.DriverAlertSummary
import welratec.trakzee.reports.stoppage.StoppageSummary
import welratec.trakzee.reports.violation.ViolationSummary
import welratec.trakzee.vor.reports.rentoverview.RentOverview

/**
 * The reports that the report list offers, in order: each report's key, its title and its summary
 * fragment. A report issue adds its line here.
 */
object ReportList {
    class Entry(val title: Int, val fragment: Class<out Fragment>)

    val reports: LinkedHashMap<String, Entry> = linkedMapOf(
        "stoppage_summary" to Entry(R.string.stoppage_summary, StoppageSummary::class.java),
        "alert_summary" to Entry(R.string.alert_summary, AlertSummary::class.java),
        "driver_alert_summary" to Entry(R.string.driver_alert_summary, DriverAlertSummary::class.java),
        "violation_summary" to Entry(R.string.violation_summary, ViolationSummary::class.java),
        "adas_event_wise_summary" to Entry(R.string.adas_summary, ADASSummary::class.java),
        "adas_dms_object_summary" to Entry(R.string.adas_dms_events, AdasDmsObjectSummary::class.java),
        "rent_overview" to Entry(R.string.rent_overview, RentOverview::class.java),
    )
}
