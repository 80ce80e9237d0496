/*
 * Shows the vehicle trips summary for a date range and a set of vehicles, as a table and as cards
 * built by VehicleTripsSummaryCardAdapter. initViews loads at once for a single vehicle and
 * otherwise opens a filter dialog built with isShowSchedule = true. Applying the filter stores the
 * vehicle ids and reloads. Each load sends the calendar range as API dates with those ids to the
 * view model. Tapping an item starts VehicleTripsDetailActivity and passes the item along.
 */
package welratec.trakzee.reports.school.vehicleTrips

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.extension.toApiDate
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.VehicleTripsItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

/**
 * The filter dialog receives this fragment as its callback target, so onFilterApplied is where a
 * user's selection comes back.
 */
class VehicleTripsSummaryReport : BaseReportFragment<VehicleTripsItem>() , FilterDialog.FilterClickIntegration {
    override fun getReportId(): String {
        return "1996"
    }

    override fun getCategory(): String {
        return "Overview"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.vehicle_trips)
    }

    override fun getReportKey(): String {
        return "vehicle_trips"
    }

    override fun getTitleText(): String {
        return getString(R.string.vehicle_trips)
    }

    override fun getObjectLabel(): String {
        return getString(R.string.master_object)
    }

    override fun getReportTypeId(): String {
        return "1997"
    }

    override fun createTitleItems(headers: List<*>) =
        VehicleTripsItem.getTitleItems(requireContext(), headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<VehicleTripsItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createAdapter(): BaseRecyclerAdapter<VehicleTripsItem, *> {
        return VehicleTripsSummaryCardAdapter()
    }

    /**
     * VehicleTripsDetailActivity reads "reportOverviewItem" and casts it to VehicleTripsItem, so
     * the key and the item type must stay matched on both sides.
     */
    override fun openDetail(item: VehicleTripsItem) {
        startActivity(getDetailIntent(VehicleTripsDetailActivity::class.java).putExtra("reportOverviewItem", item))
    }

    /**
     * The base refresh runs before the request, which then reads the current calendars and vehicle
     * ids.
     */
    override fun refreshData() {
        super.refreshData()
        getViewModel().getVehicleTripsSummary(
            getFromCalendar().timeInMillis.toApiDate(),
            getToCalendar().timeInMillis.toApiDate(),
            getVehicleIds()
        )
    }

    /**
     * With several vehicles the first load waits for the filter dialog; no export listener is
     * registered by this fragment.
     */
    override fun initViews() {
        if (Utility.isSingleVehicle()) {
            refreshData()
        } else {
            getFilterDialog()?.show()
        }
    }

    /**
     * The company and branch ids from the dialog are dropped; only the vehicle ids drive the next
     * request.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        setVehicleIds(vehicleIds)
        refreshData()
    }

    /**
     * The return type is the concrete FilterDialog, and isShowSchedule = true is the one setting
     * that differs from a default dialog built with only an activity and a callback.
     */
    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(
            requireActivity(),
            this,
            isShowSchedule = true
        )
    }
}
