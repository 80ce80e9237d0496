/*
 * Lists jobs for a date range as a table or as cards, filtered by the company, branch, job and job
 * status chosen in FilterDialogJobSummary. The filter values live in private fields that
 * onFilterApply replaces. fetchReportData and the download listener read those fields, so every
 * fetch and download uses the last applied filter. On start the screen either fetches at once,
 * when Utility reports a default filter, or opens the filter dialog, whose apply leads to the
 * first fetch. Tapping a job opens JobDetailActivity, and image or preview taps open the job's
 * documents in a gallery bottom sheet.
 */
package welratec.trakzee.reports.job

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.JobSummaryAdapter
import welratec.trakzee.adapter.card.JobSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.JobSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogJobSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class JobSummary : BaseReportFragment<JobSummaryItem>(), FilterDialogJobSummary.FilterClickIntegration, JobSummaryAdapter.OnImageClickListener, JobSummaryCardAdapter.OnPreviewClickListener {

    /**
     * The filter state starts empty with status ALL, and only onFilterApply changes it.
     */
    private var jobIds: String = ""
    private var jobStatus: EnumJobStatus = EnumJobStatus.ALL
    private var companyIds: String = ""
    private var branchIds: String = ""
    private var defaultStatus: String = "Open"

    override fun getCardLayout(): Pair<Int, Int> {
        return Pair(R.layout.item_job_summary_card, 6)
    }

    override fun createFilterDialog(): BaseFilterDialog? {
        return FilterDialogJobSummary(requireActivity(), this)
    }


    override fun getReportId(): String {
        return "2966"
    }
    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getFirstColumnTitle(): String = requireActivity().getString(R.string.job_name)
    override fun getReportTitle(): String = requireActivity().getString(R.string.job_summary)
    override fun getCardTitle(): String = requireActivity().getString(R.string.job)

    override fun initViews() {
        if (Utility.isDefaultFilterApplied()) {
            fetchReportData()
        } else {
            getFilterDialog()?.show()
        }
        (getFilterDialog() as? FilterDialogJobSummary)?.setJobStatus(EnumJobStatus.ALL)
        // Downloads the report in the chosen format with the current filter
        setOnDownloadClickListener { type ->
            getReportViewModel().downloadReport(getFromCalendar(), getToCalendar(), type, getReportId(),
                RequestParamFilter(
                    jobIds = jobIds,
                    companyIds = companyIds,
                    branchIds = branchIds
                )
            )
            showDownloadProgress()
        }
    }

    override fun getDetailReportId(): String {
        return "2967"
    }

    override fun fetchReportData() {
        // The base fetch runs first. Then the job summary request goes out with the calendars'
        // range and the current filter, passing the status as its statusId.
        super.fetchReportData()
        getReportViewModel().fetchJobSummary(getFromCalendar(), getToCalendar(), jobIds, companyIds, branchIds, jobStatus.statusId)
    }

    override fun createTableAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String): BaseTableAdapter<*> {
        return JobSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun getCardAdapter(): JobSummaryCardAdapter {
        return JobSummaryCardAdapter(this)
    }

    /**
     * All four filter values are stored before the fetch so the request reads the new ones. The
     * options menu is rebuilt and the screen type set to Filter before the fetch, and the filter
     * event is logged after it.
     */
    override fun onFilterApply(companyIds: String, branchIds: String, jobIds: String, jobStatus: EnumJobStatus) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.jobIds = jobIds
        this.jobStatus = jobStatus
        requireActivity().invalidateOptionsMenu()
        setScreenType("Filter")
        fetchReportData()
        logEvent("report_filter", getAnalyticsName())
    }
    override fun getAnalyticsName(): String = "job_summary"

    /**
     * Copies each document's fileName and fileUrl into an ImagePathItem's fileName and fileLink,
     * keeping the list order. Both callers only call this with a non-empty list.
     */
    private fun openDocumentGallery(item: JobSummaryItem) {
        val documentList = arrayListOf<ImagePathItem>()
        item.documentList.forEach { document ->
            val imagePathItem = ImagePathItem()
            imagePathItem.fileName = document.fileName
            imagePathItem.fileLink = document.fileUrl
            documentList.add(imagePathItem)
        }

        MaintenanceDetailGalleryBottomSheetDialog(
            getBaseActivity(),
            documentList
        ).show()
    }


    /**
     * The whole item travels as a Serializable under "jobSummaryData", the key JobDetailActivity
     * reads, with the summary's range.
     */
    override fun onCardItemClick(item: JobSummaryItem) {
        startActivity(createIntent(JobDetailActivity::class.java)
            .putExtra("jobSummaryData", item)
        )
    }

    /**
     * An item without documents does nothing here, whereas onPreviewClick shows a no-document
     * message.
     */
    override fun onImageClick(item: JobSummaryItem) {
        if (item.documentList.size > 0) {
            openDocumentGallery(item)
        }
    }

    override fun onPreviewClick(item: JobSummaryItem) {
        if (item.documentList.size > 0) {
            openDocumentGallery(item)
        } else {
            showMessage(getString(R.string.no_document_available))
        }
    }

    /**
     * Builds the table header items from the headers list using the JobSummaryItem helper.
     */
    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return JobSummaryItem.getTitleItems(requireActivity(), headers)
    }
}
