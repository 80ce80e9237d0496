/*
 * Lists immobilize events for a date range and an optional vehicle filter. On start it either
 * loads at once or opens the filter dialog. The dialog calls back into onFilterApplied, which
 * stores the vehicle ids that both refreshData and export then send. Tapping a row opens
 * ImmobilizeDetailActivity with the tapped item.
 */
package welratec.trakzee.reports.immobilize

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ImmobilizeItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class ImmobilizeSummary : BaseReportFragment<ImmobilizeItem>(), FilterDialog.FilterClickIntegration {

    override fun getReportId() = "2394"
    override fun getDetailId() = "2395"
    override fun getReportMode() = "Overview"
    override fun getReportTitle() = requireActivity().getString(R.string.immobilize_summary)
    override fun getHeaderTitle() = requireActivity().getString(R.string.immobilize_summary)
    override fun getReportKey() = "immobilize_summery"
    override fun getActionHeader() = getString(R.string.master_object)
    override fun buildTitleItems(headers: List<*>) = 
        ImmobilizeItem.getTitleItems(requireActivity(), headers)
    override fun hasFilter() = true
    override fun createFilterDialog(): FilterDialog {
        // The dialog gets the report id as an int, 2394, written as its own literal. Changing
        // getReportId alone does not change it.
        return FilterDialog(
            requireActivity(),
            this,
            "2394".toInt()
        )
    }

    /**
     * Only vehicleIds is kept and the company and branch ids are dropped. The ids are stored
     * before refreshData so that the new request uses them. invalidateOptionsMenu makes the
     * activity rebuild its options menu.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        trackAction("Filter")
        refreshData()
        trackEvent("report_filter", getReportKey())
    }

    override fun onItemClick(item: ImmobilizeItem) {
        // The whole item travels as a Serializable extra under "immobilizeSummaryData", the key
        // ImmobilizeDetailActivity reads its pId and vehicle number from.
        startActivity(
            createIntent(ImmobilizeDetailActivity::class.java)
                .putExtra("immobilizeSummaryData", item)
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<ImmobilizeItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createCardAdapter(): Nothing? = null

    override fun initViews() {
        // When a filter is already applied, data loads straight away with the current vehicleIds,
        // which is "0" if no dialog has run in this fragment. Otherwise the dialog is shown, or
        // nothing happens if getFilterDialog returns null.
        if (Utility.isFilterApplied()) {
            refreshData()
        } else {
            getFilterDialog()?.show()
        }
        setOnExportListener {
            // The listener's argument is passed through as the third value, and the loading
            // indicator is shown after the request is made.
            getReportViewModel().exportReport(
                getStartCalendar(), getEndCalendar(), it,
                getReportId(),
                RequestParamFilter(vehicleIds = vehicleIds)
            )
            showLoading()
        }
    }

    /**
     * Sent as "0" until a filter is applied.
     */
    private var vehicleIds = "0"
    override fun refreshData() {
        // The base refresh runs first, and then the summary is requested with the current range
        // and vehicleIds.
        super.refreshData()
        getReportViewModel().getImmobilizeSummary(getStartCalendar(), getEndCalendar(), vehicleIds)
    }
}
