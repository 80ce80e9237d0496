package welratec.trakzee.reports.recordinghistory

import androidx.lifecycle.ViewModelProvider
import welratec.trakzee.R
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

/**
 * The recording sessions of the vehicles chosen (or of the vehicle of HistoryRecordingActivity, which
 * shows this), for the dates; a row opens its recordings
 * (RecordingHistoryDetailActivity, which reads the row as "Recording_data").
 */
class RecordingHistory : BaseReportFragment<RecordingSummaryItem>(), FilterDialog.FilterClickIntegration {
    private var vehicleIds: String? = null

    override fun getReportId() = "0000"
    override fun getReportKey() = "recording_history"
    override fun getReportTitle() = getString(R.string.recording_history)
    override fun getCornerText() = getString(R.string.master_object)

    override fun createFilterDialog(): BaseFilterDialog = FilterDialog(requireActivity(), this)

    override fun initViews() {
        // In HistoryRecordingActivity (a vehicle's recordings), the vehicle it hands the screen's
        // TooltipViewModel stands for the filter.
        if (activity is HistoryRecordingActivity) {
            ViewModelProvider(requireActivity())[TooltipViewModel::class.java].vehicleId
                .observe(viewLifecycleOwner) { onFilterApplied("", "", it) }
        } else if (Utility.shouldSkipFilter()) fetchData() else filterDialog?.show()
    }

    override fun fetchData() {
        super.fetchData()
        viewModel.loadRecordingHistory(fromCalendar, toCalendar, vehicleIds)
    }

    override fun createTitleItems(headers: List<*>) = RecordingSummaryItem.getSummaryTitleItems(requireActivity())

    override fun onItemClick(item: RecordingSummaryItem) {
        startActivity(createIntent(RecordingHistoryDetailActivity::class.java).putExtra("Recording_data", item))
    }

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        updateFilterState("Filter")
        fetchData()
    }
}
