/*
 * Lists battery fault totals per vehicle for the chosen date range and vehicle filter, and opens
 * the fault detail screen for a tapped row. On start it loads at once if a filter is already
 * active; otherwise it shows the filter dialog and waits for onApplyFilter, which keeps the
 * vehicle ids and reloads. loadReport passes the base class range, those ids and the report id to
 * the view model, and the base table adapter renders the rows.
 */
package welratec.trakzee.reports.batteryfault

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.FixedItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.BatteryFaultSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class BatteryFaultSummary :
    BaseReportFragment<BatteryFaultSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Empty until a filter is applied, then sent unchanged with every request.
     */
    private var selectedVehicleIds: String = ""

    override fun initViews() {
        if (Utility.hasActiveFilter()) {
            loadReport()
        } else {
            getFilterDialog()?.show()
        }
    }

    override fun loadReport() {
        super.loadReport()
        getViewModel().getBatteryFaultSummary(getFromCalendar(), getToCalendar(), selectedVehicleIds, getReportId())
    }

    /**
     * Only vehicleIds is kept; company and branch ids go unused. The menu is invalidated so it is
     * rebuilt, then the report reloads and the filter use is logged under the report key.
     */
    override fun onApplyFilter(companyIds: String, branchIds: String, vehicleIds: String) {
        selectedVehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()

        loadReport()
        logEvent("report_filter", getReportKey())
    }

    override fun getReportId(): String {
        return "3516"
    }

    override fun getTitle(): String {
        return requireActivity().getString(R.string.battery_fault_summary)
    }

    override fun getSubtitle(): String {
        return requireActivity().getString(R.string.battery_fault)
    }

    override fun buildTitleItems(headers: List<*>): ArrayList<FixedItem> {
        return BatteryFaultSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getReportKey(): String {
        return "battery_fault_summary"
    }

    override fun getCornerTitle(): String {
        return requireActivity().getString(R.string.master_object)
    }

    /**
     * BatteryFaultDetailActivity returns this same id and sends it with its detail request.
     */
    override fun getDetailReportId(): String {
        return "3517"
    }

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun createCardAdapter(): Nothing? {
        return null
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<BatteryFaultSummaryItem> {
        return BaseTableAdapter<BatteryFaultSummaryItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    /**
     * BatteryFaultDetailActivity reads these keys back. It uses the item for the vehicle id and
     * number, from and to as epoch milliseconds for its calendars, and datePosition with 1 as the
     * default.
     */
    override fun onItemClick(item: BatteryFaultSummaryItem) {
        startActivity(
            Intent(activity, BatteryFaultDetailActivity::class.java)
                .putExtra("batteryFaultSummaryData", item)
                .putExtra("from", getFromCalendar().timeInMillis)
                .putExtra("to", getToCalendar().timeInMillis)
                .putExtra("datePosition", getDatePosition())
        )
    }

    override fun getReportType(): String {
        return "Overview"
    }

    override fun getTableLayoutInfo(): Pair<Int?, Int?> {
        return Pair(R.layout.layout_report_overview, 6)
    }
}
