/*
 * Shows a trip attendance summary table for a date range, filtered by vehicles, trip type and a
 * single trip. initViews requests the trip list and feeds each result into the filter dialog. It
 * then either loads the report at once or opens the dialog. onFilterApplied stores the chosen
 * filters and fetches again, and fetchData always reads those stored values. Tapping a row opens
 * the attendance detail report, and a playback icon on each row opens the trip detail screen.
 */
package welratec.trakzee.reports.school.tripattendance

import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extension.toApiTime
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.models.TripJobData
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.filter.TripFilterDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class TripAttendanceSummaryReport : BaseReportFragment<TripAttendanceItem>(),
    TripFilterDialog.FilterClickIntegration {

    /**
     * These defaults are sent by fetchData until onFilterApplied replaces them with the dialog's
     * selections.
     */
    private var tripId: String = "0"
    private var filterType = "vehicle"
    private var tripType = "All"

    override fun createFilterDialog(): BaseFilterDialog {
        return TripFilterDialog(
            requireActivity(),
            this,
            showTripFilter = true,
            showTripTypeFilter = true
        )
    }

    override fun fetchData() {
        // The summary request combines the base fragment's date range, converted with toApiTime,
        // and its selected vehicle ids with the trip filters stored on this fragment.
        super.fetchData()
        viewModel.getTripAttendanceSummary(
            fromCalendar.timeInMillis.toApiTime(),
            toCalendar.timeInMillis.toApiTime(),
            selectedVehicleIds,
            tripType,
            tripId,
            filterType
        )
    }

    override fun initViews() {
        // The trip list is requested once, and every result it emits refills the dialog's trip
        // choices through handleTripList.
        viewModel.fetchTripList()
        viewModel.tripListData.observe(this) {
            handleTripList(it)
        }
        // With auto-load off, nothing is fetched here; the first fetch comes from onFilterApplied
        // after the user applies the dialog.
        if (Utility.isAutoLoadEnabled()) {
            fetchData()
        } else {
            filterDialog?.show()
        }
        // Shows a playback icon in the "playback" column that opens the trip detail
        tableAdapter?.setOnActionViewBind { position, textViews, imageViews ->
            val index = tableAdapter?.getColumnIndex("playback") ?: -1
            // A table with no "playback" column yields -1, so its rows get no icon and no click
            // handler.
            if (index != -1) {
                val finalImage = imageViews[index]
                val playbackText = textViews[index]
                // The safe cast leaves a row whose item is not a TripAttendanceItem without an
                // icon.
                val actionItem = tableAdapter?.getItem(position) as? TripAttendanceItem
                if (actionItem != null) {
                    tableAdapter?.setActionIcon(R.drawable.ic_playback, finalImage, playbackText)
                    // The icon is fixed at 20dp, converted for the screen density; at a density of
                    // 2.0 this gives 40 px for both height and width.
                    val px = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        resources.displayMetrics
                    ).toInt()

                    finalImage.layoutParams.height =
                        px
                    finalImage.layoutParams.width =
                        px
                    finalImage.setOnClickListener {
                        // A zero vehicle id or trip id leaves nothing to open, so the tap is
                        // ignored.
                        if (actionItem.vehicleId != 0 && actionItem.actualTripId != 0) {
                            SchoolTripDetailActivity.start(
                                requireContext(), actionItem.actualTripId, actionItem.vehicleId, true
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleTripList(result: Result<ArrayList<TripJobData>>) {
        if (result is Result.Success) {
            try {
                val items = result.data.map {
                    // Any exception while building the items, including from the id conversion, is
                    // caught below, and the dialog keeps its earlier trip choices.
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

    /**
     * The detail report receives the tapped row under the key "reportOverviewItem".
     */
    override fun onItemClick(item: TripAttendanceItem) {
        startActivity(
            createReportIntent(TripAttendanceDetailReport::class.java)
                .putExtra(
                    "reportOverviewItem",
                    item
                )
        )
    }

    override fun getReportId() = "1986"

    override fun createAdapter() = TripAttendanceSummaryCardAdapter()

    override fun getTabName() = "Overview"

    override fun getTitle() = getString(R.string.trip_attendance_detail)
    override fun getSubtitle() = getString(R.string.attendance)

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return TripAttendanceItem.getTitleItems(requireContext(), headers)
    }

    override fun onFilterApplied(
        companyId: String,
        branchId: String,
        vehicleId: String,
        tripType: String,
        filterType: String,
        tripId: String
    ) {
        // The new values must be stored before fetchData runs, because fetchData reads these
        // fields rather than the parameters.
        updateVehicleIds(vehicleId)
        this.tripType = tripType
        this.filterType = filterType
        this.tripId = tripId
        requireActivity().invalidateOptionsMenu()
        trackAction("Filter")
        fetchData()
    }

    override fun getReportName() = "trip_attendance_detail"

    override fun getObjectLabel() = getString(R.string.master_object)

    override fun getReportCode() = "1990"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<TripAttendanceItem> {
        return BaseTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }
}
