/*
 * Lists stoppage summary rows per vehicle for a date range, narrowed by the vehicles chosen in a
 * filter dialog. On start it either fetches at once or shows the dialog first, and applying the
 * filter stores the vehicle ids and fetches again. The stored vehicleIds feed both the summary
 * request and the export request, so both follow the last applied filter. Tapping a row opens
 * StoppageDetailActivity with the row, the current date range and datePosition under the extra
 * keys that screen reads back.
 */
package welratec.trakzee.reports.stoppage

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import kotlin.Pair

import welratec.trakzee.R
import welratec.trakzee.adapter.card.StoppageSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class StoppageSummary : BaseReportFragment<StopSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    override fun getLayoutInfo() =
        Pair(R.layout.item_stoppage_summary, 5)

    override fun getScreenName() = "Overview"
    override fun getReportTitle() = requireActivity().getString(R.string.stoppage_summary)
    override fun getSubtitle() = requireActivity().getString(R.string.STOPPAGE_SUMMARY)
    override fun getCornerText() = requireActivity().getString(R.string.master_object)
    override fun getReportKey() = "stoppage_summary"
    override fun getReportId() = "1217"
    override fun getDetailReportId() = "1218"
    /**
     * Null until a filter is applied, and passed as null to both the fetch and the export in that
     * case.
     */
    private var vehicleIds: String? = null

    override fun createCardAdapter() = StoppageSummaryCardAdapter()

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialog(
            requireActivity(),
            this
        )

    override fun initViews() {
        // When the filter is skipped, the first fetch runs with vehicleIds still null.
        if (Utility.shouldSkipFilter()) {
            fetchData()
        } else {
            filterDialog?.show()
        }
        // Replaces the "max_speed" column text with the item's maxspeed; because the check is
        // index > 0, a column at position 0 is skipped as well as the -1 used when the adapter is
        // null.
        tableAdapter?.setRowBinder { position, textViews, _ ->
            val index = tableAdapter?.getColumnIndex("max_speed") ?: -1
            if (index > 0) {
                textViews[index].text = (tableAdapter?.getItem(position) as StopSummaryItem?)?.maxspeed
            }
        }
        // Export uses the same date range and vehicle filter as the shown report, then closes the
        // export sheet.
        setOnExportClick { type ->
            viewModel.exportReport(
                fromCalendar,
                toCalendar,
                type,
                getReportId(),
                RequestParamFilter(vehicleIds = vehicleIds)
            )
            dismissExportSheet()
        }
    }

    override fun fetchData() {
        super.fetchData()
        // Runs after the base fetch, using the current calendars and stored vehicleIds.
        viewModel.getStoppageSummary(fromCalendar, toCalendar, vehicleIds, getTelRefundStatus())
    }

    override fun createTitleItems(headers: List<*>) =
        StopSummaryItem.getTitleItems(requireActivity(), headers)

    override fun onItemClick(item: StopSummaryItem) {
        // The keys "stoppageSummaryData", "from", "to" and "datePosition" must match those read in
        // StoppageDetailActivity.initViews.
        startActivity(
            Intent(
                activity, StoppageDetailActivity::class.java
            ).putExtra("stoppageSummaryData", item)
                .putExtra("from", fromCalendar.timeInMillis)
                .putExtra("to", toCalendar.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
        // Clears the search text after the detail screen is launched.
        reportActivity.setSearchText("")
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<StopSummaryItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String
    ) {
        // Only vehicleIds is kept; the company and branch ids are not used by this screen's
        // requests.
        this.vehicleIds = vehicleIds
        // Asks the activity to rebuild its options menu before the filter state is updated and
        // data is fetched again.
        requireActivity().invalidateOptionsMenu()
        updateFilterState("Filter")
        fetchData()
        logEvent("report_filter", getReportKey())
    }

}
