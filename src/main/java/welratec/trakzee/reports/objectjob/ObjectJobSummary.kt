/*
 * Summary report of jobs per object over the selected date range, filtered by object and job
 * status. The filter dialog calls applyFilter, which stores the chosen vehicle ids and status and
 * reloads. loadData sends the dates, the vehicle ids and the status id to the report view model. A
 * row click opens ObjectJobDetailActivity with that row. Export uses the same dates and vehicle
 * ids through the base class's export listener.
 */
package welratec.trakzee.reports.objectjob

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectJobSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ObjectJobSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogJobSummary
import welratec.trakzee.widget.filter.reportfilter.FilterDialogObjectSummary

class ObjectJobSummary : BaseReportFragment<ObjectJobSummaryItem>(),
    FilterDialogObjectSummary.FilterClickIntegration {

    private var filterDialog: FilterDialogJobSummary? = null
    /**
     * "0" is sent until a filter is applied.
     */
    private var vehicleIds = "0"
    private var statusLabel = "Open"
    /**
     * Starts at ALL; its statusId is what loadData sends.
     */
    private var jobStatus = EnumJobStatus.ALL

    override fun loadData() {
        super.loadData()
        getReportViewModel().getObjectJobSummary(getFromDate(), getToDate(), vehicleIds, jobStatus.statusId)
    }

    override fun getLayoutConfig() = Pair(R.layout.item_object_job_summary, 6)

    override fun createFilterDialog() = FilterDialogObjectSummary(requireActivity(), this)

    override fun getReportId() = "2958"

    override fun createCardAdapter() = ObjectJobSummaryCardAdapter()

    override fun onItemClick(item: ObjectJobSummaryItem) {
        startActivity(
            createActivityIntent(ObjectJobDetailActivity::class.java)
                .putExtra("objectSummaryData", item)
        )
    }

    override fun initViews() {
        // With auto-load enabled, the report loads as soon as the views are set up.
        if (Utility.isAutoLoadEnabled()) {
            loadData()
        } else {
            filterDialog?.show()
        }
        filterDialog?.setJobStatus(EnumJobStatus.ALL)
        // The base class's filter dialog opens each time initViews runs, whether or not data was
        // already loaded.
        getReportFilterDialog()?.show()
        // Only vehicleIds go into the export's RequestParamFilter; the chosen job status is not
        // part of the export request.
        setOnExportClickListener { type ->
            getReportViewModel().exportReport(
                getFromDate(),
                getToDate(),
                type,
                getReportId(),
                RequestParamFilter(
                    vehiclesId = vehicleIds
                )
            )
            // The export progress indicator is shown after the export request has been sent.
            showExportProgress()
        }
    }

    override fun getCategoryName() = "Overview"

    /**
     * companyIds and branchIds are accepted but not stored; only the vehicle ids and the status
     * affect the next load.
     */
    override fun applyFilter(companyIds: String, branchIds: String, vehicleIds: String, jobStatus: EnumJobStatus) {
        this.vehicleIds = vehicleIds
        this.jobStatus = jobStatus
        loadData()
    }

    override fun getTitle() = requireActivity().getString(R.string.object_job_summary)

    override fun getSubtitle() = requireActivity().getString(R.string.object_job_summary)

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return ObjectJobSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun getScreenName() = "object_job_summary"

    /**
     * The report key is the same string as the screen name.
     */
    override fun getReportKey() = getScreenName()

    override fun getMasterName() = requireActivity().getString(R.string.master_object)

    override fun getReportType() = "2957"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<ObjectJobSummaryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
