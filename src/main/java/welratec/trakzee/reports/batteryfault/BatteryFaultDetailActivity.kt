/*
 * Shows per-date battery fault rows for one vehicle; it is opened from the fault summary with the
 * summary item, the date range and the date position in the intent. initViews copies those extras
 * into base class state, and loadReport then requests rows for that vehicle and range through the
 * detail view model. Rows are drawn by BatteryFaultDetailAdapter, which calls back onIconClick so
 * a fault's location can be opened on the map screen.
 */
package welratec.trakzee.reports.batteryfault

import android.content.Intent
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.FixedItem
import welratec.trakzee.R
import welratec.trakzee.masteradapter.BatteryFaultDetailAdapter
import welratec.trakzee.models.BatteryFaultDetailItem
import welratec.trakzee.models.BatteryFaultSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class BatteryFaultDetailActivity : BaseReportDetailActivity<BatteryFaultDetailItem>(),
    BatteryFaultDetailAdapter.OnIconClickListener {

    override fun initViews() {
        // These keys match those written by BatteryFaultSummary.onItemClick. If the extra is
        // absent, the vehicle and range are left as the base class has them. A missing from or to
        // falls back to 0 millis, and a missing datePosition falls back to 1.
        intent.getSerializableExtra("batteryFaultSummaryData")?.let {
            val item = it as BatteryFaultSummaryItem

            setVehicleId(item.vehicleId)
            setVehicleNo(item.vehicleNo)
            getStartCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getEndCalendar().timeInMillis = intent.getLongExtra("to", 0)
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }

        // Every cell gets the same text colour, whatever its row, column or image.
        getReportTableAdapter()?.setOnCellBind { row, textView, imageView, col ->
            textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.report_cell_text))
        }
    }

    override fun getReportType(): String {
        return "Detail"
    }

    override fun getReportTitle(): String {
        return getString(R.string.battery_fault_detail)
    }

    override fun getSubtitle(): String {
        return getVehicleNo()
    }

    override fun buildTitleItems(headers: List<*>): ArrayList<FixedItem> {
        return BatteryFaultDetailItem.getTitleItems(this, headers)
    }

    override fun getHeaderTitle(): String {
        return getVehicleNo()
    }

    override fun getReportKey(): String {
        return "battery_fault_detail"
    }

    override fun getCornerTitle(): String {
        return getString(R.string.date)
    }

    /**
     * BatteryFaultSummary returns this same id as its detail report id.
     */
    override fun getDetailReportId(): String {
        return "3517"
    }

    override fun loadReport() {
        super.loadReport()

        getDetailViewModel().getBatteryFaultDetail(getStartCalendar(), getEndCalendar(), getVehicleId(), "3517")
    }

    override fun createCardAdapter(): Nothing? {
        return null
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BatteryFaultDetailAdapter {
        return BatteryFaultDetailAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    /**
     * BatteryFaultMapActivity reads the item back from batteryFaultDetailData and uses vehicleNo
     * as its toolbar title.
     */
    override fun onIconClick(item: BatteryFaultDetailItem) {
        startActivity(
            Intent(this, BatteryFaultMapActivity::class.java)
                .putExtra("batteryFaultDetailData", item)
                .putExtra("vehicleId", getVehicleId())
                .putExtra("vehicleNo", getVehicleNo())
                .putExtra("from", item.lat)
                .putExtra("to", item.lng)
        )
    }

    override fun onItemClick(item: BatteryFaultDetailItem) {

    }

    override fun getLayoutInfo(): Pair<Int, Int> {
        return Pair(R.layout.layout_report_detail, 4)
    }

    override fun getReportId(): String {
        return "3516"
    }

    /**
     * Closes the screen directly instead of calling the base class back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
