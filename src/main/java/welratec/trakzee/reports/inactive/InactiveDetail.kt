/*
 * Lists the inactive periods of one vehicle. initViews reads the summary item, the date range in
 * ms and the date position that InactiveSummary puts in the intent. loadData then asks for detail
 * rows by vehicle id, range and the detail filter. assignNumbers gives each row a 1-based number,
 * which the map screen opened on a row click shows on its marker and panel.
 */
package welratec.trakzee.reports.inactive

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.InactiveDetailCardAdapter
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class InactiveDetail : BaseReportDetailActivity<InactiveDetailItem>() {

    override fun getReportId() = "1328"
    override fun getDetailId() = "1327"
    override fun getReportMode() = "Detail"
    override fun getReportTitle() = getString(R.string.inactive_detial_report)
    /**
     * The vehicle number set in initViews doubles as the header title.
     */
    override fun getHeaderTitle() = getSelectedVehicleNo()
    override fun getReportKey() = "inactive_detail"
    override fun getActionHeader() = getString(R.string.master_inactive_order)
    override fun getVehicleNo() = getSelectedVehicleNo()
    override fun buildTitleItems(headers: List<*>) = 
        InactiveDetailItem.getTitleItems(this, headers)
    override fun getDetailLayoutConfig() = Pair(R.layout.item_inactive_detail, 5)
    override fun loadData() {
        // Uses the vehicle id and range stored by initViews, so the request depends on those
        // extras having been read first.
        getDetailViewModel().getInactiveDetail(getFromCalendar(), getToCalendar(), getVehicleId(), getDetailFilter())
    }
    override fun onItemClick(item: InactiveDetailItem) {
        // The row is sent whole as a Serializable extra. InactiveMapActivity casts
        // "inactiveDetailItem" back to InactiveDetailItem and shows its inactiveNo.
        startActivity(
            Intent(this, InactiveMapActivity::class.java)
                .putExtra("vehicleNo", getSelectedVehicleNo())
                .putExtra("inactiveDetailItem", item)
        )
    }
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<InactiveDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
    override fun createCardAdapter(): InactiveDetailCardAdapter {
        return InactiveDetailCardAdapter(this)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initViews() {
        val summaryData = intent.getSerializableExtra("inactiveSummaryData")
        if (summaryData != null) {
            // The extra must be an InactiveSummaryItem, or the cast throws ClassCastException.
            var item = summaryData as InactiveSummaryItem
            setVehicleId(item.vehicleId)
            // "from" and "to" hold epoch milliseconds, and a missing value gives 0.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0L)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0L)
            setDatePosition(intent.getIntExtra("datePosition", 1))
            setSelectedVehicleNo(item.vehicleNo)
        }
    }

    /**
     * Changes the rows in place and returns the same list, so three rows end up numbered "1", "2"
     * and "3". An empty list comes back unchanged. Each element must be an InactiveDetailItem, or
     * the cast throws ClassCastException. Data that is not an ArrayList goes to the base
     * implementation.
     */
    override fun assignNumbers(data: Any): ArrayList<*> {
        if (data is ArrayList<*>) {
            // number the rows in list order, starting at 1
            data.forEachIndexed { index, item ->
                (item as InactiveDetailItem).inactiveNo = (index + 1).toString()
            }
            return data as ArrayList<InactiveDetailItem>
        }
        return super.assignNumbers(data)
    }
}
