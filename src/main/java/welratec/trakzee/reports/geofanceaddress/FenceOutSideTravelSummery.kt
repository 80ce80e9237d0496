/*
 * Shows the fence-outside travel report, built the same way as the fence-inside one but loading
 * and exporting the outside-travel data. A date range comes from the base fragment, and a vehicle
 * and geofence selection comes from the geofence filter dialog. The selection is held in two
 * fields that are read whenever data is loaded or exported. The table and card adapters call back
 * into this fragment, and an icon tap sends the user to vehicle playback for the chosen row.
 */
package welratec.trakzee.reports.geofanceaddress

import android.content.Intent
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.card.FenceOutsideTravelSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.databinding.FragmentBaseReportBinding
import welratec.trakzee.extension.toPlaybackActivity
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.FenceOutsideTravelAdapter
import welratec.trakzee.models.FenceOutsideTravel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogGeofence

class FenceOutSideTravelSummery : BaseReportFragment<FenceOutsideTravel>(),
    FilterDialogGeofence.FilterClickIntegration, FenceOutsideTravelAdapter.OnIconClickListener,
    FenceOutsideTravelSummaryCardAdapter.OnPlayClickListener {
    /**
     * Last vehicle selection applied through the filter dialog. It is an empty string until the
     * first onFilterApplied call.
     */
    private var vehicleIds = ""
    /**
     * Last geofence selection. It is set together with vehicleIds and sent alongside it on every
     * load and export.
     */
    private var geoFenceId = ""

    override fun loadData() {
        super.loadData()
        // This runs after the base load step and passes the stored ids as they stand, so before
        // any filter is applied the request carries empty strings.
        getReportViewModel().loadFenceOutsideTravel(getFromDate(), getToDate(), vehicleIds, geoFenceId)
    }

    override fun getLayoutSpec(): Pair<Int, Int> = Pair(R.layout.item_fence_travel_summary_card, 6)

    /**
     * Must match getReportIdText, which returns the same id. This value is the one sent with
     * export requests.
     */
    override fun getReportId() = "2689"

    override fun createCardAdapter() = FenceOutsideTravelSummaryCardAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = FenceOutsideTravelAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun createFilterDialog() = FilterDialogGeofence(requireActivity(), this)

    override fun onItemClick(item: FenceOutsideTravel) {

    }

    override fun initViews() {
        // When the app says to load without a filter, data is fetched immediately. Otherwise the
        // dialog is shown and loading waits for onFilterApplied. A null dialog means no load
        // starts.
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
                RequestParamFilter(vehicleIdList = vehicleIds, fenceId = geoFenceId)
            )
            onExportRequested()
        }
        // The cast requires the base fragment's binding to be a FragmentBaseReportBinding and
        // throws ClassCastException otherwise. The header color change applies to the table's
        // vertical header only.
        val layoutVisualBinding = getBinding()
        (layoutVisualBinding as FragmentBaseReportBinding).layoutTable.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.report_header_text
            )
        )
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        geoFenceId: String
    ) {
        // Both ids must be assigned before loadData, because loadData and the export listener read
        // the fields rather than these parameters. Company and branch ids are not used. The event
        // is logged after loading starts.
        this.vehicleIds = vehicleIds
        this.geoFenceId = geoFenceId
        requireActivity().invalidateOptionsMenu()
        setReportSource("Filter")
        loadData()
        logReportEvent("report_filter", getReportKey())
    }

    override fun getFirstTabName()="Overview"

    override fun getToolbarTitle() = requireActivity().getString(R.string.fence_outside_travel)

    override fun getReportTitle() = requireActivity().getString(R.string.fence_outside_travel)

    override fun buildTitleItems(headers: List<*>) = FenceOutsideTravel.getTitleItems(requireActivity(), headers)

    override fun getReportKey() = "fence_outside_travel_summary"

    override fun getMasterObjectName() = requireActivity().getString(R.string.master_object)

    override fun getReportIdText() = "2689"

    override fun onIconClick(item: FenceOutsideTravel) {
        // Opens vehicle playback through the activity class derived from the session's playback
        // screen type. The row's vehicle details are passed with the report's date range converted
        // to milliseconds, and fromTripDetail is set to true.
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
}
