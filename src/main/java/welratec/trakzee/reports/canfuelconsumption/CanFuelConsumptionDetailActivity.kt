/*
 * Shows the detail rows of the CAN fuel consumption report for one vehicle, opened from the
 * summary screen. initViews copies the vehicle and date range from the launching intent into the
 * base class. requestData then sends that vehicle id, range and the current filter to the view
 * model, so it relies on initViews having run first. The base class builds its table and card
 * views from the adapter and title factories here. The graph icon on a row forwards the current
 * vehicle and range to the graph screen.
 */
package welratec.trakzee.reports.canfuelconsumption

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import java.util.ArrayList
import kotlin.Pair
import welratec.trakzee.R
import welratec.trakzee.adapter.CanFuelConsumptionDetailAdapter
import welratec.trakzee.adapter.card.CanFuelConsumptionDetailCardAdapter
import welratec.trakzee.models.CanFuelConsumptionDetailItem
import welratec.trakzee.models.CanFuelConsumptionSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class CanFuelConsumptionDetailActivity : BaseReportDetailActivity<CanFuelConsumptionDetailItem>(),
    CanFuelConsumptionDetailAdapter.OnIconClickListener {

    override fun getReportId() = "3889"
    override fun getSubReportId() = "3890"
    override fun getReportKey() = "can_fuel_consumption_detail"
    override fun getLayoutInfo() = Pair(R.layout.layout_can_fuel_consumption_detail, 4)

    override fun requestData() {
        viewModel.getCanFuelConsumptionDetail(
            getVehicleId(), fromCal(), toCal(), getFilterWrapper()
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String
    ): CanFuelConsumptionDetailAdapter =
        CanFuelConsumptionDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun getCardAdapter() = CanFuelConsumptionDetailCardAdapter(this)

    override fun createTitleItems(headers: List<*>): ArrayList<*> =
        CanFuelConsumptionDetailItem.getTitleItems(this, headers)

    override fun initViews() {
        // If the summary extra is absent, nothing is set and the base class keeps its own vehicle
        // and dates. A value of another type makes the cast throw.
        intent.getSerializableExtra("canFuelSummaryData")?.let { data ->
            val summary = data as CanFuelConsumptionSummaryItem
            setVehicleId(summary.vehicleId)
            setVehicleNo(summary.vehicleNo)
            // A missing "from" or "to" extra falls back to 0L, which sets that calendar to the
            // epoch.
            fromCal().timeInMillis = intent.getLongExtra("from", 0L)
            toCal().timeInMillis = intent.getLongExtra("to", 0L)
            // The date position defaults to 1 when the caller sent none.
            setSelectedDatePosition(intent.getIntExtra("datePosition", 1))
        }
    }

    override fun onItemClick(item: CanFuelConsumptionDetailItem) { /* Detail rows are not clickable */
    }

    /**
     * The detail item goes under the same "canFuelSummaryData" key that the summary screen uses
     * for its summary item, so the graph screen receives either type under that key.
     */
    override fun openGraph(item: CanFuelConsumptionDetailItem) {
        startActivity(
            Intent(this, CanFuelConsumptionGraphActivity::class.java)
                .putExtra("canFuelSummaryData", item)
                .putExtra("from", fromCal().time.time)
                .putExtra("to", toCal().time.time)
                .putExtra("vehicleId", getVehicleId())
                .putExtra("vehicleNumber", getVehicleNo())
                .putExtra("datePosition", getSelectedDatePosition())
        )
    }

    override fun getActionBarTitle() = getString(R.string.can_fuel_consumption_detail)
    override fun getHeaderTitle() = getVehicleNo()
    override fun getSubtitle() = "Detail"
    override fun getVehicleLabel() = getVehicleNo()
    override fun getCornerText() = getString(R.string.start_time)
}
