/*
 * Shows the reminder status report for a date range. Vehicle, maintenance and status ids come from
 * the filter dialog callback, which also switches the request mode from "Open" to "Filter".
 * refreshData sends these values with the user id, the formatted dates and the stored time zone.
 * The download request reuses the same dates and filters, turning unset ids into empty strings.
 * Rows have no detail screen.
 */
package welratec.trakzee.reports.reminderstatus

import com.welratec.report.overview.FixTableLayout

import welratec.trakzee.R
import welratec.trakzee.adapter.ReminderStatusAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogReminderStatus

class ReminderStatus : BaseReportFragment<ReminderStatusItem>(), FilterDialogReminderStatus.FilterClickIntegration {
    /**
     * The three id fields stay null until a filter is applied. refreshData passes them on as null,
     * while the download turns them into empty strings.
     */
    private var vehicleIds: String? = null

    private var maintenanceIds: String? = null

    private var statusIds: String? = null

    /**
     * Sent with every request. It reads "Open" until the first filter is applied and is then set
     * to "Filter", and nothing here sets it back.
     */
    private var filterType = "Open"

    override fun refreshData() {
        super.refreshData()
        // The dates are sent as text in day-month-year order with 24-hour time, not as Calendar
        // objects.
        mModel.getReminderStatus(
            mSharedPref.userId,
            statusIds,
            maintenanceIds,
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", fromDate.time),
            DateUtility.formatDate("dd-MM-yyyy HH:mm:ss", toDate.time),
            vehicleIds,
            filterType,
            mSharedPref.timeZone
        )
    }

    override fun getReportCode() = "2055" // Reminder Status

    override fun onItemClick(item: ReminderStatusItem) {
    }

    override fun getExtraItem() = null

    override fun initViews() {
        // Either loads at once with no filters or waits for the filter dialog to call
        // onFilterApplied.
        if (Utility.shouldLoadReportDirectly()) {
            refreshData()
        } else {
            getFilterDialog()?.show()
        }
        // Null filter ids become empty strings before being placed in RequestParamFilter.
        setOnDownloadClickListener { type ->
            mModel.downloadReport(
                fromDate,
                toDate,
                type,
                reportCode,
                RequestParamFilter(
                    vehicleId = vehicleIds.orEmpty(),
                    statusIds = statusIds.orEmpty(),
                    maintenanceIds = maintenanceIds.orEmpty()
                )
            )
            onDownloadRequested()
        }
    }

    override fun getTabName(): String = "Overview"

    override fun getTitle(): String = requireActivity().getString(R.string.REMINDER_STATUS)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.REMINDER_STATUS)

    override fun getScreenName() = "reminder_status"

    /**
     * Empty, matching the empty onItemClick: this report opens no detail screen.
     */
    override fun getDetailReportId() = ""

    override fun getMasterObjectLabel(): String = requireActivity().getString(R.string.master_object)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = ReminderStatusAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    /**
     * The headers argument is ignored, so the title items depend only on the activity.
     */
    override fun createTitleItems(headers: List<*>) = ReminderStatusItem.getTitleItems(requireActivity())

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        maintenanceIds: String,
        statusIds: String
    ) {
        // All three selections are stored before refreshData so the reload sends them together.
        this.vehicleIds = vehicleIds
        this.maintenanceIds = maintenanceIds
        this.statusIds = statusIds
        requireActivity().invalidateOptionsMenu()
        filterType = "Filter"
        refreshData()
        logEvent("report_filter", screenName)
    }

    override fun createFilterDialog() = FilterDialogReminderStatus(requireActivity(), this)
}
