/*
 * Shows the efficiency summary report as a fragment and handles its filtering, export and
 * drill-down. At start it either loads data straight away or opens the efficiency filter dialog.
 * When a filter is applied, onFilterApplied stores the vehicle and distance choices in three
 * fields. Both refreshData and the export listener read those fields, so loaded and exported data
 * use the same filter. Tapping a row opens ObjectEfficiencyDetailActivity with that item and the
 * current date range, and a group-title binder fills each row's sub-column cells from the item.
 */
package welratec.trakzee.reports.efficiency

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import java.util.ArrayList

import welratec.trakzee.R
import welratec.trakzee.adapter.card.EfficiencySummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogEfficiency
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class EfficiencySummary : BaseReportFragment<EfficiencySummaryItem>(),
    FilterDialogEfficiency.FilterClickIntegration {

    /**
     * These three fields hold the last applied filter and start as empty strings. Until a filter
     * is applied, loads and exports send empty values for vehicles and distance.
     */
    private var vehicleIds: String = ""
    private var distanceType: String = ""
    private var distanceValue: String = ""

    override fun getTabTitle(): String = "Overview"

    override fun createFilterDialog(): BaseFilterDialog = FilterDialogEfficiency(requireActivity(), this)

    override fun initViews() {
        // Chooses between loading at once and asking for a filter first. In the second case, the
        // first load happens through onFilterApplied.
        if (Utility.shouldLoadReportDirectly()) {
            refreshData()
        } else {
            getFilterDialog()?.show()
        }
        // The lambda reads the filter fields when the user exports, not when the listener is set.
        // Exports therefore follow the latest applied filter.
        setOnExportListener { type ->
            getReportViewModel().exportReport(getFromCalendar(), getToCalendar(), type, getReportId(),
                RequestParamFilter(vehicleIds = vehicleIds,
                  distanceType = distanceType, distanceValue = distanceValue))
            showProgress()
        }
        // If adapterOverview is null at this point, the safe call skips registration and no
        // group-title binder is set.
        performGroupingOnIndexTitle()
    }

    override fun getTitleText(): String = requireActivity().getString(R.string.efficiency_summary)

    override fun getSubtitle(): String = requireActivity().getString(R.string.efficiency)

    override fun getLayoutSpan() = Pair(R.layout.item_efficiency_summary, 4)

    override fun getReportName(): String = "Efficiency_summary"

    override fun getReportId(): String = "3353"

    override fun getDetailReportId(): String = "3354"

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        vehicleCategory: Int,
        distanceType: String,
        distanceValue: String
    ) {
        // The values are stored before refreshData runs because refreshData reads these fields
        // rather than the parameters. The company, branch and category arguments are not kept.
        this.vehicleIds = vehicleIds
        this.distanceType = distanceType
        this.distanceValue = distanceValue

        // Forces the options menu to be rebuilt so it reflects the new filter state.
        requireActivity().invalidateOptionsMenu()
        setSelectedFilter("Filter")
        refreshData()
        logEvent("report_filter", getReportName())
    }

    override fun onItemClick(item: EfficiencySummaryItem) {
        // The extra keys must match the ones ObjectEfficiencyDetailActivity.initViews reads: the
        // item under "objectEfficiencySummaryData", "from" and "to" as epoch millis, and
        // "datePosition".
        startActivity(
            Intent(activity,ObjectEfficiencyDetailActivity::class.java)
                .putExtra("objectEfficiencySummaryData", item)
                .putExtra("from",getFromCalendar().timeInMillis)
                .putExtra("to",getToCalendar().timeInMillis)
                .putExtra("datePosition",getDatePosition())
        )
        getBaseActivity().setSearchText("")
    }

    override fun createTableAdapter(
        v: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerTextTitle: String
    ): BaseTableAdapter<EfficiencySummaryItem> {
        return BaseTableAdapter(v, titleItems, bottomTextItems, cornerTextTitle)
    }

     override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return EfficiencySummaryItem.getTitleItems(requireActivity(),headers)
    }

    override fun getCornerText(): String = requireActivity().getString(R.string.master_object)

    override fun createCardAdapter() = EfficiencySummaryCardAdapter()

    override fun refreshData() {
        // The base refresh runs first, and then the summary load is requested with the current
        // range and the stored filter fields.
        super.refreshData()
        getReportViewModel().loadEfficiencySummary(getFromCalendar(), getToCalendar(),vehicleIds,distanceType,distanceValue)
    }

    // Fills the grouped sub-columns of each row with the matching item values
    private fun performGroupingOnIndexTitle() {
        // Runs for each row position. Every grouped column index is looked up by key, and a
        // missing adapter yields -1. A cell is written only when its index is greater than 0, so a
        // missing column and column 0 are both left untouched. For example, if "efficiency" maps
        // to 3, list[3].text becomes the item's effWorkingHrs. If the item is not an
        // EfficiencySummaryItem, the as? cast makes the text null.
        adapterOverview?.setOnGroupTitleBind { position, list, l ->
            val minWorkingHoursIndex = adapterOverview?.getColumnIndex("mim_working_hrs") ?: -1
            val minDistanceTraveledIndex = adapterOverview?.getColumnIndex("mim_distance_traveled") ?: -1
            val diffWorkingHoursIndex = adapterOverview?.getColumnIndex("difference_working_hours") ?: -1
            val diffDistanceTraveledIndex =
                adapterOverview?.getColumnIndex("difference_distance_traveled") ?: -1
            val effWorkingHoursIndex = adapterOverview?.getColumnIndex("efficiency") ?: -1
            val effDistanceTraveledIndex = adapterOverview?.getColumnIndex("distance_efficiency") ?: -1

            if (minWorkingHoursIndex > 0) {
                list[minWorkingHoursIndex].text =
                    (adapterOverview?.getItem(position) as? EfficiencySummaryItem)?.min_working_hrs
            }
            if (minDistanceTraveledIndex > 0) {
                list[minDistanceTraveledIndex].text =
                    (adapterOverview?.getItem(position) as? EfficiencySummaryItem)?.minDistanceTravel
            }
            if (diffWorkingHoursIndex > 0) {
                list[diffWorkingHoursIndex].text =
                    (adapterOverview?.getItem(position) as? EfficiencySummaryItem)?.diffWorkingHrs
            }
            if (diffDistanceTraveledIndex > 0) {
                list[diffDistanceTraveledIndex].text =
                    (adapterOverview?.getItem(position) as? EfficiencySummaryItem)?.diffDistanceTravel
            }
            if (effWorkingHoursIndex > 0) {
                list[effWorkingHoursIndex].text =
                    (adapterOverview?.getItem(position) as? EfficiencySummaryItem)?.effWorkingHrs
            }
            if (effDistanceTraveledIndex > 0) {
                list[effDistanceTraveledIndex].text =
                    (adapterOverview?.getItem(position) as? EfficiencySummaryItem)?.effDistanceTravel
            }
        }
    }
}
