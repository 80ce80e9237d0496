/*
 * Drives the V3 playback screen in Robolectric against the replay data and checks what the map,
 * the trip list and the side screens show. Each test calls open, which stores the session settings
 * and screen type, starts the activity for one vehicle over two days and waits until the trip list
 * has rows. The helper extensions read the map back: markers by the type in their tag, the
 * untagged vehicle marker and the points of the visible polylines. Expected positions come from
 * the same replay file, read once into path and points, so index i of points is the i-th point the
 * screen plays. Timing is driven by idling or advancing the paused main looper, so playback steps
 * run only when a test calls idle or tick.
 */
package welratec.trakzee.main

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonParser
import com.google.maps.android.SphericalUtil
import java.io.File
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.extension.toPlaybackActivity
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData

class PlaybackV3Test : ServerTest() {
    /**
     * Default playback settings for open. The speed limit of 60 is what the recolouring test
     * checks first: parts starting at 60 or more are red and the rest blue. The JSON has no
     * show_alert key, yet the settings test expects the alert switch to start checked.
     */
    private val settings = """{"show_stoppage":true,"stoppage":30,"apply_speed":true,"speed":60,"speed_type":1,
        "show_idle":true,"idle":5,"apply_sensor":false}"""

    /**
     * Clearing the calendar first zeroes hour, minute, second and millisecond, so the result is
     * local midnight of day d in the fixed month. day(12) - 1 is therefore the last millisecond of
     * day 11, which makes the range cover days 10 and 11 exactly.
     */
    private fun day(d: Int) = Calendar.getInstance().apply { clear(); set(2024, Calendar.MAY, d) }.timeInMillis

    /**
     * Opens the playback screen that the session's setting chooses (V3), as the live view does, for
     * vehicle 101 on 10 and 11 May, and waits for the trip list.
     */
    private lateinit var playback: ActivityController<PlaybackActivityV3>

    /**
     * The screen type is saved as "V3" and turned into a class through toPlaybackActivity, which
     * goes into the intent's component, while the controller itself is always built for
     * PlaybackActivityV3. The controller is kept in playback so a test can drive the lifecycle
     * later, as the first test does to leave the screen.
     */
    private fun open(camera: SingleVehicleOptionItem? = null, settings: String = this.settings): PlaybackActivityV3 {
        session.setUserId(1)
        session.setPlayBackSettings(settings)
        session.setPlaybackScreenType("V3")
        val screen = session.getPlaybackScreenType().toPlaybackActivity()
        val intent = Intent(app, screen).putExtra("vehicleId", 101).putExtra("vehicleNo", "DL01AB1234")
            .putExtra("imeiNo", 8600L).putExtra("speedUnit", "km/h").putExtra("vehicleType", "car")
            .putExtra("from", day(10)).putExtra("to", day(12) - 1).putExtra("datePosition", 4).putExtra("toolTipModel", camera)
        // setup() runs create, start and resume and makes the window visible, so the views have
        // real sizes and the stop control's screen position can be measured.
        playback = Robolectric.buildActivity(PlaybackActivityV3::class.java, intent).setup()
        val activity = playback.get()
        // Returning only once the list has rows gives every test a screen with the day's data
        // loaded.
        waitFor { activity.binding.slideLayout.rvTrips.adapter!!.itemCount > 0 }
        return activity
    }

    /**
     * The !! throws if the map callback has not run yet, so these helpers are only valid after
     * open has returned.
     */
    private val PlaybackActivityV3.map get() = googleMap!!
    /**
     * Only visible markers count, which is how the settings test sees the alert markers vanish
     * without them being removed from the map.
     */
    private fun PlaybackActivityV3.markers(type: String) =
        map.markers.filter { (it.tag as? PlayBackMarkerDetail)?.type == type && it.isVisible }
    /**
     * The vehicle is the first marker with no tag; every other marker these tests look at carries
     * a PlayBackMarkerDetail tag.
     */
    private fun PlaybackActivityV3.vehicle() = map.markers.first { it.tag == null }
    /**
     * Points are merged into a set, so neither segment order nor the endpoints shared by adjoining
     * segments affect the comparison with points.toSet().
     */
    private fun PlaybackActivityV3.route() = map.polylines.filter { it.isVisible }.flatMap { it.points }.toSet()

