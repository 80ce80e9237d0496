/*
 * Shows the violation detail report for one vehicle, opened from the violation summary list.
 * initViews reads the summary row, the time range and the date position from the launching intent
 * and stores them through the base class setters. loadData then asks the report view model for
 * details using those stored values and the detail filter, so it depends on initViews having run
 * first. Each row is shown by a card or table adapter, and tapping one opens ViolationMapActivity
 * with that row attached.
 */
package welratec.trakzee.reports.violation

import android.content.Intent
import android.os.Build
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.adapter.card.ViolationDetailCardAdapter
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class ViolationDetailActivity : BaseReportDetailActivity<ViolationDetailItem>() {

    override fun getString(): String {
        return getString(welratec.trakzee.R.string.violation_detail)
    }

    override fun getHeaderTitle(): String {
        return getVehicleName()
    }

    override fun getHeaderTitleList(headers: List<*>): ArrayList<*> {
        return ViolationDetailItem.getTitleItems(this@ViolationDetailActivity, headers)
    }

    override fun getExportTitle(): String {
        return getVehicleName()
    }

    override fun getScreenName(): String {
        return "violation_detail"
    }

    override fun getFirstColumnName(): String {
        return getString(welratec.trakzee.R.string.master_date_time)
    }

    override fun getLayoutConfig(): Pair<Int,Int> =
        Pair(welratec.trakzee.R.layout.item_violation_detail, 4)

    /**
     * These are the same report and sub-report ids that ViolationSummary returns.
     */
    override fun getReportId(): String = "3230"

    override fun getSubReportId(): String = "3231"

    override fun loadData() {
        getReportViewModel().getViolationDetail(getVehicleId(), getFromCalendar(), getToCalendar(), getDetailFilter())
    }

    override fun createCardAdapter(): ViolationDetailCardAdapter {
        return ViolationDetailCardAdapter(this@ViolationDetailActivity)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<ViolationDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun getTabTitle(): String {
        return "Detail"
    }

    /**
     * The row is sent under "violationDetailData", the key ViolationMapActivity reads; a null item
     * reaches the map screen as a missing extra.
     */
    override fun onItemClick(item: ViolationDetailItem?) {
        startActivity(
            Intent(this@ViolationDetailActivity, ViolationMapActivity::class.java)
                .putExtra("vehicleNo", getVehicleId())
                .putExtra("violationDetailData", item)

        )
    }

    override fun initViews() {
        intent.apply {
            // Serializable compat (API 33+)
            val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializableExtra("violationSummaryData", ViolationSummaryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializableExtra("violationSummaryData") as? ViolationSummaryItem
            }

            // If the extra is missing or of another type, nothing below runs, so the vehicle,
            // calendars and date position keep whatever values they already had.
            item?.let {
                setVehicleName(it.vehicleName)
                // The vehicle id comes from the summary item; the separate "vehicleId" extra that
                // ViolationSummary sends is not read here.
                setVehicleId(it.vehicleId.toInt())
                // ViolationSummary stores these as epoch milliseconds (Long), which getLongExtra
                // can read; a missing key gives 0, the epoch.
                getFromCalendar().timeInMillis = getLongExtra("from", 0)
                getToCalendar().timeInMillis = getLongExtra("to", 0)
                // The default of 1 is the same as ViolationSummary's initial selectedDatePosition.
                setDatePosition(getIntExtra("datePosition", 1))
            }
        }
    }

    /**
     * Closes the screen directly instead of leaving back handling to the base class.
     */
    override fun onBackPressed() {
        finish()
    }

}
