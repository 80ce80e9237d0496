/*
 * Checks that settings returned with the login reply reach the screens that read them: the support
 * contact and chat page, the MDVR snapshot broker, today's live path, and a pending forced
 * password change on relaunch. Most tests log in through logIn() from ServerTest. They then follow
 * the intent each screen starts and build the next activity from it, so that activity sees the
 * same extras.
 */
package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import standin.camera.StandInCamera
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.dialog.ChangePasswordBottomSheet
import welratec.trakzee.fragment.setting.ChatFragment
import welratec.trakzee.fragment.setting.SupportFragment
import welratec.trakzee.main.hubspot.SupportMainActivity
import welratec.trakzee.main.livecamera.mdvr.LiveImageActivity
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData

/** The user's settings that the login reply carries, as the screens that read them show them. */
class LoginSettingsTest : ServerTest() {

    /**
     * Builds and sets up an activity for the given intent, and returns the instance.
     */
    private fun <T : Activity> build(screen: Class<T>, intent: Intent) = Robolectric.buildActivity(screen, intent).setup().get()

    /** Logs in as demo, then taps the home entry [title]; answers the home screen. */
    private fun homeEntry(title: Int) = build(HomeActivity::class.java, shadowOf(logIn("demo", "demo123")).nextStartedActivity).apply {
        val list = binding.listMenu
        // Taps the row whose text equals the title. The caller reads the screen that the tap
        // starts through nextStartedActivity.
        list.performItemClick(null, (0 until list.count).first { list.adapter.getItem(it) == getString(title) }, 0)
    }

    /**
     * Selects the pager page and idles so that page's fragment is created; single() fails unless
     * exactly one fragment of type T exists.
     */
    private inline fun <reified T> supportPage(position: Int): T {
        val support = build(SupportMainActivity::class.java, shadowOf(homeEntry(R.string.drawer_00002)).nextStartedActivity)
        support.binding.viewPager.currentItem = position
        shadowOf(Looper.getMainLooper()).idle()
        return support.supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun theSupportTabShowsTheSupportContactOfTheLogin() {
        val page = supportPage<SupportFragment>(2).requireView() as TextView
        assertEquals("Fleet Support Desk\nsupport@fleet.example\n+91 11 4000 1234\n+91 98100 01234", page.text.toString())
    }

    @Test
    fun theChatTabLoadsTheChatPageOfTheUsersContact() {
        val url = shadowOf(supportPage<ChatFragment>(0).requireView() as WebView).lastLoadedUrl
        // The chat URL carries the user's contact id from the login reply as a query parameter.
        assertEquals(server.url() + "files/chat.html?contactId=101", url)
        assertTrue(URL(url).readText().contains("Support chat"))
    }

    @Test
    fun anMdvrSnapshotLoadsThroughTheBrokerThatTheLoginNames() {
        // The camera is started on the broker's port and the server URL before login, and it is
        // stopped at the end of the test.
        val camera = StandInCamera("tcp://127.0.0.1:${startBroker()}", server.url())
        logIn("demo", "demo123")
        // as the snapshot list opens it for a channel
        val activity = build(LiveImageActivity::class.java, Intent(app, LiveImageActivity::class.java)
            .putExtra("toolTipModel", SingleVehicleOptionItem().apply { videoData = VideoData().apply { cameraTypeName = "MDVR" } })
            .putExtra("vehicleId", 101).putExtra("imeiNo", 862798050145001L).putExtra("channelNumber", "01"))
        // The progress layout hides once the snapshot is loaded, after which the image must be a
        // bitmap.
        waitFor { activity.binding.lytProgress.visibility == View.GONE }
        assertTrue(activity.binding.ivLive.drawable is BitmapDrawable)
        camera.stop()
    }

    @Test
    fun theLiveViewDrawsTodaysPathFromTheStandInsRoute() {
        val home = homeEntry(R.string.live_tracking)
        // Live tracking first asks for a vehicle in a list dialog, and the first entry is chosen.
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.listView != null }
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().listView).performItemClick(0)
        val activity = build(SingleVehicleActivityV2::class.java, shadowOf(home).nextStartedActivity)
        val route = listOf(LatLng(28.6019, 77.2), LatLng(28.6079, 77.2045), LatLng(28.6139, 77.209))
        // Waits until some polyline matches the route exactly, point for point and in order.
        waitFor { activity.googleMap!!.polylines.any { it.points == route } }
    }

    @Test
    fun aRelaunchWithAForcedPasswordChangePendingAsksForTheChangeAndNotHome() {
        logIn("fleet", "fleet123")
        // The splash screen, built while a forced change is pending, starts login rather than
        // home.
        val next = shadowOf(Robolectric.buildActivity(SplashActivity::class.java).setup().get()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val login = build(LoginActivity::class.java, next)
        shadowOf(Looper.getMainLooper()).idle()
        // Once the looper is idle, the change-password sheet is the only fragment on the login
        // screen.
        assertTrue(login.supportFragmentManager.fragments.single() is ChangePasswordBottomSheet)
    }
}
