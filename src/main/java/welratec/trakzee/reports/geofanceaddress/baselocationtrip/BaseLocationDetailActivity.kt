/*
 * Shows the trip details of one vehicle for one base location, opened from the summary screen with
 * the chosen summary row and date range as intent extras. readIntentExtras copies the vehicle
 * fields, geofence id, dates and date position into the base screen's state. loadData then asks
 * the detail view model for trips with those values. assignTripNumbers numbers the returned rows,
 * and tapping a row opens the playback screen for that trip's own time span.
 */
package welratec.trakzee.reports.geofanceaddress.baselocationtrip

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceBaseLocationTripDetailCardAdapter
import welratec.trakzee.extension.resolveActivityClass
import welratec.trakzee.models.BaseLocationTripDetailItem
import welratec.trakzee.models.BaseLocationTripItem
import welratec.trakzee.reports.BaseReportDetailActivity

class BaseLocationDetailActivity : BaseReportDetailActivity<BaseLocationTripDetailItem>(),
    GeofenceBaseLocationTripDetailCardAdapter.OnPlayClickListener {

    /**
     * Geofence id taken from the summary row; it stays empty if the intent carried no summary
     * item.
     */
    private var entityId = ""

    override fun getCardAdapter() = GeofenceBaseLocationTripDetailCardAdapter(this)
    override fun onPlayClick(item: BaseLocationTripDetailItem) {
        // Not used in this report
    }
    override fun getReportId(): String = "3009"

    /**
     * Sends the vehicle, date range and entityId to the view model, so readIntentExtras has to
     * have run first, or an empty geofence id is sent.
     */
    override fun loadData() {
        super.loadData()
        getDetailViewModel().loadBaseLocationTripDetail(
            vehicleId = getVehicleId(),
            from = getFromCalendar(),
            to = getToCalendar(),
            geofenceId = entityId
        )
    }

    override fun getLayoutSpan(): Pair<Int, Int> =
        Pair(R.layout.layout_base_location_trip_detail, 6)

    override fun readIntentExtras() {
        // The whole block is skipped when the extra is missing, so every value keeps its default.
        // A payload that is not a BaseLocationTripItem throws at the cast.
        intent.getSerializableExtra("baseLocationSummeryData")?.let { data ->
            val item = data as BaseLocationTripItem
            with(item) {
                setVehicleId(vehicleId)
                setVehicleType(vehicleType)
                setVehicleName(vehicleName)
                // The qualified this is needed inside with(item), where a bare entityId would
                // resolve to the item's own property.
                this@BaseLocationDetailActivity.entityId = item.entityId
            }
            // Distance unit is the part of the speed unit before the "/"
            setDistanceUnit(
                if (getSpeedUnit().contains("/"))
                    getSpeedUnit().split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                else ""
            )
            // A missing "from" or "to" extra sets the calendar to time 0, and a missing position
            // falls back to 1.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }
    }

    /**
     * For a list, each row is given a 1-based trip number in list order, so three rows become 1, 2
     * and 3. The rows are changed in place and the same list is returned. Elements are assumed to
     * be BaseLocationTripDetailItem. Any other input goes to the base class.
     */
    override fun assignTripNumbers(data: Any): ArrayList<*> {
        when (data) {
            is ArrayList<*> -> {
                (data as ArrayList<BaseLocationTripDetailItem>).forEachIndexed { index, item ->
                    item.tripNo = (index + 1)
                }
                return data
            }

            else -> return super.assignTripNumbers(data)
        }
    }

    override fun getScreenType(): String = "Detail"
    override fun getReportTitle(): String = getString(R.string.base_location_trip_detail)
    override fun getSubtitle(): String = getVehicleName()

    override fun createTitleItems(headers: List<*>): ArrayList<*> =
        BaseLocationTripDetailItem.getTitleItems(this, headers)

    override fun getHeaderTitle(): String = getVehicleName()
    override fun getReportKey(): String = "base_location_trip_details"

    override fun getVehicleNoLabel(): String = getString(R.string.master_no)
    override fun getParentReportId(): String = "3008"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<BaseLocationTripDetailItem> {
        return BaseTableAdapter<BaseLocationTripDetailItem>(
            fixTableLayout, titleItems, bottomTextItems, cornerText
        )
    }

    /** Launches playback for the trip's range; this screen's date range stays as it is. */
    override fun openTripDetail(item: BaseLocationTripDetailItem) {
        // Playback opens with the row's fromMillis and toMillis, not this screen's range. When
        // playback is not allowed, a notice is shown instead.
        if (canOpenPlayback()) {
            val cls = resolveActivityClass(getSessionHelper().getPlaybackScreen())
            startActivity(
                Intent(this.applicationContext, cls)
                    .putExtra("vehicleNo", getVehicleName())
                    .putExtra("vehicleId", getVehicleId())
                    .putExtra("speedUnit", getSpeedUnit())
                    .putExtra("vehicleType", getVehicleType())
                    .putExtra("fromTripDetail", true)
                    .putExtra("from", item.fromMillis)
                    .putExtra("to", item.toMillis)
            )
        } else showPlaybackUnavailable()
    }

    /**
     * Closes the activity without calling super.
     */
    override fun onBackPressed() {
        finish()
    }
}
