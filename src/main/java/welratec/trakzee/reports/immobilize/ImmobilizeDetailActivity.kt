/*
 * Shows one immobilize summary row in detail by supplying report settings to the base detail
 * activity. initViews takes the row's pId, vehicle number, date range and date position from the
 * launching intent, and loadData then asks the detail view model for that pId. When the intent
 * lacks the range extras, both calendars are set to 0 ms.
 */
package welratec.trakzee.reports.immobilize

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.ImmobilizeDetailItem
import welratec.trakzee.models.ImmobilizeItem
import welratec.trakzee.reports.BaseReportDetailActivity

class ImmobilizeDetailActivity : BaseReportDetailActivity<ImmobilizeDetailItem>() {

    override fun getReportId() = "2394" // Same as summary
    override fun getDetailId() = "2395" // Same as summary
    override fun getReportMode() = "Detail"
    override fun getReportTitle() = getString(R.string.immobilize_detail)
    override fun getHeaderTitle() = getString(R.string.immobilize_detail)
    override fun getReportKey() = "immobilize_details"
    override fun getActionHeader() = getString(R.string.action)
    override fun getVehicleNo() = getSelectedVehicleNo()
    override fun buildTitleItems(headers: List<*>) = 
        ImmobilizeDetailItem.getTitleItems(this, headers)
    override fun getDetailLayoutConfig() = Pair(R.layout.item_immobilize_detail, 4)
    /**
     * The request uses only the pId stored by initViews, not the date range or the vehicle.
     */
    override fun loadData() { getDetailViewModel().getImmobilizeDetail(getPId()) }
    /**
     * Rows here open nothing when tapped.
     */
    override fun onItemClick(item: ImmobilizeDetailItem) {}
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<ImmobilizeDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
    /**
     * Returns null, so no card adapter is supplied for this report.
     */
    override fun createCardAdapter(): Nothing? = null

    /**
     * Only finishes the activity and does not call the base back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun initViews() {
        val summaryData = intent.getSerializableExtra("immobilizeSummaryData")
        if (summaryData != null) {
            // The extra must be an ImmobilizeItem, or the cast throws ClassCastException.
            var item = summaryData as ImmobilizeItem
            setPId(item.pId)
            setSelectedVehicleNo(item.vehicleNo)
            // A missing "from" or "to" extra leaves the calendar at 0 ms.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0L)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0L)
            // With no "datePosition" extra, position 1 is used.
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }

        // The colour listener is set only if a table adapter already exists at this point. Every
        // bound cell gets the same text colour, whatever its row or column.
        getTableAdapter()?.let { adapter ->
            adapter.setOnCellBindListener { _, textView, _, _ ->
                textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.report_cell_text))
            }
        }
    }
}
