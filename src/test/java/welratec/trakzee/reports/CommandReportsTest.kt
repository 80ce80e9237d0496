/*
 * Robolectric tests on ServerTest that drive the command and security reports through their
 * screens, with user 1 set in the session before each test. Most open a report from ReportActivity
 * by key for 5 January 2024, choose vehicles in its filter dialog and wait for the table rows.
 * They then tap a row or cell, build the activity that the tap started and check its rows or cards
 * in turn. Screen rights are granted partway through to compare what a tap does with and without
 * them. The results of the add and edit screens are handed back to the list so it loads again, and
 * alerts are answered through helpers that walk the view tree and idle the main looper.
 */
package welratec.trakzee.reports

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.welratec.report.overview.interfaces.ITableData
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.adapter.SendCommandHistoryAdapter
import welratec.trakzee.reports.immobilize.ImmobilizeDetailActivity
import welratec.trakzee.reports.lockunlock.LockUnlockDetailActivity
import welratec.trakzee.reports.lockunlock.LockUnlockMapActivity
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity
import welratec.trakzee.reports.schedulecommand.ScheduleCommandHistoryActivity
import welratec.trakzee.reports.schedulecommand.SendCommandHistoryActivity
import welratec.trakzee.reports.sendcommandais140.SendCommandHistoryAIS140Activity
import welratec.trakzee.reports.smsemail.SMSEmailDetailActivity
import welratec.trakzee.reports.temporarytracking.TemporaryTrackingDetailActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/** The command and security reports: immobilize, lock/unlock, commands (scheduled, sent, AIS 140), SMS/e-mail and temporary tracking. */
class CommandReportsTest : ServerTest() {

    /**
     * Runs before each test, so every screen opened below finds user 1 in the session.
     */
    @Before
    fun logIn() = session.setUserId(1)

