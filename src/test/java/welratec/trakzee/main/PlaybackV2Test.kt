/*
 * Drives the route playback screen against the server's replay data. It covers the route and
 * markers, playing and seeking, single trips, alert cards, the settings dialog, speed colouring,
 * minimum stop and idle lengths, day grouping and recorded videos. open() saves the playback
 * settings in the session, builds the screen and waits for the trip list, so every test starts
 * with data loaded. Expected positions come from the same replay file the server serves, read into
 * pathPoints in file order, so a seek bar progress of n matches pathPoints[n]. tick() advances the
 * main looper's clock, which is what moves timed playback.
 */
package welratec.trakzee.main

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VideoData

class PlaybackV2Test : ServerTest() {
    /**
     * Baseline settings: stops of at least 30 and idles of at least 5, with the speed limit of 60
     * applied under speed_type 1. Tests derive their variants by replacing single fields.
     */
    private val settings = """{"show_stoppage":true,"stoppage":30,"apply_speed":true,"speed":60,"speed_type":1,
        "show_idle":true,"idle":5,"apply_sensor":false}"""

    /**
     * Kept so that a test can pause, stop and destroy the screen.
     */
    private lateinit var controller: ActivityController<PlaybackActivityV2>

    /**
     * Midnight of the given day of a fixed month in the default time zone; clear() resets all time
     * fields first, so the value is exact.
     */
    private fun day(d: Int) = Calendar.getInstance().apply { clear(); set(2024, Calendar.MAY, d) }.timeInMillis

    /**
     * Opens playback as a report detail does (or, given a [camera], as the live view does), for
     * vehicle 101 on 10 and 11 May, and waits for the trips.
     */
    private fun open(setting: String = settings, camera: SingleVehicleOptionItem? = null): PlaybackActivityV2 {
        session.setUserId(1)
        session.setPlayBackSettings(setting)
        // The range runs from day 10 up to one millisecond before day 12, covering two whole days.
        // fromTripDetail is true only when no camera is given.
        val intent = Intent(app, PlaybackActivityV2::class.java).putExtra("vehicleId", 101)
            .putExtra("vehicleNo", "DL01AB1234").putExtra("speedUnit", "km/h").putExtra("vehicleType", "car")
            .putExtra("fromTripDetail", camera == null).putExtra("from", day(10)).putExtra("to", day(12) - 1)
            .putExtra("imeiNo", 8600L).putExtra("toolTipModel", camera)
        controller = Robolectric.buildActivity(PlaybackActivityV2::class.java, intent).setup()
        val activity = controller.get()
        waitFor { activity.binding.recyclerView.adapter!!.itemCount > 0 }
        return activity
    }

    private val PlaybackActivityV2.map get() = googleMap!!
    private fun PlaybackActivityV2.markers(type: String) =
        map.markers.filter { (it.tag as? PlayBackMarkerDetail)?.type == type && it.isVisible }
    /**
     * The vehicle is taken as the first marker without a tag; the typed markers above are those
     * whose tag is a PlayBackMarkerDetail.
     */
    private fun PlaybackActivityV2.vehicle() = map.markers.first { it.tag == null }

    /** The stand-in's path points with their speeds. */
    private val speeds: Map<LatLng, Int> by lazy {
        // Reads the first row's trips and concatenates their paths. associate keeps insertion
        // order, so keys follow the path; a point repeated in the file would appear once, with its
        // last speed.
        val row = JsonParser.parseString(File("stubs/server/data/getReplay.json").readText()).asJsonObject
            .getAsJsonArray("rows")[0].asJsonObject
        row.getAsJsonArray("trips").flatMap { it.asJsonObject.getAsJsonArray("path") }.associate {
            val p = it.asJsonObject
            LatLng(p["lat"].asDouble, p["lon"].asDouble) to p["speed"].asInt
        }
    }
    private val pathPoints by lazy { speeds.keys.toList() }

