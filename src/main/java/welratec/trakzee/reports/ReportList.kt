package welratec.trakzee.reports

import androidx.fragment.app.Fragment
import welratec.trakzee.R
import welratec.trakzee.reports.canfuelconsumption.CanFuelConsumptionSummary
import welratec.trakzee.reports.digitalportfuel.DigitalPortFuelSummary
import welratec.trakzee.reports.eventwisefuelusage.EventWiseFuelUsageSummary
import welratec.trakzee.reports.fueldashboard.FuelDashboardSummary
import welratec.trakzee.reports.fueleconomy.FuelEconomySummary
import welratec.trakzee.reports.fuelevent.FuelEventSummary
import welratec.trakzee.reports.fuelexpense.FuelExpenseSummary
import welratec.trakzee.reports.jobfuel.JobFuelSummary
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
        "fuel_dashboard" to Entry(R.string.fuel_dashboard, FuelDashboardSummary::class.java),
        "fuel_economy_summary" to Entry(R.string.fuel_economy_summary, FuelEconomySummary::class.java),
        "fuel_event_summary" to Entry(R.string.fuel_event_summary, FuelEventSummary::class.java),
        "fuel_expense_summary" to Entry(R.string.fuel_expense_summary, FuelExpenseSummary::class.java),
        "event_wise_fuel_usage_summary" to Entry(R.string.event_wise_fuel_usage_summary, EventWiseFuelUsageSummary::class.java),
        "can_fuel_consumption_summary" to Entry(R.string.can_fuel_consumption_summary, CanFuelConsumptionSummary::class.java),
        "digital_port_fuel_summary" to Entry(R.string.digital_port_fuel_summary, DigitalPortFuelSummary::class.java),
        "job_fuel_summary" to Entry(R.string.job_fuel_summary, JobFuelSummary::class.java),
    )
}
