/*
 * Shows the CAN fuel consumption summary, one row per vehicle, with a filter dialog.
 * onFilterApplied stores the chosen vehicle ids and mode in two fields. Both the first load and
 * each next-page request send those two fields, so every page uses the same filter. initViews
 * either loads at once or shows the filter dialog, depending on Utility.isAutoApplyFilter. It also
 * registers the paging callback and fills the fuel and location columns by their title keys.
 * Tapping a row opens the detail screen, and the graph icon opens the graph screen, each with the
 * current date range.
 */
package welratec.trakzee.reports.canfuelconsumption

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import java.util.ArrayList
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.adapter.CanFuelConsumptionAdapter
import welratec.trakzee.adapter.FilterDialogCanFuelConsumption
import welratec.trakzee.adapter.card.CanFuelConsumptionSummaryCardAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.CanFuelConsumptionSummaryItem
import welratec.trakzee.reports.BaseReportFragment

class CanFuelConsumptionSummary : BaseReportFragment<CanFuelConsumptionSummaryItem>(),
    FilterDialogCanFuelConsumption.FilterClickIntegration, CanFuelConsumptionAdapter.OnIconClickListener {

    /**
     * Stays empty until a filter is applied, and is sent as it stands to both the summary and
     * next-page requests.
     */
    private var selectedVehicleIds = ""
    /**
     * Holds the dialog's integer mode as text. For example, mode 2 is stored as "2". It is empty
     * before the first filter.
     */
    private var selectedMode = ""

    override fun getReportId() = "3889"
    override fun getSubReportId() = "3890"
    override fun getReportKey() = "can_fuel_consumption_summary"
    override fun getLayoutInfo() = Pair(R.layout.layout_can_fuel_consumption_summary, 4)
    override fun isFilterEnabled() = true

    override fun loadReport() {
        // The base load runs before this report's own request is issued.
        super.loadReport()
        viewModel.getCanFuelConsumptionSummary(
            fromCal(), toCal(),
            selectedVehicleIds, filterWraper, selectedMode
        )
    }

    override fun createFilterDialog() = FilterDialogCanFuelConsumption(requireActivity(), this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): CanFuelConsumptionAdapter =
        CanFuelConsumptionAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun initViews() {
        // With auto-apply off, nothing is requested until the user confirms the dialog, which
        // calls onFilterApplied.
        if (Utility.isAutoApplyFilter) loadReport() else filterDialog?.show()
        // Fires at the end of the list. It asks for the next page with the same range, report id
        // and stored filter, passing the scroll type through, then calls loadMore.
        onScrollToBottom { type ->
            viewModel.requestNextPage(
                fromCal(), toCal(), type, getReportId(), RequestParamFilter(
                    filterValue = selectedVehicleIds,
                    override = selectedMode
                )
            )
            loadMore()
        }
        // Columns are located by their title keys; position 0 is never filled here
        adapter?.setOnBindViewListener { position, views, _ ->
            val startFuelPosition = adapter?.getTitlePosition("start_fuel") ?: -1
            val startLocationPosition = adapter?.getTitlePosition("start_location") ?: -1
            val endFuelPosition = adapter?.getTitlePosition("end_fuel") ?: -1
            val endLocationPosition = adapter?.getTitlePosition("end_location") ?: -1
            val runningFuelPosition = adapter?.getTitlePosition("running_fuel_consumption") ?: -1
            val theoreticalFuelWastagePosition = adapter?.getTitlePosition("theoratical_fuel_wastage") ?: -1
            val idleFuelConsumptionPosition = adapter?.getTitlePosition("idle_fuel_consumption") ?: -1
            val totalFuelConsumedPosition = adapter?.getTitlePosition("total_fuel_consumed") ?: -1

            if (startFuelPosition > 0) {
                // Calling toString on a nullable value writes the text "null" when there is no
                // data. The location fields are assigned as they are.
                views[startFuelPosition].text = adapter?.getData(position)?.startFuel.toString()
            }
            if (startLocationPosition > 0) {
                views[startLocationPosition].text = adapter?.getData(position)?.startLocation
            }
            if (endFuelPosition > 0) {
                views[endFuelPosition].text = adapter?.getData(position)?.endFuel.toString()
            }
            if (endLocationPosition > 0) {
                views[endLocationPosition].text = adapter?.getData(position)?.endLocation
            }
            if (runningFuelPosition > 0) {
                views[runningFuelPosition].text = adapter?.getData(position)?.runningFuel.toString()
            }

            if (theoreticalFuelWastagePosition > 0) {
                views[theoreticalFuelWastagePosition].text = adapter?.getData(position)?.theoreticalFuelWastage.toString()
            }
            if (idleFuelConsumptionPosition > 0) {
                // The idle column is filled from the item's idleFuelWastage field.
                views[idleFuelConsumptionPosition].text = adapter?.getData(position)?.idleFuelWastage.toString()
            }
            if (totalFuelConsumedPosition > 0) {
                views[totalFuelConsumedPosition].text = adapter?.getData(position)?.totalFuel.toString()
            }
        }
    }

    override fun getCardAdapter() = CanFuelConsumptionSummaryCardAdapter(this)

    override fun createTitleItems(headers: List<*>): ArrayList<*> =
        CanFuelConsumptionSummaryItem.getTitleItems(requireActivity(), headers)

    override fun onFilterApplied(
        selectedCompanyIds: String, selectedBranchIds: String,
        selectedVehicleIds: String, selectedMode: Int
    ) {
        this.selectedVehicleIds = selectedVehicleIds
        this.selectedMode = selectedMode.toString()
        // Makes the activity rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()
        // resetPageNo runs before loadReport, so the reload sees the reset paging state.
        resetPageNo("Filter")
        loadReport()
        saveShowFilterAction("report_filter", getReportKey())
    }

    override fun onItemClick(item: CanFuelConsumptionSummaryItem) {
        // No vehicle id is sent here. The detail screen takes the vehicle id and number from the
        // summary item itself.
        startActivity(
            Intent(activity, CanFuelConsumptionDetailActivity::class.java)
                .putExtra("canFuelSummaryData", item)
                .putExtra("from", fromCal().time.time)
                .putExtra("to", toCal().time.time)
                .putExtra("datePosition", getSelectedDatePosition())
        )
        // Clears the host activity's search text after the detail screen is launched.
        getReportActivity().setSearchText("")
    }

    override fun openGraph(item: CanFuelConsumptionSummaryItem) {
        // Unlike the detail launch, the graph launch passes the vehicle id and number explicitly,
        // read from the tapped item.
        startActivity(
            Intent(activity, CanFuelConsumptionGraphActivity::class.java)
                .putExtra("canFuelSummaryData", item)
                .putExtra("from", fromCal().time.time)
                .putExtra("to", toCal().time.time)
                .putExtra("vehicleId", item.vehicleId)
                .putExtra("vehicleNumber", item.vehicleNo)
                .putExtra("datePosition", getSelectedDatePosition())
        )
    }

    override fun getActionBarTitle() = requireActivity().getString(R.string.can_fuel_consumption_summary)
    override fun getHeaderTitle() = requireActivity().getString(R.string.can_fuel_consumption_summary)
    override fun getSubtitle() = "Overview"
    override fun getCornerText() = requireActivity().getString(R.string.master_object)

}
