/*
 * Plugs the alert summary into BaseReportFragment by supplying its layout, titles, report ids,
 * card adapter and filter dialog, and keeps the vehicle ids chosen in FilterDialog. Those ids go
 * both to the summary fetch and to the export, so an export covers the same vehicles as the list.
 * Either the filter dialog opens first or, when Utility.shouldSkipFilter is true, the report loads
 * at once with no vehicle ids.
 */
package welratec.trakzee.reports.alert

import kotlin.Pair

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AlertSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/** The alerts of each chosen vehicle by alert type; a row opens AlertDetailActivity. */
class AlertSummary : BaseReportFragment<AlertSummaryCardItem>(), FilterDialog.FilterClickIntegration {
    /**
     * Null until the filter dialog reports a choice, so a skipped filter fetches and exports with
     * null.
     */
    private var vehicleIds: String? = null

    override fun getLayoutInfo() = Pair(R.layout.item_alert_summary, 5)
    override fun getReportTitle() = requireActivity().getString(R.string.alert_summary)
    override fun getSubtitle() = requireActivity().getString(R.string.ALERT_SUMMARY)
    override fun getCornerText() = requireActivity().getString(R.string.master_object)
    override fun getReportKey() = "alert_summary"
    override fun getReportId() = AlertDetailActivity.REPORT_ID
    override fun getDetailReportId() = AlertDetailActivity.REPORT_TYPE

    override fun createCardAdapter() = AlertSummaryCardAdapter()

    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this)

    override fun createTitleItems(headers: List<*>) = AlertSummaryCardItem.getTitleItems(requireActivity(), headers)

    override fun initViews() {
        if (Utility.shouldSkipFilter()) fetchData() else filterDialog?.show()
        setOnExportClick { type ->
            viewModel.exportReport(fromCalendar, toCalendar, type, reportId, RequestParamFilter(vehicleIds = vehicleIds))
            dismissExportSheet()
        }
    }

    override fun fetchData() {
        super.fetchData()
        viewModel.getAlertSummary(fromCalendar, toCalendar, vehicleIds)
    }

    override fun onItemClick(item: AlertSummaryCardItem) {
        // the keys AlertDetailActivity.initViews reads
        startActivity(createIntent(AlertDetailActivity::class.java).putExtra("alertData", item))
        setSearchText("")
    }

    /**
     * companyIds and branchIds are ignored, so only the vehicles narrow the report. Each apply
     * fetches again and logs the filter event under this report's key.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        updateFilterState("Filter")
        fetchData()
        logEvent("report_filter", getReportKey())
    }
}
