/*
 * Shows the job temperature summary report for a date range and lets the user filter it, open a
 * job's detail screen or browse its documents. The filter values held in the fields start
 * unfiltered and are replaced as a group by onFilterApplied, which then reloads. loadData always
 * sends the current set together with the base class's from and to dates. The table and card
 * adapters call back into this fragment for document and preview taps, and a row tap passes the
 * summary item on to JobTemperatureDetailActivity.
 */
package welratec.trakzee.reports.jobtemperaturesummary

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.JobTemperatureSummaryAdapter
import welratec.trakzee.adapter.card.JobTemperatureSummaryCardAdapter
import welratec.trakzee.enums.EnumJobStatus
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.maintenancehistory.MaintenanceDetailGalleryBottomSheetDialog
import welratec.trakzee.widget.filter.FilterDialogJobTemperatureSummary
import welratec.trakzee.widget.filter.reportfilter.FilterDialogJobSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class JobTemperatureSummary : BaseReportFragment<JobTemperatureSummaryItem>(),
    JobTemperatureSummaryAdapter.OnImageClickListener, JobTemperatureSummaryCardAdapter.OnPreviewClickListener,
    FilterDialogJobTemperatureSummary.FilterClickIntegration {
    /** The report's filter dialog, a job filter with the temperature port. */
    private val filterDialog get() = getFilterDialog() as? FilterDialogJobSummary
    /**
     * Filter state sent with every load: empty id strings, temperature port "0" and status ALL
     * until onFilterApplied replaces them.
     */
    private var jobIds = ""
    private var companyIds = ""
    private var branchIds = ""
    private var temperaturePort = "0"
    private var jobStatus = EnumJobStatus.ALL

    override fun getTabName(): String {
        return "Overview"
    }

    override fun getHeaderTitle(): String {
        return requireActivity().getString(R.string.job_temperature_summary)
    }

    override fun getExportTitle(): String {
        return requireActivity().getString(R.string.job_temperature_summary)
    }

    override fun getParentReportId(): String {
        return "3698"
    }

    override fun getReportId(): String {
        return "3699"
    }

    override fun getFirstColumnTitle(): String {
        return requireActivity().getString(R.string.job_name)
    }

    override fun loadData() {
        // The base load runs first, then the view model request carries the stored filter values
        // and the status id of jobStatus.
        super.loadData()
        getReportViewModel().getJobTemperatureSummary(getFromDate(), getToDate(), jobIds, companyIds, branchIds, temperaturePort, jobStatus.statusId)
    }

    override fun getReportName(): String {
        return "job_temperature_summary"
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogJobTemperatureSummary(requireActivity(), this)
    }

    override fun onFilterButtonClick() {
        // When filtering is skipped, the report just reloads with the current values; otherwise
        // the dialog opens. In both cases the dialog's job status is then reset to ALL, after the
        // dialog has been shown.
        if (Utility.isFilterSkipped()) {
            loadData()
        } else {
            filterDialog?.show()
        }
        filterDialog?.setJobStatus(EnumJobStatus.ALL)
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        jobIds: String,
        temperatuePort: String,
        jobStatus: EnumJobStatus
    ) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.jobIds = jobIds
        this.temperaturePort = temperatuePort
        this.jobStatus = jobStatus
        // Rebuilds the options menu and marks the load as coming from the filter before loading.
        // The filter event is logged only after loadData returns.
        requireActivity().invalidateOptionsMenu()
        setLoadedFrom("Filter")
        loadData()
        logReportEvent("report_filter", getReportName())
    }

    override fun onPreviewClick(item: JobTemperatureSummaryItem) {
        // A preview tap on a job with no documents shows a message, whereas onDocumentClick below
        // ignores that case silently.
        if(item.documentList.size > 0) {
            showDocumentGallery(item)
        }else{
            showMessage(getString(R.string.no_documents_available))
        }
    }

    override fun onDocumentClick(item: JobTemperatureSummaryItem) {
        if(item.documentList.size > 0) {
            showDocumentGallery(item)
        }
    }

    override fun onItemClick(item: JobTemperatureSummaryItem?) {
        // The item may be null; the detail screen's readSummaryExtras then finds no extra and
        // skips setting pid and name.
        startActivity(
            Intent(activity, JobTemperatureDetailActivity::class.java)
                .putExtra("jobTemperatureSummaryData", item)
        )
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return JobTemperatureSummaryItem.getTitleItems(requireActivity(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return JobTemperatureSummaryAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun createCardAdapter(): JobTemperatureSummaryCardAdapter {
        return JobTemperatureSummaryCardAdapter(requireActivity(), this)
    }

    private fun showDocumentGallery(item: JobTemperatureSummaryItem) {
        // Maps each document to an ImagePathItem, copying fileName and putting fileUrl into
        // fileLink, in list order for the gallery dialog.
        val imageList = ArrayList<ImagePathItem>()
        for (doc in item.documentList) {
            val imagePathItem = ImagePathItem()
            imagePathItem.fileName = doc.fileName
            imagePathItem.fileLink = doc.fileUrl
            imageList.add(imagePathItem)
        }
        MaintenanceDetailGalleryBottomSheetDialog(getActivityContext(), imageList).show()
    }
}
