package welratec.trakzee.reports

import androidx.fragment.app.Fragment
import welratec.trakzee.R
import welratec.trakzee.reports.stoppage.StoppageSummary
import welratec.trakzee.vor.reports.rentoverview.RentOverview

/**
 * The reports that the report list offers, in order: each report's key, its title and its summary
 * fragment. A report issue adds its line here.
 */
object ReportList {
    class Entry(val title: Int, val fragment: Class<out Fragment>)

    val reports: LinkedHashMap<String, Entry> = linkedMapOf(
        "stoppage_summary" to Entry(R.string.stoppage_summary, StoppageSummary::class.java),
        "rent_overview" to Entry(R.string.rent_overview, RentOverview::class.java),
    )
}
