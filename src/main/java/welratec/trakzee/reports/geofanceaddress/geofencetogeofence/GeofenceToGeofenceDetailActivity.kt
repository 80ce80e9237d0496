/*
 * Shows the trip rows for the one vehicle picked on the summary screen. readIntentExtras takes
 * that vehicle's identity, the date range and the date position from the launching intent.
 * reloadData then requests the detail rows for that vehicle, range and requestParam. The card
 * adapter reports play taps back here, and those open playback for the trip's own range when the
 * plan allows it. Rows are numbered from 1 before they are shown.
 */
package welratec.trakzee.reports.geofanceaddress.geofencetogeofence

import android.content.Intent

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.card.GeofenceToGeofenceTripDetailCardAdapter
import welratec.trakzee.extension.toPlaybackActivity
import welratec.trakzee.models.GeofenceToGeofenceDetailItem
import welratec.trakzee.models.GeofenceToGeofenceSummery
import welratec.trakzee.reports.BaseReportDetailActivity

class GeofenceToGeofenceDetailActivity : BaseReportDetailActivity<GeofenceToGeofenceDetailItem>(),
    GeofenceToGeofenceTripDetailCardAdapter.OnPlayClickListener {

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<GeofenceToGeofenceDetailItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override fun createCardAdapter(): GeofenceToGeofenceTripDetailCardAdapter {
        return GeofenceToGeofenceTripDetailCardAdapter(this)
    }

    /**
     * These report and sub-report IDs are the same ones the summary fragment uses; only the report
     * type differs.
     */
    override fun getReportId(): String = "2983"

    override fun getSubReportId(): String = "2984"

    override fun getReportType(): String = "Detail"

    override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_geofence_to_geofence_detail, 6)

    override fun getMasterLabel(): String = getString(R.string.master_no)

    override fun getTitleText(): String = getString(R.string.geofence_to_geofence_trip_detail)

    /**
     * The toolbar title and the subtitle both show vehicleName, which readIntentExtras fills in.
     */
    override fun getToolbarTitle(): String = vehicleName

    override fun getReportKey(): String = "geofence_to_geofence_detail"

    override fun getSubtitleText(): String = vehicleName

    override fun reloadData() {
        reportViewModel.geofenceToGeofenceDetail(
            vehicleId,
            fromCalendar,
            toCalendar,
            requestParam
        )
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return GeofenceToGeofenceDetailItem.getTitleItems(this, headers)
    }

    override fun readIntentExtras() {
        // If the extra is missing, no vehicle fields, range or date position are set here, and the
        // base defaults stay in place.
        val obj = intent.getSerializableExtra("geofenceToGeofenceSummaryData")
        if (obj != null) {
            val item = obj as GeofenceToGeofenceSummery
            vehicleId = item.vehicleId
            vehicleType = item.vehicleType
            vehicleName = item.vehicleName
            // Keep only the part before the first "/"
            speedUnit = if (speedUnit.contains("/")) speedUnit.split("/".toRegex())
                .dropLastWhile {
                    // The unit is rewritten from its own current value, not from the intent. For
                    // example, "km/h" splits to [km, h] and keeps "km", while a value with no "/"
                    // becomes empty.
                    it.isEmpty()
                }.toTypedArray().get(
                    0
                ) else ""
            // A missing range extra defaults to 0 milliseconds, and a missing date position
            // defaults to 1.
            fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
            toCalendar.timeInMillis = intent.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
    }

    override fun onPlayClick(item: GeofenceToGeofenceDetailItem) {
        // Without playback rights, the upgrade popup is shown and nothing is started.
        if (!isPlaybackAllowed()) {
            showUpgradePlanPopup()
            return
        }
        // The trip's range is passed to playback; the screen's own calendars keep the report range.
        startActivity(
            Intent(
                applicationContext,
                getSessionHelper().getPlaybackScreen().toPlaybackActivity()
            )
                .putExtra("vehicleNo", vehicleName)
                .putExtra("vehicleId", vehicleId)
                .putExtra("speedUnit", speedUnit)
                .putExtra("vehicleType", vehicleType)
                .putExtra("fromTripDetail", true)
                .putExtra("from", item.fromMillis)
                .putExtra("to", item.toMillis)
        )
    }

    /**
     * Selecting a row does nothing on this screen.
     */
    override fun onItemSelected(item: GeofenceToGeofenceDetailItem) {
    }

    /**
     * Back simply finishes the activity.
     */
    override fun onBackPressed() {
        this@GeofenceToGeofenceDetailActivity.finish()
    }

    override fun assignTripNumbers(data: Any): ArrayList<*> {
        // The counter starts at 1 and goes up per item in list order, so three rows get tripNo 1,
        // 2 and 3.
        var no = 1
        (data as? ArrayList<GeofenceToGeofenceDetailItem>)?.onEach { item ->
            item.tripNo = no++
        }?.also {
            // The same list, now numbered, is returned. Input that is not an ArrayList falls
            // through to the base numbering.
            return it
        }
        return super.assignTripNumbers(data)
    }
}
