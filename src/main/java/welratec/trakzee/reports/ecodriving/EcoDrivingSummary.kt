/*
 * Supplies BaseReportFragment with this report's ids, key, titles, layout and a ReportCardAdapter
 * built from Row.columns. It loads the summary as soon as the views are set up, with no filter
 * dialog first. Each fetch passes the current dates and getReportFilter to the view model.
 */
package welratec.trakzee.reports.ecodriving

import welratec.trakzee.R
import welratec.trakzee.adapter.card.ReportCardAdapter
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.models.EcoDrivingSummaryItem.EcoDrivingSummary as Row
import welratec.trakzee.reports.BaseReportFragment

/** The eco-driving summary: each driver's score over the dates; a row opens its events (EcoDrivingDetailActivity). */
class EcoDrivingSummary : BaseReportFragment<Row>() {
    override fun getReportId() = "2811"
    override fun getDetailReportId() = "2812"
    override fun getReportKey() = "driver_rating_summary"
    override fun getReportTitle() = getString(R.string.eco_driving_summary)
    override fun getCornerText() = getString(R.string.driver)
    override fun getLayoutInfo() = Pair(R.layout.item_report_card, 5)
    override fun createCardAdapter() = ReportCardAdapter<Row>(Row.columns)
    override fun createTitleItems(headers: List<*>) = Row.getTitleItems(requireActivity(), headers)

    override fun initViews() = fetchData()

    override fun fetchData() {
        super.fetchData()
        viewModel.loadEcoDrivingSummary(fromCalendar, toCalendar, getReportFilter())
    }

    /**
     * When data is an EcoDrivingSummaryItem, its ecoDrivingSummary list gives the rows. Data of
     * another type, or a null list, falls back to the base class.
     */
    override fun getDetailItems(data: Any): ArrayList<*> = (data as? EcoDrivingSummaryItem)?.ecoDrivingSummary ?: super.getDetailItems(data)

    /** The key is the one that EcoDrivingDetailActivity.initData reads. */
    override fun onItemClick(item: Row) {
        startActivity(createIntent(EcoDrivingDetailActivity::class.java).putExtra("ecoDrivingSummary", item))
    }
}
