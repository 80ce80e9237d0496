/*
 * Shows the visit rows for one point of interest picked in the summary report, over the same date
 * range. initViews reads the POISummaryItem and the range from the intent, then hands the vehicle
 * to the base activity and keeps the POI id and code. loadData sends those values to the view
 * model's loadPoiDetail. When rows come back, addRowNumbers numbers them from 1 before they are
 * shown.
 */
package welratec.trakzee.reports.poisummary

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.AddressDetailCardAdapter
import welratec.trakzee.databinding.ActivityBaseReportDetailBinding
import welratec.trakzee.extension.setVisible
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class PoiDetailActivity : BaseReportDetailActivity<POIDetailItem>() {
    /**
     * Assigned only inside the let in initViews, and read nowhere else.
     */
    private lateinit var poiItem: POISummaryItem
    /**
     * poiId 0 and poiCode "" stay as they are when the intent has no "poiSummaryData" extra, and
     * loadData then sends these defaults.
     */
    private var poiId: Int = 0
    private var poiCode: String = ""

    override fun getReportId(): String = "2316"

    override fun getLayoutPair(): Pair<Int, Int> {
        return Pair(R.layout.item_poi_detail, 5)
    }

    override fun initViews() {
        // The address header card is visible only when the view mode type is 1.
        setVisible((getBinding() as ActivityBaseReportDetailBinding).address.root, getViewMode().getType() == 1)
        intent.getSerializableExtra("poiSummaryData")?.let {
            poiItem = it as POISummaryItem
            poiId = poiItem.poiId
            setVehicleNumber(poiItem.vehicleNumber)
            setVehicleId(poiItem.vehicleId)
            poiCode = poiItem.pId
            // These keys match the extras that PoiSummary.onItemClick puts. A missing "from" or
            // "to" sets that calendar to 0 ms, and a missing "datePosition" gives 1.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
            setDatePosition(intent.getIntExtra("datePosition", 1))
            (getBinding() as ActivityBaseReportDetailBinding).address.tvGroupName.text = poiItem.poiType
            (getBinding() as ActivityBaseReportDetailBinding).address.tvVisitTime.text = poiItem.visited
        }
    }

    override fun createCardAdapter(): AddressDetailCardAdapter {
        return AddressDetailCardAdapter(this)
    }

    /**
     * Rows here open nothing further.
     */
    override fun onItemClick(item: POIDetailItem) {
    }

    override fun loadData() {
        // The base loadData runs first, then the detail request starts with the fields set in
        // initViews.
        super.loadData()
        getViewModel().loadPoiDetail(
            getFromCalendar(),
            getToCalendar(),
            getVehicleId(),
            poiId,
            poiCode,
            getReportParams()
        )
    }

    /**
     * Numbers the rows in place and returns the same list, so three rows get poiNo "1", "2" and
     * "3". Data that is not an ArrayList falls through to the base implementation unchanged.
     */
    override fun addRowNumbers(data: Any): ArrayList<*> {
        @Suppress("UNCHECKED_CAST")
        val list = data as? ArrayList<Any>
        list?.forEachIndexed { index, item ->
            val position = index + 1
            (item as POIDetailItem).poiNo = position.toString()
        }

        return list ?: super.addRowNumbers(data)
    }

    override fun getToolbarTitle(): String {
        return getVehicleNumber()
    }

    override fun getSubtitle(): String {
        return "Detail"
    }

    override fun getPageTitle(): String {
        return getVehicleNumber()
    }

    override fun getHeaderTitle(): String {
        return getString(R.string.poi_visits)
    }

    override fun getReportKey(): String {
        return "address_visit_detail"
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return POIDetailItem.getTitleItem(this)
    }

    override fun getObjectLabel(): String {
        return getString(R.string.no)
    }

    override fun getDefaultFilterType(): String {
        return "0"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<BaseTableAdapter.ViewHolder> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * Finishes the activity directly and does not call the base back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
