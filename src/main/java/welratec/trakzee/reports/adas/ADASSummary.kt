/*
 * Supplies the shared report fragment with the ADAS summary's labels, report ids, table adapter
 * and filter dialog. It also holds the filter values that fetchData sends to the view model. The
 * filter dialog's callback stores vehicle and branch ids and then refetches. applyFilter either
 * refetches at once when a saved filter exists or opens that dialog. Tapping a row opens
 * ADASDetailActivity with the row and the current date range.
 */
package welratec.trakzee.reports.adas

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogADAS
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ADASSummary : BaseReportFragment<ADASSummaryModel.AdasEventSummary>(), FilterDialog.FilterClickIntegration {

    /**
     * Written only by onFilterApplied, so each new filter result replaces the previous one.
     */
    private var vehicleFilter: String? = null
    private var groupFilter: String? = null
    private var driverFilter: String? = null
    private var typeFilter: String? = null
    /**
     * Only status has a default. The vehicle and group (branch) filters stay null until a filter
     * is applied; the others are passed to fetchReport as null.
     */
    private var statusFilter: String? = "Open"

    override fun getEventLabel(): String = requireActivity().getString(R.string.adas_event)
    override fun getCategoryName(): String = "Overview"
    override fun getReportName(): String = "adas_event_wise_summary"
    override fun getCompanyLabel(): String = requireActivity().getString(R.string.company)
    /**
     * Fixed ids returned to the base class as is; the detail id goes with getDetailReportId.
     */
    override fun getReportId(): String = "2831"
    override fun getDetailReportId(): String = "2833"
    override fun getTitle(): String = requireActivity().getString(R.string.adas_summary)
    override fun getSecondaryItems(): Void? = null

    /**
     * The range goes as epoch milliseconds from the same calendars fetchData formats, so the
     * detail screen can query the same period.
     */
    override fun openDetail(item: ADASSummaryModel.AdasEventSummary) {
        startActivity(
            Intent(requireActivity(), ADASDetailActivity::class.java)
                .putExtra("adasSummaryData", item)
                .putExtra("from", fromCalendar.time.time)
                .putExtra("to", toCalendar.time.time)
        )
    }

    override fun buildTitleItems(headers: List<*>): ArrayList<*> =
        ADASSummaryModel.AdasEventSummary.getTitleItems(requireActivity(), headers)

    override fun createFilterDialog(): BaseFilterDialog = FilterDialogADAS(requireActivity(), this)

    /**
     * companyIds is dropped; fetchData always sends prefs.companyId.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        vehicleFilter = vehicleIds
        groupFilter = branchIds
        fetchData()
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<ADASSummaryModel.AdasEventSummary>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun applyFilter() {
        // A saved filter refetches with the current fields. Otherwise the dialog opens, and if
        // getFilterDialog returns null nothing happens.
        if (Utility.isSavedFilter()) {
            fetchData()
        } else {
            getFilterDialog()?.show()
        }
    }

    override fun fetchData() {
        // The base class's fetch step runs first, then the request is sent.
        super.fetchData()
        // Arguments are positional, so their order must match fetchReport's. Both dates become
        // zero-padded day-month-year with 24-hour time, and statusFilter stays "Open" unless
        // changed.
        viewModel.fetchReport(
            prefs.companyId,
            vehicleFilter,
            groupFilter,
            driverFilter,
            typeFilter,
            DateUtility.format("dd-MM-yyyy HH:mm:ss", fromCalendar.time),
            DateUtility.format("dd-MM-yyyy HH:mm:ss", toCalendar.time),
            statusFilter,
            prefs.userId
        )
    }

}
