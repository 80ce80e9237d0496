/*
 * Shows the event rows for one tire chosen on the summary screen. initViews reads the summary item
 * and a from/to range from the launching intent. loadReportData then asks the view model for that
 * tire's events, filtered by the pending search text. The subtitle shows the formatted range held
 * in filterFrom and filterTo.
 */
package welratec.trakzee.reports.tireevent

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.GridTitleItems
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.TireEventDetailCardAdapter
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.models.TireEventSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TireEventDetail : BaseReportDetailActivity<TireEventDetailItem>() {
    /**
     * Assigned in initViews and read by loadReportData; if it is read before assignment, lateinit
     * throws.
     */
    lateinit var itemSummary: TireEventSummaryItem

    override fun getScreenName() = "tire_event_detail"

    override fun getReportType() = "Detail"

    override fun getDetailCardLayoutConfig() = Pair(R.layout.item_tire_event_detail, 5)

    override fun getScreenAccessId(): String = "2671"

    override fun getCardAdapter() = TireEventDetailCardAdapter(this)

    override fun onItemClick(item: TireEventDetailItem) {}

    override fun getTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<TireEventDetailItem>(
        fixTableLayout,
        titleItems,
        bottomTextItems,
        cornerText
    )

    override fun getTitleItems(headers: List<*>): ArrayList<GridTitleItems> {
        return TireEventDetailItem.getTitleItems(this, headers)
    }

    override fun getActionAccessId() = "2672"

    override fun getExportTitle() = getString(R.string.TIRE_EVENT_DETAIL)

    override fun getReportTitle() = getString(R.string.tier_event_detail)

    override fun getCornerTitle() = getString(R.string.event)

    override fun initViews() {
        // A missing extra, or one of another type, makes this cast throw and ends the screen.
        itemSummary = intent.getSerializableExtra("tireEventData") as TireEventSummaryItem
        // The summary's range, which TireEventSummary.onItemClick hands on.
        filterFrom.setTimeInMillis(intent.getLongExtra("from", 0))
        // An absent extra yields 0, so the range bound falls back to epoch millisecond 0.
        filterTo.setTimeInMillis(intent.getLongExtra("to", 0))

        // The safe call skips this when adapter is null. A tapped cell's text is recoloured with
        // table_title_text and opens nothing, matching the empty onItemClick.
        adapter?.setItemClickListener { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(this, R.color.table_title_text))
        }
    }

    override fun loadReportData() {
        // The query uses only the tire's id plus the search text; the date range here shapes the
        // subtitle.
        mViewModel.getTireEventDetail(itemSummary.tireId, pendingSearch)
    }

    override fun getReportSubtitle(): String {
        return getFormattedDateRange()
    }
}
