/*
 * Lists tire events for the chosen companies, branches and tire brand, and opens TireEventDetail
 * for a tapped row. On first show it loads at once if Utility reports a saved filter. Otherwise it
 * shows the brand filter dialog and waits for onTireBrandFilterApplied. Each applied filter stores
 * the ids, switches the status to "Filter" and reloads. Every load passes the four stored values
 * to getTireEventSummary.
 */
package welratec.trakzee.reports.tireevent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.GridTitleItems
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TireEventSummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TireEventSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTireBrand
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TireEventSummary: BaseReportFragment<TireEventSummaryItem>(),
    FilterDialogTireBrand.FilterClickIntegration {

    private var branchIds: String = "0"
    private var companyIds: String = "0"
    /**
     * 0 is sent until a brand filter is applied.
     */
    private var tireBrandId: Int = 0
    /**
     * Starts as "Open" and becomes "Filter" after the first applied filter; nothing here sets it
     * back.
     */
    private var statusFilter: String = "Open"

    override fun getDataFromServer() {
        super.getDataFromServer()
        getViewModel().getTireEventSummary(companyIds, branchIds, tireBrandId, statusFilter)
    }

    override fun getReportTitle(): String = requireActivity().getString(R.string.TIRE_EVENT_SUMMARY)

    override fun getExportTitle(): String = requireActivity().getString(R.string.TIRE_EVENT_SUMMARY)

    override fun getScreenAccessId(): String = "2671"

    override fun getReportType() = "Overview"

    override fun getCardLayoutConfig() = Pair(R.layout.item_tire_event_summary, 7)

    override fun getCardAdapter() = TireEventSummaryCardAdapter()

    /**
     * TireEventDetail reads this item back by the same "tireEventData" key and casts it, so the
     * key and type must stay matched. The summary's range goes along for the detail's subtitle.
     */
    override fun onItemClick(item: TireEventSummaryItem) {
        startActivity(
            createIntent(TireEventDetail::class.java).putExtra(
                "tireEventData",
                item
            )
        )
        // After the detail screen starts, the query is emptied, the keyboard hidden and search
        // focus dropped.
        getSearchView().setSearchQuery("")
        Utility.hideKeyboard(requireActivity(), getBinding().root)
        getSearchView().clearFocus()
    }

    override fun getTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<TireEventSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun getTitleItems(headers: List<*>): ArrayList<GridTitleItems> {
        return TireEventSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getScreenName(): String = "tire_event_summary"

    override fun initViews() {
        tireBrandDialog = FilterDialogTireBrand(requireActivity(), this)
        // Without a saved filter, no request is made here; the first load comes from
        // onTireBrandFilterApplied. If getFilterDialog returns null, nothing loads at all.
        if (Utility.hasSavedFilter()) getDataFromServer()
        else getFilterDialog()?.show()
    }

    private var tireBrandDialog: FilterDialogTireBrand? = null
    override fun initFilterDialog(): BaseFilterDialog {
        // Builds a new dialog on each call, with this fragment as the receiver of applied filters.
        return FilterDialogTireBrand(requireActivity(), this)
    }

    override fun onTireBrandFilterApplied(companyIds: String, branchIds: String, tireBrandIds: Int) {

        // All three values are set before getDataFromServer, which sends them.
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.tireBrandId = tireBrandIds
        requireActivity().invalidateOptionsMenu()
        // From here on, every reload, including later refreshes, asks with "Filter" instead of
        // "Open".
        statusFilter = "Filter"
        getDataFromServer()

        // The event is logged after the reload request has been issued.
        logReportEvent("report_filter", getScreenName())
    }

    override fun getActionAccessId(): String = "2672"

    override fun getCornerTitle(): String = requireActivity().getString(R.string.serial_no)

}
