/*
 * Overview tab of the vehicle tire allocation report, fetched with company, branch and vehicle id
 * strings chosen in a FilterDialog. loadInitialData presets the vehicle ids to "0" and marks the
 * filter as applied. It then either loads at once or shows the dialog, depending on
 * Utility.shouldSkipFilterDialog. onFilterApplied stores the choices, rebuilds the options menu,
 * reloads the data and logs a filter event. Tapping a row opens TireEvents with the row as its
 * "dataItem" extra.
 */
package welratec.trakzee.reports.vehicletireallocation

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.VehicleTireAllocationSummaryCardAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterDialog

class VehicleTireAllocationSummary : BaseReportFragment<VehicleTireAllocationTireSummaryModel>(),
    FilterDialog.FilterClickIntegration {

    /**
     * Both ids start as "0" and are sent unchanged until the filter dialog reports a choice.
     */
    private var companyIds: String = "0"
    private var branchIds: String = "0"

    override fun reloadData() {
        super.reloadData()
        // Company and branch ids come from this fragment's fields, while vehicle ids come from the
        // base class selection.
        getReportViewModel().fetchVehicleTireAllocationSummary(companyIds, branchIds, getSelectedVehicleIds())
    }

    override fun getLayoutInfo(): Pair<Int, Int> {
        return Pair(R.layout.item_vehicle_tire_allocation_summary, 5)
    }

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(
            requireActivity(),
            this
        )
    }

    override fun createCardAdapter(): VehicleTireAllocationSummaryCardAdapter {
        return VehicleTireAllocationSummaryCardAdapter()
    }

    override fun onItemClick(item: VehicleTireAllocationTireSummaryModel?) {
        startActivity(
            Intent(
                requireActivity(),
                TireEvents::class.java
            ).putExtra("dataItem", item)
        )
    }

    override fun loadInitialData() {
        // The default selection and the applied flag are set before the dialog is shown or data is
        // loaded, so the first fetch always has vehicle ids.
        setSelectedVehicleIds("0")
        setFilterApplied(true)

        if (Utility.shouldSkipFilterDialog()) {
            reloadData()
        } else {
            getFilterDialog()?.show()
        }
    }

    override fun onFilterApplied(
        companyIds: String,
        branchIds: String,
        vehicleIds: String
    ) {
        // All three selections are stored before reloadData, because the fetch reads them.
        this.companyIds = companyIds
        this.branchIds = branchIds
        setSelectedVehicleIds(vehicleIds)
        // The activity is asked to rebuild its options menu after the filter changes.
        requireActivity().invalidateOptionsMenu()
        setScreenName("Filter");
        reloadData()
        logEvent("report_filter",getReportName());
    }

    /**
     * These ids are shared with TireEvents, which uses "2927" and "2928" as well.
     */
    override fun getReportId(): String {
        return "2927"
    }

    override fun getTabName(): String {
        return "Overview"
    }

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.vehicle_tire)
    }

    override fun getSubtitle(): String {
        return requireActivity().getString(R.string.vehicle_tire)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return VehicleTireAllocationTireSummaryModel.getTitleItems(requireActivity(), headers)
    }

    override fun getReportName(): String {
        return "vehicle_tire_allocation_summary"
    }

    override fun getTotalLabel(): String {
        return requireActivity().getString(R.string.vehicle)
    }

    override fun getDetailReportId(): String {
        return "2928"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<VehicleTireAllocationTireSummaryModel> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

}
