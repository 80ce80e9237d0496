/*
 * Shows the detail rows behind one acknowledgement history row opened from the overview. initViews
 * unpacks the intent extras written by AcknowledgementHistory.onItemClick, restoring vehicle id,
 * vehicle number, device id, date range and date position. loadDetails then requests the detail
 * data using those stored values, so they only reflect the tapped row after initViews has run with
 * the extras. Row taps do nothing here.
 */
package welratec.trakzee.reports.reminderacknowledgementhistory

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.models.AcknowledgementHistoryDetailItem
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class AcknowledgementHistoryDetailActivity : BaseReportDetailActivity<AcknowledgementHistoryDetailItem>() {
    /**
     * Back simply closes this screen, returning to the overview below it.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onItemClick(item: AcknowledgementHistoryDetailItem) {

    }

    /**
     * Shares the overview's report code, while the detail report id below is also shared.
     */
    override fun getReportCode() = "3025" // Acknowledgement History

    override fun loadDetails() {
        super.loadDetails()
        // Uses the vehicle, dates and device id that initViews restored from the intent.
        getDetailViewModel().getAcknowledgementHistoryDetail(
            getVehicleId(),
            fromDate,
            toDate,
            getObjectDeviceId()
        )
    }

    override fun getExtraItem() = null

    override fun initViews() {
        val acknowledgementHistoryData = intent.getSerializableExtra("acknowledgementHistoryData")
        // Without the extra, none of these values are set, but the header colour below is still
        // applied.
        if (acknowledgementHistoryData != null) {
            val data = acknowledgementHistoryData as AcknowledgementHistoryItem
            setVehicleId(data.vehicleId)
            setVehicleNo(data.vehicleNo)
            // Only the part before the first "/" is kept
            val deviceId = if (getObjectName().contains("/")) {
                getObjectName().split("/".toRegex())
                    .dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            } else ""
            setDeviceId(deviceId)
            // Missing extras fall back to 0 for both dates and 1 for the date position.
            fromDate.timeInMillis = intent.getLongExtra("from", 0)
            toDate.timeInMillis = intent.getLongExtra("to", 0)
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }

        binding.panelTableView.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(this, R.color.report_vertical_header_text)
        )
    }

    override fun getTabName(): String = "Detail"

    override fun getReportTitle(): String = getString(R.string.acknowledgement_history_detail)

    override fun getToolbarTitle(): String = getVehicleTitle()

    override fun getScreenName() = "acknowledgement_history_detail"

    override fun getDetailReportId() = "3028"

    override fun getMasterObjectLabel(): String = getString(R.string.service)

    override fun getDetailTitle(): String = getVehicleTitle()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<AcknowledgementHistoryDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun createTitleItems(headers: List<*>) = AcknowledgementHistoryDetailItem.getTitleItems(this, headers)
}
