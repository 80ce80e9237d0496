/*
 * Lists fuel event summaries per vehicle for a date range, and uses the same report and sub-report
 * ids as FuelEventDetail. initData either fetches at once or shows the filter dialog, depending on
 * Utility.shouldSkipFilter. Applying the filter stores the chosen vehicle ids, switches the status
 * to "Filter" and fetches again. fetchReportData sends the formatted start and end calendars,
 * those ids, which stay null until a filter is applied, and the status. Tapping a row opens
 * FuelEventDetail with the row and the range as millis.
 */
package welratec.trakzee.reports.fuelevent

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class FuelEventSummary : BaseReportFragment<FuelEventSummaryItem>(), FilterDialog.FilterClickIntegration {
    private var selectedVehicleIds: String? = null
    private var filterDialog: FilterDialog? = null
    /**
     * Nothing in this class changes it, so every detail screen opened from here gets 1.
     */
    private var datePosition: Int = 1
    /**
     * Stays "Open" until the first onFilterApply, and stays "Filter" after that.
     */
    private var reportStatus: String = "Open"

    override fun getReportId() = "1447"
    override fun getSubReportId() = "1448"
    override fun getScreenName() = "fuel_event_summary"
    override fun getReportType() = "Overview"
    override fun getReportTitle() = requireActivity().getString(R.string.fuel_event_summary)
    override fun getCornerText() = requireActivity().getString(R.string.`object`)
    override fun getExportTitle() = requireActivity().getString(R.string.FUEL_EVENT_SUMMARY)
    override fun getTitleItems(headers: List<*>) = FuelEventSummaryItem.getTitleItems(requireActivity())

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<FuelEventSummaryItem> {
        return BaseTableAdapter<FuelEventSummaryItem>(
            fixTableLayout, titleItems,
            bottomTextItems, cornerText
        )
    }

    override fun onItemClick(item: FuelEventSummaryItem?) {
        // The from and to extras are epoch millis, which FuelEventDetail reads with getLongExtra
        // into its own calendars, so both screens cover the same range.
        startActivity(Intent(activity, FuelEventDetail::class.java)
            .putExtra("fuelEventSummaryData",item)
            .putExtra("from", getStartCalendar().time.time)
            .putExtra("to", getEndCalendar().time.time)
            .putExtra("datePosition", datePosition))
    }

    override fun getTotalItem(): Nothing? {
        return null
    }

    override fun fetchReportData() {
        super.fetchReportData()
        getReportViewModel().getFuelEventSummary(
            getAppSession().userId,
            DateUtility.getFormattedDate("dd-MM-yyyy HH:mm:ss", getStartCalendar().time),
            DateUtility.getFormattedDate("dd-MM-yyyy HH:mm:ss", getEndCalendar().time),
            selectedVehicleIds,
            reportStatus, getAppSession().getProjectId()
        )
    }

    override fun createFilterDialog() = FilterDialog(requireActivity(), this@FuelEventSummary)

    override fun initData() {
        filterDialog = FilterDialog(requireActivity(), this@FuelEventSummary)
        // When the filter is skipped, the first fetch goes out with null vehicle ids and "Open".
        // Otherwise no fetch happens here, and it waits for onFilterApply.
        if (Utility.shouldSkipFilter())
            fetchReportData() else getFilterDialog()?.show()
    }

    /**
     * The company and branch ids are dropped, and only the vehicle ids reach the request.
     */
    override fun onFilterApply(companyIds: String, branchIds: String, vehicleIds: String) {
        selectedVehicleIds = vehicleIds
        // Makes the activity rebuild its options menu so it reflects the new filter.
        requireActivity().invalidateOptionsMenu()
        reportStatus = "Filter"
        fetchReportData()
        sendAnalyticsEvent("report_filter", getScreenName())
    }
}
