/*
 * Drives the camera screens under Robolectric against the test server. It covers the MDVR snapshot
 * list and channel picker, built from hand-made intents, and the dash-cam and dual-camera snapshot
 * and video screens, reached by tapping options in the single-vehicle live view. Helpers build the
 * intents and lay out each RecyclerView so its holders exist. They also open the live view's
 * options sheet after saving a login, register stream URLs with ShadowMediaPlayer and read row
 * texts once their images load. A stream must be registered before the screen that plays it is
 * built or receives its result.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.databinding.ActivityVideoPlayerBinding
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.main.livecamera.VideoPlayerActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiSnapShotActivity
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiVideoListActivity
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import welratec.trakzee.widget.TooltipOptionDialog

class CameraTest : ServerTest() {

    /**
     * Channel numbers are ints here; the snapshot list passes a chosen one on as a two-digit
     * string, so channel 2 arrives as "02".
     */
    private fun channel(no: Int, name: String) = VideoData.Channel().apply { channelNo = no; channelName = name }

    /** The live view's extras for an MDVR vehicle with a front and a cabin camera. */
    private fun <T> intentFor(screen: Class<T>, withVideo: Boolean = true) = Intent(app, screen)
        .putExtra("toolTipModel", SingleVehicleOptionItem().apply {
            // With withVideo false the options item carries no videoData at all, which the
            // snapshot list answers with its no-data view.
            if (withVideo) videoData = VideoData().apply {
                cameraTypeName = "MDVR"
                channelList = arrayListOf(channel(1, "Front"), channel(2, "Cabin"))
            }
        })
        .putExtra("vehicleId", 7)
        .putExtra("imeiNo", 862798050145099L)

    /**
     * Measures and lays out the list at a fixed 1000 by 4000 px so RecyclerView creates and binds
     * its holders. Without this pass findViewHolderForAdapterPosition returns null and the !!
     * throws, as it would for a row lying below 4000 px.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun snapshotListShowsTheVehiclesChannelsAndOpensTheImageOfOne() {
        // setup() runs create, start and resume, so the adapter is already filled from the intent
        // extras when it is read.
        val activity = Robolectric.buildActivity(LiveVideoSnapshotActivity::class.java,
            intentFor(LiveVideoSnapshotActivity::class.java)).setup().get()
        val list = activity.binding.rvChannelList
        assertEquals(2, list.adapter!!.itemCount)
        // Tapping the second row, channel 2 named Cabin, starts LiveImageActivity with the
        // zero-padded "02" as channelNumber.
        row(list, 1).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LiveImageActivity::class.java.name, next.component!!.className)
        assertEquals("02", next.getStringExtra("channelNumber"))

        // a vehicle without video data shows the no-data view
        val none = Robolectric.buildActivity(LiveVideoSnapshotActivity::class.java,
            intentFor(LiveVideoSnapshotActivity::class.java, withVideo = false)).setup().get()
        assertEquals(View.VISIBLE, none.binding.lytNoData.llNoData.visibility)
    }

    @Test
    fun imageScreenWithMqttOffSaysTheCameraIsNotConfigured() {
        // MQTT is switched off before the activity is built, so the screen takes this branch
        // during setup and the toast already exists when it is read.
        session.setMqttEnable(false)
        val activity = Robolectric.buildActivity(LiveImageActivity::class.java,
            intentFor(LiveImageActivity::class.java).putExtra("channelNumber", "01")).setup().get()
        assertEquals(activity.getString(R.string.live_camera_not_configured), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun channelPickerReturnsTheChosenChannelsAndRefusesNone() {
        val channels = arrayListOf(VideoData().apply { channelNumber = "01"; channelTitle = "Front" },
            VideoData().apply { channelNumber = "02"; channelTitle = "Cabin" })
        val activity = Robolectric.buildActivity(LiveVideoChannelListActivity::class.java,
            Intent(app, LiveVideoChannelListActivity::class.java).putExtra("liveVideoList", channels)).setup().get()
        // The first confirm comes with nothing checked, so back shows the at-least-one toast and
        // the picker stays open.
        shadowOf(activity).clickMenuItem(R.id.action_confirm)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(activity.getString(R.string.select_at_least_one_channel), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // Checking only row 1 (Cabin) before confirming makes the result exactly [Cabin]; back now
        // finishes with result code 1001.
        row(activity.binding.rvChannelList, 1).performClick()
        shadowOf(activity).clickMenuItem(R.id.action_confirm)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(1001, shadowOf(activity).resultCode)
        // The result extra is a serializable ArrayList, so each item is cast back to VideoData to
        // read its title.
        val chosen = shadowOf(activity).resultIntent.getSerializableExtra("channelList") as ArrayList<*>
        assertEquals(listOf("Cabin"), chosen.map { (it as VideoData).channelTitle })

        // no channels to pick: back closes the picker
        val none = Robolectric.buildActivity(LiveVideoChannelListActivity::class.java,
            Intent(app, LiveVideoChannelListActivity::class.java).putExtra("liveVideoList", ArrayList<VideoData>())).setup().get()
        // With an empty list there is nothing to require, so back finishes the picker although no
        // channel was chosen.
        shadowOf(none).clickMenuItem(R.id.action_confirm)
        none.onBackPressedDispatcher.onBackPressed()
        assertTrue(none.isFinishing)
    }

    /**
     * Usually fed an intent taken from a previous screen's nextStartedActivity, so the chain of
     * screens is followed step by step.
     */
    private fun <T : Activity> build(screen: Class<T>, intent: Intent) = Robolectric.buildActivity(screen, intent).setup().get()

    /** Opens the live view of the stand-in's [vehicleId] and taps the option [name] of its options sheet. */
    private fun liveOption(vehicleId: Int, name: String): SingleVehicleActivityV2 {
        // Saves demo's login before the live view is built; every test here that opens the live
        // view goes through this helper.
        session.saveLoginSession(1, "demo", "demo123", "Asia/Kolkata", null, 3, false, null, null, null,
            null, 0, false, "1", "0", true)
        val live = build(SingleVehicleActivityV2::class.java, Intent(app, SingleVehicleActivityV2::class.java)
            .putExtra("openTooltipModel", LiveTrackingModel().apply { this.vehicleId = vehicleId }))
        // Waits until the more-options icon is enabled and the map holds at least one marker, so
        // the vehicle's data has loaded before the options sheet is opened.
        waitFor { live.binding.panelCustomizeTooltip.panelTooltipDetail.ivMoreOption.isEnabled && live.googleMap!!.markers.isNotEmpty() }
        live.binding.btnTooltipOptions.performClick()
        // Idling the main looper attaches the options dialog fragment before the fragment list is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        // The last TooltipOptionDialog is used in case older ones remain. Rows are read from child
        // 1 on, skipping child 0, and first throws if no row carries the name.
        val options = live.supportFragmentManager.fragments.filterIsInstance<TooltipOptionDialog>().last().list
        (1 until options.childCount).map { options.getChildAt(it) as TextView }.first { it.text == name }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return live
    }

    /** Each row's text, once its image (if it has one) has loaded. */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { row(list, it) as LinearLayout }.map { row ->
        (row.getChildAt(0) as? ImageView)?.let { image -> waitFor { image.drawable is BitmapDrawable } }
        (row.getChildAt(row.childCount - 1) as TextView).text.toString()
    }

    /** Registers the stream at [path] of the stand-in with Robolectric's media player, as a 5 s video. */
    private fun stream(path: String) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + path), ShadowMediaPlayer.MediaInfo(5000, 0))

    /** Waits until the player has buffered and plays, and checks that it found its video. */
    private fun assertPlays(player: ActivityVideoPlayerBinding) {
        // A hidden progress bar alone does not show the video was found, so the latest toast is
        // also checked against the not-available text.
        waitFor { player.progressBar.visibility == View.GONE }
        assertNotEquals(app.getString(R.string.video_not_available), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anMdvrsLiveVideoOffersItsStreamsAndPlaysTheChosenChannel() {
        // Opens vehicle 201's live view from its Live Video option, then waits until it asks for
        // the channel picker for a result.
        val live = build(LiveVideoPortraitActivity::class.java, shadowOf(liveOption(201, "Live Video")).nextStartedActivity)
        waitFor { shadowOf(live).peekNextStartedActivityForResult() != null }
        // Reading nextStartedActivityForResult removes it from the queue. Its intent is kept to
        // build the picker and later to route the picker's result back.
        val pick = shadowOf(live).nextStartedActivityForResult.intent
        val picker = build(LiveVideoChannelListActivity::class.java, pick)
        // Picker rows are CheckBoxes whose text is the channel title, in channel order.
        assertEquals(listOf("Front", "Cabin"), (0 until 2).map { (row(picker.binding.rvChannelList, it) as CheckBox).text.toString() })
        row(picker.binding.rvChannelList, 1).performClick()
        shadowOf(picker).clickMenuItem(R.id.action_confirm)
        picker.onBackPressedDispatcher.onBackPressed()

        // The Cabin stream (vehicle 201, channel 02) is registered before the result is delivered,
        // since the delivery is what starts playback.
        stream("files/live/201-02.mp4")
        // Hands the picker's result code and intent back to the live view as the answer to its own
        // request.
        shadowOf(live).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The live view puts one player layout into its root, which is then bound to
        // ActivityVideoPlayerBinding to check it.
        waitFor { live.binding.root.childCount == 1 }
        assertPlays(ActivityVideoPlayerBinding.bind(live.binding.root.getChildAt(0)))
        // The title follows the single chosen channel.
        assertEquals("Cabin", live.title.toString())
    }

    @Test
    fun aDashCamsLiveVideoPlaysTheStreamOfItsImei() {
        // Registered before the screen is built, because building it starts playback at once.
        stream("files/live/101.mp4")
        assertPlays(build(DashCamVideoActivity::class.java, shadowOf(liveOption(101, "Live Video")).nextStartedActivity).binding)
    }

    @Test
    @Config(qualifiers = "h2000dp") // every image row on the screen, where it loads
    fun aDashCamsSnapshotsShowTheVehiclesImages() {
        val intent = shadowOf(liveOption(101, "Snapshot")).nextStartedActivity
        // as a device passes it on: parcelled, the options item keeps its configuration
        val parcel = Parcel.obtain().apply { writeBundle(intent.extras); setDataPosition(0) }
        // Reading the bundle back with the app's class loader lets SingleVehicleOptionItem be
        // resolved when the serializable is restored.
        val options = parcel.readBundle(app.classLoader)!!.getSerializable("toolTipModel") as SingleVehicleOptionItem
        assertEquals((intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem).configData, options.configData)
        val screen = build(DashCamSnapshotActivity::class.java, intent)
        // Waits for the server's list before reading rows; rows then also waits for each row's
        // image to become a BitmapDrawable.
        waitFor { screen.adapter.itemCount > 0 }
        assertEquals(listOf("Front · 05-01-2024 09:10:00", "Cabin · 05-01-2024 09:10:00"), rows(screen.binding.rvChannelList))
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun aDualCamerasSnapshotShowsItsImagesThroughTheImageStoresLinks() {
        val screen = build(DualCamApiSnapShotActivity::class.java, shadowOf(liveOption(102, "Snapshot")).nextStartedActivity)
        waitFor { screen.adapter.itemCount > 0 }
        // Here each row's text is the image's file name rather than the channel and time.
        assertEquals(listOf("front.png", "cabin.png"), rows(screen.binding.rvChannelList))
    }

    @Test
    fun aDualCamerasVideoListShowsTheClipsOfTheChosenLengthAndPlaysOne() {
        val live = liveOption(102, "Live Video")
        // Child 2 of the duration sheet is the 60-second choice, which the played clip's URL then
        // carries as 60s.
        live.supportFragmentManager.fragments.filterIsInstance<VideoDurationBottomSheet>().last().list.getChildAt(2).performClick()
        val screen = build(DualCamApiVideoListActivity::class.java, shadowOf(live).nextStartedActivity)
        waitFor { screen.adapter.itemCount > 0 }
        // The clips are dated today, so the expected text is built from LocalDate.now() instead of
        // a fixed date.
        val today = LocalDate.now().toString()
        assertEquals(listOf("Front · $today 10:05:00", "Cabin · $today 10:05:00"), rows(screen.binding.rvChannelList))
        // Tapping row 1 (Cabin) starts VideoPlayerActivity with the URL of vehicle 102's channel 2
        // clip of 60 s.
        row(screen.binding.rvChannelList, 1).performClick()
        val player = shadowOf(screen).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(server.url() + "files/videos/102-2-60s.mp4", player.getStringExtra("videoUrl"))
    }
}
