/*
 * Covers account flows against the test server from ServerTest: a forced password change at login,
 * the remind-me-later limit, the immobilizer password sheet and the privacy policy page. login()
 * and home() both record their controller in screen, so a test can later recreate the activity as
 * a rotation would. openEntry() taps a home menu row by its title text. It then idles the main
 * looper, so the sheet or activity that the row starts is in place before the test looks at it.
 */
package welratec.trakzee.dialog

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.base.Result
import welratec.trakzee.main.FragmentHostActivity
import welratec.trakzee.main.HomeActivity
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.main.PrivacyPolicy
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.BLEAccessoriesItem

class AccountTest : ServerTest() {
    /**
     * Set by login() and home(); tests that call recreate() depend on one of those having run
     * first.
     */
    private lateinit var screen: ActivityController<out Activity>

    /**
     * Fills in and submits the login form right after setup. The server's reply arrives later, so
     * callers wait for its effect.
     */
    private fun login(user: String, password: String) =
        Robolectric.buildActivity(LoginActivity::class.java).setup().also { screen = it }.get().apply {
            binding.edUserName.setText(user)
            binding.edPassword.setText(password)
            binding.btnLogin.performClick()
        }

    private fun home(): HomeActivity {
        // Stores a logged-in session directly, skipping the login screen, so HomeActivity opens as
        // a logged-in user.
        session.saveLoginSession(1, "demo", "demo123", null, null, 1, false, null, null, null, null,
            0, false, "", "", true)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().also { screen = it }.get()
    }

