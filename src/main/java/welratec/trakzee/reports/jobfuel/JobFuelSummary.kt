/*
 * Lists job fuel figures for a date range as a table or as cards, reusing the job
 * FilterDialogJobSummary for its job and status filter. The jobIds and jobStatus fields start as
 * "0" and ALL and are replaced by onFilterApply. fetchReportData reads them and sends only those
 * two values with the calendars' range. Start-up either fetches at once under the default filter
 * or shows the dialog, whose apply does the first fetch. Tapping a job opens
 * JobFuelDetailActivity, and document taps show the job's files in a gallery bottom sheet.
 */
package welratec.trakzee.reports.jobfuel

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.JobFuelSummaryAdapter
import welratec.trakzee.adapter.card.JobFuelSummaryCardAdapter
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.JobFuelSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.widget.filter.reportfilter.FilterDialogJobSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class JobFuelSummary : BaseReportFragment<JobFuelSummaryItem>(), FilterDialogJobSummary.FilterClickIntegration, JobFuelSummaryAdapter.OnImageClickListener, JobFuelSummaryCardAdapter.OnPreviewClickListener {

    /**
     * "0" is the job id sent until a filter is applied, unlike the empty default in JobSummary.
     */
    private var jobIds: String = "0"
    private var jobStatus: EnumJobStatus = EnumJobStatus.ALL

    override fun getCardLayout(): Pair<Int, Int> {
        return Pair(R.layout.item_job_summary_card, 6)
    }

    override fun createFilterDialog(): BaseFilterDialog? {
        return FilterDialogJobSummary(requireActivity(), this)
    }


    override fun getReportId(): String {
        return "3307"
    }
    override fun getScreenType(): String {
        return "Overview"
    }

    override fun getFirstColumnTitle(): String = requireActivity().getString(R.string.job_name)
    override fun getReportTitle(): String = requireActivity().getString(R.string.job_fuel_summary)
     override fun getCardTitle(): String =requireActivity().getString(R.string.job_fuel_summary)

    override fun initViews() {
        if (Utility.isDefaultFilterApplied()) {
            fetchReportData()
        } else {
            getFilterDialog()?.show()
        }
        (getFilterDialog() as? FilterDialogJobSummary)?.setJobStatus(EnumJobStatus.ALL)
    }

    override fun getDetailReportId(): String {
        return "3308"
    }

    override fun fetchReportData() {
        super.fetchReportData()
        getReportViewModel().fetchJobFuelSummary(getFromCalendar(), getToCalendar(), jobIds, jobStatus.statusId)
    }

    override fun createTableAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String): BaseTableAdapter<*> {
        return JobFuelSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun getCardAdapter(): JobFuelSummaryCardAdapter {
        return JobFuelSummaryCardAdapter(this)
    }

    /**
     * Stores the job ids and status first so that fetchReportData reads the new values.
     */
    override fun onFilterApply(companyIds: String, branchIds: String, jobIds: String, jobStatus: EnumJobStatus) {
        this.jobIds = jobIds
        this.jobStatus = jobStatus
        fetchReportData()
    }
    override fun getAnalyticsName(): String = "job_fuel_summary"

    /**
     * Maps each document's fileName and fileUrl to an ImagePathItem's fileName and fileLink in
     * list order. Both callers check for at least one document first.
     */
    private fun openDocumentGallery(item: JobFuelSummaryItem) {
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
     * The whole item goes as a Serializable under the key that JobFuelDetailActivity.initViews
     * reads.
     */
    override fun onCardItemClick(item: JobFuelSummaryItem) {
        startActivity(createIntent(JobFuelDetailActivity::class.java)
            .putExtra("jobFuelSummaryData", item))
    }

    /**
     * Without documents this tap does nothing, whereas onDocumentPreviewClick shows a no-document
     * message.
     */
    override fun onDocumentClick(item: JobFuelSummaryItem) {
        if (item.documentList.size > 0) {
            openDocumentGallery(item)
        }
    }

    override fun onDocumentPreviewClick(item: JobFuelSummaryItem) {
        if (item.documentList.size > 0) {
            openDocumentGallery(item)
        } else {
            showMessage(getString(R.string.no_document_available))
        }
    }

    /**
     * Builds the table header items from the headers list with the JobFuelSummaryItem helper.
     */
    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return JobFuelSummaryItem.getTitleItems(requireActivity(), headers)
    }
}
