/*
 * Shows a table of sent commands for the selected date range, narrowed by vehicle and device-type
 * ids taken from FilterDialogSendCommand. When the dialog is confirmed, onFilterClick stores the
 * chosen ids and fetches the report again. The export listener sends the same ids, so an export
 * matches the filter in use. initViews either fetches at once or opens the filter dialog first,
 * depending on Utility.shouldLoadReportDirectly.
 */
package welratec.trakzee.reports.sendcommand

import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.SendCommandSummaryAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.SendCommandSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogSendCommand

class SendCommandSummary : BaseReportFragment<SendCommandSummaryItem>(), FilterDialogSendCommand.FilterClickIntegration {

    override fun getCategoryName() = "Overview"

    /**
     * Both fetchReport and the export listener read these ids. They keep the values "0" and "-1"
     * until onFilterClick replaces them.
     */
    private var vehicleIds: String = "0"
    private var deviceTypeIds: String = "-1"

    override fun fetchReport() {
        super.fetchReport()
        getReportViewModel().getSendCommandSummary(getFromDate(), getToDate(), vehicleIds, deviceTypeIds)
    }

    override fun isFilterEnabled() = true

    override fun getReportId() = "3544"

    override fun getTitle() = requireActivity().getString(R.string.send_command)

    override fun getSubtitle() = requireActivity().getString(R.string.send_command)

    /**
     * Returning null supplies no card adapter, so this report has only the table adapter below.
     */
    override fun createCardAdapter() = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: java.util.ArrayList<*>,
        bottomTextItems: java.util.ArrayList<*>,
        cornerText: String
    ) = SendCommandSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createFilterDialog() = FilterDialogSendCommand(requireActivity(), this)

    override fun createTitleItems(headers: List<*>) =
        SendCommandSummaryItem.Companion.getTitleItems(requireActivity(), headers)

    override fun getReportName() = "send_command"

    override fun getCornerLabel() = getString(R.string.master_object)

    override fun getBottomText() = "3544"

    override fun onItemClick(item: SendCommandSummaryItem) {}

    override fun initViews() {
        if (Utility.shouldLoadReportDirectly()) {
            fetchReport()
        } else {
            getFilterDialog()?.show()
        }
        // Each export sends the report id and the current filter ids. showLoading runs right after
        // the export request is made.
        setOnExportListener { type ->
            getReportViewModel().exportReport(
                getFromDate(),
                getToDate(),
                type,
                getReportId(),
                RequestParamFilter(vehicleId = vehicleIds, deviceTypeId = deviceTypeIds)
            )
            showLoading()
        }
    }

    /**
     * The ids must be stored before fetchReport, because fetchReport reads these fields.
     * invalidateOptionsMenu makes the activity rebuild its options menu.
     */
    override fun onFilterClick(vehicleIds: String, deviceTypeIds: String) {
        this.vehicleIds = vehicleIds
        this.deviceTypeIds = deviceTypeIds
        requireActivity().invalidateOptionsMenu()
        trackAction("Filter")
        fetchReport()
        logEvent("report_filter", getReportName())
    }
}
