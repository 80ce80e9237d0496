/*
 * Checks the dashboard widgets against the server's data: the values each card shows, a per-card
 * date filter that is saved at the server, and the widget editor's save and discard flow.
 * openDashboard() opens the screen the way the home menu does, by capturing the intent that home
 * starts. shown() waits until all five cards have non-empty values. It then returns a
 * title-to-values map in card order, which the tests compare with firstOfMay.
 */
package welratec.trakzee.main

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.databinding.ItemDashboardWidgetBinding

class DashboardTest : ServerTest() {

    /**
     * Expected card titles and values under the saved date filters; tests overlay the cards they
     * change by adding a map to this one.
     */
    private val firstOfMay = mapOf(
        "Average driving time" to "Average driving time: 03:25",
        "Variable expense" to "Fuel: 1200\nToll: 300",
        "Fix expense" to "Insurance: 5000\nTax: 800",
        "Fleet expense" to "Total: 7300",
        "Parent login status" to "Logged in: 18\nNot logged in: 7"
    )

    @Before
    fun login() = session.setUserId(1)

    /** The dashboard as home opens it. */
    private fun openDashboard(): ActivityController<DashboardActivity> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menu = home.binding.listMenu
        menu.performItemClick(null, (0 until menu.count).first {
            menu.adapter.getItem(it) == home.getString(R.string.dashboard) }, 0)
        // The dashboard is built from the intent home started, so it receives the same extras.
        return Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(home).nextStartedActivity).setup()
    }

    /**
     * Binds each child of the widget container. The list is rebuilt on every call, so it reflects
     * cards added or reordered since the last call.
     */
    private fun cards(dashboard: DashboardActivity) = (0 until dashboard.binding.llWidgets.childCount)
        .map { ItemDashboardWidgetBinding.bind(dashboard.binding.llWidgets.getChildAt(it)) }

    /** Each card's title and values, in the cards' order, once all have loaded. */
    private fun shown(dashboard: DashboardActivity): Map<String, String> {
        // Both conditions are needed because cards are added before their values load.
        waitFor { cards(dashboard).let { it.size == 5 && it.all { card -> card.tvValues.text.isNotEmpty() } } }
        return cards(dashboard).associate { it.tvTitle.text.toString() to it.tvValues.text.toString() }
    }

    /**
     * Sets a date on the newest date picker and confirms it. It then idles the main looper so the
     * next dialog or request gets posted.
     */
    private fun pickDay(year: Int, month: Int, day: Int) = (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
        updateDate(year, month, day)
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun dashboardShowsEachWidgetsValuesForItsSavedDates() {
        assertEquals(firstOfMay, shown(openDashboard().get()))
    }

    @Test
    fun aChangedDateFilterIsSavedAndTheReloadedWidgetUsesIt() {
        val dashboard = openDashboard().get()
        shown(dashboard)
        cards(dashboard)[0].btnDateFilter.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3) // custom: from, then to
        // The same day is picked as both start and end, so the range covers one day.
        pickDay(2024, Calendar.MAY, 2)
        pickDay(2024, Calendar.MAY, 2)
        // firstOrNull and getOrNull guard against reading the card list while it is being rebuilt
        // by the reload.
        waitFor { cards(dashboard).firstOrNull()?.tvValues?.text.toString() == "Average driving time: 04:10" }

        cards(dashboard)[3].btnDateFilter.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1) // yesterday
        waitFor { cards(dashboard).getOrNull(3)?.tvValues?.text.toString() == dashboard.getString(R.string.no_data) }

        // a dashboard opened afresh reads both filters back from the server
        val again = shown(openDashboard().get())
        // Only the two changed cards differ from the first load; the other three keep their saved
        // filters.
        assertEquals(firstOfMay + mapOf("Average driving time" to "Average driving time: 04:10",
            "Fleet expense" to dashboard.getString(R.string.no_data)), again)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val yesterday = format.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }.time)
        // The yesterday option spans the whole previous day, from midnight to the last second. The
        // expected date comes from the device clock, so this check follows the day the test runs.
        assertEquals("$yesterday 00:00:00 - $yesterday 23:59:59", cards(dashboard)[3].tvDateRange.text.toString())
    }

    @Test
    fun editorSavesANewOrderThatTheDashboardShowsAndShowsTheServersRefusal() {
        val controller = openDashboard()
        val dashboard = controller.get()
        shown(dashboard)
        dashboard.binding.btnEditWidgets.performClick()
        val editor = Robolectric.buildActivity(DashboardWidgetEditActivity::class.java,
            shadowOf(dashboard).nextStartedActivity).setup().get()
        // Clicking row 4 moves it ahead of the row before it, as the expected order at the end of
        // the test shows.
        editor.binding.listWidgets.performItemClick(null, 4, 0) // parent login status before fleet expense

        // With this mode the save fails with the server's Not found message, and the editor stays
        // open.
        session.setDashboardWidgetRightsMode(2) // a mode the server holds no dashboard for
        editor.binding.btnSave.performClick()
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals("Not found", ShadowToast.getTextOfLatestToast())
        editor.onBackPressed()
        val discard = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(editor.getString(R.string.discard_changes), shadowOf(discard).message)
        // Declining the discard prompt keeps the editor open with its unsaved order.
        discard.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertFalse(editor.isFinishing)

        session.setDashboardWidgetRightsMode(1)
        editor.binding.btnSave.performClick()
        waitFor { editor.isFinishing }
        // Pausing and resuming the dashboard makes it reload the widgets in the saved order.
        controller.pause().resume()
        waitFor { cards(dashboard).getOrNull(3)?.tvTitle?.text.toString() == "Parent login status" }
        assertEquals(listOf("Average driving time", "Variable expense", "Fix expense", "Parent login status",
            "Fleet expense"), shown(dashboard).keys.toList())
    }
}
