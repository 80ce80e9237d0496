/*
 * Shows the unplanned usage summary for a date range and a set of vehicles, as a fixed table and
 * as a card list, and opens a detail screen for the tapped item. On start, initViews loads data at
 * once when Utility reports a single vehicle; otherwise it shows the filter dialog, whose callback
 * stores the chosen vehicle ids and then loads. Each load turns the two base calendars into API
 * dates and passes them, with the stored vehicle ids, to the view model. Export sends the same
 * range and ids, plus the report id, and shows a loading indicator.
 */
package welratec.trakzee.reports.school.unplannedusagesummary

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extension.toApiDate
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.UnplannedUsageSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * Implements FilterDialog.FilterClickIntegration so that the dialog built in createFilterDialog,
 * which receives this fragment, can report the user's choice back through onFilterApplied.
 */
class UnplannedUsageSummaryReport : BaseReportFragment<UnplannedUsageSummaryItem>() , FilterDialog.FilterClickIntegration {

    override fun getReportId(): String {
        return "1998"
    }

    override fun getCategory(): String {
        return "Overview"
    }

    override fun getReportKey(): String {
        return "unplanned_usage_summary"
    }

    override fun getTitleText(): String {
        return getString(R.string.unplanned_usage_summary)
    }

    override fun getObjectLabel(): String {
        return getString(R.string.master_object)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.unplanned_usage_summary)
    }

    override fun getReportTypeId(): String {
        return "1999"
    }

    override fun createTitleItems(headers: List<*>) =
        UnplannedUsageSummaryItem.getTitleItems(requireContext(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<UnplannedUsageSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createAdapter(): BaseRecyclerAdapter<UnplannedUsageSummaryItem, *> {
        return UnPlannedUsageSummaryCardAdapter()
    }


    /**
     * The item is sent under the "reportOverviewItem" key, so the detail screen must read that
     * same key; the intent itself comes from the base class's getDetailIntent.
     */
    override fun openDetail(item: UnplannedUsageSummaryItem) {
        startActivity(
            getDetailIntent(UnplannedUsageSummaryDetailReport::class.java).putExtra(
                "reportOverviewItem",
                item
            )
        )
    }

    /**
     * The base refresh runs before the request, so the range and vehicle ids sent are the ones
     * held at the moment of this call.
     */
    override fun refreshData() {
        super.refreshData()
        getViewModel().getUnplannedUsageSummary(
            getFromCalendar().timeInMillis.toApiDate(),
            getToCalendar().timeInMillis.toApiDate(),
            getVehicleIds()
        )
    }

    /**
     * With several vehicles nothing loads until the user applies the filter, because refreshData
     * is then called only from onFilterApplied.
     */
    override fun initViews() {
        if (Utility.isSingleVehicle()) {
            refreshData()
        } else {
            getFilterDialog()?.show()
        }
        // The lambda reads the calendars and vehicle ids when export is tapped, not when the
        // listener is set, so later filter changes are reflected in the export.
        setOnExportListener { type ->
            getViewModel().exportReport(
                getFromCalendar(),
                getToCalendar(),
                type,
                getReportId(),
                RequestParamFilter(vehicleIds = getVehicleIds())
            )
            showLoading()
        }
    }

    /**
     * Only the vehicle ids are kept; the company and branch ids from the dialog are ignored by
     * this report.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        setVehicleIds(vehicleIds)
        refreshData()
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialog(
            requireActivity(),
            this
        )
    }
}
