/*
 * Shows the geofence trip summary report for a date range and a vehicle selection. Unlike the two
 * fence travel reports, it uses the general filter dialog and keeps no geofence id. The vehicleIds
 * field is the only state this fragment adds: onFilterApplied sets it, while loadData and the
 * export listener read it. Row icons from either the card or the table adapter open vehicle
 * playback over the report's date range.
 */
package welratec.trakzee.reports.geofanceaddress

import android.content.Intent
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceTripSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.databinding.FragmentBaseReportBinding
import welratec.trakzee.extension.toPlaybackActivity
import welratec.trakzee.extra.Utility
import welratec.trakzee.masteradapter.GeoFenceTripAdapter
import welratec.trakzee.models.FenceTripSummery
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class GeofenceTripSummery : BaseReportFragment<FenceTripSummery>(),
    FilterDialog.FilterClickIntegration, GeoFenceTripAdapter.OnIconClickListener,
    GeofenceTripSummaryCardAdapter.OnPlayClickListener {
    /**
     * Vehicle selection from the last applied filter. It stays an empty string until
     * onFilterApplied runs and is sent unchanged on load and export.
     */
    private var vehicleIds = ""

    override fun loadData() {
        super.loadData()
        // This runs after the base load step. It requests the trip summary with the current dates
        // and the stored vehicle ids only.
        getReportViewModel().loadGeofenceTripSummary(getFromDate(), getToDate(),  vehicleIds)
    }

    override fun getLayoutSpec(): Pair<Int, Int> = Pair(R.layout.item_geofence_trip_summary_card, 6)

    /**
     * Same id as getReportIdText. The export request uses this one, so the two must be kept equal.
     */
    override fun getReportId() = "2749"

    override fun createCardAdapter() = GeofenceTripSummaryCardAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = GeoFenceTripAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    /**
     * Uses the general filter dialog, whose callback delivers company, branch and vehicle ids but
     * no geofence.
     */
    override fun createFilterDialog() = FilterDialog(requireActivity(), this, filterType = 10)

    override fun onItemClick(item: FenceTripSummery) {

    }

    override fun initViews() {
        // The report loads at once only when Utility allows loading without a filter. Otherwise it
        // waits for the dialog's onFilterApplied callback, and a null dialog leaves the screen
        // unloaded.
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
                RequestParamFilter(vehicleIds = vehicleIds)
            )
            onExportRequested()
        }
        // The cast fails with ClassCastException if the base binding is not a
        // FragmentBaseReportBinding.
        val layoutVisualBinding = getBinding()
        (layoutVisualBinding as FragmentBaseReportBinding).layoutTable.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.report_header_text
            )
        )
    }

    /**
     * Only vehicleIds is kept; company and branch ids are ignored. The field is set before
     * loadData so the new request and later exports use it, and the filter event is logged after
     * loading begins.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        setReportSource("Filter")
        loadData()
        logReportEvent("report_filter", getReportKey())
    }

    override fun getFirstTabName()="Overview"

    override fun getToolbarTitle() = requireActivity().getString(R.string.geofence_trip_summery)

    override fun getReportTitle() = requireActivity().getString(R.string.geofence_trip_summery)

    override fun buildTitleItems(headers: List<*>) = FenceTripSummery.getTitleItems(requireActivity(), headers)

    override fun getReportKey() = "geofence_trip_summery"

    override fun getMasterObjectName() = requireActivity().getString(R.string.master_object)

    override fun getReportIdText() = "2749"

    override fun onIconClick(item: FenceTripSummery) {
        // Launches playback through the activity class mapped from the session's playback screen
        // type. It passes the row's vehicle id, name and type, sets fromTripDetail to true, and
        // sends the report's from and to dates in epoch milliseconds.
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
