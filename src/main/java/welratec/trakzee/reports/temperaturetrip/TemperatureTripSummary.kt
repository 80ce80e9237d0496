/*
 * Lists temperature trip summaries for the chosen vehicles over the fragment's dates. On start it
 * fetches at once when Utility.shouldSkipFilter() holds, and otherwise opens the filter dialog.
 * Applying the filter stores the vehicle ids, marks the filter state and fetches again. Tapping a
 * row opens TemperatureTripDetailActivity with that row and the same dates, date position and
 * calculation value.
 */
package welratec.trakzee.reports.temperaturetrip

import android.content.Intent
import welratec.trakzee.R
import welratec.trakzee.adapter.card.ReportCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TemperatureTripSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

/** The temperature trip summary: each chosen vehicle's trips and temperatures; a row opens its trips. */
class TemperatureTripSummary : BaseReportFragment<TemperatureTripSummaryItem>(), FilterDialog.FilterClickIntegration {
    /**
     * Null until a filter is applied, so a fetch made when the filter is skipped sends null
     * vehicle ids.
     */
    private var vehicleIds: String? = null

    override fun getReportId() = "3478"
    override fun getDetailReportId() = "3479"
    override fun getReportTitle() = requireActivity().getString(R.string.temperature_trip_summary)
    override fun getReportKey() = "temperature_trip_summary"
    override fun getLayoutInfo() = Pair(R.layout.item_temperature_trip_detail, 5)

    override fun createTitleItems(headers: List<*>) = TemperatureTripSummaryItem.getTitleItems(requireActivity(), headers)

    override fun createCardAdapter() = ReportCardAdapter<TemperatureTripSummaryItem>(TemperatureTripSummaryItem.columns)

    override fun createFilterDialog() = FilterDialog(requireActivity(), this)

    override fun initViews() {
        if (Utility.shouldSkipFilter()) fetchData() else filterDialog?.show()
    }

    override fun fetchData() {
        super.fetchData()
        // Sends the same TRIP_CALCULATION_FOR that onItemClick hands to the detail.
        viewModel.loadTemperatureTripSummary(fromCalendar, toCalendar, vehicleIds, TRIP_CALCULATION_FOR)
    }

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        updateFilterState("Filter")
        fetchData()
    }

    /** The keys are those that TemperatureTripDetailActivity.readIntentExtras reads. */
    override fun onItemClick(item: TemperatureTripSummaryItem) {
        // The dates go as epoch milliseconds taken from the summary's calendars, so the detail
        // opens on the same range.
        startActivity(Intent(activity, TemperatureTripDetailActivity::class.java)
            .putExtra("temperatureTripSummaryData", item)
            .putExtra("tripCalculationFor", TRIP_CALCULATION_FOR)
            .putExtra("from", fromCalendar.timeInMillis)
            .putExtra("to", toCalendar.timeInMillis)
            .putExtra("datePosition", datePosition))
        // Clears the summary's search text once the detail has been started.
        reportActivity.setSearchText("")
    }

    companion object {
        /** The trips as the detail counts them by default. */
        const val TRIP_CALCULATION_FOR = "0"
    }
}
