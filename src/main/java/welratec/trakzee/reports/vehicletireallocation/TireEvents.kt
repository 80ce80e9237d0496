/*
 * Lists tire event summaries for one vehicle as a detail report screen, opened from the vehicle
 * tire allocation overview. loadInitialData takes the vehicle id and name from the
 * VehicleTireAllocationTireSummaryModel in the "dataItem" extra. loadData fetches with that id,
 * and the name fills both the subtitle and the corner cell. Tapping a row copies the vehicle id
 * into it and opens TireEvent with the row as its extra.
 */
package welratec.trakzee.reports.vehicletireallocation

import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R
import welratec.trakzee.adapter.card.VehicleTireAllocationDetailCardAdapter
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.reports.BaseReportDetailActivity

class TireEvents :
    BaseReportDetailActivity<TireEventsModel>() {
    override fun getLayoutInfo(): Pair<Int, Int> {
        return Pair(R.layout.item_vehicle_tire_allocation_detail, 4)
    }

    override fun getReportId(): String {
        return "2927"
    }

    /**
     * The typed getSerializableExtra overload is used from API 33, and older versions use a safe
     * cast. When the extra is missing, the selected vehicle id and name are left unchanged.
     */
    override fun loadInitialData() {
        val vehicleAllocationModel =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getSerializableExtra("dataItem", VehicleTireAllocationTireSummaryModel::class.java)
            else
                intent.getSerializableExtra("dataItem") as? VehicleTireAllocationTireSummaryModel

        vehicleAllocationModel?.let { model ->
            setSelectedVehicleId(model.vehicleId)
            setSelectedVehicleName(model.vehicle)
        }
    }

    override fun loadData() {
        // The fetch uses the vehicle id stored by loadInitialData.
        getReportViewModel().fetchTireEventSummary(getSelectedVehicleId())
    }


    override fun getTabName(): String {
        return "Detail"
    }

    override fun getReportTitle(): String {
        return getString(R.string.event_summary)
    }

    override fun getSubtitle(): String {
        return getSelectedVehicleName()
    }

    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return TireEventsModel.getTitleItems(this, headers)
    }

    override fun getCornerText(): String {
        return getSelectedVehicleName()
    }

    override fun getReportName(): String {
        return "vehicle_tire_event_summary"
    }

    override fun getTotalLabel(): String {
        return getString(R.string.total_tire_event)
    }

    /**
     * These report ids match those of VehicleTireAllocationSummary.
     */
    override fun getDetailReportId(): String {
        return "2928"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<TireEventsModel> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createCardAdapter(): VehicleTireAllocationDetailCardAdapter {
        return VehicleTireAllocationDetailCardAdapter(this)
    }

    override fun onItemClick(item: TireEventsModel?) {
        // TireEvent sends vehicle_id from the model it receives, so the id is copied onto the row
        // before it is passed along.
        item?.vehicleId = getSelectedVehicleId()

        val intent = Intent(this, TireEvent::class.java)
            .putExtra("dataItem", item)

        startActivity(intent)
    }

}
