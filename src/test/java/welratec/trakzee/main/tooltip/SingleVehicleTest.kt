/*
 * Exercises the single-vehicle live view against the test server: opening it from the home list,
 * its options and widgets, the playback range, parking, following in a floating window, the e-lock
 * OTP flow, accessory rows and trip detail. open builds the activity into the screen field, which
 * the rotation check later recreates. openLiveFirst instead logs in through the login screen. It
 * also swaps MyRetrofit's service for one whose client holds the tooltip request until the live
 * packet has been taken, which fixes the order of the two replies. option, sheet and widgetRow tap
 * rows of the options sheet or widget list and return what they opened.
 */
package welratec.trakzee.main.tooltip

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import java.time.Duration
import java.util.concurrent.CountDownLatch
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.dialog.ElockRequestBottomSheet
import welratec.trakzee.dialog.ImmobilizeAuthenticationBottomSheet
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.main.HomeActivity
import welratec.trakzee.main.PlaybackActivityV3
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService
import welratec.trakzee.widget.ListBottomSheet
import welratec.trakzee.widget.TooltipOptionDialog
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class SingleVehicleTest : ServerTest() {

    /**
     * Every test starts with demo's session saved; openLiveFirst also logs in through the login
     * screen.
     */
    @Before
    fun login() {
        session.saveLoginSession(1, "demo", "demo123", "Asia/Kolkata", null, 3, false, null, null, null,
            null, 0, false, "1", "0", true)
    }

    /** Lets the server answer what is asked, then the screen take it. */
    private fun settle() = repeat(30) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Kept so a test can recreate the same activity, as the rotation check does.
     */
    private lateinit var screen: ActivityController<SingleVehicleActivityV2>

    private fun open(vehicleId: Int = 101): SingleVehicleActivityV2 {
        val model = LiveTrackingModel().apply { this.vehicleId = vehicleId; vehicleNumber = "V$vehicleId" }
        screen = Robolectric.buildActivity(SingleVehicleActivityV2::class.java,
            Intent(app, SingleVehicleActivityV2::class.java).putExtra("openTooltipModel", model)).setup()
        val activity = screen.get()
        // Waits for options, widgets and a speed of 48, so both the tooltip and the live packet
        // have arrived.
        live { activity.binding.panelCustomizeTooltip.panelTooltipDetail.ivMoreOption.isEnabled &&
            widgets(activity).adapter!!.itemCount > 0 && activity.binding.tvSpeed.text.toString() == "48" }
        return activity
    }

    /**
     * Logs in as demo through the login screen and opens the live view with its first live packet
     * answered before its tooltip, as a slow tooltip reply does; no poll follows (the clock stands).
     */
    private fun openLiveFirst(vehicleId: Int = 101): SingleVehicleActivityV2 {
        // Taking the home intent empties the queue, so later nextStartedActivity calls see only
        // the live view's own starts.
        shadowOf(logIn("demo", "demo123")).nextStartedActivity // home, passed by for the live view
        val tooltip = CountDownLatch(1)
        // The interceptor runs on the request's thread and blocks only the getMobileTooltipData
        // call until the latch is counted down. Every other call goes straight through.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (chain.request().url().queryParameter("method") == "getMobileTooltipData") tooltip.await()
            chain.proceed(chain.request())
        }.build()
        // Replaces MyRetrofit's static service field by reflection with a Retrofit built on the
        // blocking client, with Gson and RxJava2 adapters and the test server's URL. This happens
        // before the activity is built so its calls go through this client.
        MyRetrofit::class.java.getDeclaredField("service").apply { isAccessible = true }.set(null, Retrofit.Builder()
            .baseUrl(server.url()).client(client).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(VtsService::class.java))
        val model = LiveTrackingModel().apply { this.vehicleId = vehicleId; vehicleNumber = "V$vehicleId" }
        val activity = Robolectric.buildActivity(SingleVehicleActivityV2::class.java,
            Intent(app, SingleVehicleActivityV2::class.java).putExtra("openTooltipModel", model)).setup().get()
        // The trip live data being set shows the live packet was taken while the tooltip is still
        // held.
        waitFor { ViewModelProvider(activity)[TooltipViewModelV2::class.java].getTripLiveData().value != null }
        // Releasing the latch lets the tooltip reply arrive second.
        tooltip.countDown()
        waitFor { activity.binding.panelCustomizeTooltip.panelTooltipDetail.ivMoreOption.isEnabled && widgets(activity).adapter!!.itemCount > 0 }
        return activity
    }

    /** The options sheet's accessory rows (those after Parking), once they have come. */
    private fun accessories(dialog: TooltipOptionDialog): List<String> {
        // Finds Parking's index from child 1 on, then waits for rows after it, since accessories
        // arrive after the sheet opens. With Parking at 10 and 13 children, rows 11 and 12 are
        // returned.
        val parking = (1 until dialog.list.childCount).first { (dialog.list.getChildAt(it) as TextView).text == "Parking" }
        waitFor { dialog.list.childCount > parking + 1 }
        return (parking + 1 until dialog.list.childCount).map { (dialog.list.getChildAt(it) as TextView).text.toString() }
    }

    private fun widgets(activity: SingleVehicleActivityV2) = activity.binding.panelCustomizeTooltip.panelTooltipDetail.rvTooltipDetail

    /** The row of widget [position], bound as the sheet binds it. */
    private fun widgetRow(activity: SingleVehicleActivityV2, position: Int): LinearLayout {
        val list = widgets(activity)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Widget rows are LinearLayouts; child 0 holds the label and child 1 is the part the
        // e-lock tests tap.
        return adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView as LinearLayout
    }

    private inline fun <reified T : ListBottomSheet> sheet(activity: SingleVehicleActivityV2): T {
        // Idling attaches the fragment the tap showed; last picks the newest sheet of type T if
        // several are present.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /** Taps the row of the options sheet whose text is [name]. */
    private fun option(activity: SingleVehicleActivityV2, name: String): Intent? {
        activity.binding.btnTooltipOptions.performClick()
        val dialog = sheet<TooltipOptionDialog>(activity)
        (1 until dialog.list.childCount).map { dialog.list.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Returns null when the option opens a dialog or sheet instead of a screen, which tests
        // check with assertNull.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aVehicleOfTheHomeListOpensTheLiveViewAtTheStandInsLastPositions() {
        // After logging in, home's Live Tracking menu item shows the vehicle list dialog checked
        // below.
        logIn("demo", "demo123")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menu = home.binding.listMenu
        // Finds the menu index by the Live Tracking string, so the test does not depend on the
        // menu's order.
        menu.performItemClick(null, (0 until menu.count).first { menu.adapter.getItem(it) == home.getString(R.string.live_tracking) }, 0)
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.listView != null }
        val list = ShadowAlertDialog.getLatestAlertDialog().listView
        assertEquals(listOf("DL01AB1234", "DL01AB5678"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        shadowOf(list).performItemClick(0)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SingleVehicleActivityV2::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(SingleVehicleActivityV2::class.java, intent).setup()
        val activity = screen.get()
        // near accepts a point less than 1 m away by SphericalUtil's distance.
        val last = LatLng(28.6139, 77.2090)
        val map = activity.googleMap!!
        // the tooltip puts the marker at its position; the polled live position moves it, drawing the trail
        fun near(point: LatLng) = SphericalUtil.computeDistanceBetween(point, last) < 1.0
        // Requires a marker at the position, at least one polyline, and the last trail ending
        // there.
        live { map.markers.any { near(it.position) } && map.polylines.isNotEmpty() && near(map.polylines.last().points.last()) }
        assertEquals(View.VISIBLE, activity.binding.panelCustomizeTooltip.panelTooltipDetail.root.visibility)
        assertEquals(listOf("Fuel: 32 L", "E-Lock: Locked", "Battery: 12.6 V", "Trip: 24.5 Km"),
            (0 until 4).map { (widgetRow(activity, it).getChildAt(0) as TextView).text.toString() })
        assertEquals("48", activity.binding.tvSpeed.text.toString())
        // The controller here is a local value, not the screen field.
        screen.pause()
    }

    @Test
    fun eachOptionAndWidgetOpensItsScreenWithTheExtrasItPasses() {
        val activity = open()
        // Compares the simple class name, then each listed extra with its key as the assertion
        // message; extras not listed are not checked.
        fun opened(intent: Intent?, screen: String, vararg extras: Pair<String, Any?>) {
            assertEquals(screen, intent!!.component!!.className.substringAfterLast('.'))
            extras.forEach { (key, value) -> assertEquals(key, value, intent.extras!!.get(key)) }
        }
        // Options are tapped one after another on the same activity. Each option call consumes its
        // started intent, so each check sees only its own tap. vehicleId is an Int for some
        // screens and a String for others.
        opened(option(activity, "Schedule Command"), "ScheduleCommandDetailActivity", "companyId" to 1, "vehicleId" to 101)
        opened(option(activity, "Security"), "SecurityActivity", "vehicleId" to 101, "imeiNo" to 862798050145001L,
            "dataItem" to """{"commands":["Immobilize","Reset"]}""")
        opened(option(activity, "Full Map"), "InformativeWidgetActivity", "vehicleId" to 101, "vehicleNo" to "V101")
        opened(option(activity, "Find Nearby"), "FindNearByActivity")
        opened(option(activity, "Share Location"), "ShareLocationActivity", "vehicleId" to "101", "vehicle_number" to "DL01AB1234")
        opened(option(activity, "Add Geofence"), "AddGeofenceActivity", "isFromTracking" to true)
        opened(option(activity, "Add Address"), "AddPOIActivity", "poiDataIU" to "insert")
        opened(option(activity, "Odometer Reading"), "MaintenanceDetailActivity", "vehicleId" to "101")
        opened(option(activity, "Recording"), "TooltipRecordingDetailActivity", "vehicleId" to "101")
        opened(option(activity, "Live Video"), "DashCamVideoActivity", "camera_type" to "DASHCAM", "streaming_duration" to 60)
        opened(option(activity, "Snapshot"), "DashCamSnapshotActivity", "vehicleId" to 101)

        // Widget positions 1 to 3 open the e-lock, battery and trip screens; position 0 is not
        // tapped.
        widgetRow(activity, 1).performClick()
        opened(shadowOf(activity).nextStartedActivity, "TooltipElockWidgetDetailActivity")
        widgetRow(activity, 2).performClick()
        opened(shadowOf(activity).nextStartedActivity, "BatteryUsageActivity", "vehicle_id" to 101, "imeiNo" to 862798050145001L)
        widgetRow(activity, 3).performClick()
        opened(shadowOf(activity).nextStartedActivity, "TooltipVehicleTripDetailActivity", "vehicleId" to 101)
    }

    @Test
    fun aDualCameraAsksTheVideoDurationFirst() {
        val activity = open(102)
        // For vehicle 102 Live Video starts nothing and shows the duration sheet instead. Its
        // child 2 passes "60" as video_second.
        assertNull(option(activity, "Live Video"))
        val durations = sheet<VideoDurationBottomSheet>(activity)
        durations.list.getChildAt(2).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("DualCamApiVideoListActivity", intent.component!!.className.substringAfterLast('.'))
        assertEquals("60", intent.getStringExtra("video_second"))
    }

    @Test
    fun thePlaybackButtonOpensPlaybackForTheChosenRange() {
        val activity = open()
        activity.binding.ivPlayback.performClick()
        val filter = shadowOf(activity).nextStartedActivity
        assertEquals(ReportDateDialogFilter::class.java.name, filter.component!!.className)
        val chosen = Robolectric.buildActivity(ReportDateDialogFilter::class.java, filter).setup().get()
        // Range item 2 is chosen. The filter's from and to longs reach playback unchanged,
        // together with datePosition 2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().listView).performItemClick(2)
        val result = shadowOf(chosen).resultIntent
        // Delivering the filter's result to the live view is what starts playback.
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, result)
        val playback = shadowOf(activity).nextStartedActivity
        assertEquals("welratec.trakzee.main.PlaybackActivityV3", playback.component!!.className)
        // The defaults 0 and 1 differ, so a missing extra cannot pass.
        assertEquals(result.getLongExtra("from", 0), playback.getLongExtra("from", 1))
        assertEquals(result.getLongExtra("to", 0), playback.getLongExtra("to", 1))
        assertEquals(2, playback.getIntExtra("datePosition", 0))
        assertEquals(101, playback.getIntExtra("vehicleId", 0))
    }

    @Test
    fun parkingTogglesThroughTheStandIn() {
        val activity = open()
        val parking = activity.binding.panelCustomizeTooltip.panelVehicleInfo.ivParking
        // Parking starts no screen. The server toggle shows the parking icon and stores "101" in
        // the session's parkingObjectIds, and a second tap clears both.
        assertNull(option(activity, "Parking"))
        waitFor { parking.visibility == View.VISIBLE }
        assertEquals(setOf("101"), SessionHelper.getInstance(app).parkingObjectIds)
        option(activity, "Parking")
        waitFor { parking.visibility == View.GONE }
        assertTrue(SessionHelper.getInstance(app).parkingObjectIds.isEmpty())
    }

    @Test
    fun aFollowedVehicleShowsInTheFloatingWindowUntilItIsTappedBack() {
        // Overlay drawing is allowed before opening, so the floating window can be added.
        ShadowSettings.setCanDrawOverlays(true)
        val activity = open()
        // The window manager's shadow lists the views added to it, which is how the floating
        // window is found.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        assertNull(option(activity, "Follow"))
        val popUp = VTSApplication.getInstance().getPopUpWindow()
        assertEquals(101, popUp.getVehicleId())
        // single fails unless exactly one TextView window exists.
        val window = windows.views.filterIsInstance<TextView>().single()
        assertEquals("DL01AB1234", window.text.toString())
        // Tapping the window sets the followed vehicle id to 0 and removes the view.
        window.performClick()
        assertEquals(0, popUp.getVehicleId())
        assertFalse(window in windows.views)
    }

    @Test
    fun theElockOtpIsSentCountedDownAndVerifiedAtTheStandIn() {
        // Child 1 of the e-lock widget row starts the request; after the confirm dialog's positive
        // button, vehicle 101 gets the request sheet.
        val activity = open()
        (widgetRow(activity, 1).getChildAt(1)).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is ElockRequestBottomSheet } }
        val request = activity.supportFragmentManager.fragments.filterIsInstance<ElockRequestBottomSheet>().last()
        // Mobile and email are filled in before sending, and the OTP dialog opens right after the
        // tap.
        request.etMobile.setText("9999999999")
        request.etEmail.setText("demo@example.com")
        request.btnSend.performClick()
        val otp = ShadowDialog.getLatestDialog()
        val timer = otp.findViewById<TextView>(R.id.e)
        assertFalse(otp.findViewById<View>(R.id.b).isEnabled)
        // One second of looper time leaves 01:59, so the countdown starts at two minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("01:59", timer.text.toString())

        // A wrong code brings the server's Invalid OTP toast; the second code unlocks and closes
        // the dialog.
        otp.findViewById<TextView>(R.id.etOtp).text = "1111"
        otp.findViewById<View>(R.id.btnVerify).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        otp.findViewById<TextView>(R.id.etOtp).text = "4321"
        otp.findViewById<View>(R.id.btnVerify).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.elock_unlocked) }
        assertFalse(otp.isShowing)
    }

    @Test
    fun theOtpRunsOutAndOutsideAGeofenceNoOtpIsAsked() {
        // For vehicle 102, confirming shows no request sheet; settle gives the server time to
        // answer first.
        val outside = open(102)
        widgetRow(outside, 1).getChildAt(1).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertFalse(outside.supportFragmentManager.fragments.any { it is ElockRequestBottomSheet })

        val activity = open()
        widgetRow(activity, 1).getChildAt(1).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is ElockRequestBottomSheet } }
        // Sending here leaves mobile and email empty and still opens the OTP dialog.
        activity.supportFragmentManager.fragments.filterIsInstance<ElockRequestBottomSheet>().last().btnSend.performClick()
        val otp = ShadowDialog.getLatestDialog()
        // 121 s runs one second past the two-minute countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertEquals(activity.getString(R.string.Bd), otp.findViewById<TextView>(R.id.e).text.toString())
        assertTrue(otp.findViewById<View>(R.id.b).isEnabled)

        // a rotation closes the request sheet and the options, which have lost their vehicle
        otp.dismiss()
        widgetRow(activity, 1).getChildAt(1).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is ElockRequestBottomSheet } }
        activity.binding.btnTooltipOptions.performClick()
        sheet<TooltipOptionDialog>(activity)
        // recreate goes through the controller kept in screen, so the new activity's fragment
        // manager is the one checked.
        val rotated = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rotated.supportFragmentManager.fragments.none { it is ElockRequestBottomSheet || it is TooltipOptionDialog })
    }

    @Test
    fun rightAfterTheLiveViewOpensTheOptionsListTheAccessoriesAndTripDetailConfirmsTheLocationThenShowsTheTripsClassification() {
        // With the tooltip answered second, the options still list the accessories Immobilizer Off
        // and Fuel Cut Relay On after Parking.
        val activity = openLiveFirst()
        activity.binding.btnTooltipOptions.performClick()
        assertEquals(listOf("Immobilizer: Off", "Fuel Cut Relay: On"), accessories(sheet(activity)))
        val options = sheet<TooltipOptionDialog>(activity).list
        (1 until options.childCount).map { options.getChildAt(it) as TextView }.first { it.text == "Trip Detail" }.performClick()
        // Trip Detail first shows a confirm dialog carrying the current location.
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Location : Connaught Place, New Delhi", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the detail shows once the trip's classification is answered
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTripName) != null }
        val detail = ShadowDialog.getLatestDialog()
        // In order: trip name, distance, trip type, start location and end location.
        assertEquals(listOf("Depot to Ring Road", "27.5", "Business", "Depot Road", "Ring Road km 1549.2"),
            listOf(R.id.tvTripName, R.id.tvDistance, R.id.tvTripType, R.id.tvStartLocation, R.id.tvEndLocation)
                .map { detail.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun anImmobilizerSwitchedOnFromTheOptionsShowsOnWhenTheyAreReopened() {
        val activity = openLiveFirst()
        activity.binding.btnTooltipOptions.performClick()
        val dialog = sheet<TooltipOptionDialog>(activity)
        assertEquals(listOf("Immobilizer: Off", "Fuel Cut Relay: On"), accessories(dialog))
        // childCount minus 2 is the Immobilizer row, the first of the two accessories after
        // Parking.
        dialog.list.getChildAt(dialog.list.childCount - 2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val authentication = activity.supportFragmentManager.fragments.filterIsInstance<ImmobilizeAuthenticationBottomSheet>().single()
        // After the password is submitted, the open sheet's row changes to On, and a reopened
        // sheet keeps that state.
        authentication.binding.edtPassword.setText("1234")
        authentication.binding.btnSubmit.performClick()
        waitFor { accessories(dialog)[0] == "Immobilizer: On" }
        dialog.dismiss()
        activity.binding.btnTooltipOptions.performClick()
        assertEquals(listOf("Immobilizer: On", "Fuel Cut Relay: On"), accessories(sheet(activity)))
    }

    @Test
    fun tripDetailOfAVehicleWithoutATripStartsANamedOneThatItThenShows() {
        // Vehicle 102 has no trip, so Trip Detail opens a start dialog with the current location.
        // Starting without a name shows a toast and keeps the dialog open.
        val activity = openLiveFirst(102)
        assertNull(option(activity, "Trip Detail"))
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.etTripName) != null }
        val start = ShadowDialog.getLatestDialog()
        assertEquals("Connaught Place, New Delhi", start.findViewById<TextView>(R.id.tvStartLocation).text.toString())
        start.findViewById<View>(R.id.btnStartTrip).performClick()
        assertEquals(activity.getString(R.string.please_enter_trip_name), ShadowToast.getTextOfLatestToast())
        start.findViewById<TextView>(R.id.etTripName).text = "School run"
        // The second trip type radio is the one the detail later shows as Personal.
        start.findViewById<RadioButton>(R.id.rbSecondTripType).isChecked = true
        start.findViewById<View>(R.id.btnStartTrip).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.trip_saved_successfully) }
        assertFalse(start.isShowing)

        option(activity, "Trip Detail")
        // Waits for a new AlertDialog other than the start dialog: the confirm for the trip that
        // now exists.
        waitFor { ShadowDialog.getLatestDialog().let { it is AlertDialog && it != start } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTripName) != null }
        val detail = ShadowDialog.getLatestDialog()
        assertEquals(listOf("School run", "Personal", "Connaught Place, New Delhi"), listOf(R.id.tvTripName, R.id.tvTripType, R.id.tvStartLocation)
            .map { detail.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun aTripOfTheSecondDayTappedInThePlaybackOfACustomRangeShowsItsDetail() {
        val activity = open()
        activity.binding.ivPlayback.performClick()
        val filter = shadowOf(activity).nextStartedActivity
        val chosen = Robolectric.buildActivity(ReportDateDialogFilter::class.java, filter).setup().get()
        // CUSTOM opens pickers for from and then to. updateDate months are zero-based, so 4 with
        // days 10 and 11 picks 10 and 11 May 2024.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().listView).performItemClick(ReportDateDialogFilter.CUSTOM)
        for (day in 10..11) (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(2024, 4, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(activity).receiveResult(filter, Activity.RESULT_OK, shadowOf(chosen).resultIntent)
        val playback = Robolectric.buildActivity(PlaybackActivityV3::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val rows = playback.binding.slideLayout.rvTrips
        waitFor { rows.adapter!!.itemCount > 0 }
        // Selecting tab 1 changes the list's rows; position 2 is then the second day's trip.
        playback.binding.slideLayout.tabLayout.getTabAt(1)!!.select()
        // A height spec of 0 is UNSPECIFIED. The layout to 4000 px then makes the holder at
        // position 2 exist.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        rows.layout(0, 0, 1000, 4000)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val detail = playback.binding.layPlaybackTripDetailData
        assertEquals(View.VISIBLE, detail.root.visibility)
        // The start time joins the time and AM/PM views, for example 08:00 and AM into 08:00AM.
        assertEquals(listOf("Trip Detail", "08:00AM", "Ring Road km 1571.9", "15.0 km"), listOf(detail.toolbar.title,
            detail.tvStartTime.text.toString() + detail.tvStartTimeAmPm.text, detail.tvStartLocation.text, detail.tvTotalDistance.text)
            .map { it.toString() })
    }
}
