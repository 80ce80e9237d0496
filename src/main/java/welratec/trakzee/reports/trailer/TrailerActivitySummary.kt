/*
 * Lists trailer activity over a date range as the overview report and hands a tapped row to
 * TrailerActivityDetailActivity. A load starts either at once or after the user confirms the
 * filter dialog, whose applyFilter callback stores the company, branch, vehicle and trailer
 * choices and reloads. refreshData always sends the stored choices with the base class's start and
 * end calendars to the report view model. The filters therefore persist across reloads until the
 * dialog replaces them.
 */
package welratec.trakzee.reports.trailer

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TrailerActivitySummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TrailerActivitySummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTrailerActivity
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TrailerActivitySummary : BaseReportFragment<TrailerActivitySummaryItem>(),
    FilterDialogTrailerActivity.FilterClickIntegration {

    /**
     * These keep their starting values until applyFilter overwrites them, and each reload sends
     * whatever is stored.
     */
    private var companyFilter = "0"
    private var branchFilter = "0"
    private var vehicleFilter = "0"
    private var trailerFilter = "All"

    override fun getReportId(): String = REPORT_ID
    override fun getDetailReportId(): String = "3787"
    override fun getCategory(): String = "Overview"
    override fun getReportKey(): String = "trailer_activity_summary"

    override fun getToolbarTitle(): String = getString(R.string.trailer_activity)
    override fun getReportTitle(): String = getString(R.string.trailer_activity)
    override fun getFirstColumnTitle(): String = getString(R.string.trailer)

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialogTrailerActivity(requireActivity(), this)

    override fun createCardAdapter() = TrailerActivitySummaryCardAdapter()

    override fun getLayoutPair() = Pair(R.layout.item_trailer_activity_summary, 3)

    override fun getHeaderItems(headers: List<*>): ArrayList<*> =
        TrailerActivitySummaryItem.getTitleItems(requireActivity(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<TrailerActivitySummaryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun onItemClick(item: TrailerActivitySummaryItem?) {
        // The detail screen reads these four extras by the same keys; the range is passed as epoch
        // milliseconds and restored into its calendars.
        val intent = Intent(activity, TrailerActivityDetailActivity::class.java)
            .putExtra("trailerActivitySummaryData", item)
            .putExtra("from", getStartCalendar().time.time)
            .putExtra("to", getEndCalendar().time.time)
            .putExtra("datePosition", getDatePosition())
        startActivity(intent)
        // Clears the search text in the host report activity once the detail screen is launched.
        getReportActivity().setSearchText("")
    }

    override fun refreshData() {
        super.refreshData()
        // The argument order here is vehicle, company, branch, trailer, which differs from the
        // order in which applyFilter receives them.
        getReportViewModel().loadTrailerActivitySummary(
            getStartCalendar(), getEndCalendar(), vehicleFilter,
            companyFilter,
            branchFilter,
            trailerFilter
        )
    }

    override fun applyFilter(companyIds: String, branchIds: String, vehicleIds: String, trailer: String) {
        companyFilter = companyIds
        branchFilter = branchIds
        vehicleFilter = vehicleIds
        trailerFilter = trailer
        // Rebuilds the options menu, marks the action as a filter change, reloads, and then logs
        // the filter event under this report's key.
        requireActivity().invalidateOptionsMenu()
        setReportAction("Filter")
        refreshData()
        logEvent("report_filter", getReportKey())
    }

    override fun initViews() {
        // Without a direct load, nothing is fetched until the dialog calls applyFilter.
        if (Utility.shouldLoadDirectly()) refreshData() else getFilterDialog()?.show()
    }

    companion object {
        private const val REPORT_ID = "3786"
    }
}
