/*
 * Shows an over-speed summary table and opens a detail screen for a tapped row. On start it either
 * loads at once or shows the filter dialog, whose onFilterApplied callback stores five filter
 * values and then loads. Those stored values feed three paths: loadData for the summary, the
 * reload listener that re-requests the report for a chosen calendar type, and the extras handed to
 * OverSpeedDetailActivity. Until a filter is applied, the field defaults are what gets sent.
 */
package welratec.trakzee.reports.overspeed

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.OverSpeedSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogOverSpeedSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class OverSpeedSummary :
    BaseReportFragment<OverSpeedSummaryItem>(),
    FilterDialogOverSpeedSummary.FilterClickIntegration {

    /**
     * Filter state read by loadData, the reload listener and onItemClick; these initial strings
     * are sent unchanged until onFilterApplied overwrites them.
     */
    private var vehicleIds = ""
    private var speedLimitId = "1"
    private var speedLimitValue = "80"
    private var distanceType = "2"
    private var distanceValue = "0"

    override fun getReportId(): String = "2655"
    override fun getReportCode(): String = "2656"
    override fun getReportName(): String = "over_speed_summary"
    override fun getSubtitle(): String = requireActivity().getString(R.string.overspeeds)
    override fun getTitle(): String = requireActivity().getString(R.string.overspeed_summary)
    override fun getEntityName(): String = requireActivity().getString(R.string.master_object)
    override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_over_speed_summary, 6)

    override fun getTabTitle(): String = "Overview"

    override fun createFilterDialog(): BaseFilterDialog {
        val activity = requireActivity()
        return FilterDialogOverSpeedSummary(activity, this)
    }


    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<OverSpeedSummaryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    /**
     * Declared as Nothing?, so null is the only value it can return; this report builds no
     * overview adapter.
     */
    override fun createOverviewAdapter(): Nothing? {
        return null
    }

    override fun createTitleItems(headers: List<*>) =
        OverSpeedSummaryItem.getTitleItems(requireActivity(), headers)

    /**
     * When the filter is skipped, data loads immediately with the defaults; otherwise the first
     * load waits for the dialog's onFilterApplied callback.
     */
    override fun initViews() {
        if (Utility.shouldSkipReportFilter()) {
            loadData()
        } else {
            getFilterDialog()?.show()
        }
        // Requests the report again for the given date type
        setOnReloadListener {
            // A reload goes through requestReport, not loadOverSpeedSummary, and takes its
            // calendar type from the listener argument while reusing the stored filter fields.
            getReportViewModel().requestReport(
                startDate = getFromDate(),
                endDate = getToDate(),
                calendarType = it,
                reportselection = getReportId(),
                filter = RequestParamFilter(
                    speedLimitIds = speedLimitId,
                    kilometers = distanceType,
                    hours = distanceValue,
                    speedLimitValue = speedLimitValue,
                    objectIds = vehicleIds
                )
            )
            onReportRequested()
        }
    }


    /**
     * The item is sent with the current speed limit and date range so the detail screen can query
     * the same window; getFromDate().time.time turns the Calendar into epoch milliseconds.
     */
    override fun onItemClick(item: OverSpeedSummaryItem) {
        startActivity(
            Intent(activity, OverSpeedDetailActivity::class.java)
                .putExtra("overspeedSummaryData", item)
                .putExtra("speedLimit", speedLimitId)
                .putExtra("speedLimitValue", speedLimitValue)
                .putExtra("from", getFromDate().time.time)
                .putExtra("to", getToDate().time.time)
                .putExtra("datePosition", getSelectedDatePosition())
        )
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        speedLimitId: String,
        selectedSpeedLimitValue: String,
        distanceType: String,
        distanceValue: String
    ) {
        // Every field is assigned before loadData, because loadData reads these fields rather than
        // the callback arguments.
        this.vehicleIds = vehicleIds
        this.speedLimitId = speedLimitId
        this.speedLimitValue = selectedSpeedLimitValue
        this.distanceType = distanceType
        this.distanceValue = distanceValue
        loadData()
    }

    override fun loadData() {
        // The base class's loadData runs before the view-model request is issued.
        super.loadData()
        getReportViewModel().loadOverSpeedSummary(
            startDate = getFromDate(),
            endDate = getToDate(),
            vehicleIds = vehicleIds,
            speedLimitId = speedLimitId,
            speedLimitValue = speedLimitValue,
            distanceType = distanceType,
            distanceValue = distanceValue
        )
    }
}
