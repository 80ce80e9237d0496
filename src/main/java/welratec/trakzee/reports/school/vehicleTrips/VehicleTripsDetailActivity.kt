/*
 * Shows the per-trip rows for one vehicle chosen in the vehicle trips summary. initViews reads the
 * serialized VehicleTripsItem passed under "reportOverviewItem" and copies its vehicle name,
 * entity id, the from/to times and the date position into the base state before applyDateRange
 * runs. setupData then asks the view model for details using getDetailParams, which is built from
 * that state. A table cell callback fills the trip_status and playback columns with icons sized to
 * 20dp, and tapping playback opens the school trip detail screen.
 */
package welratec.trakzee.reports.school.vehicleTrips

import android.util.TypedValue
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.VehicleTripsDetailItem
import welratec.trakzee.models.VehicleTripsItem
import welratec.trakzee.models.getTripStatusImage
import welratec.trakzee.reports.BaseReportDetailActivity
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleTripsDetailActivity : BaseReportDetailActivity<VehicleTripsDetailItem>() {

    override fun createAdapter(): BaseRecyclerAdapter<VehicleTripsDetailItem, *> =
        VehicleTripsDetailCard()

    /**
     * Left empty, so generic row taps do nothing; navigation comes from the playback icon here and
     * from the card's own click listener.
     */
    override fun openDetail(item: VehicleTripsDetailItem) {}

    /**
     * The base setup runs first, and the detail request then reads the parameters that setup has
     * prepared.
     */
    override fun setupData() {
        super.setupData()
        getViewModel().getVehicleTripsDetail(getDetailParams())
    }

    override fun getReportId(): String {
        return "1996"
    }

    override fun getCategory(): String {
        return "Overview"
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.vehicle_trips)
    }

    override fun getReportKey(): String {
        return "vehicle_trips_detail"
    }

    override fun getTitleText(): String {
        return getHeaderTitle()
    }

    override fun getObjectLabel(): String {
        return getString(R.string.points)
    }

    override fun getDetailTitle(): String {
        return getObjectName()
    }

    override fun getReportTypeId(): String {
        return "1997"
    }

    override fun createTitleItems(headers: List<*>) =
        VehicleTripsDetailItem.getTitleItems(this, headers)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<VehicleTripsDetailItem> =
        BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun initViews() {
        // When the extra is absent nothing is copied and the base state keeps its defaults; an
        // extra of any other type makes the cast throw ClassCastException.
        intent.getSerializableExtra("reportOverviewItem")?.let { item ->
            val vehicleItem = item as VehicleTripsItem
            setObjectName(vehicleItem.vehicle)
            // A missing "from" or "to" extra becomes 0L, the Unix epoch, and a missing
            // "datePosition" falls back to 1.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0L)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0L)
            setDatePosition(intent.getIntExtra("datePosition", 1))
            setEntityId(vehicleItem.entityId)
            applyDateRange()
        }
        // Shows the trip status and playback icons in each table row
        getTableAdapter()?.setCardClickListener { position, textViews, imageViews ->
            val indexTripStatus = getTableAdapter()?.getColumnIndex("trip_status") ?: -1
            // -1 stands for "no column", either because the adapter is null or because that value
            // comes back from the lookup, and then the cell is left alone.
            if (indexTripStatus != -1) {
                val imageView = imageViews[indexTripStatus]
                val loadingAnimView = textViews[indexTripStatus]
                // The cast is to a nullable type, so a null row item skips the icon instead of
                // throwing.
                val item = getTableAdapter()?.getItem(position) as VehicleTripsDetailItem?
                if (item != null) {
                    // The status icon is chosen from the status text through getTripStatusImage,
                    // not from tripStatusId.
                    val drawableId = item.tripStatus.getTripStatusImage()
                    getTableAdapter()?.setCellImage(drawableId, imageView, loadingAnimView)

                    // Converts 20dp to pixels with the screen density and truncates; at density
                    // 2.75 that is 55 px, applied to both height and width.
                    fun getSize() = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        resources.displayMetrics
                    ).toInt()
                    imageView.layoutParams.height = getSize()
                    imageView.layoutParams.width = getSize()
                }
            }

            val indexPlayback =
                getTableAdapter()?.getColumnIndex("playback") ?: -1
            // The playback column is looked up separately, so it is handled even when the table
            // has no trip_status column.
            if (indexPlayback != -1) {
                val imageView = imageViews[indexPlayback]
                val loadingAnimView = textViews[indexPlayback]
                val item = getTableAdapter()?.getItem(position) as VehicleTripsDetailItem?
                if (item != null) {
                    getTableAdapter()?.setCellImage(R.drawable.ic_playback, imageView, loadingAnimView)

                    fun getSize() = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        resources.displayMetrics
                    ).toInt()
                    imageView.layoutParams.height = getSize()
                    imageView.layoutParams.width = getSize()
                    // Zero in either id is treated as "no recorded trip", so the tap then does
                    // nothing.
                    imageView.setOnClickListener {
                        if (item.vehicleId != 0 && item.actualTripId != 0) {
                            SchoolTripDetailActivity.start(
                                this, item.actualTripId, item.vehicleId, true
                            )
                        }
                    }
                }
            }
        }
    }
}
