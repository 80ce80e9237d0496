/*
 * Checks the start of the app: which screen the splash opens for each saved session state, how the
 * server connect screen saves a server and refuses an empty key, and how login reacts to a wrong
 * and a right password. Each test builds the activity with Robolectric and reads the next started
 * intent or the latest toast. Tests that rely on network replies wait for them with waitFor before
 * asserting.
 */
package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest

class StartTest : ServerTest() {

    /**
     * Returns the intent the activity started, or null when it started none.
     */
    private fun nextStarted(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun launcherRoutesBySavedSession() {
        session.clearSession()
        // A fresh splash is built on each call, so each result reflects the session as it stands
        // at that moment.
        fun route() = nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
            ?.component?.className
        // With a cleared session the splash opens the server connect screen; saved credentials
        // lead to login, and a saved login session leads to home.
        assertEquals(ServerConnectActivity::class.java.name, route())
        session.saveLoginCredentials("DEMO", "Demo", "", server.url(), "basic")
        assertEquals(LoginActivity::class.java.name, route())
        session.saveLoginSession(1, "demo", "demo123", null, null, 1, false, null, null, null, null,
            0, false, "", "", true)
        assertEquals(HomeActivity::class.java.name, route())
    }

    @Test
    fun serverConnectSavesTheServerOfTheAppsKeyAndOpensLogin() {
        // the regions load, and the app connects with its own key by itself
        val activity = Robolectric.buildActivity(ServerConnectActivity::class.java).setup().get()
        var next: Intent? = null
        // next is captured inside the wait, so the intent that ends the wait is the one checked.
        waitFor { nextStarted(activity)?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertEquals(server.url(), session.baseUrl)
        assertEquals("trakzee", session.activationKey)
    }

    @Test
    fun serverConnectRefusesAnEmptyKey() {
        // no regions (nothing listens at the saved server), so the app doesn't connect by itself
        session.setBaseUrl("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/")
        val activity = Robolectric.buildActivity(ServerConnectActivity::class.java).setup().get()
        // The toast shown when the regions fail to load marks that the screen has finished
        // starting.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The region is filled in, so the empty key is the only field missing when connect is
        // pressed.
        activity.binding.acRegion.setText(activity.getString(R.string.default_region))
        activity.binding.edServerConnect.setText("")
        activity.binding.btnConnect.performClick()
        assertEquals(activity.getString(R.string.enter_activation_key), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginOpensHomeForAStoredUserAndShowsTheServersMessageForAWrongPassword() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.binding.edUserName.setText("demo")
        activity.binding.edPassword.setText("wrong")
        activity.binding.btnLogin.performClick()
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast())
        // A wrong password starts no screen and leaves the session logged out.
        assertTrue(nextStarted(activity) == null && !session.isLoggedIn)

        activity.binding.edPassword.setText("demo123")
        activity.binding.btnLogin.performClick()
        waitFor { session.isLoggedIn }
        assertEquals(HomeActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        assertEquals(1, session.userId)
    }
}
