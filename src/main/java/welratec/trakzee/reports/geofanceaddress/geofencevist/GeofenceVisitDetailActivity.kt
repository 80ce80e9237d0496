/*
 * Shows the detail rows behind one geofence visit summary row, on the shared report detail
 * activity. initViews reads the summary item, date range and date position from the extras that
 * GeoFenceVisitSummery.onItemClick sets, and copies the vehicle fields into base state.
 * loadDetailData then requests the detail rows for that vehicle and range. The vehicle display
 * name appears in both the toolbar and the table corner.
 */
package welratec.trakzee.reports.geofanceaddress.geofencevist

import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceVisitedDetailCardAdapter
import welratec.trakzee.models.GeofenceVisitDetailItem
import welratec.trakzee.models.GeofenceVisitSummeryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class GeofenceVisitDetailActivity :
    BaseReportDetailActivity<GeofenceVisitDetailItem>() {

    override fun getReportId(): String = "1432"

    override fun loadDetailData() {
        super.loadDetailData()
        // The vehicle id, calendars and date position used here come from what initViews copied
        // out of the intent.
        getReportViewModel().loadGeofenceVisitDetail(getVehicleId(), getFromCalendar(), getToCalendar(), getDatePosition())
    }

    override fun getLayoutAndSpan(): Pair<Int, Int> = Pair(R.layout.item_geofence_visit_detail, 6)

    override fun getCategoryName(): String {
        return "Detail"
    }

    override fun getReportTitle(): String {
        return getString(R.string.geofence_visit_detail)
    }

    override fun getToolbarTitle(): String {
        return getVehicleDisplayName()
    }

    override fun createCardAdapter(): GeofenceVisitedDetailCardAdapter =
        GeofenceVisitedDetailCardAdapter()

    /**
     * Tapping a detail row does nothing.
     */
    override fun onItemClick(item: GeofenceVisitDetailItem) {

    }

    override fun buildTitleItems(headers: List<*>): ArrayList<*>? =
        GeofenceVisitDetailItem.getTitleItems(this, headers)

    override fun getReportKey(): String = "geofence_visit_detail"

    override fun getObjectLabel(): String = getString(R.string.geofence_label)

    override fun initViews() {
        // If the summary extra is absent, this whole block is skipped and the vehicle, dates and
        // date position keep the base defaults.
        intent.getSerializableExtra("geofencevisitSummaryData")?.let {
            val detailData: GeofenceVisitSummeryItem = (it as GeofenceVisitSummeryItem)
            setVehicleId(detailData.vehicleId)
            setVehicleType(detailData.vehicleType)
            setVehicleName(detailData.vehicleName)
            // Only the part before the first "/" is kept
            setVehicleShortName(
                getVehicleName()
                    .takeIf { it.contains("/") }
                    ?.split("/")
                    ?.dropLastWhile { it.isEmpty() }
                    ?.get(0)
                    ?: ""
            )
            // A missing "from" or "to" extra becomes 0 millis, and a missing date position becomes
            // 1.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }

        // The header colour is applied whether or not the summary extra was present.
        getBinding().layoutReport.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                this,
                R.color.vertical_header_text
            )
        )
    }

    override fun getReportType(): String = "1434"

    override fun getCornerText(): String? = getVehicleDisplayName()

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> = BaseTableAdapter<GeofenceVisitDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    /**
     * Back closes the screen directly with finish() and does not call the inherited back handling.
     */
    override fun onBackPressed() = finish()
}
