/*
 * Shows the geofence visit summary report as a fragment on the shared report base, and loads rows
 * through the view model for the current date range and vehicle filter. The only state the class
 * keeps is vehicleIds: the filter dialog callback sets it, and both the load call and the export
 * request read it. On start the report either loads at once or opens the filter dialog, and
 * applying a filter reloads it. Tapping a row opens GeofenceVisitDetailActivity with that row and
 * the current date range.
 */
package welratec.trakzee.reports.geofanceaddress.geofencevist

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceVisitedSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.GeofenceVisitSummeryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class GeoFenceVisitSummery :
    BaseReportFragment<GeofenceVisitSummeryItem>(), FilterDialog.FilterClickIntegration {

    /**
     * Vehicle filter for loading and export. It stays empty until onFilterApplied runs, so a
     * direct load on start sends the empty value.
     */
    private var vehicleIds = ""

    override fun loadReport() {
        super.loadReport()
        // The base loadReport runs first, and then the view model request is made with the current
        // range and filter.
        getViewModel().loadGeofenceVisitSummary(getFromDate(), getToDate(), vehicleIds)
    }

    override fun getLayoutAndSpan(): Pair<Int, Int> = Pair(R.layout.item_geofence_visit_summary, 6)

    override fun getReportId(): String = "1432"

    override fun createCardAdapter(): GeofenceVisitedSummaryCardAdapter =
        GeofenceVisitedSummaryCardAdapter()

    override fun createFilterDialog(): FilterDialog = FilterDialog(requireActivity(), this)

    override fun onItemClick(item: GeofenceVisitSummeryItem) {
        // These extra keys must match the ones GeofenceVisitDetailActivity.initViews reads. Dates
        // are passed as epoch millis because the detail screen sets its own calendars from them.
        startActivity(
            Intent(getActivity(), GeofenceVisitDetailActivity::class.java)
                .putExtra(
                    "geofencevisitSummaryData",
                    item
                )
                .putExtra(
                    "from",
                    getFromDate().timeInMillis
                )
                .putExtra(
                    "to",
                    getToDate().timeInMillis
                )
                .putExtra("datePosition", getDatePosition())
        )
        // The host's search text is cleared after the detail screen is launched.
        getHostActivity().updateSearchText("")
    }

    override fun initViews() {
        // On the filter-dialog path nothing is loaded here; the first load happens only when
        // onFilterApplied fires.
        if (Utility.shouldLoadReportDirectly()) {
            loadReport()
        } else {
            getFilterDialog()?.show()
        }
        // The value given to the export listener is passed through unchanged, together with the
        // same vehicle filter used for loading.
        setOnExportListener {
            getViewModel().exportReport(
                getFromDate(),
                getToDate(),
                it,
                getReportId(),
                RequestParamFilter(vehicleIdList = vehicleIds)
            )
            // The progress dialog is shown after the export request has been started.
            showProgressDialog()
        }
    }

    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        // The filter is stored before loadReport so the reload uses it. Company and branch ids are
        // ignored by this report.
        this.vehicleIds = vehicleIds
        // The options menu is rebuilt after a filter change.
        requireActivity().invalidateOptionsMenu()
        trackAction("Filter")
        loadReport()
        logEvent("report_filter", getReportKey())
    }

    override fun getCategoryName(): String {
        return "Overview"
    }

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.geofence_visit_summery)
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.geofence_visit_summery)
    }

    override fun buildTitleItems(headers: List<*>): ArrayList<*>? =
        GeofenceVisitSummeryItem.getTitleItems(requireActivity(), headers)

    override fun getReportKey(): String = "geofence_visit_summary"

    override fun getObjectLabel(): String = requireActivity().getString(R.string.master_object)

    override fun getReportType(): String = "1434"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<GeofenceVisitSummeryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

}
