/*
 * A report fragment that lists AC summary rows per vehicle for a date range, as a table or as
 * cards, and lets a row open a detail screen. On start it loads at once when a dashboard vehicle
 * is already selected, and otherwise opens the filter dialog so that loading waits for a filter.
 * Applying the filter stores the vehicle IDs and then reloads. The same stored IDs feed the fetch,
 * the export request and later reloads, so they are the state shared across these paths.
 */
package welratec.trakzee.reports.ac

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AcSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AcSummary : BaseReportFragment<AcSummaryItem>(),
    FilterDialog.FilterClickIntegration {

    private var filterState = "Open"
    /**
     * Null until a filter is applied. On export, a null here is sent as an empty filter.
     */
    private var vehicleIds: String? = null
    override fun buildTitleItems(headers: List<*>): ArrayList<*> {
        return AcSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getMenuId() = "1430"
    override fun getReportId() = "1429"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<AcSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getCardAdapter() = AcSummaryCardAdapter()
    override fun getLoadingLayout() = Pair(R.layout.layout_ac_summary_loading, 4)

    override fun getReportTitle() = requireActivity().getString(R.string.ac_summary)
    override fun getExportTitle() = requireActivity().getString(R.string.AC_SUMMARY)
    override fun hasFilter() = true

    override fun getReportType() = "Overview"

    override fun getCornerTitle() = requireActivity().getString(R.string.master_object)
    override fun getAnalyticsName() = "ac_summary"
    override fun loadReportData() {
        super.loadReportData()
        // The vehicle IDs go to the fetch unchanged, null included, together with the base class's
        // page request.
        getReportViewModel().fetchAcSummary(getFromCalendar(), getToCalendar(), vehicleIds, getPageRequest())
    }

    override fun onItemClick(item: AcSummaryItem?) {
        // The detail screen gets the tapped item and the current range as epoch milliseconds, so
        // it covers the same period as this list.
        startActivity(
            Intent(activity, AcDetailActivity::class.java).putExtra(
                "acSummaryData",
                item
            ).putExtra(
                "from",
                getFromCalendar().timeInMillis
            ).putExtra("to", getToCalendar().timeInMillis)
                .putExtra("datePosition", getDatePosition())
        )
        // The shared vehicle selection is cleared to an empty string only after the detail screen
        // has been started.
        getSharedViewModel().setSelectedVehicle("")
    }

    override fun initViews() {
        // On this path vehicleIds is still null, so the first fetch runs without a vehicle filter.
        if (Utility.isVehicleSelectedForDashboardFilter()) {
            loadReportData()
        } else {
            getFilterDialog()?.show()
        }
        // The lambda reads vehicleIds when an export happens, not when it is registered, so it
        // always uses the most recently applied filter.
        setOnExportListener { it ->
            getReportViewModel().exportReport(
                getFromCalendar(),
                getToCalendar(),
                it,
                getReportId(),
                RequestParamFilter(vehicleIds = vehicleIds.orEmpty())
            )
            onExportStarted()
        }
    }

    override fun createFilterDialog(): BaseFilterDialog {
        // The report ID string is parsed to an Int for the dialog, so "1429" becomes 1429.
        return FilterDialog(requireActivity(), this, getReportId().toInt())
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String
    ) {
        // Only the vehicle IDs are kept. The company and branch IDs passed in are not stored.
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        // Both fields are set before the reload so that loadReportData reads the new vehicle IDs.
        filterState = "Filter"
        loadReportData()
        logAnalyticsEvent("report_filter", getAnalyticsName())
    }

}
