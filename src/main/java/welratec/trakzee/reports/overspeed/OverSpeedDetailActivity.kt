/*
 * In initViews it takes the vehicle from the summary row and the speed limit from the extras. Each
 * loadReport then passes them, with the dates and getDetailFilter, to the view model. Report ids,
 * key, titles, layout and card columns are supplied to BaseReportDetailActivity.
 */
package welratec.trakzee.reports.overspeed

import welratec.trakzee.R
import welratec.trakzee.adapter.card.ReportCardAdapter
import welratec.trakzee.models.OverSpeedDetailItem
import welratec.trakzee.models.OverSpeedSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

/** The overspeeds of one vehicle of an overspeed summary row, over the summary's dates and speed limit. */
class OverSpeedDetailActivity : BaseReportDetailActivity<OverSpeedDetailItem>() {
    /**
     * Both stay empty strings when no summary row was passed, and are then sent empty.
     */
    private var speedLimit = ""
    private var speedLimitValue = ""

    override fun getReportId() = "2655"
    override fun getDetailReportId() = "2656"
    override fun getReportKey() = "over_speed_detail"
    override fun getReportTitle() = getString(R.string.overspeed_detail)
    override fun getCornerText() = getString(R.string.master_date_time)
    override fun getLayoutInfo() = Pair(R.layout.item_report_card, 4)
    override fun createCardAdapter() = ReportCardAdapter<OverSpeedDetailItem>(OverSpeedDetailItem.columns)
    override fun createTitleItems(headers: List<*>) = OverSpeedDetailItem.getTitleItems(this, headers)

    override fun initViews() {
        // Reads the extras put by OverSpeedSummary.onItemClick.
        (intent.getSerializableExtra("overspeedSummaryData") as OverSpeedSummaryItem?)?.let {
            vehicleId = it.vehicleId
            vehicleNumber = it.vehicleNo
            speedLimit = intent.getStringExtra("speedLimit").orEmpty()
            speedLimitValue = intent.getStringExtra("speedLimitValue").orEmpty()
        }
    }

    override fun loadReport() {
        super.loadReport()
        viewModel.loadOverSpeedDetail(fromCalendar, toCalendar, vehicleId, speedLimit, speedLimitValue, getDetailFilter())
    }
}
