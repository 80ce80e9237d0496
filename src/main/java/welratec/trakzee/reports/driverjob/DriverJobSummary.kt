/*
 * Lists a per-driver job summary table and reloads it whenever FilterDialogDriverSummary reports
 * new filters through onFilterApplied. The chosen driver ids and job status are kept in fields and
 * combined with the base class from/to dates in refreshData, which asks the view model for the
 * summary. Tapping a row opens DriverJobDetailActivity with that row serialized under
 * "driverSummaryData".
 */
package welratec.trakzee.reports.driverjob

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DriverJobSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogDriverSummary
import welratec.trakzee.widget.filter.reportfilter.FilterDialogJobSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class DriverJobSummary : BaseReportFragment<DriverJobSummaryItem>(),
    FilterDialogDriverSummary.FilterClickIntegration {

    override fun getReportId(): String = "2969"
    override fun getReportKey(): String = "driver_job_summary"
    override fun getDetailReportId(): String = "2970"
    override fun createCardAdapter(): BaseRecyclerAdapter<*, *>? = null
    private var jobSummaryFilterDialog: FilterDialogJobSummary? = null
    /**
     * Until a filter is applied, every load sends this driver id value together with
     * EnumJobStatus.ALL's statusId.
     */
    private var driverIds: String = "0"
    private var jobStatusLabel: String = "Open"
    private var jobStatus: EnumJobStatus = EnumJobStatus.ALL

    override fun getTabName(): String = "Overview"

    override fun getReportTitle(): String = requireActivity().getString(R.string.driver_job_summary)

    override fun getSubtitle(): String = requireActivity().getString(R.string.driver_job_summary)

    override fun getCornerText(): String = requireActivity().getString(R.string.driver)

    override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_driver_job_summary, 6)

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogDriverSummary(requireActivity(), this)
    }

    /**
     * Company and branch ids from the dialog are not kept; only driver ids and status change
     * before the reload.
     */
    override fun onFilterApplied(
        companyIds: String, branchIds: String, driverIds: String, jobStatus: EnumJobStatus
    ) {
        this.driverIds = driverIds
        this.jobStatus = jobStatus
        refreshData()
    }

    override fun initData() {
        // With auto load on, data is requested at once. Otherwise the filter dialog opens, and the
        // first load comes from onFilterApplied after the user confirms.
        if (Utility.isAutoLoadEnabled()) {
            refreshData()
        } else {
            getFilterDialog()?.show()
        }
        jobSummaryFilterDialog?.setJobStatus(EnumJobStatus.ALL)
    }

    override fun refreshData() {
        // The base refresh runs before the request, and the dates are read from the base class at
        // that moment.
        super.refreshData()
        getViewModel().loadDriverJobSummary(getFromDate(), getToDate(), driverIds, jobStatus.statusId)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return DriverJobSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<DriverJobSummaryItem> {
        // Summary rows use the plain BaseTableAdapter, so unlike the detail screen no icon
        // callbacks reach this fragment.
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun onItemSelected(item: DriverJobSummaryItem) {
        // The key has to match the one DriverJobDetailActivity.initData reads; otherwise the
        // detail screen opens without a driver name or pid.
        startActivity(
            createIntent(DriverJobDetailActivity::class.java)
                .putExtra("driverSummaryData", item)
        )
    }
}
