/*
 * Lists travel and stop summaries per vehicle over a date range and opens TravelDetailActivity for
 * a tapped row. The filter dialog's applyFilter stores the vehicle selection plus a distance type
 * and value. refreshData sends those, with the start and end calendars and the base report filter,
 * to the view model. initViews also wires a report-type listener that reloads through a different
 * view model call with the same stored filter, and installs the speed column formatting on the
 * table adapter.
 */
package welratec.trakzee.reports.travelsummary

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TravelSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogTravelSummary
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class TravelSummary : BaseReportFragment<TravelAndStopSummaryItem>(),
    FilterDialogTravelSummary.FilterClickIntegration {

    /**
     * These three hold the last filter chosen, and vehicleIds stays null until applyFilter first
     * runs.
     */
    private var distanceType = ""
    private var distanceValue = ""
    private var vehicleIds: String? = null

    override fun getReportId(): String = REPORT_ID
    override fun getDetailReportId(): String = "1229"
    override fun getCategory(): String = "Overview"
    override fun getReportKey(): String = "travel_summary"

    override fun getToolbarTitle(): String = getString(R.string.TRAVEL_SUMMARY)
    override fun getReportTitle(): String = getString(R.string.travel_summary)
    override fun getFirstColumnTitle(): String = getString(R.string.master_object)

    override fun createFilterDialog(): BaseFilterDialog =
        FilterDialogTravelSummary(requireActivity(), this)

    override fun createCardAdapter() = TravelSummaryCardAdapter()

    override fun getLayoutPair() = Pair(R.layout.item_travel_summary, 3)

    override fun getHeaderItems(headers: List<*>): ArrayList<*> =
        TravelAndStopSummaryItem.getTitleItems(requireActivity(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<TravelAndStopSummaryItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun onItemClick(item: TravelAndStopSummaryItem?) {
        // TravelDetailActivity reads the row and the range, sent as epoch milliseconds, from these
        // keys.
        val intent = Intent(activity, TravelDetailActivity::class.java)
            .putExtra("travelSummaryData", item)
            .putExtra("from", getStartCalendar().time.time)
            .putExtra("to", getEndCalendar().time.time)
            .putExtra("datePosition", getDatePosition())
        startActivity(intent)
        getReportActivity().setSearchText("")
    }

    override fun refreshData() {
        super.refreshData()
        // vehicleIds is still passed as a nullable value here, whereas the type listener below
        // turns null into an empty string.
        getReportViewModel().loadTravelSummary(
            getStartCalendar(), getEndCalendar(), vehicleIds, getReportFilter(), distanceType, distanceValue
        )
    }

    override fun applyFilter(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        distanceType: String,
        distanceValue: String
    ) {
        this.vehicleIds = vehicleIds
        this.distanceType = distanceType
        this.distanceValue = distanceValue
        // After the filter is stored, the options menu is rebuilt, the action is marked as a
        // filter change, the report reloads and the filter event is logged.
        requireActivity().invalidateOptionsMenu()
        setReportAction("Filter")
        refreshData()
        logEvent("report_filter", getReportKey())
    }

    override fun initViews() {
        // With no direct load, the first fetch waits for the dialog's applyFilter; the speed
        // formatting is installed either way.
        if (Utility.shouldLoadDirectly()) refreshData() else getFilterDialog()?.show()
        applySpeedColumnFormatting()
        // A type change reuses the current filter. A vehicleIds value that is still null is sent
        // as an empty filter.
        setOnTypeSelectedListener { type ->
            getReportViewModel().loadReportByType(
                getStartCalendar(), getEndCalendar(),
                type, getReportId(),
                RequestParamFilter(vehicleIds = vehicleIds.orEmpty(), distanceType = distanceType, distanceValue = distanceValue)
            )
            onReportRequested()
        }
    }

    // Shows the item's own speed values in the max and average speed columns of each index title row
    private fun applySpeedColumnFormatting() {
        // The listener runs each time an index title row is bound, so the column indexes and the
        // row's item are looked up afresh on every bind.
        getTableAdapter()?.setOnIndexTitleBindListener { row, titleViews, _ ->
            val maxSpeedColumnIndex = getTableAdapter()?.getColumnIndex("max_speed") ?: -1
            val avgSpeedColumnIndex = getTableAdapter()?.getColumnIndex("avg_speed") ?: -1

            // Only a positive index is written, so a column missing from the adapter gives -1 and
            // is skipped. If the row's item is not a TravelAndStopSummaryItem, the text is set to
            // null.
            if (maxSpeedColumnIndex > 0) {
                titleViews[maxSpeedColumnIndex].text =
                    (getTableAdapter()?.getItem(row) as? TravelAndStopSummaryItem)?.maxSpeed
            }

            if (avgSpeedColumnIndex > 0) {
                titleViews[avgSpeedColumnIndex].text =
                    (getTableAdapter()?.getItem(row) as? TravelAndStopSummaryItem)?.avgSpeed
            }
        }
    }

    companion object {
        private const val REPORT_ID = "1228"
    }
}