    private fun openEntry(home: HomeActivity, title: Int) {
        val list = home.binding.listMenu
        // Finds the row whose adapter item equals the title string; first throws if no row
        // matches.
        list.performItemClick(null, (0 until list.count).first { list.adapter.getItem(it) == home.getString(title) }, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Returns null when nothing has been started since the last read, because nextStartedActivity
     * consumes the entry it returns.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun forcedChangeRefusesBadInputThenChangesThePasswordAndTheNewOneLogsIn() {
        // The login reply for this account asks for a password change, which shows up as a
        // fragment on the login screen.
        waitFor { login("fleet", "fleet123").supportFragmentManager.fragments.isNotEmpty() }
        // a rotation keeps the change forced
        val activity = screen.recreate().get() as LoginActivity
        val sheets = activity.supportFragmentManager.fragments.filterIsInstance<ChangePasswordBottomSheet>()
        // Every sheet, including any kept across the recreate, hides remind-me-later because the
        // change is forced.
        sheets.forEach { assertEquals(View.GONE, it.binding.btnRemindMeLater.visibility) }
        val sheet = sheets.last()
        // Each call overwrites the three fields, submits, and returns the newest toast text, so
        // refusals made locally can be read at once.
        fun submit(old: String, new: String, retype: String) = with(sheet.binding.panelChangePassword) {
            edOldPass.setText(old); edNewPass.setText(new); edRetypePass.setText(retype)
            sheet.binding.btnSubmit.performClick()
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals(activity.getString(R.string.please_enter_old_password), submit("", "fresh1", "fresh1"))
        assertEquals(activity.getString(R.string.retype_password_doesn_match), submit("fleet123", "fresh1", "fresh2"))
        assertEquals(activity.getString(R.string.space_not_allowed_in_password), submit("fleet123", "fre sh", "fre sh"))
        // A wrong old password passes the local checks and is refused by the server, whose message
        // arrives asynchronously.
        submit("wrong", "fresh1", "fresh1")
        waitFor { ShadowToast.getTextOfLatestToast() == "Old password is incorrect" }

        submit("fleet123", "fresh1", "fresh1")
        var next: String? = null
        // Waits until an activity start is recorded and keeps its class name, because reading the
        // entry consumes it.
        waitFor { started(activity)?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next)
        assertFalse(session.isLoggedIn)
        // After the change the user is logged out, but the session keeps the server address, so
        // the next login goes to the same server.
        assertEquals(server.url(), session.baseUrl)

        val again = login("fleet", "fresh1")
        waitFor { session.isLoggedIn }
        assertEquals(HomeActivity::class.java.name, started(again))
    }

    @Test
    fun remindLaterCountsAtTheServerUntilItsLimitThenIsRefused() {
        val home = home()
        // Starting the count at 5, a successful click raises it to 6 at the server, and at 6 the
        // next click is refused.
        session.setRemindMeCount(5)
        openEntry(home, R.string.change_password)
        val sheet = home.supportFragmentManager.fragments.last() as ChangePasswordBottomSheet
        sheet.binding.btnRemindMeLater.performClick()
        // The sheet dismisses itself once the server accepts the count.
        waitFor { !sheet.isAdded }
        assertEquals(6, session.remindMeCount)

        openEntry(home, R.string.change_password)
        val refused = home.supportFragmentManager.fragments.last() as ChangePasswordBottomSheet
        refused.binding.btnRemindMeLater.performClick()
        assertEquals(home.getString(R.string.you_have_to_change_password), ShadowToast.getTextOfLatestToast())
        // A refused click leaves the sheet open.
        assertTrue(refused.isAdded)
    }

    @Test
    fun immobilizerSheetSendsOnThenOffWithThePasswordAndFlipsTheLock() {
        val host = home()
        val item = BLEAccessoriesItem(deviceId = 11)
        val positions = mutableListOf<Int>()
        // Builds, shows and submits a fresh sheet on each call. The callback records the position
        // that each success reports, and the test counts these entries to know when a reply has
        // arrived.
        fun send(password: String) = ImmobilizeAuthenticationBottomSheet(3, 101, "862798050145001", item) { pos, _ ->
            positions += pos
        }.also { sheet ->
            sheet.show(host.supportFragmentManager, null)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            sheet.binding.edtPassword.setText(password)
            sheet.binding.btnSubmit.performClick()
        }

        // A wrong password changes neither the accessory's lock nor the callback list.
        val wrong = send("0000")
        waitFor { ShadowToast.getTextOfLatestToast() == "Invalid password" }
        assertFalse(item.isImmobilizeLock())
        wrong.dismiss()

        val on = send("1234")
        // The button label shows the command the sheet will send: on while the accessory is
        // unlocked, and off once the lock is set.
        assertEquals(host.getString(R.string.on), on.binding.btnSubmit.text)
        // The sheet's own view model holds the last command reply, read here to check the server's
        // answer.
        val answer = ViewModelProvider(on)[TooltipViewModel::class.java].getImmobilizeCommandData()
        waitFor { positions.size == 1 }
        assertTrue(item.isImmobilizeLock())
        assertTrue((answer.value as Result.Success).data.get("immobilizeLock").asBoolean)

        val off = send("1234")
        assertEquals(host.getString(R.string.off), off.binding.btnSubmit.text)
        waitFor { positions.size == 2 }
        assertFalse(item.isImmobilizeLock())
        // Both successes report position 3, which is the first constructor argument.
        assertEquals(listOf(3, 3), positions)

        // a rotation closes a shown sheet, which has lost its accessory's list
        ImmobilizeAuthenticationBottomSheet(3, 101, "862798050145001", item) { _, _ -> }.show(host.supportFragmentManager, null)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val rotated = screen.recreate().get() as HomeActivity
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(rotated.supportFragmentManager.fragments.none { it is ImmobilizeAuthenticationBottomSheet })
    }

    @Test
    fun privacyPolicyLoadsThePageOfTheConnectedServer() {
        val home = home()
        openEntry(home, R.string.drawer_9999)
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        val page = host.supportFragmentManager.fragments.single() as PrivacyPolicy
        val url = shadowOf(page.binding.webView).lastLoadedUrl
        // The page URL is built from the connected server's base URL, and fetching it confirms
        // that the server serves the page.
        assertEquals(server.url() + "files/privacy-policy.html", url)
        assertTrue(URL(url).readText().contains("Privacy policy"))
        assertEquals(home.getString(R.string.drawer_9999), host.title)
    }
}
