/*
 * Shows the detail table for one trailer picked in the trailer activity summary. initViews reads
 * the summary row, date range and date position that the summary screen put into the intent.
 * fetchReport then asks the shared detail view model for rows by that range and the trailer's id.
 * The trailer's name becomes both the report title and the toolbar title, and the id is stored as
 * the vehicle number. The titles, the vehicle name and the fetch therefore depend on initViews
 * running first.
 */
package welratec.trakzee.reports.trailer

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TrailerActivityDetailCardAdapter
import welratec.trakzee.models.TrailerActivityDetailItem
import welratec.trakzee.models.TrailerActivitySummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TrailerActivityDetailActivity : BaseReportDetailActivity<TrailerActivityDetailItem>() {

    /**
     * Filled from the summary row in initViews, and both title getters return it.
     */
    private var trailerName: String = ""

    override fun getReportId(): String = REPORT_ID
    override fun getDetailReportId(): String = "3787"
    override fun getCategory(): String = "Detail"
    override fun getReportKey(): String = "trailer_activity_detail"

    override fun getReportTitle(): String = trailerName
    override fun getToolbarTitle(): String = trailerName
    override fun getVehicleName(): String = getVehicleNumber()

    override fun getFirstColumnTitle(): String = getString(R.string.master_no)

    override fun createCardAdapter() = TrailerActivityDetailCardAdapter()

    override fun getLayoutPair() = Pair(R.layout.item_trailer_activity_detail, 4)

    override fun getHeaderItems(headers: List<*>): ArrayList<*> =
        TrailerActivityDetailItem.getTitleItems(this, headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<TrailerActivityDetailItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    /**
     * Detail rows open nothing further when tapped.
     */
    override fun onItemClick(item: TrailerActivityDetailItem?) {}

    override fun initViews() {
        @Suppress("DEPRECATION")
        val item = intent.getSerializableExtra("trailerActivitySummaryData") as TrailerActivitySummaryItem?
        item?.let {
            setVehicleNumber(it.trailerId)
            trailerName = it.trailer
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0L)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0L)
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }
    }

    override fun fetchReport() {
        getDetailViewModel().loadTrailerActivityDetail(getFromCalendar(), getToCalendar(), getVehicleNumber())
    }

    /**
     * Closes the activity without calling the base handler.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        private const val REPORT_ID = "3786"
    }
}
