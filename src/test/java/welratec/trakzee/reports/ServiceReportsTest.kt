/*
 * Drives the maintenance, reminder status and acknowledgement history reports through ReportTest's
 * open, filter and row helpers. It checks the rows each table adapter ends up holding and the
 * activities each tap or menu item starts. Each test opens its report by key and picks vehicles or
 * dates in the filter dialog that appears. It reads rows only after the waitFor condition on the
 * adapter's item count holds. The acknowledgement detail test builds its activity from an intent
 * that carries one item and a one-day range.
 */
package welratec.trakzee.reports

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import welratec.trakzee.R
import welratec.trakzee.models.AcknowledgementHistoryDetailItem
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.reports.maintenance.MaintenanceOverview
import welratec.trakzee.reports.reminderacknowledgementhistory.AcknowledgementHistory
import welratec.trakzee.reports.reminderacknowledgementhistory.AcknowledgementHistoryDetailActivity
import welratec.trakzee.reports.reminderstatus.ReminderStatus
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class ServiceReportsTest : ReportTest() {

    @Test
    fun maintenanceLoadsEveryVehicleAtOnceThenTheChosenOnesAndOpensViewOrAdd() {
        val (activity, maintenance) = open<MaintenanceOverview>("maintenance_detail")
        // Before any vehicle is chosen, both vehicles' rows are present, so the first row is read
        // only after the count reaches two.
        waitFor { maintenance.tableAdapter!!.itemCount == 2 }
        assertEquals(listOf("DL01AB1234", "Oil change", "10-01-2024", "Due"), rows(maintenance)[0])
        assertEquals("Maintenance", activity.title)
        shadowOf(activity).clickMenuItem(R.id.action_filter)
        // Choosing position 1 narrows the table to the second vehicle, so the count drops from two
        // to one.
        chooseVehicles(ShadowDialog.getLatestDialog(), 1)
        waitFor { maintenance.tableAdapter!!.itemCount == 1 }
        assertEquals(listOf("DL01AB5678"), first(maintenance))
        shadowOf(activity).clickMenuItem(R.id.menu_add_maintenance)
        // The add action starts the detail activity with addMaintenance set to true; because
        // getBooleanExtra defaults to false, a missing extra fails the assertion.
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(MaintenanceDetailActivity::class.java.name, add.component!!.className)
        assertEquals(true, add.getBooleanExtra("addMaintenance", false))
    }

    @Test
    fun reminderStatusShowsTheChosenVehiclesRemindersOfTheDates() {
        val (_, reminders) = open<ReminderStatus>("reminder_status")
        val filter = ShadowDialog.getLatestDialog()
        // The filter dialog is already showing when the report opens, and its choices are made and
        // applied before any reminder row is expected.
        choose(filter, 0, 2, 0)
        apply(filter)
        waitFor { reminders.tableAdapter!!.itemCount == 1 }
        assertEquals(listOf("DL01AB1234", "Oil change", "10-01-2024", "Due"), rows(reminders)[0])
    }

    @Test
    fun acknowledgementHistoryShowsTheVehiclesAndOpensTheDetailOfOne() {
        val (activity, history) = open<AcknowledgementHistory>("acknowledgement_history")
        chooseVehicles(ShadowDialog.getLatestDialog(), 0, 1)
        // The test waits for three title items as well as the rows, so rows(history) never reads
        // before all three columns exist.
        waitFor { history.tableAdapter!!.itemCount == 2 && history.tableAdapter!!.titleItems.size == 3 }
        assertEquals(listOf("DL01AB1234/862798050145001", "2", "05-01-2024 17:00"), rows(history)[0])
        // Clicking position 0 passes the first row's item as a Serializable extra, and its
        // vehicleId of 101 identifies the first chosen vehicle.
        history.onItemClicked(0)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(AcknowledgementHistoryDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(101, (detail.getSerializableExtra("acknowledgementHistoryData") as AcknowledgementHistoryItem).vehicleId)
    }

    @Test
    fun acknowledgementDetailShowsTheVehiclesAcknowledgementsOfTheDates() {
        val item = AcknowledgementHistoryItem().apply { vehicleId = 101; vehicleNo = "DL01AB1234/862798050145001" }
        // The from and to extras span one whole day, from dayStart to dayEnd of the same calendar
        // day, with datePosition 0 passed alongside.
        val intent = Intent(app, AcknowledgementHistoryDetailActivity::class.java).putExtra("acknowledgementHistoryData", item)
            .putExtra("from", ReportDateDialogFilter.dayStart(jan(5)).timeInMillis)
            .putExtra("to", ReportDateDialogFilter.dayEnd(jan(5)).timeInMillis).putExtra("datePosition", 0)
        val activity = Robolectric.buildActivity(AcknowledgementHistoryDetailActivity::class.java, intent).setup().get()
        waitFor { activity.tableAdapter!!.itemCount == 2 }
        // Each row is cast to AcknowledgementHistoryDetailItem, so a different item type in the
        // adapter fails with a ClassCastException rather than an assertion message.
        assertEquals(listOf("Oil change", "Tyre rotation"), activity.tableAdapter!!.items.map { (it as AcknowledgementHistoryDetailItem).service })
        assertEquals("Acknowledgement History Detail", activity.title)
        // The vehicle number of the passed item becomes the action bar subtitle.
        assertEquals("DL01AB1234/862798050145001", activity.supportActionBar!!.subtitle)
    }
}
