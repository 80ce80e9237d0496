/*
 * A report screen lists trip status items for a date range, as cards and as a fixed table.
 * loadData sends the start and end calendars, the vehicle selection and three filter fields to
 * viewModel.loadTripStatus. initViews clears the view model's data and observes trip jobs so that
 * the filter dialog is filled with them. It then loads at once when a network is available, and
 * otherwise opens the filter dialog. onFilterApplied stores the user's choices before it reloads,
 * because loadData reads those fields when it builds the request.
 */
package welratec.trakzee.reports.school.tripstatus

import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.extension.toApiDate
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TripJobData
import welratec.trakzee.models.TripStatusItem
import welratec.trakzee.models.getTripStatusImage
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.filter.TripFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class TripStatusSummaryReport : BaseReportFragment<TripStatusItem>(),
    TripFilterDialog.FilterClickIntegration {
    /**
     * These three fields are the filter state sent with every loadTripStatus call; they start as
     * "0", "vehicle" and "All" and change only in onFilterApplied.
     */
    private var tripId = "0";
    private var filterType = "vehicle";
    private var tripType = "All";

    /**
     * Turns trip jobs into filter items for the dialog, while an Error result only shows its
     * message.
     */
    private fun initTripJobs(result: Result<ArrayList<TripJobData>>) {
        when (result) {
            is Result.Success<*> -> {
                try {
                    // Success is matched with a star projection, so the data is cast back to the
                    // job list here.
                    val data = result.data as ArrayList<TripJobData>
                    val filterItems = arrayListOf<FilterItems>()
                    data.forEach {
                        // Each job id is parsed with toInt, so a non-numeric id throws midway; the
                        // catch then skips setItems and the dialog keeps its previous items.
                        filterItems.add(
                            FilterItems(
                                it.name,
                                it.id.toInt(),
                                it.companyId,
                                it.branchId
                            )
                        )
                    }
                    // If the dialog has not been created, the built list is simply dropped.
                    filterDialog?.setItems(filterItems)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is Result.Error -> {
                showError(result.message)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Both calendar times go through toApiDate, so the request covers startCalendar to
        // endCalendar together with the current filter fields.
        viewModel.loadTripStatus(
            startCalendar.timeInMillis.toApiDate(),
            endCalendar.timeInMillis.toApiDate(),
            getVehicleIds(),
            tripType,
            tripId,
            filterType
        )
    }

    override fun createAdapter() = TripStatusCardAdapter()

    override fun createFilterDialog() =
        TripFilterDialog(requireActivity(), this, isShowTripType = true, isShowFilterType = true)

    override fun getReportId() = "1985"

    override fun onItemClick(item: TripStatusItem) {
        // The tapped item travels whole as the "reportOverviewItem" extra for the detail screen to
        // read back.
        startActivity(
            createIntent(TripStatusDetailActivity::class.java).putExtra(
                "reportOverviewItem",
                item
            )
        )
    }

    override fun initViews() {
        viewModel.clearData()
        // The observer is tied to this fragment, so job updates stop once its lifecycle ends.
        viewModel.tripJobs.observe(this) { initTripJobs(it) }
        // When offline, no request is sent, and the first load instead comes from onFilterApplied
        // after the user confirms the dialog.
        if (Utility.isNetworkAvailable()) {
            loadData()
        } else {
            filterDialog?.show()
        }
        // Runs for each bound row; columns are found by key on every bind, and getColumnIndex
        // falling back to -1 means a missing column or adapter draws nothing extra.
        tableAdapter?.setOnTableBind { index, textViews, imageViews ->
            val indexTripStatus = "col15".let {
                tableAdapter?.getColumnIndex(it) ?: -1
            }
            if (indexTripStatus != -1) {
                val info = imageViews[indexTripStatus]
                val infoTv = textViews[indexTripStatus]
                (tableAdapter?.getItem(index) as TripStatusItem?)?.let {
                    // The icon comes from the row's tripStatus. applyDimension turns 20 dp into
                    // pixels, so at density 2.0 the icon becomes 40 px square, and toInt truncates
                    // any fraction.
                    tableAdapter?.setImageWithText(it.tripStatus.getTripStatusImage(), info, infoTv)
                    info.layoutParams.height =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20F,
                            resources.displayMetrics
                        ).toInt()
                    info.layoutParams.width =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20F,
                            resources.displayMetrics
                        ).toInt()
                }
            }
            val indexPlayback = "col18".let {
                tableAdapter?.getColumnIndex(it) ?: -1
            }
            if (indexPlayback != -1) {
                val info = imageViews[indexPlayback]
                val infoTv = textViews[indexPlayback]
                (tableAdapter?.getItem(index) as TripStatusItem?)?.let { item ->
                    tableAdapter?.setImageWithText(R.drawable.ic_playback, info, infoTv)
                    info.layoutParams.height =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20F,
                            resources.displayMetrics
                        ).toInt()
                    info.layoutParams.width =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20F,
                            resources.displayMetrics
                        ).toInt()
                    // The listener captures the row's own item and is set again on each bind; a
                    // tap opens trip playback only when both vehicleId and actualTripId are
                    // nonzero.
                    info.setOnClickListener {
                        if (item.vehicleId != 0 && item.actualTripId != 0) {
                            SchoolTripDetailActivity.start(
                                requireContext(),
                                item.actualTripId,
                                item.vehicleId,
                                true
                            )
                        }
                    }

                }
            }
        }
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String,
        tripType: String,
        sFilterType: String,
        sTripId: String
    ) {
        // The state is stored before loadData so the new request uses these values rather than the
        // old ones.
        updateVehicleIds(vehicleIds)
        this.tripType = tripType;
        this.filterType = sFilterType
        this.tripId = sTripId
        // invalidateOptionsMenu makes the activity rebuild its options menu after the filter
        // changes.
        requireActivity().invalidateOptionsMenu()
        setFilterLabel("Filter")
        loadData()
    }

    override fun getTabName() = "Overview"

    override fun getTitle() = requireActivity().getString(R.string.trip_status)

    override fun getToolbarTitle() = getString(R.string.trip_status)

    override fun createTitleItems(headers: List<*>) =
        TripStatusItem.getTitleItems(requireContext(), headers)

    override fun getReportKey() = "trip_status"

    override fun getCornerText() = getString(R.string.`object`)

    override fun getReportCode() = "2001"

    /**
     * The adapter is typed to TripStatusItem, which matches the getItem casts in initViews.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<TripStatusItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
}