    private fun tick(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens the trip of 10 May that starts at 09:15 from the list. */
    private fun openSecondTrip(activity: PlaybackActivityV2) {
        val rows = activity.binding.recyclerView
        // The list is measured and laid out by hand so its view holders exist; without this,
        // findViewHolderForAdapterPosition returns null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        rows.layout(0, 0, 1000, 4000)
        val adapter = rows.adapter as welratec.trakzee.adapter.PlaybackTripAdapterV2
        val second = (0 until adapter.itemCount).first {
            // Finds the trip row by type and start time; first throws if none matches.
            adapter.getTripItem(it).type == "typeTrip" && adapter.getTripItem(it).trip.startTime == "09:15"
        }
        rows.findViewHolderForAdapterPosition(second)!!.itemView.performClick()
    }

    private fun PlaybackActivityV2.tap(marker: Marker) {
        // Calls the map's listener directly and then idles, so the detail card is updated before
        // the checks run.
        map.onMarkerClickListener!!.onMarkerClick(marker)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun routePlaybackDrawsTheDayAndPlaysAndSeeksTheVehicle() {
        val activity = open()
        // route, the day's stop, idle and alert markers, the flags, and the trips listed by day
        assertTrue(activity.map.polylines.isNotEmpty())
        // With the baseline minimums, one stop and one idle are long enough to show.
        assertEquals(1, activity.markers("typeStop").size)
        assertEquals(1, activity.markers("typeIdle").size)
        assertEquals(2, activity.markers("typeAlert").size)
        assertEquals(2, activity.markers("typeFlag").size)
        assertEquals(4, activity.binding.tabLayout.tabCount)
        // Before playback starts, the vehicle sits at the first path point.
        assertEquals(pathPoints[0], activity.vehicle().position)

        // The checkbox starts and stops playback. One second of looper time moves the bar, and the
        // vehicle stands at the point with the bar's index.
        activity.binding.checkBox.performClick()
        tick(1000)
        val progress = activity.binding.seekBar.progress
        assertTrue(progress > 0)
        assertEquals(pathPoints[progress], activity.vehicle().position)

        activity.binding.checkBox.performClick()
        // Each seek places the vehicle at the point of its progress, so after 10 and then 12 it is
        // at pathPoints[12].
        activity.binding.seekBar.progress = 10
        activity.binding.seekBar.progress = 12
        assertEquals(pathPoints[12], activity.vehicle().position)

        // leaving while it plays stops the playback
        activity.binding.seekBar.progress = 0
        activity.binding.checkBox.performClick()
        // Playback is restarted from 0 and the screen is destroyed; two more seconds of looper
        // time then leave the bar where it stopped.
        controller.pause().stop().destroy()
        val left = activity.binding.seekBar.progress
        tick(2000)
        assertEquals(left, activity.binding.seekBar.progress)
    }

    @Test
    fun aTripRowPlaysThatTripAlone() {
        val activity = open()
        val list = activity.binding.recyclerView.adapter!!
        // Tab 1 shows the full trip list, and its count is kept for comparison after a trip has
        // been opened.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        val trips = list.itemCount
        activity.binding.tabLayout.getTabAt(0)!!.select()
        openSecondTrip(activity)

        // The second trip is path points 8 to 14. That is seven points, so the bar's maximum is 6.
        val trip = pathPoints.subList(8, 15)
        assertEquals(trip.size - 1, activity.binding.seekBar.max)
        // Only this trip's points are drawn, with its one alert and one row in the secondary list.
        assertEquals(trip.toSet(), activity.map.polylines.flatMap { it.points }.toSet())
        assertEquals(1, activity.markers("typeAlert").size)
        assertEquals("10-05-2024 09:15 - 09:45", activity.binding.tvTripTime.text.toString())
        assertEquals(1, activity.binding.recyclerViewSecondary.adapter!!.itemCount)

        activity.binding.checkBox.performClick()
        tick(1000)
        assertTrue(activity.vehicle().position in trip)
        // the trip list keeps every trip, with the trip open and once its playback is stopped
        activity.binding.tabLayout.getTabAt(1)!!.select()
        assertEquals(trips, list.itemCount)
        // The colour button is pressed, then the tabs are switched away and back so the list is
        // rebuilt.
        activity.binding.stoppageBinding.colorButton.performClick()
        activity.binding.tabLayout.getTabAt(0)!!.select()
        activity.binding.tabLayout.getTabAt(1)!!.select()
        assertEquals(trips, list.itemCount)
    }

    @Test
    fun afterADetailIsClosedASeekGoesOnFromWhereTheBarWas() {
        val activity = open()
        openSecondTrip(activity)
        // With progress at 3 the alert card opens. After the card closes, a seek to 5 draws trip
        // points 0 to 4, which are path points 8 to 12.
        activity.binding.seekBar.progress = 3
        activity.tap(activity.markers("typeAlert").single())
        assertEquals(View.VISIBLE, activity.binding.stoppageBinding.root.visibility)

        activity.binding.stoppageBinding.layoutToggle.performClick()
        assertEquals(View.GONE, activity.binding.stoppageBinding.root.visibility)
        activity.binding.seekBar.progress = 5
        // The polyline of width 9 is the played part, from the trip's start up to progress 5.
        assertEquals(pathPoints.subList(8, 13), activity.map.polylines.single { it.width == 9f }.points)
    }

    @Test
    fun tappingAnAlertMarkerShowsItsDetailCard() {
        val activity = open()
        // The destructuring takes the first two alert markers, and only the first one gets an
        // image.
        val (marker, other) = activity.markers("typeAlert")
        (marker.tag as PlayBackMarkerDetail).alertDetail.imageLink.add(TripWisePlaybackItem.Trip.ImageLink("E1.jpg"))
        activity.tap(marker)

        val card = activity.binding.stoppageBinding
        assertEquals(View.VISIBLE, card.root.visibility)
        assertEquals(View.VISIBLE, card.cardAlertDetail.visibility)
        assertEquals("Overspeed", card.tvEventTitle.text.toString())
        assertEquals("Ravi Kumar", card.tvDriverInfo.text.toString())
        // Tapping a marker centres the camera on it.
        assertEquals(marker.position, activity.map.cameraPosition.target)
        assertEquals(View.VISIBLE, card.groupAlertMedia.visibility)
        // an alert without media offers none
        activity.tap(other)
        assertEquals(View.GONE, card.groupAlertMedia.visibility)
    }

    @Test
    fun settingsDialogTogglesMarkersAndSavesItsChoicesAtTheServer() {
        val activity = open()
        activity.binding.stoppageBinding.stoppageButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Alerts are on under the baseline settings, so the switch starts checked and one click
        // hides every alert marker.
        val alerts = dialog.findViewById<SwitchCompat>(R.id.switchAlert)
        assertTrue(alerts.isChecked)
        alerts.performClick()
        assertTrue(activity.markers("typeAlert").isEmpty())

        // Closing the dialog saves the settings at the server. The session copy gains show_alert
        // false and keeps the other fields, such as stoppage.
        dialog.onBackPressed()
        waitFor { session.playBackSettings.contains("\"show_alert\":false") }
        assertTrue(session.playBackSettings.contains("\"stoppage\":30"))

        // Opening again with the saved settings keeps alerts hidden and the switch off.
        val reopened = open(session.playBackSettings)
        assertTrue(reopened.markers("typeAlert").isEmpty())
        reopened.binding.stoppageBinding.stoppageButton.performClick()
        assertFalse(ShadowDialog.getLatestDialog().findViewById<SwitchCompat>(R.id.switchAlert).isChecked)
    }

    @Test
    fun theRouteIsColouredBySpeedAgainstTheLimit() {
        // each part of the route takes the colour of the point it starts from
        fun colours(setting: String, over: Int, under: Int, isOver: (Int) -> Boolean) {
            val route = open(setting).map.polylines
            assertEquals(setOf(over, under), route.map { it.color }.toSet())
            // Each segment's colour is judged from the speed at its first point.
            route.forEach { assertEquals(if (isOver(speeds.getValue(it.points[0]))) over else under, it.color) }
        }
        // With speed_type 1, speeds at or above 60 are red; with 0, speeds at or below 60 are
        // green. The rest are blue in both cases.
        colours(settings, Color.RED, Color.BLUE) { it >= 60 }
        colours(settings.replace("\"speed_type\":1", "\"speed_type\":0"), Color.GREEN, Color.BLUE) { it <= 60 }
    }

    @Test
    fun stopsAndIdlesShorterThanTheMinimumAreLeftOut() {
        // Minimums of 0 admit every stop and idle that is shown at all.
        val all = open(settings.replace("\"stoppage\":30", "\"stoppage\":0").replace("\"idle\":5", "\"idle\":0"))
        // the stops at the very start and end of the path are never shown
        assertEquals(2, all.markers("typeStop").size)
        assertEquals(2, all.markers("typeIdle").size)

        val long = open()
        // With the baseline minimums, only the stop with halt 00:35 and the idle of 00:12 remain.
        assertEquals(listOf("00:35"), long.markers("typeStop").map { (it.tag as PlayBackMarkerDetail).stopItem.halt })
        assertEquals(listOf("00:12"), long.markers("typeIdle").map { (it.tag as PlayBackMarkerDetail).idleItem.duration })
    }

    @Test
    fun tripsAreGroupedByDayWithTheDaysTotals() {
        val activity = open()
        activity.binding.tabLayout.getTabAt(1)!!.select()
        // Rows 0 and 2 are date headers and row 1 is not.
        assertEquals(3, activity.binding.recyclerView.adapter!!.itemCount)
        assertEquals(listOf(true, false, true), (0..2).map { activity.isDateHeader(it) })
        // getSectionHeader returns the day's totals as the second part of a pair, each value
        // formatted with its unit.
        assertEquals(
            mapOf("totalTripDuration" to "01:05 fo", "totalTripDistance" to "45.7 km", "totalTripAlert" to "2 S6"),
            activity.getSectionHeader(1).second
        )
        assertEquals(
            mapOf("totalTripDuration" to "00:25 fo", "totalTripDistance" to "15 km", "totalTripAlert" to "0 S6"),
            activity.getSectionHeader(2).second
        )
    }

    @Test
    fun theVideoOptionListsTheRecordingsOfTheCamerasChannelsInThePlayedRange() {
        // Two channels, 1 and 2, are passed in the camera's video data. Giving a camera also makes
        // open() start the screen with fromTripDetail false.
        val channels = listOf(1 to "Front", 2 to "Cabin").map { (no, name) -> VideoData.Channel().apply { channelNo = no; channelName = name } }
        val activity = open(camera = SingleVehicleOptionItem().apply { videoData = VideoData().apply { channelList = ArrayList(channels) } })
        // The video card is shown when a camera is given, and clicking it starts the channel list.
        assertTrue(activity.binding.cardSpecification.isShown)
        activity.binding.cardSpecification.performClick()
        val videos = Robolectric.buildActivity(PlaybackVideoChannelListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { videos.adapter.itemCount > 0 }
        // Recordings are compared by the file name after the last slash, in the order the list
        // holds them.
        assertEquals(listOf("101-1-20240510-0800.mp4", "101-2-20240510-0800.mp4", "101-1-20240511-0800.mp4"),
            videos.adapter.items.map { it.videoUrl.substringAfterLast('/') })
    }
}
