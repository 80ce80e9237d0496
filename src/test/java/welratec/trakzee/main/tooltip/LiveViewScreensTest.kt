/*
 * Opens the screens behind the single-vehicle live view's options sheet and tooltip widgets, and
 * checks what each shows from the test server. Every test saves demo's session first and builds
 * the live view. It waits for the options icon and the widget list, then either taps a named
 * option or binds and clicks a widget row, and builds the activity that the tap started. Lists are
 * read by creating and binding TextRowAdapter holders directly instead of laying out the
 * RecyclerView. Date-range tests pick the custom choice and confirm two DatePickerDialogs.
 */
package welratec.trakzee.main.tooltip

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.welratec.report.overview.interfaces.ITableData
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.main.BatteryUsageActivity
import welratec.trakzee.main.SecurityActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.TooltipRecordingDetailActivity
import welratec.trakzee.main.TooltipVehicleTripDetailActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.recordinghistory.HistoryRecordingActivity
import welratec.trakzee.reports.recordinghistory.RecordingHistory
import welratec.trakzee.widget.TooltipOptionDialog

/** The screens that the live view's options and widgets open, each reached from demo's vehicle 101. */
class LiveViewScreensTest : ServerTest() {

    /**
     * Runs before each test, so every screen's requests go out under demo's session.
     */
    @Before
    fun login() {
        session.saveLoginSession(1, "demo", "demo123", "Asia/Kolkata", null, 3, false, null, null, null,
            null, 0, false, "1", "0", true)
    }

    private fun liveView(): SingleVehicleActivityV2 {
        val model = LiveTrackingModel().apply { vehicleId = 101; vehicleNumber = "V101" }
        val activity = Robolectric.buildActivity(SingleVehicleActivityV2::class.java,
            Intent(app, SingleVehicleActivityV2::class.java).putExtra("openTooltipModel", model)).setup().get()
        val panel = activity.binding.panelCustomizeTooltip.panelTooltipDetail
        // Waiting for the enabled options icon and at least one widget ensures the tooltip has
        // answered before anything is tapped.
        waitFor { panel.ivMoreOption.isEnabled && panel.rvTooltipDetail.adapter!!.itemCount > 0 }
        return activity
    }

    /**
     * The reified type lets callers name the expected screen as a type argument.
     * nextStartedActivity removes the intent from the queue, so a second call gets the following
     * start.
     */
    private inline fun <reified A : Activity> next(from: Activity): A =
        Robolectric.buildActivity(A::class.java, shadowOf(from).nextStartedActivity).setup().get()

    /** The screen that the live view's option of this name opens. */
    private inline fun <reified A : Activity> option(name: String): A {
        val live = liveView()
        live.binding.btnTooltipOptions.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Rows are searched from child 1, skipping child 0; first throws if no row has the name.
        val list = live.supportFragmentManager.fragments.filterIsInstance<TooltipOptionDialog>().last().list
        (1 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        return next(live)
    }

    /** The screen that a tap on the live view's widget at this position opens. */
    private inline fun <reified A : Activity> widget(position: Int): A {
        val live = liveView()
        val list = live.binding.panelCustomizeTooltip.panelTooltipDetail.rvTooltipDetail
        // The unchecked cast lets createViewHolder and bindViewHolder be called with the adapter's
        // own holder type.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A freshly bound holder needs no layout pass. The click listener set while binding is
        // what starts the widget's screen.
        adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView.performClick()
        return next(live)
    }

    /**
     * Creates and binds a new holder per item, detached from the list, so rows can be read or
     * clicked without a layout.
     */
    private fun holders(list: RecyclerView) = (list.adapter as TextRowAdapter<*>).let { adapter ->
        (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).apply { adapter.bindViewHolder(this, it) } }
    }

    /**
     * Reads each bound holder's textView in adapter order.
     */
    private fun rows(list: RecyclerView) = holders(list).map { it.textView.text.toString() }

