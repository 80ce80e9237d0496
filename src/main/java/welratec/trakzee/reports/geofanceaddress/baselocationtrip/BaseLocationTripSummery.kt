/*
 * Lists base location trip summaries and lets the user narrow them by vehicle through
 * FilterDialog. The chosen vehicle ids are kept in vehicleIds and reused by every reload and
 * report download. On start the screen either loads right away or waits for the filter dialog,
 * whose callback stores the ids and reloads. A tapped row opens BaseLocationDetailActivity with
 * the row and the current dates. A grouping callback on the table fills the summary columns of
 * index title rows.
 */
package welratec.trakzee.reports.geofanceaddress.baselocationtrip

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceBaseLocationTripSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.BaseLocationTripItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class BaseLocationTripSummery : BaseReportFragment<BaseLocationTripItem>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Comma or other format is set by FilterDialog; it stays empty until a filter is applied.
     */
    private var vehicleIds = ""

    override fun getCardAdapter(): GeofenceBaseLocationTripSummaryCardAdapter =
        GeofenceBaseLocationTripSummaryCardAdapter()

    override fun getLayoutSpan() = Pair(R.layout.layout_base_location_trip_summery, 6)
    override fun getReportId(): String = "3009"
    override fun createFilterDialog(): FilterDialog = FilterDialog(requireActivity(), this)

    /**
     * The ids are stored before reloadData so the new load and later downloads use them. The
     * options menu is rebuilt and the filter action is recorded before the reload.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        setReportAction("Filter")
        reloadData()
        logEvent("report_filter", getReportKey())
    }

    /**
     * These extra keys have to match the keys that BaseLocationDetailActivity.readIntentExtras
     * reads.
     */
    override fun openDetailActivity(item: BaseLocationTripItem) {
        startActivity(
            Intent(
                activity,
                BaseLocationDetailActivity::class.java
            ).putExtra("baseLocationSummeryData", item).putExtra("from", getFromDate().timeInMillis)
                .putExtra("to", getToDate().timeInMillis).putExtra("datePosition", getSelectedDatePosition())
        )
        // The shared search text is cleared after the launch.
        getSharedViewModel().setSearchText("")
    }

    private fun performGroupingOnIndexTitle() {
        // For each index title row, the item at that position supplies the distance, running, stop
        // and unauthorized values for whichever of those columns the adapter has.
        getTableAdapter()?.setOnIndexTitleGrouping { position, textViews, imageViews ->
            val adapter = getTableAdapter()
            // The column keys are looked up by exact spelling, so they must match the header keys,
            // for example "unautorize_distance". A missing adapter or column gives -1.
            val distanceIdx = adapter?.getColumnIndex("distance") ?: -1
            val runningDurationIdx = adapter?.getColumnIndex("running_duration") ?: -1
            val stopDurationIdx = adapter?.getColumnIndex("stop_duration") ?: -1
            val unauthorizedDurationIdx = adapter?.getColumnIndex("unauthorize_duration") ?: -1
            val unauthorizedDistanceIdx = adapter?.getColumnIndex("unautorize_distance") ?: -1

            // The check > 0 skips missing columns (-1) and also column 0, so the first column is
            // never overwritten here.
            if (distanceIdx > 0) {
                // If the item is missing or of another type, toString on the null result writes
                // the text "null".
                textViews[distanceIdx].text =
                    (adapter?.getItemAt(position) as? BaseLocationTripItem)?.distance.toString()
            }

            if (runningDurationIdx > 0) {
                textViews[runningDurationIdx].text =
                    (adapter?.getItemAt(position) as? BaseLocationTripItem)?.runningTime
            }

            if (stopDurationIdx > 0) {
                textViews[stopDurationIdx].text =
                    (adapter?.getItemAt(position) as? BaseLocationTripItem)?.stopTime
            }

            if (unauthorizedDurationIdx > 0) {
                textViews[unauthorizedDurationIdx].text =
                    (adapter?.getItemAt(position) as? BaseLocationTripItem)?.unauthorizedDuration
            }
            if (unauthorizedDistanceIdx > 0) {
                textViews[unauthorizedDistanceIdx].text =
                    (adapter?.getItemAt(position) as? BaseLocationTripItem)?.unauthorizedDistance.toString()
            }
        }
    }

    override fun initViews() {

        // When the filter is skipped, data loads at once with an empty vehicleIds. Otherwise
        // loading waits for onFilterApplied.
        if (Utility.shouldSkipReportFilter()) {
            reloadData()
        } else {
            getFilterDialog()?.show()
        }

        // The download request uses the vehicle filter in effect when it is triggered, and loading
        // is shown after the request is made.
        setOnReportDownloadListener { refreshType ->
            getReportViewModel().requestReportDownload(
                getFromDate(),
                getToDate(),
                refreshType,
                getReportId(),
                RequestParamFilter(
                    vehicleIds = vehicleIds
                )
            )
            showLoading()
        }

        // If getTableAdapter returns null at this point, no grouping callback is registered.
        performGroupingOnIndexTitle()
    }

    override fun reloadData() {
        super.reloadData()
        // The date range and the current vehicle filter are passed to the summary load.
        getReportViewModel().loadBaseLocationTripSummary(
            getFromDate(),
            getToDate(),
            vehicleIds
        )
    }

    override fun getScreenType(): String = "Overview"
    override fun getReportTitle(): String = requireActivity().getString(R.string.base_location_trip_summery)
    /**
     * The subtitle uses the same string as the title.
     */
    override fun getSubtitle(): String = requireActivity().getString(R.string.base_location_trip_summery)

    override fun createTitleItems(headers: List<*>): ArrayList<*> =
        BaseLocationTripItem.getTitleItems(requireActivity(), headers)

    override fun getReportKey(): String = "base_location_trip_summery"
    override fun getObjectLabel(): String = requireActivity().getString(R.string.master_object)
    override fun getParentReportId(): String = "3008"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<BaseLocationTripItem> {
        return BaseTableAdapter<BaseLocationTripItem>(
            fixTableLayout, titleItems, bottomTextItems, cornerText
        )
    }
}
