/*
 * Tests that the live view of one vehicle lists its widgets, and that tapping a widget starts the
 * detail screen for it, which the test then drives against the server's data. openLiveView opens
 * the view and waits for ten widgets. widget binds one row by hand and can click it. next takes
 * the Intent that the last action started, checks which screen it targets and builds that screen
 * from it. Results go back to the caller through receiveResult on the Robolectric shadow. One test
 * also logs in as a second account to reach the other set of screens.
 */
package welratec.trakzee.main.tooltip

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.dialog.ChangePasswordBottomSheet
import welratec.trakzee.main.HomeActivity
import welratec.trakzee.main.ELockHistoryActivity
import welratec.trakzee.main.JobShareActivity
import welratec.trakzee.main.PlaybackActivityV2
import welratec.trakzee.main.TooltipDetailMultipleWidgetActivity
import welratec.trakzee.main.TooltipDocumentDetailActivity
import welratec.trakzee.main.TooltipElockWidgetDetailActivity
import welratec.trakzee.main.TooltipTrailerWidgetDetailActivity
import welratec.trakzee.main.TooltipTrailerWidgetDetailActivityV2
import welratec.trakzee.main.TooltipWidgetDetailActivityV2
import welratec.trakzee.main.TooltipWidgetFuelSensorDetailActivity
import welratec.trakzee.main.TooltipWidgetFuelSensorDetailActivityV2
import welratec.trakzee.main.TooltipWidgetSubLockDetailActivity
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity
import welratec.trakzee.reports.reminder.ReminderActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/** The screens that the live view's widgets open, each reached as a user taps through to it. */
class TooltipWidgetScreensTest : ServerTest() {

    /**
     * Runs before each test, so every test starts with a saved session for user 1, "demo".
     */
    @Before
    fun login() {
        session.saveLoginSession(1, "demo", "demo123", "Asia/Kolkata", null, 3, false, null, null, null,
            null, 0, false, "1", "0", true)
    }

    /**
     * setup() takes the activity through create, start and resume, with vehicle 101 as the
     * "openTooltipModel" extra. The method returns only once the widget adapter holds ten items,
     * and the widget positions 0 to 9 that the tests tap rely on that count.
     */
    private fun openLiveView(): SingleVehicleActivityV2 {
        val model = LiveTrackingModel().apply { vehicleId = 101; vehicleNumber = "V101" }
        val activity = Robolectric.buildActivity(SingleVehicleActivityV2::class.java,
            Intent(app, SingleVehicleActivityV2::class.java).putExtra("openTooltipModel", model)).setup().get()
        live { widgets(activity).adapter!!.itemCount == 10 }
        return activity
    }

    /**
     * Every widget count and every row lookup goes through this path in the binding's nested
     * panels.
     */
    private fun widgets(activity: SingleVehicleActivityV2) = activity.binding.panelCustomizeTooltip.panelTooltipDetail.rvTooltipDetail

    /** The text of widget [position] and a tap on it, as the sheet binds it. */
    private fun widget(activity: SingleVehicleActivityV2, position: Int, tap: Boolean = false): String {
        // The row is bound by hand instead of being read from the laid-out children, so a position
        // that is off screen can still be read and tapped.
        val list = widgets(activity)
        // The cast drops the adapter's own holder type, so createViewHolder and bindViewHolder
        // accept a plain ViewHolder; every row is created with view type 0.
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row's root must be a LinearLayout whose first child is a TextView; any other layout
        // makes these casts throw ClassCastException.
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView as LinearLayout
        // The click comes after binding, so it fires whatever listener bindViewHolder set for this
        // position.
        if (tap) row.performClick()
        return (row.getChildAt(0) as TextView).text.toString()
    }

    /** The screen that [from] started, built from the Intent it started it with. */
    private fun <A : Activity> next(from: Activity, screen: Class<A>): Pair<A, Intent> {
        // nextStartedActivity takes the Intent off the shadow's queue, so each started screen can
        // be read only once. If nothing was started, the component lookup below throws
        // NullPointerException.
        val intent = shadowOf(from).nextStartedActivity
        // Checking the class name first makes a wrong target fail here, not later in a binding
        // lookup.
        assertEquals(screen.name, intent.component!!.className)
        // The screen is built from the same Intent its source started, so it gets exactly the
        // extras the source put in. The Intent is also returned, for the tests that later pass a
        // result back with receiveResult.
        return Robolectric.buildActivity(screen, intent).setup().get() to intent
    }

