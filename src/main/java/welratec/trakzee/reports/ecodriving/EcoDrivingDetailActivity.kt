/*
 * Lists eco-driving detail rows for one driver over a date range, opened from the eco-driving
 * summary. initData reads the serialized summary for the driver name and pid, along with from/to
 * times and a date position. loadData then asks the view model for details using that pid and the
 * base class date range. getDetailItems unwraps the response's ecoDrivingDetails list for the
 * table, which DriverRattingDetailAdapter draws, with a card adapter also supplied. The map icon
 * opens DriverDetailMapActivity for a single row.
 */
package welratec.trakzee.reports.ecodriving

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.TitleItem
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.DriverRatingDetailCardAdapter
import welratec.trakzee.masteradapter.DriverRattingDetailAdapter
import welratec.trakzee.models.EcoDrivingDetailItem
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class EcoDrivingDetailActivity : BaseReportDetailActivity<EcoDrivingDetailItem.EcoDrivingDetail>(),
    DriverRattingDetailAdapter.OnIconClickListener {

    /**
     * Set only when the summary extra is present. loadData reads it, so initData must have found a
     * summary first.
     */
    private lateinit var pid: String
    private var summary: EcoDrivingSummaryItem.EcoDrivingSummary = EcoDrivingSummaryItem.EcoDrivingSummary()
    private var driverName: String = ""

    override fun getReportId(): String = "2811"
    override fun getReportKey(): String = "driver_rating_detail"
    override fun getDetailReportId(): String = "2812"

    override fun getTabName(): String = "Detail"
    override fun getReportTitle(): String = getString(R.string.eco_driving_detail)

    override fun getSubtitle(): String = driverName

    /**
     * The toolbar title is left empty; the driver name appears as the subtitle instead.
     */
    override fun getToolbarTitle(): String = ""

    override fun getCornerText(): String = getString(R.string.master_date_time)

    override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_eco_driving_detail, 4)

    override fun createCardAdapter(): DriverRatingDetailCardAdapter {
        return DriverRatingDetailCardAdapter(this)
    }

    /**
     * Row taps do nothing; a row's location is reached only through openMapView.
     */
    override fun onItemSelected(item: EcoDrivingDetailItem.EcoDrivingDetail) {}

    override fun openMapView(item: EcoDrivingDetailItem.EcoDrivingDetail) {
        // The key matches the one DriverDetailMapActivity reads in loadDetailFromIntent.
        startActivity(Intent(this, DriverDetailMapActivity::class.java)
            .putExtra("driver_ratting_details", item)
        )
    }

    override fun initData() {
        val intentSummary =
            intent.getSerializableExtra("ecoDrivingSummary") as EcoDrivingSummaryItem.EcoDrivingSummary?
        if (intentSummary != null) {
            driverName = intentSummary.driverName
            pid = intentSummary.pId

            // Missing extras default to 0, which sets the calendars to epoch millisecond 0.
            val from = intent.getLongExtra("from", 0)
            val to = intent.getLongExtra("to", 0)
            getFromCalendar().timeInMillis=from
            getToCalendar().timeInMillis=to

            setDatePosition(intent.getIntExtra("datePosition", 1))
        }
    }

    override fun loadData() {
        // The base load runs before the detail request is issued.
        super.loadData()
        getViewModel().loadEcoDrivingDetail(pid, getDateRangeParams())
    }

    override fun createTitleItems(headers: List<*>): ArrayList<TitleItem> {
        return EcoDrivingDetailItem.EcoDrivingDetail.getTitleItems(this, headers)
    }

    override fun getDetailItems(data: Any): ArrayList<*> {
        // A response wrapped in EcoDrivingDetailItem is unwrapped to its ecoDrivingDetails list;
        // any other data is left to the base class.
        if (data is EcoDrivingDetailItem) {
            return data.ecoDrivingDetails
        }
        return super.getDetailItems(data)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<EcoDrivingDetailItem.EcoDrivingDetail> {
        // Passing this as the listener sends the adapter's map icon taps to openMapView.
        return DriverRattingDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }
}
