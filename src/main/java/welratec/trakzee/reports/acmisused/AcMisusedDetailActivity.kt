/*
 * A detail screen for one vehicle's AC misuse events. It is started from the misuse summary with
 * the summary item, the date range in epoch milliseconds, a date position, and the limit type and
 * duration. initViews turns these extras into the vehicle, the calendars and the two criteria that
 * loadDetailData sends. Tapping a row, which requires a network connection, opens the map view for
 * that event. Tapping the row icon opens the same map view without that check.
 */
package welratec.trakzee.reports.acmisused

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.AcMisusedDetailsCardAdapter
import welratec.trakzee.masteradapter.AcMisusedDetailAdapter
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class AcMisusedDetailActivity : BaseReportDetailActivity<AcMisusedDetailItem>(), AcMisusedDetailAdapter.OnIconClickListener {

    /**
     * basedOn holds the summary's limit type, and duration holds its duration. Both stay null if
     * the extras are absent, and they are then sent as null.
     */
    private var basedOn: String? = null
    private var duration: String? = null
    override fun buildTitleItems(headers: List<*>): ArrayList<*> {
        return AcMisusedDetailItem.getTitleItems(this, headers)
    }

    override fun getCardAdapter() = AcMisusedDetailsCardAdapter(this)
    override fun getDetailLoadingLayout() = Pair(R.layout.layout_ac_misused_detail_loading, 4)

    override fun getExportTitle() = getVehicleNo()

    override fun getMenuId() = "1363"
    override fun getReportId() = "1361"

    override fun getReportTitle() = getString(R.string.ac_misused_detail)
    override fun onItemClick(item: AcMisusedDetailItem?) {
        if (item != null) {
            if (isNetworkAvailable()) {
                // Here "from" and "to" carry the event's latitude and longitude, not timestamps as
                // they do in the summary's intent.
                startActivity(
                    Intent(this, AcMisusedMapActivity::class.java).putExtra(
                        "AcMisusedDetailData",
                        item
                    ).putExtra("vehicleId", getVehicleId())
                        .putExtra("vehicleNo", getVehicleNo())
                        .putExtra("from", item.lat).putExtra("to", item.lng)
                )
            } else {
                showNoInternetMessage()
            }
        }
    }

    override fun getCornerTitle() = getString(R.string.master_no)
    override fun getAnalyticsName() = "ac_misused_detail"
    /**
     * The table adapter calls this because the activity passes itself as the icon listener in
     * createTableAdapter. Unlike onItemClick, it has no null check and no network check.
     */
    override fun onIconClick(item: AcMisusedDetailItem) {
        startActivity(
            Intent(this, AcMisusedMapActivity::class.java).putExtra(
                "AcMisusedDetailData",
                item
            ).putExtra("vehicleId", getVehicleId())
                .putExtra("vehicleNo", getVehicleNo())
                .putExtra("from", item.lat).putExtra("to", item.lng)
        )
    }

    override fun getReportType() = "Detail"

    override fun initViews() {
        // If the summary extra is missing, the vehicle, the calendars and the date position keep
        // their defaults. A missing "from" or "to" alone sets the calendar to 0, which is the
        // epoch, and the date position defaults to 1.
        getIntent().getSerializableExtra("AcMisusedSummaryData")?.let { serializable ->
            val item = serializable as AcMisusedSummaryItem
                setVehicleId(item.vehicleId)
                setVehicleNo(item.vehicleNo)

            getStartCalendar().timeInMillis = getIntent().getLongExtra("from", 0)
            getEndCalendar().timeInMillis = getIntent().getLongExtra("to", 0)
            setDatePosition(getIntent().getIntExtra("datePosition", 1))
        }
        // These are read even when the summary item is absent, so basedOn and duration can be set
        // while the vehicle is not.
        basedOn = intent.getStringExtra("AcMisusedBasedOn")
        duration = intent.getStringExtra("AcMisusedDuration")
    }

    override fun onBackPressed() {
        // Back simply finishes this activity and skips any handling in the base class.
        finish()
    }

    override fun getHeaderTitle() = getVehicleNo()

    override fun loadDetailData() {
        super.loadDetailData()
        // The fetch uses the vehicle and calendars set in initViews, so initViews must run before
        // this.
        getDetailViewModel().fetchAcMisusedDetail(
            getVehicleId(),
            getStartCalendar(),
            getEndCalendar(),
            getDetailPageRequest(),
            basedOn,
            duration
        )
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> = AcMisusedDetailAdapter(fixTableLayout,titleItems,bottomTextItems,cornerText,this)


}