    private fun tapWidget(activity: SingleVehicleActivityV2, position: Int) = widget(activity, position, tap = true)

    /**
     * A holder is made and bound for every item, not only the visible ones. Tests read textView
     * from these holders and click their row.
     */
    private fun holders(list: RecyclerView) = (list.adapter as TextRowAdapter<*>).let { adapter ->
        (0 until adapter.itemCount).map { adapter.createViewHolder(list, 0).apply { adapter.bindViewHolder(this, it) } }
    }

    /**
     * The texts come in adapter order, because the tests compare whole lists.
     */
    private fun rows(list: RecyclerView) = holders(list).map { it.textView.text.toString() }

    @Test
    fun theElockWidgetShowsTheVehiclesLockStateBatteryAndHistory() {
        val liveView = openLiveView()
        tapWidget(liveView, 1)
        val (screen, _) = next(liveView, TooltipElockWidgetDetailActivity::class.java)
        // The wait covers the history rows and both labels, so no assertion below reads a label
        // before it is filled.
        waitFor {
            screen.binding.rvHistory.adapter!!.itemCount > 0 && screen.binding.tvBattery.text.isNotEmpty() &&
                screen.binding.tvStatus.text.isNotEmpty()
        }
        assertEquals("Status: Locked", screen.binding.tvStatus.text.toString())
        assertEquals("Battery: 82 %", screen.binding.tvBattery.text.toString())
        // History rows are compared in the order the adapter holds them, earliest first.
        assertEquals(listOf("05-01-2024 09:10: Unlocked", "05-01-2024 09:40: Locked", "05-01-2024 11:05: Locked"),
            rows(screen.binding.rvHistory))
    }

    @Test
    fun aSavedArrangementReordersTheLiveViewsWidgets() {
        val liveView = openLiveView()
        // isShown is true only if the button and all of its ancestors are visible, so the panel
        // header must be showing before the click.
        val opener = liveView.binding.panelCustomizeTooltip.layHeader.btnCustomize
        assertTrue(opener.isShown)
        opener.performClick()
        // The Intent is kept so the arrangement's result can be handed back to the live view
        // later.
        val (screen, intent) = next(liveView, TooltipWidgetArrangementActivityV2::class.java)
        val list = screen.binding.listWidgets
        // listWidgets is a ListView, so its adapter is counted with count. The ten entries match
        // the live view's ten widgets.
        waitFor { list.adapter?.count == 10 }
        // Clicking the second entry moves it to the top, so E-Lock becomes entry 0.
        shadowOf(list).performItemClick(1)
        assertEquals("E-Lock", list.adapter.getItem(0))
        screen.binding.btnSave.performClick()
        // Save finishes the screen with RESULT_OK, and the result is handed to the live view only
        // after that.
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // receiveResult delivers onActivityResult to the live view with the arrangement's Intent.
        // The test then waits again for ten widgets before reading their order.
        shadowOf(liveView).receiveResult(intent, Activity.RESULT_OK, null)
        live { widgets(liveView).adapter!!.itemCount == 10 }
        // Before the save, position 0 opened the fuel screen; now E-Lock comes first and Fuel
        // second.
        assertEquals(listOf("E-Lock: Locked", "Fuel: 32 L"), (0..1).map { widget(liveView, it) })
    }

    @Test
    fun aSubLockOfTheSubLockWidgetOpensItsHistory() {
        val liveView = openLiveView()
        tapWidget(liveView, 7)
        val (subLocks, _) = next(liveView, TooltipWidgetSubLockDetailActivity::class.java)
        waitFor { subLocks.binding.rvSubLock.adapter!!.itemCount > 0 }
        // Clicking the first sub-lock's row starts the E-Lock history screen for that lock.
        holders(subLocks.binding.rvSubLock)[0].row.performClick()
        val (history, _) = next(subLocks, ELockHistoryActivity::class.java)
        waitFor { history.binding.rvHistory.adapter!!.itemCount > 0 }
        assertEquals(listOf("05-01-2024 09:10: Unlocked", "05-01-2024 09:40: Locked"), rows(history.binding.rvHistory))
    }

