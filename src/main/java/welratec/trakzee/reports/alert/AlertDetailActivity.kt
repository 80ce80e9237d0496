/*
 * Shows the alert detail report for one vehicle and alert type, and opens a map preview for a
 * tapped alert. initViews takes the vehicle, date range, date position and alert type from the
 * launching intent's AlertSummaryCardItem and extras. refreshData then requests details for those
 * values and empties the table and card adapters. A clicked AlertDetailCardItem is passed on under
 * the same "alertData" key that AlertDetailMapActivity reads.
 */
package welratec.trakzee.reports.alert

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.ObjectAlertDetailCardAdapter
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.reports.BaseReportDetailActivity

class AlertDetailActivity : BaseReportDetailActivity<AlertDetailCardItem>() {
    /**
     * Copied from the summary item in initViews and sent with every refreshData request; it stays
     * 0 until then.
     */
    private var alertTypeId = 0

    override fun getReportId(): String {
        return REPORT_ID
    }

    override fun getLayoutConfig(): Pair<Int, Int> {
        return Pair(R.layout.item_alert_detail, 6)
    }


    override fun initViews() {
        intent?.let {
            val item = it.getSerializableExtra("alertData") as AlertSummaryCardItem
            setVehicleNumber(item.vehicleNo)
            // If the "from" or "to" extra is missing, that calendar is set to 0 epoch
            // milliseconds; a missing date position becomes 1.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
            setDatePosition(intent.getIntExtra("datePosition", 1))
            alertTypeId = item.alertTypeId
            setVehicleId(item.vehicleId)
        }


    }

    override fun getTabName(): String {
        return FILTER_TAB_NAME
    }

    override fun getReportTitle(): String {
        return getString(R.string.alert_detail)
    }

    override fun getSubtitle(): String {
        return getVehicleNumber()
    }

    override fun createAdapter(): ObjectAlertDetailCardAdapter {
        return ObjectAlertDetailCardAdapter(this)
    }

    override fun onItemClick(item: AlertDetailCardItem?) {
        if (item != null) {
            startActivity(
                Intent(
                    this,
                    AlertDetailMapActivity::class.java
                ).putExtra("alertData", item)
            )
        }

    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return AlertDetailCardItem.getTitleItems(this, headers)
    }
    override fun refreshData() {
        // The detail request goes out first, then both the table adapter and the card adapter are
        // emptied.
        getDetailViewModel().getAlertDetail(
            getFromCalendar(),
            getToCalendar(),
            getVehicleId(),
            alertTypeId,
            getRequestParams()
        )
        getTableAdapter()?.clearData()
        getCardAdapter()?.clearItems()
    }

    /**
     * Both the detail title and the subtitle show the vehicle number set in initViews.
     */
    override fun getDetailTitle(): String {
        return getVehicleNumber()
    }

    override fun getReportKey(): String? {
        return "alert_detail"
    }

    override fun getHeaderName(): String {
        return getString(R.string.master_event_start_time)
    }

    override fun getDetailReportId(): String? {
        return REPORT_TYPE
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<AlertDetailCardItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    companion object {
        const val FILTER_TAB_NAME = "Detail"
        const val REPORT_ID = "2326"
        const val REPORT_TYPE = "2327"
    }
}
