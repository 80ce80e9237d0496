/*
 * A table-mode report of temperature status summaries. onFilterApplied stores company, branch and
 * vehicle ids. refreshData requests the summary with only the date range and vehicleIds, so the
 * company and branch ids are used only by export. initViews loads at once if a filter is already
 * selected, and otherwise shows the progress dialog until onFilterApplied triggers the first load.
 * Column titles come from TemperatureStatusItem.getTitleItems, and cell taps only recolour the
 * tapped text.
 */
package welratec.trakzee.reports.temperaturestatus

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TemperatureStatusItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class TemperatureStatusSummary : BaseReportFragment<TemperatureStatusItem>(),
    FilterDialog.FilterClickIntegration {

    override fun getLayoutPair(): Pair<Int, Int> {
        return Pair(R.layout.layout_temperature_status, 4)
    }

    /**
     * These ids default to "0" until onFilterApplied runs.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"
    private var vehicleIds: String = "0"

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        logScreenEvent("Filter")
        refreshData()
        logAnalyticsEvent(
            "report_filter",
            getReportName()
        )
    }

    override fun refreshData() {
        super.refreshData()
        // companyIds and branchIds are not passed here, so changing them alone does not change
        // what this request asks for.
        getReportViewModel().loadTemperatureStatusSummary(
            getStartDate(), getEndDate(),
            vehicleIds
        )
    }

    override fun createFilterDialog() = FilterDialog(requireActivity(), this)

    override fun onItemClick(item: TemperatureStatusItem) {
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        // Rows are shown with the generic BaseTableAdapter typed to TemperatureStatusItem. The
        // column headers are the list built by createTitleItems.
        return BaseTableAdapter<TemperatureStatusItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createCardAdapter() = null

    override fun getReportId() = "1613"

    override fun getObjectLabel() = requireActivity().getString(R.string.`object`)

    override fun getTitle() = requireActivity().getString(R.string.temperature_status)

    override fun getReportName() = "temperature_status_summary"

    override fun getSubtitle() = requireActivity().getString(R.string.temperature_status)

    override fun getCategoryName() = "Overview"

    override fun getSearchText() = ""

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return TemperatureStatusItem.getTitleItems(requireActivity(), headers)
    }

    override fun initViews() {
        setMoreEnabled(false)
        initReportHeader()
        // If no filter has been chosen yet, no request is made. The progress dialog stays up until
        // a filter is applied.
        if (Utility.isFilterSelected())
            refreshData()
        else
            progressDialogUtil?.show()
        // The table is set up first so that mAdapter can exist before the click handler is
        // attached. If mAdapter is still null, the safe call skips the assignment.
        initTableView()
        // A body cell tap only resets that cell's text colour to report_text_color. onItemClick
        // does nothing.
        mAdapter?.bodyItemClick = { _, textView, _, _ ->
            textView.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.report_text_color
                )
            )
        }

        setOnExportListener { type ->
            getReportViewModel().exportReport(
                getStartDate(), getEndDate(), type, getReportId(),
                RequestParamFilter(
                    objectIds = vehicleIds,
                    branchIds = branchIds,
                    companyIds = companyIds
                )
            )
            onExportStarted()
        }
    }
}