    @Test
    fun theJobWidgetSharesTheJobAndItsHistoryShowsTheShare() {
        val liveView = openLiveView()
        tapWidget(liveView, 8)
        val (detail, _) = next(liveView, TooltipWidgetDetailActivityV2::class.java)
        // The same detail class serves both the job widget and the reminder widget, and
        // ivActionButton starts JobShareActivity here and ReminderActivity for position 9.
        detail.binding.ivActionButton.performClick()
        val (share, _) = next(detail, JobShareActivity::class.java)
        waitFor { share.binding.rvHistory.adapter!!.itemCount > 0 }
        share.binding.etEmail.setText("ops")
        share.binding.btnShare.performClick()
        // "ops" has no domain, so the share is refused with this toast.
        assertEquals("Please enter a valid email", ShadowToast.getTextOfLatestToast())
        share.binding.etEmail.setText("ops@example.com")
        share.binding.btnShare.performClick()
        // The second row is the new share, which comes after the address that was already in the
        // history.
        waitFor { share.binding.rvHistory.adapter!!.itemCount == 2 }
        assertEquals(listOf("dispatch@example.com", "ops@example.com"), rows(share.binding.rvHistory))
    }

    @Test
    fun theReminderWidgetListsTheVehiclesRemindersAndATapAcknowledgesOne() {
        val liveView = openLiveView()
        tapWidget(liveView, 9)
        val (detail, _) = next(liveView, TooltipWidgetDetailActivityV2::class.java)
        detail.binding.ivActionButton.performClick()
        val (reminders, _) = next(detail, ReminderActivity::class.java)
        waitFor { reminders.binding.rvReminder.adapter!!.itemCount > 0 }
        // Each row joins the title, the date in brackets and the status.
        assertEquals(listOf("Insurance renewal (10-01-2024): Due", "Service (20-02-2024): Upcoming"), rows(reminders.binding.rvReminder))
        holders(reminders.binding.rvReminder)[0].row.performClick()
        // The tap changes the first row's status in place, and the toast confirms it.
        waitFor { rows(reminders.binding.rvReminder)[0].endsWith("Acknowledged") }
        assertEquals("Reminder acknowledged", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDocumentAddedFromTheDocumentWidgetShowsWhenTheLiveViewReloads() {
        val liveView = openLiveView()
        tapWidget(liveView, 5)
        val (documents, documentsIntent) = next(liveView, TooltipDocumentDetailActivity::class.java)
        // This is checked right after setup, so the section list is already filled when the screen
        // is created.
        assertEquals(listOf("Insurance"), rows(documents.binding.rvSection))
        documents.binding.btnRefresh.performClick()
        // peekNextStartedActivity looks at the queue without taking the Intent, so next can still
        // take it on the following line.
        waitFor { shadowOf(documents).peekNextStartedActivity() != null }
        val (dialog, dialogIntent) = next(documents, ObjectDocumentDialogActivity::class.java)
        assertEquals(listOf("Insurance", "Registration", "Permit"),
            (0 until dialog.binding.spDocumentType.adapter.count).map { dialog.binding.spDocumentType.adapter.getItem(it) })
        dialog.binding.btnSave.performClick()
        // A save with no name is refused with a toast before any file is chosen.
        assertEquals("Please enter document name", ShadowToast.getTextOfLatestToast())
        dialog.binding.etDocumentName.setText("Pollution certificate")
        dialog.binding.btnChooseFile.performClick()
        val file = File.createTempFile("puc", ".pdf").apply { writeText("PUC") }
        // The file chooser was started for a result. The test answers it with the Uri of a
        // temporary PDF instead of using a real picker.
        shadowOf(dialog).receiveResult(shadowOf(dialog).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(file)))
        dialog.binding.btnSave.performClick()
        waitFor { dialog.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
        // Results are passed up one screen at a time: from the dialog to the document list, which
        // then finishes with RESULT_OK itself, and then to the live view.
        shadowOf(documents).receiveResult(dialogIntent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(documents).resultCode)
        shadowOf(liveView).receiveResult(documentsIntent, Activity.RESULT_OK, null)
        live { widgets(liveView).adapter!!.itemCount == 10 }
        // The widget is tapped again because the earlier document screen still holds the old list;
        // only a new screen shows the added name.
        tapWidget(liveView, 5)
        val (reloaded, _) = next(liveView, TooltipDocumentDetailActivity::class.java)
        assertEquals(listOf("Insurance", "Pollution certificate"), rows(reloaded.binding.rvSection))
    }

    @Test
    fun eachWidgetTypeOpensItsScreenOfTheUsersDesign() {
        val liveView = openLiveView()
        // Position 4 opens the screen with several cards, two of them for this vehicle.
        tapWidget(liveView, 4)
        val (doors, _) = next(liveView, TooltipDetailMultipleWidgetActivity::class.java)
        assertEquals(2, doors.binding.rvDetailCard.adapter!!.itemCount)
        tapWidget(liveView, 6)
        assertEquals("TR-7", next(liveView, TooltipTrailerWidgetDetailActivityV2::class.java).first.binding.tvDescription.text.toString())
        tapWidget(liveView, 0)
        val (fuel, _) = next(liveView, TooltipWidgetFuelSensorDetailActivityV2::class.java)
        waitFor { fuel.binding.rvDetail.adapter!!.itemCount == 2 }

        // fleet has the old design: once it has changed the password that its login asks for, its vehicle's
        // widgets open the first design's screens and playback opens V2
        val forced = logIn("fleet", "fleet123")
        // single() requires that the first login attaches only the change-password sheet; any
        // other fragment makes it throw.
        val change = forced.supportFragmentManager.fragments.single() as ChangePasswordBottomSheet
        with(change.binding.panelChangePassword) { edOldPass.setText("fleet123"); edNewPass.setText("fresh1"); edRetypePass.setText("fresh1") }
        change.binding.btnSubmit.performClick()
        // Changing the password ends the session, so the test logs in again with the new password.
        waitFor { !session.isLoggedIn }
        val (home, _) = next(logIn("fleet", "fresh1"), HomeActivity::class.java)
        val menu = home.binding.listMenu
        // The menu row is found by its label, not by a fixed index, so a change in menu order does
        // not break the test.
        menu.performItemClick(null, (0 until menu.count).first { menu.adapter.getItem(it) == home.getString(R.string.live_tracking) }, 0)
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.listView != null }
        // Live tracking asks for a vehicle in an AlertDialog list, and the first entry opens this
        // account's live view.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().listView).performItemClick(0)
        val (fleetView, _) = next(home, SingleVehicleActivityV2::class.java)
        // This account's vehicle has two widgets, not ten.
        live { widgets(fleetView).adapter!!.itemCount == 2 }
        tapWidget(fleetView, 1)
        val (trailer, _) = next(fleetView, TooltipTrailerWidgetDetailActivity::class.java)
        assertEquals(listOf("Axles: 2"), rows(trailer.binding.recyclerView))
        tapWidget(fleetView, 0)
        val (fuelV1, _) = next(fleetView, TooltipWidgetFuelSensorDetailActivity::class.java)
        waitFor { fuelV1.binding.rvFuelSensor.adapter!!.itemCount > 0 }
        assertEquals(listOf("Tank 1: 20.0 L"), rows(fuelV1.binding.rvFuelSensor))
        fleetView.binding.ivPlayback.performClick()
        val (filter, filterIntent) = next(fleetView, ReportDateDialogFilter::class.java)
        // Playback first opens the date filter. The test picks item 2 of its list and passes the
        // filter's resultIntent back to the live view, which then starts PlaybackActivityV2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().listView).performItemClick(2)
        shadowOf(fleetView).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        assertEquals(PlaybackActivityV2::class.java.name, shadowOf(fleetView).nextStartedActivity.component!!.className)
    }
}
