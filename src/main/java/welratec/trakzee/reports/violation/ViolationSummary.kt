/*
 * Lists violations per vehicle for a chosen time range and opens the detail screen for a tapped
 * row. On start, initViews either loads data at once or shows the filter dialog. onFilterApplied
 * stores the chosen vehicle ids and reloads. vehicleIds is shared by refreshData and the export
 * listener, so the list and the export always cover the same vehicles and range. onItemClick
 * passes the row, the range in epoch milliseconds and the date position to
 * ViolationDetailActivity.
 */
package welratec.trakzee.reports.violation

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.adapter.card.ViolationSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ViolationSummary : BaseReportFragment<ViolationSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * This stays empty until a filter is applied, and is passed unchanged to the view model and
     * export requests.
     */
    private var vehicleIds = ""
    /**
     * This is never reassigned here, so every detail screen receives 1.
     */
    private var selectedDatePosition: Int = 1

    private var filterMode: String = "Open"

    override fun refreshData() {
        super.refreshData()
        getViewModel().getViolationSummary(
            getStartCalendar(),
            getEndCalendar(),
            vehicleIds
        )
    }

    override fun onItemClick(item: ViolationSummaryItem?) {
        startActivity(
            Intent(activity, ViolationDetailActivity::class.java)
                .putExtra("violationSummaryData", item)
                .putExtra("from", getStartCalendar().time.time)
                .putExtra("to", getEndCalendar().time.time)
                .putExtra("vehicleId", item?.vehicleId)
                .putExtra("datePosition", selectedDatePosition)
        )
        // Clears the report activity's search text once a row is opened.
        getReportActivity().setSearchText("")
    }

    override fun getString(): String = requireActivity().getString(welratec.trakzee.R.string.violation_summary)

    override fun getHeaderTitle(): String = requireActivity().getString(welratec.trakzee.R.string.VIOLATION_SUMMARY)

    override fun getHeaderTitleList(headers: List<*>): ArrayList<*> {
        return ViolationSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getScreenName(): String {
        return "violation_summary"
    }

    override fun getReportKey() = getScreenName()

    override fun getFirstColumnName(): String {
        return requireActivity().getString(welratec.trakzee.R.string.master_object)
    }

    override fun getLayoutConfig(): Pair<Int,Int> =
        Pair(welratec.trakzee.R.layout.item_violation_summary, 3)

    override fun getReportId(): String {
        return "3230"
    }

    override fun getSubReportId(): String {
        return "3231"
    }

    override fun initViews() {
        // When filtering is skipped, the first load runs with an empty vehicleIds.
        if (Utility.isFilterSkipped())
            refreshData()
        else
            getFilterDialog()?.show()

        // Exports over the same calendars and vehicleIds as the list, then shows a loading state
        // while the request is pending.
        setOnExportListener { type ->
            getViewModel().exportReport(
                getStartCalendar(), getEndCalendar(), type, getReportId(),
                RequestParamFilter(vehiclesIDs = vehicleIds)
            )
            showLoading()
        }
    }

    override fun createCardAdapter(): ViolationSummaryCardAdapter {
        return ViolationSummaryCardAdapter()
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<ViolationSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getTabTitle(): String = "Overview"

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(requireActivity(), this@ViolationSummary)
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
    ) {
        // This must be stored before refreshData, which reads the field.
        this.vehicleIds = vehicleIds
        // Asks the activity to rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()

        filterMode = "Filter"
        refreshData()
        logEvent("report_filter", getScreenName())
    }
}
