/*
 * Shows the fence-inside travel report as cards and a fixed table, fetched through the report view
 * model for a date range plus a vehicle and geofence selection. The two id fields are the shared
 * state. The geofence filter dialog fills them in onFilterApplied, and both loadData and the
 * export listener read them at the moment they run, so a reload or an export uses whatever
 * selection was applied last. Tapping a row's icon opens the playback screen for that vehicle over
 * the report's own date range.
 */
package welratec.trakzee.reports.geofanceaddress

import android.content.Intent
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FenceInsideTravelSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.databinding.FragmentBaseReportBinding
import welratec.trakzee.extension.toPlaybackActivity
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.FenceInsideTravelAdapter
import welratec.trakzee.models.FenceInsideTravel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogGeofence

class FenceInsideTravelSummery : BaseReportFragment<FenceInsideTravel>(),
    FilterDialogGeofence.FilterClickIntegration, FenceInsideTravelAdapter.OnIconClickListener,
    FenceInsideTravelSummaryCardAdapter.OnPlayClickListener {

    /**
     * Vehicle selection from the last applied filter. It stays an empty string until
     * onFilterApplied runs and is passed unchanged to both the load request and the export
     * request.
     */
    private var vehicleIds = ""
    /**
     * Geofence selection paired with vehicleIds. Like vehicleIds, it is written only in
     * onFilterApplied.
     */
    private var geoFenceId = ""

    /**
     * Returns the same value as getReportIdText. The export request sends this id, so changing one
     * without the other makes the two disagree.
     */
    override fun getReportId() = "2686"

    override fun loadData() {
        // The base implementation runs first. The fence-inside data is then requested with the
        // current date range and the stored ids, which are still empty strings if no filter has
        // been applied.
        super.loadData()
        getReportViewModel().loadFenceInsideTravel(getFromDate(), getToDate(), vehicleIds, geoFenceId)
    }

    override fun getLayoutSpec(): Pair<Int, Int> = Pair(R.layout.item_fence_travel_summary_card, 6)

    override fun buildTitleItems(headers: List<*>) = FenceInsideTravel.getTitleItems(
        requireActivity(),
        headers
    )

    override fun createCardAdapter() = FenceInsideTravelSummaryCardAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = FenceInsideTravelAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun createFilterDialog() = FilterDialogGeofence(requireActivity(), this)

    override fun onItemClick(item: FenceInsideTravel) {

    }

    override fun initViews() {
        // The report either loads at once or waits for the filter dialog, in which case data
        // arrives only when the dialog calls onFilterApplied. If getFilterDialog returns null, the
        // safe call shows nothing and no load happens.
        if (Utility.shouldLoadWithoutFilter()) {
            loadData()
        } else getFilterDialog()?.show()
        // Exports the report in the chosen format with the current filter
        setOnExportListener { type ->
            getReportViewModel().exportReport(
                getFromDate(),
                getToDate(),
                type,
                getReportId(),
                RequestParamFilter(vehicleIds = vehicleIds, fenceId = geoFenceId)
            )
            onExportRequested()
        }
        // The cast assumes the base fragment inflated a FragmentBaseReportBinding; any other
        // binding type throws ClassCastException here.
        val layoutVisualBinding = getBinding()
        (layoutVisualBinding as FragmentBaseReportBinding).layoutTable.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.report_header_text
            )
        )
    }

    /**
     * Company and branch ids are received but dropped; only the vehicle and geofence selections
     * are kept.
     */
    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        geoFenceId: String
    ) {
        // The ids are stored before loadData so the new request and any later export see them. The
        // menu is rebuilt and the source is set to Filter before loading, and the analytics event
        // is logged last under this report's key.
        this.vehicleIds = vehicleIds
        this.geoFenceId = geoFenceId
        requireActivity().invalidateOptionsMenu()
        setReportSource("Filter")
        loadData()
        logReportEvent("report_filter", getReportKey())
    }

    override fun onIconClick(item: FenceInsideTravel) {
        // Launches the activity class that the session's playback screen type maps to. It passes
        // the row's vehicle id, name and type and the report's from and to dates in epoch
        // milliseconds, so playback covers the same period as the report.
        startActivity(
            Intent(
                activity,
                getSessionHelper().getPlaybackScreenType().toPlaybackActivity()
            ).putExtra("vehicleId", item.vehicleId)
                .putExtra("vehicleNo", item.vehicleName)
                .putExtra("vehicleType", item.vehicleType)
                .putExtra("fromTripDetail", true)
                .putExtra(
                    "from",
                    getFromDate().timeInMillis
                ).putExtra("to", getToDate().timeInMillis)
        )
    }

    override fun getFirstTabName() = "Overview"

    override fun getToolbarTitle() = requireActivity().getString(R.string.fence_inside_travel)

    override fun getReportTitle() = requireActivity().getString(R.string.fence_inside_travel)

    override fun getReportKey() = "fence_inside_travel_summary"

    override fun getMasterObjectName() = requireActivity().getString(R.string.master_object)

    override fun getReportIdText() = "2686"
}
