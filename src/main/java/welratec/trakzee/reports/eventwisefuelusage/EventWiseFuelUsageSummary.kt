/*
 * Lists event-wise fuel usage per vehicle for a date range and opens the detail activity for a
 * chosen row. initViews either loads at once when auto-load is on or shows the filter dialog
 * first. Applying a filter stores the chosen vehicle ids, switches status from "Open" to "Filter"
 * and reloads. getReportData sends the user id, the range formatted as "dd-MM-yyyy HH:mm:ss",
 * vehicleIds, status and the time zone to the view model. An info tap hands the row and the range
 * as epoch millis to EventWiseFuelUsageDetailActivity, which reads the same extra keys.
 */
package welratec.trakzee.reports.eventwisefuelusage

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class EventWiseFuelUsageSummary : BaseReportFragment<EventWiseFuelUsageSummaryModel?>(),
    FilterDialog.FilterClickIntegration {
    private var eventFilterDialog: FilterDialog? = null
    /**
     * Null until a filter is applied, so an auto-loaded first request sends no vehicle ids.
     */
    private var vehicleIds: String? = null
    /**
     * Held at 1 here and passed on as the "datePosition" extra.
     */
    private var datePosition = 1

    /**
     * "Open" for the first load, set to "Filter" once the user applies a filter.
     */
    private var status = "Open"

    override fun getReportApiServiceID(): String {
        return "2580"
    }

    override fun getSubscriptionApiServiceID(): String {
        return "2576"
    }

    override fun getFileName(): String {
        return "event_wise_fuel_usage_summary"
    }

    override fun getReportTitle(): String {
        return getString(R.string.event_wise_fuel_usage_summary)
    }

    override fun getSubTitle(): String {
        return requireActivity().getString(R.string.master_object)
    }

    override fun pdfFilterInfo(): String {
        return requireActivity().getString(R.string.EVENT_WISE_FUEL_USAGE)
    }

    override fun onInfoClick(item: EventWiseFuelUsageSummaryModel?) {
        // The keys "EventWiseFuelUsage", "from" and "to" must match the ones the detail activity
        // reads, and the range is sent as millis so the detail query uses the same period.
        startActivity(
            Intent(activity, EventWiseFuelUsageDetailActivity::class.java)
                .putExtra("EventWiseFuelUsage", item)
                .putExtra("from", startDateTimeCalendar.time.time)
                .putExtra("to", endDateTimeCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun groupICON(): Nothing? {
        return null
    }

    override fun setHeaderTitle(): String {
        return "Overview"
    }

    override fun initReportAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<EventWiseFuelUsageSummaryModel?> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun initHeaders(headers: List<*>): ArrayList<*> {
        return EventWiseFuelUsageSummaryModel.getTitleItems(requireActivity())
    }

    override fun initViews() {
        eventFilterDialog = FilterDialog(
            requireActivity(), this@EventWiseFuelUsageSummary
        )
        // Load the report right away, otherwise ask for a filter first
        if (Utility.isAutoLoadReport()) {
            getReportData()
        } else {
            filterDialog?.show()
        }
    }

    override fun initPositiveFilterButton(): BaseFilterDialog {
        // Registers this fragment as the callback, so applying the dialog ends in onFilterApply.
        return FilterDialog(requireActivity(), this@EventWiseFuelUsageSummary)
    }

    /**
     * Only the vehicle ids are kept; the company and branch ids are dropped.
     */
    override fun onFilterApply(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        // Rebuilds the options menu so it reflects the new filter state.
        requireActivity().invalidateOptionsMenu()
        // Set before getReportData so this request and all later ones carry "Filter".
        status = "Filter"
        getReportData()
        // The analytics event is sent after the reload has been requested.
        sendFilterEvent("report_filter", getFileName())

    }

    override fun getReportData() {
        super.getReportData()
        reportViewModel.getEventWiseFuelUsageSummary(
            sessionHelper.userId,
            DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss",
                startDateTimeCalendar.time
            ),
            DateUtility.formatDate(
                "dd-MM-yyyy HH:mm:ss",
                endDateTimeCalendar.time
            ),
            vehicleIds,
            status,
            sessionHelper.timeZone
        )
    }

}
