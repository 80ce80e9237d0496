/*
 * Lists fuel expenses per vehicle for the selected date range, narrowed by a vehicle filter held
 * in vehicleIds. refreshData runs the base refresh and then requests the summary with the current
 * range, filter and report filter params. onFilterApply stores the chosen vehicles and refreshes,
 * and export sends the same range and vehicles. Tapping a row opens FuelExpenseDetailActivity with
 * the row and the range in milliseconds.
 */
package welratec.trakzee.reports.fuelexpense

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FuelExpenseSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelExpenseSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class FuelExpenseSummary : BaseReportFragment<FuelExpenseSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * This is null until onFilterApply runs. refreshData passes it unchanged, while export turns
     * null into an empty string with orEmpty.
     */
    private var vehicleIds: String? = null

    override fun refreshData() {
        super.refreshData()
        getReportViewModel().getFuelExpenseSummary(
            getStartCalendar(),getEndCalendar(), vehicleIds,getReportFilterParams()
        )
    }

    override fun getModuleId(): String = "3520"
    override fun getSubModuleId(): String = "3521"
    override fun getReportKey(): String = "fuel_expense_summary"
    override fun getReportType(): String = "Overview"
    override fun getReportTitle(): String = requireActivity().getString(R.string.fuel_expense_summary)
    override fun getHeaderTitle(): String = requireActivity().getString(R.string.fuel_expense_summary)
    override fun getCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun getLayoutSpec() = Pair(R.layout.item_fuel_expense_summary, 3)

    override fun createCardAdapter(): FuelExpenseSummaryCardAdapter = FuelExpenseSummaryCardAdapter()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<FuelExpenseSummaryItem> =BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createTitleItems(headers: List<*>): ArrayList<*> =
        FuelExpenseSummaryItem.getTitleItems(requireActivity(), headers)

    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this)

    override fun initViews() {
        // With a default filter the report loads at once. Otherwise the filter dialog is shown
        // first, and data then loads through onFilterApply.
        if (Utility.hasDefaultFilter()) refreshData() else getFilterDialog()?.show()
        setOnExportClick {
            getReportViewModel().exportReport( getStartCalendar(), getEndCalendar(),it,getModuleId(),
                RequestParamFilter(vehicleIds = vehicleIds.orEmpty()))
            showProgressDialog()
        }
    }

    override fun onItemClick(item: FuelExpenseSummaryItem) {
        // The extra keys "fuelExpenseSummaryData", "from" and "to" must match what
        // FuelExpenseDetailActivity reads in initViews.
        startActivity(
            Intent(activity, FuelExpenseDetailActivity::class.java)
                .putExtra("fuelExpenseSummaryData", item)
                .putExtra("from", getStartCalendar().time.time)
                .putExtra("to", getEndCalendar().time.time)
                .putExtra("datePosition", getDatePosition())
        )
        getSharedViewModel().setSearchText("")
    }

    /**
     * Only vehicleIds is kept; the company and branch ids are ignored here.
     */
    override fun onFilterApply(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        // invalidateOptionsMenu makes the activity rebuild its options menu after the filter
        // changes.
        requireActivity().invalidateOptionsMenu()
        setSelectedAction("Filter")
        refreshData()
        logEvent("report_filter",getReportKey())
    }
}