    /** Picks 5 January 2024 as the range of the date dialog (custom: from, then to). */
    private fun pickJanuary5() {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        // The loop runs twice because confirming the from picker opens the to picker. Idling after
        // each confirm lets the next dialog appear before getLatestDialog is read again.
        repeat(2) {
            (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
                updateDate(2024, Calendar.JANUARY, 5)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun securityShowsTheVehiclesPartsAndATappedPartsHistory() {
        val security = option<SecurityActivity>("Security")
        // The server sends two security parts; tapping the first fetches its history, shown in an
        // alert titled with the part's name.
        waitFor { security.binding.rvSecurity.adapter!!.itemCount == 2 }
        assertEquals(listOf("Immobilize\nOff", "Security Mode\nArmed"), rows(security.binding.rvSecurity))
        holders(security.binding.rvSecurity)[0].row.performClick()
        // Waits on the title because the alert appears only after the history request answers.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title == "Immobilize" } == true }
        assertEquals("05-01-2024 22:10  On  demo\n06-01-2024 07:45  Off  demo",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun shareLocationSharesTheLinkTheServerMadeForTheHoursEntered() {
        val share = option<ShareLocationActivity>("Share Location")
        waitFor { share.binding.btnShare.isEnabled }
        // The hours typed go with the share request, and the link shown appends their validity
        // after the server's URL.
        share.binding.etHours.setText("4")
        share.binding.btnShare.performClick()
        waitFor { shadowOf(share).peekNextStartedActivity() != null }
        // The share goes out through a chooser, so the actual send intent is its EXTRA_INTENT,
        // carrying the server's link as text.
        val sent = shadowOf(share).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(server.url() + "share", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(server.url() + "share (valid for 4 hours)", share.binding.tvLink.text.toString())
    }

    @Test
    fun findNearbyListsWhatTheServerFindsWithinTheRadius() {
        val nearby = option<FindNearByActivity>("Find Nearby")
        // Each search uses the radius typed just before its button: 4 km for addresses, then 25 km
        // for vehicles, whose result replaces the list.
        nearby.binding.etRadius.setText("4")
        nearby.binding.btnAddresses.performClick()
        waitFor { rows(nearby.binding.rvNearBy) == listOf("Central Market: 3.6 Km") }
        nearby.binding.etRadius.setText("25")
        nearby.binding.btnVehicles.performClick()
        waitFor { rows(nearby.binding.rvNearBy) == listOf("DL01AB5678: 19.6 Km") }
    }

    @Test
    fun informativeWidgetsShowEveryWidgetTheUserHoldsForTheVehicle() {
        val informative = option<InformativeWidgetActivity>("Full Map")
        // Full Map opens the full widget list, six rows here.
        waitFor { informative.binding.rvWidgets.adapter!!.itemCount > 0 }
        assertEquals(listOf("Fuel: 32 L", "E-Lock: Locked", "Battery: 12.6 V", "Trip: 24.5 Km", "Odometer: 15230 Km",
            "Temperature: 4 °C"), rows(informative.binding.rvWidgets))
    }

    @Test
    fun recordingStartsOnTheServerAndShowsTheStateItReadsBack() {
        val recording = option<TooltipRecordingDetailActivity>("Recording")
        // The first state shown is the one read from the server. After the tap the state is read
        // back as on, and the button switches to the stop text.
        waitFor { recording.binding.tvStatus.text == recording.getString(R.string.recording_off) }
        recording.binding.btnRecording.performClick()
        waitFor { recording.binding.tvStatus.text == recording.getString(R.string.recording_on) }
        assertEquals(recording.getString(R.string.stop_recording), recording.binding.btnRecording.text.toString())
    }

    @Test
    fun recordingHistoryListsTheVehiclesSessionsOfTheDatesChosen() {
        val recording = option<TooltipRecordingDetailActivity>("Recording")
        recording.binding.btnHistory.performClick()
        val history = next<HistoryRecordingActivity>(recording)
        // The sessions are held by the RecordingHistory fragment placed in the activity's layout.
        val sessions = history.supportFragmentManager.findFragmentById(R.id.recordingHistory) as RecordingHistory
        // the load at opening (today's range) answers before the dates are chosen
        waitFor { sessions.viewModel.reportData.value != null }
        // The date menu opens the range dialog that pickJanuary5 drives; the table then holds the
        // single session of that day.
        shadowOf(history).clickMenuItem(R.id.action_date)
        pickJanuary5()
        waitFor { sessions.tableAdapter!!.itemCount == 1 }
        // Cells come from ITableData.getTableRowData in column order: vehicle number, start time,
        // type and a last column.
        assertEquals(listOf("DL01AB1234", "05-01-2024 09:00", "Audio", "2"),
            (sessions.tableAdapter!!.items[0] as ITableData).getTableRowData().map { it.value })
    }

    @Test
    fun batteryWidgetShowsTheHealthAndTheLevelOfTheDatesChosen() {
        // Widget 2 is the battery widget; its label is carried into the screen's tvLabel.
        val battery = widget<BatteryUsageActivity>(2)
        assertEquals("Battery: 12.6 V", battery.binding.tvLabel.text.toString())
        waitFor { rows(battery.binding.rvHealth) == listOf("Voltage: 12.6 V", "Health: Good", "Charge Cycles: 142") }
        // Waiting for the opening chart load first keeps that reply from being taken for the
        // answer to the picked date.
        waitFor { ViewModelProvider(battery)[TooltipViewModel::class.java].batteryLevelChartData.value != null }
        battery.binding.btnDate.performClick()
        pickJanuary5()
        // bars pairs each hour label with its level for 5 January.
        waitFor { battery.binding.chartBattery.bars == listOf("08:00" to 92f, "12:00" to 75f, "16:00" to 58f) }
    }

    @Test
    fun tripWidgetListsTheVehiclesTripsAndATappedTripsItems() {
        // Widget 3 is the trip widget, which opens showing its total of 24.5 Km.
        val trips = widget<TooltipVehicleTripDetailActivity>(3)
        assertEquals("24.5 Km", trips.binding.tvDescription.text.toString())
        waitFor { rows(trips.binding.rvTrips) == listOf("Trip 1\n14.2 Km", "Trip 2\n10.3 Km") }
        // Tapping the second trip fills the detail list with that trip's start, end and duration.
        // The assertion follows the click directly, without waiting.
        holders(trips.binding.rvTrips)[1].row.performClick()
        assertEquals(listOf("Start: 09:20 Connaught Place", "End: 09:55 Lajpat Nagar", "Duration: 00:35"),
            rows(trips.binding.rvTripDetail))
    }
}
