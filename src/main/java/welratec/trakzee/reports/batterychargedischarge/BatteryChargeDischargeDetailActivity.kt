/*
 * Shows one vehicle's battery charge and discharge events as a table only, since no card adapter
 * is supplied. initViews takes the vehicle and the date range from the summary item extra. It also
 * sets a single fixed text colour for header status cells. loadReport requests the data with
 * detail id 3515. Pressing back closes the screen with finish().
 */
package welratec.trakzee.reports.batterychargedischarge

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.models.BatteryChargeDischargeDetailItem
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class BatteryChargeDischargeDetailActivity : BaseReportDetailActivity<BatteryChargeDischargeDetailItem>() {

    override fun getReportId(): String = "3514"

    override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_battery_charge_discharge_detail, 4)

    override fun initViews() {
        intent.getSerializableExtra("batteryChargeDischargeData")?.let { data ->
            val item = data as BatteryChargeDischargeSummaryItem
            vehicleId = item.vehicleId
            vehicleNo = item.vehicleNo
            from.timeInMillis = intent.getLongExtra("from", 0)
            to.timeInMillis = intent.getLongExtra("to", 0)
            // Missing extras give 0 milliseconds for both range ends and 1 for datePosition.
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        // The colour listener is attached only if the header adapter already exists at this point,
        // and every status cell gets the same colour whatever its value.
        reportHeaderAdapter?.let { adapter ->
            adapter.setupStatusColorChangeListener { _, textView, _, _ ->
                val textColor = ContextCompat.getColor(applicationContext, R.color.battery_event_text_color)
                textView.setTextColor(textColor)
            }
        }
    }

    override fun buildTitleItems(headers: List<*>): ArrayList<*> = BatteryChargeDischargeDetailItem.getTitleItems(this, headers)

    override fun getDetailReportId(): String = "3515"

    override fun getReportType(): String = "Detail"

    override fun getReportTitle(): String = getString(R.string.battery_charge_discharge_history_detail)

    override fun getSubtitle(): String = vehicleNo

    override fun getHeaderTitle(): String = vehicleNo

    override fun getReportKey(): String = "battery_charge_discharge_detail"

    override fun getCornerTitle(): String = getString(R.string.event_name)

    override fun onItemClick(item: BatteryChargeDischargeDetailItem) {}

    override fun loadReport() {
        // The literal equals getDetailReportId's value.
        reportViewModel.getBatteryChargeDischargeDetail(from, to, vehicleId, "3515")
    }

    /**
     * Returning null leaves this report without a card view.
     */
    override fun createCardAdapter(): Nothing? = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<BatteryChargeDischargeDetailItem> = BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    /**
     * Back handling is replaced with a plain finish() of this activity.
     */
    override fun onBackPressed() {
        finish()
    }
}
