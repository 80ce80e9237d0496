/*
 * Shows a trip failure summary table, filtered by company, branch, vehicles, trip type and trip
 * over a date range. createFilterDialog configures a bus filter dialog before returning it.
 * initViews loads the trip choices into that dialog, clears the vehicle selection, and then either
 * fetches or shows the dialog. onFilterApplied stores every selection and fetches again. Tapping a
 * row opens TripFailureDetailActivity with the row passed as "dataItem".
 */
package welratec.trakzee.reports.school.tripfailure

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripJobData
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.reports.school.tripfailure.adapter.TripFailureAdapter
import welratec.trakzee.reports.school.tripfailure.model.TripFailureItem
import welratec.trakzee.reports.school.tripschedule.TripCustomBusFilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class TripFailureSummaryReport : BaseReportFragment<TripFailureItem>(),
    TripCustomBusFilterDialog.FilterClickIntegration {

    /**
     * These defaults go into the first request until onFilterApplied overwrites them.
     */
    private var companyIds = "-1"
    private var branchIds = "0"
    private var tripId: String = "0"
    private var filterType = "vehicle"
    private var tripType = "all"

    override fun createFilterDialog(): BaseFilterDialog {
        // Inside the also block, the primary filter's option is enabled and the secondary filter's
        // option is shown. applyDefaults runs last, after both options are set.
        val dialog = TripCustomBusFilterDialog(
            requireActivity(),
            this,
            showTripFilter = true,
            showTripTypeFilter = true
        )
            .also {
                it
                    .primaryFilter
                    .setOptionEnabled(true)
                it
                    .secondaryFilter
                    .setOptionVisible(true)
                it
                    .applyDefaults()
            }
        return dialog
    }

    override fun fetchData() {
        super.fetchData()
        // This request sends dates as formatted text, day-month-year with 24-hour time, rather
        // than the toApiTime values used by the attendance report.
        val inputFormat = "dd-MM-yyyy HH:mm:ss"
        viewModel.getTripFailureSummary(
            companyIds,
            branchIds,
            DateUtility.formatDate(inputFormat, fromCalendar.time),
            DateUtility.formatDate(inputFormat, toCalendar.time),
            selectedVehicleIds,
            tripId,
            tripType,
            filterType
        )
    }

    override fun getReportId() = "3816"

    override fun initViews() {
        viewModel.fetchTripList()
        viewModel.tripListData.observe(this) {
            handleTripList(it)
        }
        // The vehicle selection is reset with an empty string before any fetch, so an auto-loaded
        // report starts without a chosen vehicle.
        updateVehicleIds("")
        if (Utility.isAutoLoadEnabled()) {
            fetchData()
        } else {
            filterDialog?.show()
        }
    }

    override fun createAdapter() = TripFailureAdapter()

    override fun onItemClick(item: TripFailureItem) {
        // TripFailureDetailActivity reads this "dataItem" extra for its title and the pid it
        // loads.
        val it = createReportIntent(TripFailureDetailActivity::class.java).putExtra(
            "dataItem",
            item
        )
        startActivity(it)
    }

    override fun getTabName() = "Overview"

    override fun getTitle() = getString(R.string.trip_failure_summary)

    override fun getSubtitle() = getString(R.string.trip_failure_summary)

    override fun getTitleItems(headers: List<*>) =
        TripFailureItem.getTitleItems(requireContext(), headers)

    override fun onFilterApplied(
        companyId: String,
        branchId: String,
        vehicleId: String,
        tripType: String,
        validity: String,
        filterType: String,
        tripId: String
    ) {
        // All of these fields are read by fetchData, so they must be updated before the fetch at
        // the end of this method.
        companyIds = companyId
        branchIds = branchId
        updateVehicleIds(vehicleId)
        this.tripType = tripType
        this.filterType = filterType
        this.tripId = tripId
        requireActivity().invalidateOptionsMenu()
        trackAction("Filter")
        fetchData()
    }

    override fun getReportName() = "trip_failure_summary"

    override fun getObjectLabel() = getString(R.string.school_transporter)

    override fun getReportCode() = "3817"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<TripFailureItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    private fun handleTripList(result: Result<ArrayList<TripJobData>>) {
        if (result is Result.Success) {
            try {
                val items = result.data.map {
                    // A failure while converting any trip into a FilterItems is caught below and
                    // only logged, and the dialog keeps its earlier trip choices.
                    FilterItems(it.name, it.id.toInt(), it.companyId, it.branchId)
                }
                filterDialog?.setTripItems(items)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (result is Result.Error) {
            showError(result.exception)
        }
    }
}
