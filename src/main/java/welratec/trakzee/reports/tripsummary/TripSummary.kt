/*
 * Lists trip summaries of the chosen vehicles over the fragment's dates. On start it fetches at
 * once when Utility.shouldSkipFilter() holds, and otherwise opens the filter dialog; applying the
 * filter stores the vehicle ids and fetches again. A tapped row opens TripDetailActivity with that
 * row and CALCULATION_FOR, and clears the search text.
 */
package welratec.trakzee.reports.tripsummary

import welratec.trakzee.R
import welratec.trakzee.adapter.card.ReportCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/** The trip summary: each chosen vehicle's trips over the dates; a row opens its trips (TripDetailActivity). */
class TripSummary : BaseReportFragment<TripSummaryItem>(), FilterDialog.FilterClickIntegration {
    /**
     * Null until a filter is applied, so a fetch made without the filter sends null vehicle ids.
     */
    private var vehicleIds: String? = null

    override fun getReportId() = "1362"
    override fun getDetailReportId() = "1374"
    override fun getReportKey() = "trip_summary"
    override fun getReportTitle() = getString(R.string.trip_summary)
    override fun getSubtitle() = getString(R.string.TRIP_SUMMARY)
    override fun getCornerText() = getString(R.string.master_object)
    override fun getLayoutInfo() = Pair(R.layout.item_report_card, 5)
    override fun createCardAdapter() = ReportCardAdapter<TripSummaryItem>(TripSummaryItem.columns)
    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this)
    override fun createTitleItems(headers: List<*>) = TripSummaryItem.getTitleItems(requireActivity(), headers)

    override fun initViews() {
        if (Utility.shouldSkipFilter()) fetchData() else getFilterDialog()?.show()
    }

    override fun fetchData() {
        super.fetchData()
        // Besides the dates and vehicles, sends the base's report filter and CALCULATION_FOR, the
        // same value onItemClick hands to the detail.
        viewModel.fetchTripSummary(fromCalendar, toCalendar, vehicleIds, getReportFilter(), CALCULATION_FOR)
    }

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        // Stores the ids first, because fetchData reads them.
        fetchData()
    }

    /** The keys are those that TripDetailActivity.readIntentExtras reads. */
    override fun onItemClick(item: TripSummaryItem) {
        // createIntent comes from the base; only the row and the calculation value are added here.
        startActivity(createIntent(TripDetailActivity::class.java).putExtra("tripSummaryData", item)
            .putExtra("tripCalculationFor", CALCULATION_FOR))
        reportActivity.setSearchText("")
    }

    companion object {
        /** Trips as the server counts them by default. */
        private const val CALCULATION_FOR = "0"
    }
}
