/*
 * Shows an RFID summary report as a BaseReportFragment, supplying its ids, titles, card and table
 * adapters. On start it either loads at once or opens a filter dialog. Choosing a filter calls
 * back into onFilterClick, which stores the vehicle ids and reloads, so vehicleIds is the state
 * that loading and export share. loadData hands the base class's date range, the vehicle ids and
 * the current view mode to the report view model, and export sends the same range and ids with the
 * chosen type.
 */
package welratec.trakzee.reports.rfid

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.adapter.card.RFIDSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class RFID : BaseReportFragment<RFIDDataItem>(), FilterDialog.FilterClickIntegration {

    override fun getReportId() = "1785"

    override fun getObjectTitle(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun getExtraParam(): String {
        return ""
    }

    override fun createCardAdapter(): RFIDSummaryCardAdapter = RFIDSummaryCardAdapter()

    override fun onItemClick(item: RFIDDataItem?) {
    }

    override fun isFilterable(): Boolean = true

    override fun getLayoutPair(): Pair<Int, Int> = Pair(R.layout.item_rfid_summary_card, 4)

    override fun initViews() {
        // When the filter is skipped, the report loads with vehicleIds still null; otherwise
        // nothing loads until the dialog calls onFilterClick.
        if (Utility.isFilterSkipped()) loadData() else getFilterDialog()?.show()
        // Export and load can send different vehicle values: export turns a null vehicleIds into
        // an empty string, while loadData passes null through.
        setOnExportListener { type ->
            getReportViewModel().exportReport(
                getFromCalendar(),
                getToCalendar(),
                type,
                getReportId(),
                RequestParamFilter(
                    vehicles = vehicleIds.orEmpty()
                )
            )
            showLoader()
        }
    }

    override fun loadData() {
        super.loadData()
        getReportViewModel().loadRfidSummary(getFromCalendar(), getToCalendar(), vehicleIds, getViewMode().mode)
    }

    /**
     * Null until the first filter is applied; only onFilterClick sets it.
     */
    private var vehicleIds: String? = null

    override fun onFilterClick(companyIds: String, branchIds: String, vehicleIds: String) {
        // Stored before loadData so the reload and any later export use the new selection;
        // companyIds and branchIds are not kept.
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        logUserAction("Filter")
        loadData()
        logAnalyticsEvent("report_filter", getReportKey())
    }

    override fun getCategory(): String {
        return "Overview"
    }

    /**
     * The dialog gets the report id as an Int, written separately from getReportId, so both must
     * change together.
     */
    override fun createFilterDialog() =
        FilterDialog(
            requireActivity(),
            this,
            "1785".toInt()
        )

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.rfid_summary)
    }

    override fun getHeaderTitle(): String {
        return requireActivity().getString(R.string.rfid_summary)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return RFIDDataItem.getTitleItems(
            requireActivity(),
            headers as List<String>
        )
    }

    override fun getReportKey(): String {
        return "rfid_summary"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<RFIDDataItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
}
