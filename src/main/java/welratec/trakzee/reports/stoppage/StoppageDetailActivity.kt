/*
 * Shows the stop-by-stop detail report for one vehicle, opened from the summary screen with the
 * chosen summary row and date range in its intent extras. initViews copies those extras into the
 * inherited vehicle and calendar state, and refreshData sends that same vehicleId and the two
 * calendars to the view model, so the extras must be applied before any refresh. Rows get a
 * zero-based stopNoTemp in list order, the corner cell shows each row's stopNo, and tapping a row
 * opens the map screen with that row.
 */
package welratec.trakzee.reports.stoppage

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import kotlin.Pair

import welratec.trakzee.R
import welratec.trakzee.adapter.card.StoppageDetailsCardAdapter
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.reports.BaseReportDetailActivity

class StoppageDetailActivity : BaseReportDetailActivity<StoppageDetailItem>() {

    override fun getDetailLayoutInfo() =
        Pair(R.layout.item_stoppage_detail, 4)

    override fun getScreenName() = "Detail"
    override fun getReportTitle() = getString(R.string.stoppage_detail)
    override fun getSubtitle() = vehicleNumber
    override fun getReportVehicleNumber() = vehicleNumber
    override fun getCornerText() = getString(R.string.master_stop_no)
    override fun getReportKey() = "stoppage_detail"
    override fun getReportId() = "1217"
    override fun getDetailReportId() = "1218"

    override fun initViews() {
        // If the extra is absent, vehicle and dates keep whatever values the base class holds;
        // when present, missing "from" and "to" fall back to 0 millis and datePosition to 1.
        intent.getSerializableExtra("stoppageSummaryData")?.let { item ->
            item as StopSummaryItem
            vehicleId = item.vehicleID
            vehicleNumber = item.vehicleNumber
            fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
            toCalendar.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        // The corner binder is attached only if tableAdapter already exists here; a missing row
        // gives null text.
        tableAdapter?.setCornerBinder { position, tvStopNo, _, _ ->
            tvStopNo.text = (tableAdapter?.getItem(position) as StoppageDetailItem?)?.stopNo
        }
    }

    /**
     * A list of three items gets stopNoTemp 0, 1 and 2; any element that is not a
     * StoppageDetailItem makes the cast throw, and input that is not an ArrayList goes to the base
     * implementation.
     */
    override fun assignStopNumbers(data: Any): ArrayList<*> {
        return (data as? ArrayList<*>)?.apply {
            forEachIndexed { index, item ->
                item as StoppageDetailItem
                item.stopNoTemp = index
            }
        } ?: super.assignStopNumbers(data)
    }

    override fun onItemClick(item: StoppageDetailItem) {
        // The target class is resolved by name at runtime, so renaming or moving
        // StoppageMapActivity breaks this without a compile error.
        startActivity(
            // StoppageMapActivity joins the build with the map issue
            Intent().setClassName(this, "welratec.trakzee.reports.stoppage.StoppageMapActivity")
                .putExtra("vehicleNo", vehicleNumber)
                .putExtra("stoppageDetailData", item)
        )
    }

    override fun createCardAdapter() = StoppageDetailsCardAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return BaseTableAdapter<StoppageDetailItem>(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun createTitleItems(headers: List<*>) =
        StoppageDetailItem.getTitleItems(this, headers)

    override fun refreshData() {
        super.refreshData()
        // Runs after the base refresh, using the current calendars and vehicleId.
        viewModel.getStoppageDetail(fromCalendar, toCalendar, vehicleId, getTelRefundStatus())
    }

    override fun onBackPressed() {
        finish()
    }

}