    /** Lays the trip list out and taps its row at [position] of the [tab]. */
    private fun PlaybackActivityV3.tapRow(tab: Int, position: Int) {
        // The tab is selected first because it decides which rows the adapter holds.
        binding.slideLayout.tabLayout.getTabAt(tab)!!.select()
        val rows = binding.slideLayout.rvTrips
        // Measuring at an exact width and an unspecified height, then laying out 1000 by 4000,
        // makes the RecyclerView create view holders; without a layout
        // findViewHolderForAdapterPosition returns null and the !! throws.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        rows.layout(0, 0, 1000, 4000)
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work the click posted, such as drawing the trip and showing its detail, before
        // the test asserts.
        idle()
    }

    /**
     * Back goes through the dispatcher, so the screen's own back callbacks run, such as closing a
     * detail panel before the activity itself.
     */
    private fun PlaybackActivityV3.back() = onBackPressedDispatcher.onBackPressed().also { idle() }

    /** The stand-in's path points with their speeds and odometer. */
    private val path by lazy {
        // The path is relative to the test's working directory. All trips of the first row are
        // flattened in order, giving one list whose indices match the playback progress.
        JsonParser.parseString(File("stubs/server/data/getReplay.json").readText()).asJsonObject
            .getAsJsonArray("rows")[0].asJsonObject.getAsJsonArray("trips")
            .flatMap { it.asJsonObject.getAsJsonArray("path") }.map { it.asJsonObject }
    }
    private val points by lazy { path.map { LatLng(it["lat"].asDouble, it["lon"].asDouble) } }

