/*
 * Lists inactive time per vehicle for a date range and an optional vehicle filter. On start it
 * either loads at once or shows the filter dialog, whose onFilterApplied callback stores
 * vehicleIds and reloads. Tapping a row opens InactiveDetail with that row, the range in ms and
 * the date position, then clears the stored report filter. Export sends the same range and vehicle
 * ids as the list request.
 */
package welratec.trakzee.reports.inactive

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.InactiveSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class InactiveSummary : BaseReportFragment<InactiveSummaryItem>(), FilterDialog.FilterClickIntegration {

    override fun getReportId() = "1328"
    override fun getDetailId() = "1327"
    override fun getReportMode() = "Overview"
    override fun getReportTitle() = requireActivity().getString(R.string.inactive_report)
    override fun getHeaderTitle() = requireActivity().getString(R.string.inactive_summary)
    override fun getReportKey() = "inactive_summary"
    override fun getActionHeader() = requireActivity().getString(R.string.master_object)
    override fun getListLayoutConfig() = Pair(R.layout.item_inactive_summary, 4)
    override fun buildTitleItems(headers: List<*>) = 
        InactiveSummaryItem.getTitleItems(requireActivity(), headers)
    override fun onItemClick(item: InactiveSummaryItem) {
        // The extra keys match the ones InactiveDetail.initViews reads. "from" and "to" are the
        // calendars' epoch milliseconds.
        startActivity(
            Intent(getActivity(), InactiveDetail::class.java)
                .putExtra("inactiveSummaryData", item)
                .putExtra("from", getStartCalendar().time.time)
                .putExtra("to", getEndCalendar().time.time)
                .putExtra("datePosition", getDatePosition())
        )
        // An empty report filter is written to the session right after the detail screen is
        // started.
        getSessionHelper().setReportFilter("")
    }
    override fun createFilterDialog(): BaseFilterDialog {
        // Unlike the immobilize report, this dialog is built without a report id.
        return FilterDialog(
            requireActivity(),
            this
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<InactiveSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
    override fun createCardAdapter(): InactiveSummaryCardAdapter {
        return InactiveSummaryCardAdapter()
    }

    override fun initViews() {
        // When a filter is already applied but onFilterApplied has not yet run here, refreshData
        // sends vehicleIds as null.
        if (Utility.isFilterApplied()) {
            refreshData()
        } else {
            getFilterDialog()?.show()
        }
        setOnExportListener {
            getReportViewModel().exportReport(
                getStartCalendar(), getEndCalendar(), it,
                getReportId(),
                RequestParamFilter(vehicleIds = vehicleIds.orEmpty())
            )
            showLoading()
        }
    }

    /**
     * Stays null until onFilterApplied sets it. refreshData passes it as it is, while export sends
     * it, or an empty string while it is unset.
     */
    private var vehicleIds: String? = null
    /**
     * Only vehicleIds is kept and the company and branch ids are ignored. It is stored before
     * refreshData so that the reload uses the new selection.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        trackAction("Filter")
        this.vehicleIds = vehicleIds
        refreshData()
        trackEvent("report_filter", getReportKey())
    }
    override fun refreshData() {
        // The base refresh runs first, and then the summary is requested with the range, the
        // possibly null vehicleIds and the summary filter.
        super.refreshData()
        getReportViewModel().getInactiveSummary(getStartCalendar(), getEndCalendar(), vehicleIds, getSummaryFilter())
    }
}