    /**
     * Only the date is set; hour and minute keep the moment the test runs, so the ranges below
     * pass it through dayStart and dayEnd rather than use it as is.
     */
    private val jan5 = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 5) }

    /**
     * Flattens a view tree depth first, parent before children, root included; a leaf yields a
     * one-element list. The order matters to pick, button and the spinner destructuring below.
     */
    private fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Every view of type V in the dialog's window, in the order all gives; window!! throws if the
     * dialog has no window.
     */
    private inline fun <reified V : View> Dialog.views(): List<V> = all(window!!.decorView).filterIsInstance<V>()

    /**
     * One list of cell values per row, in the adapter's item order; an item that does not
     * implement ITableData fails the cast.
     */
    private fun cells(report: ReportHooks<*>) = report.tableAdapter!!.items.map { row -> (row as ITableData).getTableRowData().map { it.value } }

    /** The report as the report list opens it, for 5 January 2024. */
    private fun open(key: String): Pair<ReportActivity, BaseReportFragment<*>> {
        val intent = Intent(app, ReportActivity::class.java).putExtra("reportKey", key)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val summary = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseReportFragment<*>
        // Date position 0 with the bounds of 5 January, so every report opened here asks for that
        // day.
        summary.setDateRange(0, ReportDateDialogFilter.dayStart(jan5), ReportDateDialogFilter.dayEnd(jan5))
        return activity to summary
    }

    /** Checks the items at the positions of the dialog's list once it holds count items, then applies. */
    private fun pick(dialog: Dialog, list: Int, count: Int, vararg positions: Int) {
        val lists = dialog.views<ListView>()
        // The adapter fills asynchronously; checking positions before the list holds count entries
        // would check nothing or the wrong rows.
        waitFor { (lists[list].adapter?.count ?: 0) == count }
        positions.forEach { lists[list].setItemChecked(it, true) }
        // single() throws unless the dialog has exactly one Button.
        dialog.views<Button>().single().performClick()
    }

    /** The rows of a report once there are count of them (and their columns). */
    private fun rows(report: ReportHooks<*>, count: Int): List<List<String>> {
        // Requiring more than one title item means the rows are read only once the columns are in
        // as well.
        waitFor { report.tableAdapter!!.itemCount == count && report.tableAdapter!!.titleItems.size > 1 }
        return cells(report)
    }

    /** Taps the row and builds the screen it starts. */
    private fun <A : Activity> tap(host: Activity, report: ReportHooks<*>, row: Int, screen: Class<A>): A {
        // nextStartedActivity takes the intent off the shadow's queue, so each started screen is
        // read once.
        report.tableAdapter!!.onRowClick(row)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Switches the report to its cards and gives a card's texts. */
    private fun card(screen: Activity, report: ReportHooks<*>, position: Int): List<String> {
        // The report-option item switches the report to its card view.
        shadowOf(screen).clickMenuItem(R.id.action_report_option)
        // A summary fragment and a detail activity each keep their own binding; any other report
        // fails the cast.
        val list = (report as? BaseReportFragment<*>)?.binding?.panelCardView?.rvData
            ?: (report as BaseReportDetailActivity<*>).binding.panelCardView.rvData
        // Waits until the card at the given position has been laid out, so getChildAt does not
        // return null.
        waitFor { list.childCount > position }
        return all(list.getChildAt(position)).filterIsInstance<TextView>().map { it.text.toString() }
    }

    /**
     * Fails if no dialog was shown or the latest one is not an AlertDialog.
     */
    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Taps the latest alert's button; its listener runs once the main looper has run. */
    private fun press(button: Int) {
        alert().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun immobilizeSummaryAndTheRowsCommands() {
        // List 2 of the filter dialog has two entries, and choosing both gives one row per
        // vehicle.
        val (activity, summary) = open("immobilize_summery")
        pick(summary.filterDialog!!, 2, 2, 0, 1)
        assertEquals(listOf(listOf("DL01AB1234", "2", "1"), listOf("DL01AB5678", "1", "1")), rows(summary, 2))
        // Row 1 counts 1 and 1, matching the two commands its detail lists.
        val detail = tap(activity, summary, 1, ImmobilizeDetailActivity::class.java)
        assertEquals(listOf(listOf("Immobilize", "05-01-2024 11:00", "Fleet Manager", "Sector 18, Noida"),
            listOf("Mobilize", "05-01-2024 12:30", "Fleet Manager", "Sector 18, Noida")), rows(detail, 2))
    }

    @Test
    fun lockUnlockSummaryDetailAndMap() {
        val (activity, summary) = open("lock_unlock_summary")
        // Here the dialog is the latest one shown rather than filterDialog, and choosing only
        // position 0 leaves one row.
        pick(ShadowDialog.getLatestDialog(), 2, 2, 0)
        assertEquals(listOf(listOf("DL01AB1234", "2", "2")), rows(summary, 1))
        // The card joins the two counts into one text on two lines.
        assertEquals(listOf("DL01AB1234", "Lock: 2\nUnlock: 2"), card(activity, summary, 0))
        val detail = tap(activity, summary, 0, LockUnlockDetailActivity::class.java)
        assertEquals(listOf(listOf("05-01-2024 07:30", "Unlock", "Connaught Place, New Delhi", "01:10"),
            listOf("05-01-2024 08:40", "Lock", "Red Fort, New Delhi", "05:20")), rows(detail, 2))
        // The detail names the vehicle in its action bar subtitle.
        assertEquals("DL01AB1234", detail.supportActionBar!!.subtitle)

        // The detail is both the host that starts the map and the report whose row 1 is tapped.
        val map = tap(detail, detail, 1, LockUnlockMapActivity::class.java)
        assertEquals(listOf(LatLng(28.6562, 77.2410)), map.googleMap!!.markers.map { it.position })
        // The panel repeats the tapped row's location and duration; the title text ends with a
        // space.
        assertEquals(listOf("Red Fort, New Delhi", "05:20", "Duration : "),
            with(map.binding.panelDetail) { listOf(tvLocation, tvDuration, tvDurationTitle) }.map { it.text.toString() })
    }

    @Test
    fun scheduledCommandsListTheirHistoryBehindTheCommandRight() {
        val (activity, summary) = open("schedule_command")
        // Schedule commands load without a filter pick, and column 1 holds the vehicle.
        assertEquals(listOf("DL01AB1234", "DL01AB5678"), rows(summary, 2).map { it[1] })
        // This list takes no date range, so the date item stays hidden.
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.action_date).isVisible)

        // the history cell: only with the right to send commands
        val history = { all(summary.binding.panelTableView.fixTableLayout).first { (it as? TextView)?.text == "2" }.performClick() }
        history()
        // Without the right, the tap ends with the no-access toast.
        assertEquals(app.getString(R.string.no_access), ShadowToast.getTextOfLatestToast())
        // Granting this screen right lets the same tap start the history.
        session.setScreenRights(arrayListOf("2746"))
        history()
        val intent = shadowOf(activity).nextStartedActivity
        // The history is started for schedule command 1, the row whose cell was tapped.
        assertEquals(1, intent.getIntExtra("scheduleCommandId", 0))
        val detail = Robolectric.buildActivity(ScheduleCommandHistoryActivity::class.java, intent).setup().get()
        // the load at opening (today's range) answers before the range is loaded again
        waitFor { detail.viewModel.reportData.value != null }
        // The range runs from the start of 4 January to the end of 5 January, so one command from
        // each day is listed.
        detail.fromCalendar.timeInMillis = ReportDateDialogFilter.dayStart(jan5).apply { add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis
        detail.toCalendar.timeInMillis = ReportDateDialogFilter.dayEnd(jan5).timeInMillis
        // loadReport reads the two calendars set just above.
        detail.loadReport()
        assertEquals(listOf(listOf("DL01AB1234", "Immobilize", "04-01-2024 22:05", "Delivered", "Engine cut"),
            listOf("DL01AB1234", "Immobilize", "05-01-2024 22:02", "Delivered", "Engine cut")), rows(detail, 2))
    }

    /** Opens the add screen from the list, as the list does (for a result), and waits for its vehicles and commands. */
    private fun addScreen(activity: ReportActivity): ScheduleCommandDetailActivity {
        shadowOf(activity).clickMenuItem(R.id.action_add)
        // The started entry carries the intent with its request code; only the intent is used to
        // build the screen.
        val started = shadowOf(activity).nextStartedActivityForResult
        val add = Robolectric.buildActivity(ScheduleCommandDetailActivity::class.java, started.intent).setup().get()
        val spinners = all(add.binding.pager).filterIsInstance<android.widget.Spinner>()
        // Every spinner must hold more than one entry before use; the choices below go to
        // positions 1 and 2.
        waitFor { spinners.all { (it.adapter?.count ?: 0) > 1 } }
        return add
    }

    /**
     * Compares the label with the string resource and returns the first button that matches.
     */
    private fun button(screen: Activity, text: Int) = all(screen.window.decorView).filterIsInstance<Button>().first { it.text == screen.getString(text) }

    private fun addCondition(add: ScheduleCommandDetailActivity, text: String) {
        // The button leads to an alert; idling the looper lets it appear before alert() looks for
        // it.
        button(add, R.string.add_condition).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The alert must hold exactly one EditText, which takes the condition's text.
        alert().views<EditText>().single().setText(text)
        press(AlertDialog.BUTTON_POSITIVE)
    }

    @Test
    fun aScheduledCommandIsSavedWithItsConditionsAndListed() {
        val (activity, summary) = open("schedule_command")
        rows(summary, 2)
        val add = addScreen(activity)
        // The first two spinners in tree order are the vehicle and the command; with fewer than
        // two, the destructuring throws.
        val (vehicle, command) = all(add.binding.pager).filterIsInstance<android.widget.Spinner>()
        vehicle.setSelection(1)
        command.setSelection(2)
        // Next moves the pager to its second page, where conditions are added.
        button(add, R.string.next).performClick()
        assertEquals(1, add.binding.pager.currentItem)
        addCondition(add, "Ignition off")
        addCondition(add, "Speed 0")
        addCondition(add, "After 23:00")
        // a tapped condition goes once its removal is confirmed
        add.adapter!!.onItemClick(add.adapter!!.items[1])
        press(AlertDialog.BUTTON_POSITIVE)
        // Removing the middle condition leaves the first and third in their order.
        assertEquals(listOf("Ignition off", "After 23:00"), add.adapter!!.items.map { it.condition })

        button(add, R.string.save).performClick()
        waitFor { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // Robolectric does not deliver the result by itself; handing RESULT_OK to the list makes
        // it load again, now with three rows.
        shadowOf(activity).receiveResult(Intent(app, ScheduleCommandDetailActivity::class.java), Activity.RESULT_OK, null)
        // The new third row holds an empty first cell, the second vehicle, Reset, the two
        // conditions joined by ", ", Open and 0.
        assertEquals(listOf("", "DL01AB5678", "Reset", "Ignition off, After 23:00", "Open", "0"), rows(summary, 3)[2])
    }

    @Test
    fun whenTheTimeForTheChoicesIsUpTheScreenStartsAgainOrCloses() {
        val (activity, summary) = open("schedule_command")
        rows(summary, 2)
        val add = addScreen(activity)
        // No spinner choice is made before moving on; the test covers the timeout alone.
        button(add, R.string.next).performClick()
        addCondition(add, "Ignition off")
        // Moving the looper's clock five minutes on runs the delayed work due by then, and the
        // latest alert is answered next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // Positive starts the screen again: the pager is back on page 0 and the conditions are
        // cleared.
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(0, add.binding.pager.currentItem)
        assertTrue(add.adapter!!.items.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // Negative, after another five minutes, closes the screen.
        press(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(add.isFinishing)
    }

    @Test
    fun sendCommandSummaryFiltersByVehicleAndDeviceType() {
        val (_, summary) = open("send_command")
        val dialog = summary.filterDialog!!
        // List 3 is set by hand and left unapplied, because pick below presses the dialog's single
        // button once for all lists.
        val lists = dialog.views<ListView>()
        waitFor { (lists[3].adapter?.count ?: 0) == 2 }
        lists[3].setItemChecked(1, true)
        pick(dialog, 2, 2, 0, 1)
        // With both vehicles chosen, the list-3 choice narrows the result to one pending command.
        assertEquals(listOf(listOf("DL01AB5678", "Reset", "05-01-2024 11:20", "Pending", "")), rows(summary, 1))
    }

    @Test
    fun commandHistoriesOpenFromTheReportListForTheDayChosen() {
        // Built without a reportKey, ReportActivity shows the report list.
        val list = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        val keys = ReportList.reports.keys.toList()
        // Item positions follow the key order of ReportList.reports, so a key's index is its row
        // in the list.
        list.binding.listReports.performItemClick(null, keys.indexOf("command_history"), 0)
        val history = Robolectric.buildActivity(SendCommandHistoryActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Setting 5 January through onDateSet, as a date picker would, loads three commands.
        history.onDateSet(null, 2024, Calendar.JANUARY, 5)
        val adapter = history.binding.recyclerView.adapter as SendCommandHistoryAdapter
        waitFor { adapter.itemCount == 3 }
        assertEquals(listOf("Immobilize", "Mobilize", "Reset"), (0 until 3).map { adapter.getItem(it).command })

        // the AIS 140 history: the device's commands between the dates it is handed, with no filter or dates to choose
        list.binding.listReports.performItemClick(null, keys.indexOf("send_command_history_ais_140"), 0)
        val intent = shadowOf(list).nextStartedActivity
        // The list starts the AIS 140 history with imeiNo present but 0; a missing extra would
        // give the default -1.
        assertEquals(0L, intent.getLongExtra("imeiNo", -1))
        // The test supplies an IMEI and a from/to range as text in the form yyyy-MM-dd HH:mm:ss.
        intent.putExtra("imeiNo", 862798050145002L).putExtra("from", "2024-01-05 00:00:00").putExtra("to", "2024-01-05 23:59:59")
        val ais = Robolectric.buildActivity(SendCommandHistoryAIS140Activity::class.java, intent).setup().get()
        val report = ais.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseReportFragment<*>
        // Two rows come back, and only the first is checked, with the IMEI as its first cell.
        assertEquals(listOf(listOf("862798050145002", "SET PANIC ON", "05-01-2024 10:05", "Success", "PANIC:ON")), rows(report, 2).take(1))
        val menu = shadowOf(ais).optionsMenu
        assertFalse(menu.findItem(R.id.action_filter).isVisible || menu.findItem(R.id.action_date).isVisible ||
            menu.findItem(R.id.action_report_option).isVisible)
    }

    @Test
    fun smsEmailSummaryAndTheVehiclesMessages() {
        val (activity, summary) = open("sms_email_summary")
        pick(summary.filterDialog!!, 2, 2, 0, 1)
        // Each vehicle row has two counts.
        assertEquals(listOf(listOf("DL01AB1234", "3", "2"), listOf("DL01AB5678", "1", "0")), rows(summary, 2))
        val detail = tap(activity, summary, 0, SMSEmailDetailActivity::class.java)
        // Checks row 1 of the first vehicle's three messages.
        assertEquals(listOf("Overspeed", "05-01-2024 09:12", "E-mail", "fleet@example.com"), rows(detail, 3)[1])
        // On the card, the date, type and recipient share one text, one per line, after the event
        // name.
        assertEquals(listOf("Ignition On", "Date Time: 05-01-2024 06:30\nType: SMS\nSent To: +91 98100 00001"), card(detail, detail, 2))
    }

    @Test
    fun temporaryTrackingIsListedAndEditedOnceTheOtpIsChecked() {
        // The list loads at once without a filter pick, and its dates keep the form yyyy-MM-dd
        // HH:mm:ss.
        val (activity, summary) = open("temporary_tracking")
        assertEquals(listOf(listOf("Demo Logistics", "DL01AB1234", "2024-01-05 08:00:00", "2024-01-05 18:00:00", "School trip"),
            listOf("Demo Logistics", "DL01AB5678", "2024-01-06 07:00:00", "2024-01-06 12:00:00", "Excursion")), rows(summary, 2))
        // the schools filter: a branch, no vehicles to choose
        pick(summary.filterDialog!!, 1, 2, 1)
        // Position 1 of list 1 keeps only the second trip, so column 4 holds its remark.
        assertEquals("Excursion", rows(summary, 1)[0][4])

        // editing and adding need the right
        summary.tableAdapter!!.onRowClick(0)
        shadowOf(activity).clickMenuItem(R.id.action_add)
        // Without the right, neither the row tap nor the add item starts a screen.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        session.setScreenRights(arrayListOf("3829"))
        summary.tableAdapter!!.onRowClick(0)
        // With the right, the row tap starts the edit screen for a result.
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertTrue(intent.getBooleanExtra("isEditMode", false))
        val edit = Robolectric.buildActivity(TemporaryTrackingDetailActivity::class.java, intent).setup().get()
        // Row 0 after filtering is the second vehicle's trip, and the edit screen preselects its
        // vehicle and start once its two vehicles load.
        waitFor { edit.binding.spVehicle.adapter?.count == 2 }
        assertEquals(listOf("DL01AB5678", "2024-01-06 07:00:00"), listOf(edit.binding.spVehicle.selectedItem, edit.binding.etFromDate.text.toString()))
        edit.binding.etRemark.setText("Excursion, late return")
        edit.binding.btnSave.performClick()

        // a wrong OTP saves nothing; the one sent does
        fun otp(code: String) {
            // Waits for a showing dialog that holds an EditText, so the OTP prompt is answered and
            // not an earlier dialog.
            waitFor { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && it.views<EditText>().isNotEmpty() } }
            alert().views<EditText>().single().setText(code)
            press(AlertDialog.BUTTON_POSITIVE)
        }
        otp("1111")
        // A wrong code leaves the screen open, so save is tapped again to bring up a new prompt.
        waitFor { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        edit.binding.btnSave.performClick()
        otp("4321")
        waitFor { edit.isFinishing }
        // Handing the result back reloads the list, and the first row's remark then shows the
        // edit.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        waitFor { cells(summary).firstOrNull()?.get(4) == "Excursion, late return" }
    }
}