    /**
     * idle runs only what is due now; tick also moves the looper clock forward by ms, so delayed
     * playback steps fire as if that time had passed.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun tick(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun playbackStopsAtTheRoutesEnd() {
        val controller = open().binding.layPlaybackController
        controller.imgChange.performClick()
        // Allows 250 ms per point plus one second, enough for the whole route if each step takes
        // 250 ms or less; a route of 20 points gives 6000 ms.
        tick(points.size * 250L + 1000)
        assertEquals(false, controller.cbPlayPause.isChecked)
        assertEquals(0, controller.sbPlayback.progress)
        // One more second leaves the bar at 0, so no step is still scheduled after the end.
        tick(1000)
        assertEquals(0, controller.sbPlayback.progress)

        // leaving while it plays stops it too
        controller.imgChange.performClick()
        tick(1000)
        // The bar is read only after the activity is destroyed; if it then stays put for two
        // seconds, leaving has cancelled the pending steps.
        playback.pause().stop().destroy()
        val left = controller.sbPlayback.progress
        tick(2000)
        assertEquals(left, controller.sbPlayback.progress)
    }

    @Test
    fun routePlaybackDrawsTheDayPlaysAndSeeksTheVehicleAndItsStopBringsTheTripListBack() {
        val activity = open()
        assertEquals(points.toSet(), activity.route())
        // Expected counts per marker type: one stop, one idle, two alerts, two flags and one toll.
        assertEquals(listOf(1, 1, 2, 2, 1), listOf("typeStop", "typeIdle", "typeAlert", "typeFlag", "typeToll")
            .map { activity.markers(it).size })
        assertEquals(points[0], activity.vehicle().position)

        // start playback: the controller opens and plays, drawing the travelled line
        val controller = activity.binding.layPlaybackController
        controller.imgChange.performClick()
        tick(1000)
        assertEquals(View.VISIBLE, controller.root.visibility)
        val progress = controller.sbPlayback.progress
        assertTrue(progress > 0)
        // The seek bar's progress is an index into points, so the vehicle sits on the point the
        // bar names.
        assertEquals(points[progress], activity.vehicle().position)
        val travelled = activity.map.polylines.single { it.isVisible }
        // While playing, only one polyline is visible: the travelled part from the first point
        // through the current one, so the sublist ends at progress + 1.
        assertEquals(points.subList(0, progress + 1), travelled.points)
        assertEquals(ContextCompat.getColor(activity, R.color.code_blue), travelled.color)

        // pause, then seek: the vehicle shows the point the bar was moved to
        controller.cbPlayPause.performClick()
        // A SeekBar reports only real changes, so moving to 10 first makes the move to 12 a change
        // even if playback had already reached 12.
        controller.sbPlayback.progress = 10
        controller.sbPlayback.progress = 12
        assertEquals(points[12], activity.vehicle().position)
        assertEquals("9:35 am", controller.tvTime.text.toString())

        // the stop control lies on screen while the trip list sheet is down, and brings it back
        val sheet = BottomSheetBehavior.from(activity.binding.slideLayout.bottomSheet)
        // The stop control is found by its id R2; the checks below require it to be shown, to have
        // a width and to end above the bottom of the window while the sheet's peek height is 0.
        val stop = activity.findViewById<View>(R.id.R2)
        val at = IntArray(2).also { stop.getLocationOnScreen(it) }
        assertEquals(0, sheet.peekHeight)
        assertTrue(stop.isShown && stop.width > 0 && at[1] + stop.height <= activity.window.decorView.height)
        stop.performClick()
        idle()
        assertEquals(View.GONE, controller.root.visibility)
        assertTrue(sheet.peekHeight > 0)
    }

    @Test
    fun theTripListShowsItsRowsByDayAndARowOpensItsDetail() {
        val activity = open()
        val tabs = activity.binding.slideLayout.tabLayout
        assertEquals(listOf("All", "Trip", "Idle", "Stop"), (0..3).map { tabs.getTabAt(it)!!.text.toString() })
        val adapter = activity.binding.slideLayout.rvTrips.adapter as PlaybackTripAdapterV2
        tabs.getTabAt(1)!!.select()
        // On the Trip tab each day starts with a section header, so positions 0 and 2 are headers
        // and the trip row between them is position 1.
        assertEquals(listOf(true, false, true), (0..2).map { activity.isSection(it) })
        assertEquals(listOf("01:05 hrs", "00:25 hrs"), listOf(0, 2).map { activity.getSectionHeader(it).second["totalTripDuration"] })
        tabs.getTabAt(2)!!.select()
        // The Idle tab holds one row, whose header gives the day's idle total of 00:15 hrs.
        assertEquals(1, adapter.itemCount)
        assertEquals("00:15 hrs", activity.getSectionHeader(0).second["IdleDuration"])

        // a trip row plays that trip and shows its detail
        val detail = activity.binding.layPlaybackTripDetailData
        // Tab 1 is Trip, and position 1 is the trip row below the first header.
        activity.tapRow(1, 1)
        assertEquals(View.VISIBLE, detail.root.visibility)
        assertEquals(listOf("Trip Detail", "09:15AM", "09:45AM", "Ring Road km 1551.7", "18.2 km"),
            listOf(detail.toolbar.title, detail.tvStartTime.text.toString() + detail.tvStartTimeAmPm.text,
                detail.tvEndTime.text.toString() + detail.tvEndTimeAmPm.text, detail.tvStartLocation.text, detail.tvTotalDistance.text)
                .map { it.toString() })
        // Playing one trip narrows the route to its points, indices 8 through 14, since subList's
        // end is exclusive.
        assertEquals(points.subList(8, 15).toSet(), activity.route())
        assertEquals(1, detail.rvRunningTripAlerts.adapter!!.itemCount)

        // back shows the whole range again; an idle row shows the idle and its start and end
        activity.back()
        // Back closes the detail and draws the whole range again.
        assertEquals(View.GONE, detail.root.visibility)
        assertEquals(points.toSet(), activity.route())
        activity.tapRow(2, 0)
        assertEquals(listOf("Idle Detail", "08:10AM", "08:22AM", "00:12 hrs"), listOf(detail.toolbar.title,
            detail.tvStartTime.text.toString() + detail.tvStartTimeAmPm.text, detail.tvEndTime.text.toString() + detail.tvEndTimeAmPm.text,
            detail.tvTotalTravelTime.text).map { it.toString() })
        // The idle row gets two flag markers, one for its start and one for its end, and both sit
        // at the same position.
        assertEquals(List(2) { LatLng(28.6259, 77.218) }, activity.markers("typeFlag").map { it.position })

        activity.back()
        activity.back()
        activity.tapRow(3, 0)
        assertEquals(listOf("Stoppage Detail", "08:40AM", "09:15AM", "Depot Road"), listOf(detail.toolbar.title,
            detail.tvStartTime.text.toString() + detail.tvStartTimeAmPm.text, detail.tvEndTime.text.toString() + detail.tvEndTimeAmPm.text,
            detail.tvStartLocation.text).map { it.toString() })
    }

    @Test
    fun tappingAMarkerShowsItsDetailPanelAndTheArrowsStepToTheNextMarker() {
        val activity = open()
        val marker = activity.markers("typeAlert").first()
        // The map's click listener is called directly with the marker, as a tap on it would.
        activity.map.onMarkerClickListener!!.onMarkerClick(marker as Marker)
        idle()

        val panel = activity.binding.layPlaybackStoppage
        assertEquals(View.VISIBLE, panel.root.visibility)
        assertEquals(listOf("Overspeed", "Ring Road km 1540.2", "Ravi Kumar", "08:20:00"),
            listOf(panel.tvTitle, panel.tvLocation, panel.tvDriverInfo, panel.tvEndTime).map { it.text.toString() })
        // Opening the panel also centres the camera on the marker.
        assertEquals(marker.position, activity.map.cameraPosition.target)

        // The next arrow moves to the following marker, here a stop, and the panel shows its
        // duration and count.
        panel.ivNext.performClick()
        assertEquals(listOf("Stop - ", "00:35", "1"), listOf(panel.tvTitle, panel.tvDuration, panel.tvCount).map { it.text.toString() })
    }

    @Test
    fun settingsDialogHidesAlertsAndSavesItsChoicesAtTheServer() {
        val activity = open()
        activity.binding.ivSetting.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val alerts = dialog.findViewById<SwitchCompat>(R.id.switchAlert)
        // The alert switch starts checked although the default settings carry no show_alert key.
        assertTrue(alerts.isChecked)
        alerts.performClick()
        // Alert markers hide as soon as the switch changes, while the dialog is still open.
        assertTrue(activity.markers("typeAlert").isEmpty())

        dialog.onBackPressed()
        // Closing the dialog saves the settings; the test waits until the session holds the new
        // show_alert value.
        waitFor { session.playBackSettings.contains("\"show_alert\":false") }
        activity.back()
        // On leaving, the result intent reports that the playback settings changed.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("playbackConfigChange", false))
    }

    @Test
    fun closingTheSettingsLeavesTheRouteWholeWithTheSensorsStretchInItsColour() {
        logIn("demo", "demo123")
        // Uses the settings that logging in stored, which select a sensor, rather than the
        // defaults above.
        val activity = open(settings = session.playBackSettings)
        val door = Color.parseColor("#24BF5A")
        // Each close must leave the whole route drawn, with at least one visible part in the
        // colour expected for the Door sensor's stretch.
        fun closeSettings(choose: (Dialog) -> Unit = {}) {
            activity.binding.ivSetting.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            // The sensor name arrives after the dialog opens, so the test waits until it reads
            // Door.
            waitFor { dialog.findViewById<TextView>(R.id.tvSensorName).text == "Door" }
            choose(dialog)
            dialog.onBackPressed()
            waitFor { !dialog.isShowing }
            assertEquals(points.toSet(), activity.route())
            assertTrue(activity.map.polylines.any { it.isVisible && it.color == door })
        }
        closeSettings()
        closeSettings {
            it.findViewById<View>(R.id.viewSelectSensor).performClick()
            // Picking a sensor opens a further dialog whose content view holds a ListView;
            // choosing its first item must still keep the route whole when the settings close.
            val sensors = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
            shadowOf(sensors).performItemClick(0)
        }
    }

    @Test
    fun theMapTypeSheetChangesTheMapAndTheRestoreButtonGoesBack() {
        val activity = open()
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, activity.map.mapType)
        activity.binding.btnMapType.performClick()
        idle()
        // The map type sheet is found by its MapChange tag once the click's transaction has run.
        val sheet = activity.supportFragmentManager.findFragmentByTag("MapChange") as MapChangeSheet
        (sheet.view as RadioGroup).check(2)
        idle()
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, activity.map.mapType)

        activity.binding.btnLayers.performClick()
        // The layers button puts the normal map type back.
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, activity.map.mapType)
    }

    @Test
    fun aSpeedLimitFromTheSettingsRecoloursTheRouteBelowOrAboveIt() {
        val activity = open()
        // each part of the route takes the colour of the point it starts from
        fun colours(over: Int, under: Int, isOver: (Int) -> Boolean) = activity.map.polylines.forEach {
            // Each polyline takes its colour from the speed of its first point, which is looked up
            // by that point's index in points.
            assertEquals(if (isOver(path[points.indexOf(it.points[0])]["speed"].asInt)) over else under, it.color)
        }
        // With the default limit of 60, parts starting at 60 or more are red and the rest blue.
        colours(Color.RED, Color.BLUE) { it >= 60 }
        activity.onSpeedFilterChanged(true, false, "40")
        // After the filter change to 40, parts starting at 40 or less turn green and the rest stay
        // blue.
        colours(Color.GREEN, Color.BLUE) { it <= 40 }
    }

    @Test
    fun aPlayedTripsDataPointsShowTheirDistanceFromTheTripStart() {
        val activity = open()
        activity.tapRow(1, 1)
        // Data point markers exist for the played trip; the one at index 11 lies inside its points
        // 8 to 14.
        val point = activity.markers("typeDataPoint").single { it.position == points[11] }
        activity.map.onMarkerClickListener!!.onMarkerClick(point)
        idle()
        val panel = activity.binding.layPlaybackStoppage
        assertEquals(View.VISIBLE, panel.clDataPointDetail.visibility)
        // The shown distance is the odometer at the point minus the odometer at the trip's first
        // point, with two decimals; 1003.25 and 1000.00 give 3.25. format uses the default locale.
        assertEquals("%.2f".format(path[11]["km"].asDouble - path[8]["km"].asDouble), panel.tvDistance.text.toString())
    }

    @Test
    fun theVideoOptionListsTheRecordingsOfTheCamerasChannelsInThePlayedRange() {
        val channels = listOf(1 to "Front", 2 to "Cabin").map { (no, name) -> VideoData.Channel().apply { channelNo = no; channelName = name } }
        // The camera option carries two channels, which the video list is expected to use.
        val activity = open(SingleVehicleOptionItem().apply { videoData = VideoData().apply { channelList = ArrayList(channels) } })
        // The video option is the view with id ax; it must be on screen for a vehicle with video
        // data.
        val opener = activity.findViewById<View>(R.id.ax)
        assertTrue(opener.isShown)
        opener.performClick()
        // The started intent is used to build the video list screen, so it receives the same
        // extras as it would when launched.
        val videos = Robolectric.buildActivity(PlaybackVideoChannelListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { videos.adapter.itemCount > 0 }
        // Expected recordings are ordered by day, then by channel, and only file names are
        // compared since the text after the last slash is taken; channel 2 has a file only on the
        // first day.
        assertEquals(listOf("101-1-20240510-0800.mp4", "101-2-20240510-0800.mp4", "101-1-20240511-0800.mp4"),
            videos.adapter.items.map { it.videoUrl.substringAfterLast('/') })
    }

    @Test
    fun theAreaOptionMeasuresTheAreaThatThePlayedPathEncloses() {
        val activity = open()
        // The view with id z1 starts the area screen, which is built from the started intent.
        activity.findViewById<View>(R.id.z1).performClick()
        val area = Robolectric.buildActivity(AreaMeasurementActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { area.googleMap != null }
        // SphericalUtil gives the area in square metres; dividing by 10,000 gives hectares, and
        // both fill the area_value string.
        val m2 = SphericalUtil.computeArea(points)
        assertEquals(app.getString(R.string.area_value, m2, m2 / 10_000), area.binding.tvArea.text.toString())
        // The area polygon must use the played points in the same order.
        assertEquals(points, area.googleMap!!.objects.filterIsInstance<Polygon>().single().points)
    }
}
