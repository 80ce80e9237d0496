/*
 * Runs the geofence-to-geofence trip summary report as a fragment on top of BaseReportFragment,
 * supplying its table, card and filter-dialog objects along with its IDs, titles and layout. The
 * two filter fields keep the latest dialog choices. Both loadReport and the report-type listener
 * send those choices and the fragment's date range to the report view model. Opening a row starts
 * the detail activity with the chosen item, the same range and the date position.
 */
package welratec.trakzee.reports.geofanceaddress.geofencetogeofence

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceToGeofenceTripSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.GeofenceToGeofenceSummery
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialogGeofenceToGeofence

class GeoFenceToGeofenceSummery : BaseReportFragment<GeofenceToGeofenceSummery>(),
    FilterDialogGeofenceToGeofence.FilterClickIntegration {

    /**
     * Both filter values start empty, so every request sent before onFilterApplied runs carries
     * empty strings for them.
     */
    private var vehicleIds = ""
    private var selectedBasedOnId = ""

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<GeofenceToGeofenceSummery> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createFilterDialog(): FilterDialogGeofenceToGeofence {
        return FilterDialogGeofenceToGeofence(requireActivity(), this)
    }

    override fun createCardAdapter(): GeofenceToGeofenceTripSummaryCardAdapter {
        return GeofenceToGeofenceTripSummaryCardAdapter()
    }

    override fun getReportId(): String = "2983"

    override fun getSubReportId(): String = "2984"

    override fun getReportType(): String = "Overview"

    override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_geofence_to_geofence_summary, 6)

    override fun getMasterLabel(): String = requireActivity().getString(R.string.master_object)

    override fun getTitle(): String = requireActivity().getString(R.string.geofence_to_geofence_trip_summery)

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.geofence_to_geofence_trip_summery)

    override fun getReportKey(): String = "geofence_to_geofence_summary"

    override fun openDetail(item: GeofenceToGeofenceSummery) {
        startActivity(
            Intent(activity, GeofenceToGeofenceDetailActivity::class.java)
                .putExtra("geofenceToGeofenceSummaryData", item)
                .putExtra("from", fromCalendar.timeInMillis)
                .putExtra("to", toCalendar.timeInMillis)
                .putExtra("datePosition", datePosition)
        )
        // The geofence name session is cleared right after the detail screen is launched.
        mainViewModel.setGeofenceNameSession("")
    }

    override fun showFilterOrLoad() {
        // Either the filter dialog is shown or the report loads at once; if the dialog is null,
        // the safe call shows nothing.
        if (!Utility.shouldLoadReportDirectly()) {
            openFilterDialog?.show()
        } else {
            loadReport()
        }
        // This listener is registered in both branches. Each time it fires, the report is
        // requested again with the new type and the stored filter values, and progress is then
        // shown.
        setReportTypeListener {
            reportViewModel.geofenceToGeofenceSummary(
                fromCalendar,
                toCalendar,
                it,
                getReportId(),
                RequestParamFilter(
                    vehicleIds = vehicleIds,
                    selectedBasedOnId = selectedBasedOnId
                )
            )
            showProgress()
        }
    }

    override fun loadReport() {
        // The base load runs first, and only then is the summary requested with the current range
        // and filters.
        super.loadReport()
        reportViewModel.getGeofenceToGeofenceSummary(fromCalendar, toCalendar, vehicleIds, selectedBasedOnId)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return GeofenceToGeofenceSummery.getTitleItems(requireActivity(), headers)
    }

    /**
     * The company and branch IDs are ignored; only the vehicle IDs and the based-on ID are kept.
     */
    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        selectedBasedOnId: String
    ) {
        // These must be stored before loadReport below, because loadReport reads them to build the
        // request.
        this.vehicleIds = vehicleIds
        this.selectedBasedOnId = selectedBasedOnId
        // Rebuilds the activity's options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()
        trackAction("Filter")
        loadReport()
        trackEvent("report_filter", getReportKey())
    }

}
