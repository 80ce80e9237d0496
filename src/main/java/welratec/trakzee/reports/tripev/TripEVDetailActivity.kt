/*
 * Shows the trip detail table for one vehicle, opened from a row of the trip summary list.
 * initViews reads the summary item and the from, to and datePosition extras the summary screen
 * puts in the Intent, and stores the vehicle fields, distance unit and calendar range in
 * base-class state. loadReport then fetches details for that stored vehicle and range. The table
 * adapter gets this activity as its icon listener, and openVehicleDetail launches the tracking
 * screen with the same vehicle and time range.
 */
package welratec.trakzee.reports.tripev

import android.annotation.SuppressLint
import android.content.Intent
import androidx.core.content.ContextCompat
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.R
import welratec.trakzee.extension.getTrackingActivityClass
import welratec.trakzee.masteradapter.EvTripDetailsAdapter
import welratec.trakzee.models.TripEVDetailItem
import welratec.trakzee.models.TripEVSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class TripEVDetailActivity : BaseReportDetailActivity<TripEVDetailItem>(),
    EvTripDetailsAdapter.OnIconClickListener {

    override fun getLayoutConfig() = Pair(R.layout.lay_trip_ev_detail_summary, 4)
    override fun getReportId() = "3506"

    override fun getDetailReportId() = "3507"

    override fun initViews() {
        // If the extra is missing, nothing in this block runs and the vehicle fields and calendars
        // keep their base defaults; a value of another type makes the cast throw.
        intent.getSerializableExtra("tripSummaryData")?.let { data ->
            val item = data as TripEVSummaryItem
            setVehicleId(item.vehicleId)
            setVehicleType(item.vehicleType)
            setVehicleNo(item.vehicleNo)
            // Distance unit is the part of the speed unit before "/"
            setDistanceUnit(
                if (getSpeedUnit().contains("/")) {
                    // For a speed unit of "km/h" the split gives ["km", "h"] and index 0 yields
                    // "km"; a unit without "/" leaves the distance unit empty.
                    getSpeedUnit().split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                } else {
                    ""
                }
            )
            // The default of 0 only applies if the extra is absent, which would set the range
            // start to the epoch.
            getFromCalendar().timeInMillis = intent.getLongExtra("from", 0)
            getToCalendar().timeInMillis = intent.getLongExtra("to", 0)
            // Falls back to date position 1 when the summary screen passed none.
            setDatePosition(intent.getIntExtra("datePosition", 1))
        }
        // Every row header is drawn in the report_row_text colour.
        getTableAdapter()?.setRowHeaderBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.report_row_text))
        }
    }

    override fun loadReport() {
        // The report id is the literal "3507", the same value getDetailReportId returns.
        getReportViewModel().fetchTripEVDetail(getFromCalendar(), getToCalendar(), getVehicleId(), "3507")
    }
    override fun getReportKey() = "trip_detail"

    /**
     * onBackPressed deliberately skips super and just finishes, so the annotation silences the
     * lint check for the missing super call.
     */
    @SuppressLint("MissingSuperCall")
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }

    override fun getTabName() = "Detail"
    override fun getSummaryTitle() = getString(R.string.trip_detail_summary)
    override fun getSubtitle() = getVehicleNo()
    override fun getFirstColumnLabel() = getString(R.string.start_time)
    override fun getHeaderText() = getVehicleNo()

    @Suppress("UNCHECKED_CAST")
    override fun createTitleItems(headers: List<*>) =
        TripEVDetailItem.getTitleItems(this,headers as List<welratec.trakzee.models.HeaderDetails>)

    override fun getEmptyHeader() = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String,
    ) = EvTripDetailsAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)

    override fun onRowClick(item: TripEVDetailItem) {
        // No-op: trip detail rows don't have click action
    }

    /**
     * The tracking activity class depends on the session's tracking screen type, and
     * fromTripDetail plus the from/to millis tell it to show this trip window.
     */
    override fun openVehicleDetail(item: TripEVDetailItem) {
        if (hasTrackingAccess()) {
            startActivity(
                Intent(applicationContext, getTrackingActivityClass(getSessionHelper().getTrackingScreenType()))
                    .putExtra("vehicleNo", getVehicleNo())
                    .putExtra("vehicleId", getVehicleId())
                    .putExtra("speedUnit", getSpeedUnit())
                    .putExtra("vehicleType", getVehicleType())
                    .putExtra("fromTripDetail", true)
                    .putExtra("from", getFromCalendar().timeInMillis)
                    .putExtra("to", getToCalendar().timeInMillis)
            )
        } else {
            // Without tracking access no screen is started and the user only sees the message.
            showNoAccessMessage()
        }
    }
}
