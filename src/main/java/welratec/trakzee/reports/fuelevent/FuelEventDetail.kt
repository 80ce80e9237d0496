/*
 * Shows the fuel events of one vehicle as a detail report, opened from the summary screen with a
 * summary row and a time range in its intent. initData casts the row, copies the vehicle number
 * and id, and loads the from and to millis into the base class calendars. fetchReportDetail
 * formats those calendars and asks the detail view model for the events, using that vehicle id and
 * the "Open" status. FuelEventDetailAdapter draws the rows and sends icon taps back to this
 * activity, and both tap handlers open FuelEventMapActivity with the tapped row and the summary
 * row's vehicle.
 */
package welratec.trakzee.reports.fuelevent

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.masteradapter.FuelEventDetailAdapter
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class FuelEventDetail : BaseReportDetailActivity<FuelEventDetailItem>(),
    FuelEventDetailAdapter.OnIconClickListener {
    /**
     * Lateinit and set only in initData, so reading it in the tap handlers before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemSummary: FuelEventSummaryItem
    private var vehicleId: String = ""
    /**
     * Nothing in this class reassigns it, so every detail request sends "Open".
     */
    private var statusFilter = "Open"
    private var vehicleNo: String = ""

    override fun getReportId() = "1447"
    override fun getSubReportId() = "1448"
    override fun getScreenName() = "fuel_event_detail"
    override fun getReportType() = "Detail"
    override fun getReportTitle() = getString(R.string.fuel_event_detail)
    override fun getCornerText() = getString(R.string.action)
    override fun getTitleItems(headers: List<*>) = FuelEventDetailItem.getTitleItems(this)
    /**
     * Both the export title and the object name are the vehicle number, which stays empty until
     * initData copies it from the summary row.
     */
    override fun getExportTitle(): String? {
        return vehicleNo
    }

    override fun getObjectName(): String? {
        return vehicleNo
    }

    /**
     * A null row is ignored, and without a connection a message is shown instead of the map. The
     * from and to extras here carry the row's latitude and longitude, not times.
     */
    override fun onItemClick(item: FuelEventDetailItem?) {
        item?.let {
            if (isInternetAvailable()) {
                startActivity(
                    Intent(
                        this@FuelEventDetail,
                        FuelEventMapActivity::class.java
                    ).putExtra("fuelEventDetailData", it)
                        .putExtra("vehicleId", itemSummary.vehicleId)
                        .putExtra("vehicleNo", itemSummary.vehicleNo)
                        .putExtra("from", it.lat)
                        .putExtra("to", it.lng)
                )
            } else {
                showNoInternetMessage()
            }
        }
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<FuelEventDetailItem> {
        // The unchecked casts assume the base class passes title strings and detail rows, and this
        // activity is passed as the icon listener.
        return FuelEventDetailAdapter(
            fixTableLayout,
            titleItems as MutableList<String>,
            bottomTextItems as MutableList<FuelEventDetailItem>,
            cornerText,
            this@FuelEventDetail
        )
    }

    override fun onIconClick(item: FuelEventDetailItem) {
        startActivity(
            Intent(
                this@FuelEventDetail,
                FuelEventMapActivity::class.java
            ).putExtra("fuelEventDetailData", item)
                .putExtra("vehicleId", itemSummary.vehicleId)
                .putExtra("vehicleNo", itemSummary.vehicleNo)
                .putExtra("from", item.lat)
                .putExtra("to", item.lng)
        )
    }

    /**
     * Returns null, so no total item is supplied for this report.
     */
    override fun getTotalItem(): Nothing? {
        return null
    }

    override fun fetchReportDetail() {
        super.fetchReportDetail()
        // Both bounds use the day-month-year, 24-hour pattern, so the range sent follows whatever
        // initData loaded into the calendars.
        getDetailViewModel().getFuelEventDetail(
            getSessionHelper().userId,
            vehicleId,
            DateUtility.getFormattedDate("dd-MM-yyyy HH:mm:ss", getFromCalendar().time),
            DateUtility.getFormattedDate("dd-MM-yyyy HH:mm:ss", getToCalendar().time),
            statusFilter,
            getSessionHelper().getProjectId()
        )
    }

    override fun initData() {
        if (intent != null) {
            // The cast throws if the extra is missing or holds another type.
            itemSummary = intent.getSerializableExtra("fuelEventSummaryData") as FuelEventSummaryItem
            // A missing extra falls back to 0, which puts the calendar at the epoch start.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0L)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0L)
            vehicleNo = itemSummary.vehicleNo
            vehicleId = itemSummary.vehicleId.toString()
            setReportSubtitle(vehicleNo)
        }
    }
}
