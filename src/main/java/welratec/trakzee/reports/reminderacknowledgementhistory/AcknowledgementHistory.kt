/*
 * Shows the acknowledgement history report overview for a date range, optionally narrowed to
 * chosen vehicles. The filter dialog calls back into onFilterApplied, which stores the vehicle ids
 * and reloads through refreshData. The same dates and vehicle ids feed the list request and the
 * download request. Tapping a row opens AcknowledgementHistoryDetailActivity with that row and the
 * current date window.
 */
package welratec.trakzee.reports.reminderacknowledgementhistory

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class AcknowledgementHistory : BaseReportFragment<AcknowledgementHistoryItem>(), FilterDialog.FilterClickIntegration {
    /**
     * Starts empty, so a load before any filter is applied sends an empty vehicle list. Only
     * onFilterApplied sets it, and both refreshData and the download request read it, so the view
     * and the download stay on the same selection.
     */
    private var vehicleIds: String = ""

    override fun getReportCode() = "3025" // Acknowledgement History

    override fun getExtraItem() = null

    override fun onItemClick(item: AcknowledgementHistoryItem) {
        // Sends the row and the current window as epoch millis plus the date position. The detail
        // activity reads these keys back in its initViews, so the key strings must match there.
        startActivity(Intent(activity, AcknowledgementHistoryDetailActivity::class.java)
            .putExtra("acknowledgementHistoryData", item)
            .putExtra("from", fromDate.timeInMillis)
            .putExtra("to", toDate.timeInMillis)
            .putExtra("datePosition", getDatePosition()))
        mSharedPref.setSelectedFooterMenu("")
    }

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        // Stored before refreshData below so the new request already uses the new selection.
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        updateFilterType("Filter")
        refreshData()
        logEvent("report_filter", screenName)
    }

    override fun createFilterDialog(): FilterDialog = FilterDialog(requireActivity(), this)

    /**
     * The base refresh runs first, then the report request is issued with the current dates and
     * vehicle ids.
     */
    override fun refreshData() {
        super.refreshData()
        mModel.getAcknowledgementHistory(
            fromDate,
            toDate,
            vehicleIds,
        )
    }
    override fun initViews() {
        // Either loads at once or first opens the filter dialog, in which case data only arrives
        // once onFilterApplied runs.
        if (Utility.shouldLoadReportDirectly()) {
            refreshData()
        } else {
            getFilterDialog()?.show()
        }
        // Each download type reuses the on-screen date range and vehicle ids, wrapped in a
        // RequestParamFilter.
        setOnDownloadClickListener { type ->
            mModel.downloadReport(
                fromDate,
                toDate,
                type,
                reportCode,
                RequestParamFilter(
                    vehicleIds = vehicleIds
                )
            )
            onDownloadRequested()
        }
    }

    override fun getTabName(): String = "Overview"

    override fun getTitle(): String = requireActivity().getString(R.string.acknowledgement_history)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.acknowledgement_history)

    override fun getScreenName() = "acknowledgement_history"

    /**
     * The same id is returned by the detail activity.
     */
    override fun getDetailReportId() = "3028"

    override fun getMasterObjectLabel(): String = getString(R.string.master_object)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<AcknowledgementHistoryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createTitleItems(headers: List<*>) = AcknowledgementHistoryItem.getTitleItems(requireActivity(), headers)
}
