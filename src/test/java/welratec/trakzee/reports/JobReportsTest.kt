/*
 * Checks the job reports and their details on top of ReportTest's helpers: open for a typed
 * summary, filter by position, a rows overload that reads columns by key, views, tap and next for
 * the screen just started. The local rows waits for a row count first, card switches a screen to
 * its cards, and checkPoints opens a run's status detail and reads it. Each test filters, compares
 * rows by column key, opens details, documents, info sheets or maps, and checks dialogs, toasts
 * and Intents. Session changes, such as vehicle count and payment, steer the other branches.
 */
package welratec.trakzee.reports

import android.app.Activity
import android.app.AlertDialog
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.main.PlaybackActivityV2
import welratec.trakzee.reports.driverjob.DriverJobDetailActivity
import welratec.trakzee.reports.driverjob.DriverJobSummary
import welratec.trakzee.reports.job.JobDetailActivity
import welratec.trakzee.reports.job.JobSummary
import welratec.trakzee.reports.jobtemperaturesummary.JobTemperatureDetailActivity
import welratec.trakzee.reports.jobtemperaturesummary.JobTemperatureMapActivity
import welratec.trakzee.reports.jobtemperaturesummary.JobTemperatureSummary
import welratec.trakzee.reports.objectjob.ObjectJobDetailActivity
import welratec.trakzee.reports.objectjob.ObjectJobSummary
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity
import welratec.trakzee.reports.todaysjobsummary.TodaysJobDetailActivity
import welratec.trakzee.reports.todaysjobsummary.TodaysJobSummary

class JobReportsTest : ReportTest() {

    /** The rows of a report once there are count of them, by the columns' keys. */
    private fun rows(report: ReportHooks<*>, count: Int, vararg keys: String): List<List<String?>> {
        // Waits on the row count only, then passes the adapter and keys to the inherited rows; the
        // keys pick columns by name, such as "job_name" and "status".
        waitFor { report.tableAdapter!!.itemCount == count }
        return rows(report.tableAdapter, *keys)
    }

    /** Switches the screen's report to its cards and gives the card's views once it is there. */
    private fun card(screen: Activity, list: RecyclerView, position: Int): RecyclerView {
        // The report option switches the screen to its cards.
        shadowOf(screen).clickMenuItem(R.id.action_report_option)
        // More children than position means the asked card is laid out; the list itself is
        // returned and the caller takes the child.
        waitFor { list.childCount > position }
        return list
    }

    /**
     * The default is read when the function is called, so it is the latest dialog at that moment;
     * the result is every TextView's text in tree order.
     */
    private fun texts(dialog: android.app.Dialog = ShadowDialog.getLatestDialog()) =
        views<TextView>(dialog.window!!.decorView).map { it.text.toString() }

    /** A job row's check points: the status detail that the row opens. */
    private fun checkPoints(from: Activity) =
        next<TodayJobStatusDetailActivity>(from).let { rows(it, 2, "checkpoint_name", "status") }

    /**
     * The first job gives one row that exports to a PDF file and lists one document on its card.
     * The row opens two runs, and the second run opens its check points.
     */
    @Test
    fun jobSummaryShowsTheChosenJobsWhichOpenTheirRunsAndTheirCheckPoints() {
        val (activity, summary) = open<JobSummary>("job_summary")
        filter(0)
        assertEquals(listOf(listOf("Delivery North", "DL01AB1234", "Completed")), rows(summary, 1, "job_name", "vehicle", "status"))
        shadowOf(activity).clickMenuItem(R.id.action_export)
        // Item 0 of the export dialog is expected to save a PDF named after the report key in the
        // app's external files folder.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        val pdf = File(activity.getExternalFilesDir(null), "job_summary.pdf")
        // The save finishes later, so the toast naming the file's path is awaited.
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to ${pdf.path}" }
        val cards = card(activity, summary.binding.panelCardView.rvData, 0)
        // The first card's action icon opens the job's documents dialog.
        views<ImageView>(cards.getChildAt(0)).single { it.id == R.id.ivAction }.performClick()
        assertEquals(listOf("challan.jpg"), texts())

        // The row click opens the job's runs, titled with the job name as the subtitle.
        summary.tableAdapter!!.onRowClick(0)
        val detail = next<JobDetailActivity>(activity)
        assertEquals(listOf(listOf("Completed", "05-01-2024 09:00"), listOf("Completed", "05-01-2024 11:00")),
            rows(detail, 2, "status", "start_time"))
        assertEquals("Delivery North", detail.supportActionBar!!.subtitle)
        // The second run's status detail lists one check point visited and one missed.
        detail.tableAdapter!!.onRowClick(1)
        assertEquals(listOf(listOf("Depot", "Visited"), listOf("Warehouse", "Missed")), checkPoints(detail))
    }

    /**
     * With only one vehicle, the job summary loads without showing the filter.
     */
    @Test
    fun aSingleVehicleLoadsTheJobSummaryWithoutAskingForTheFilter() {
        // Set before open, since the filter decision is made when the report starts.
        session.setVehicleCount(1)
        open<JobSummary>("job_summary")
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * The second job has no documents. Its run gives the upgrade toast while payment is expired,
     * and once payment is restored the run starts playback.
     */
    @Test
    fun jobRunsPlayBackOnlyUntilThePaymentExpiresAndJobsWithoutDocumentsSaySo() {
        val (activity, summary) = open<JobSummary>("job_summary")
        filter(1)
        rows(summary, 1)
        // Tapping the job name must show no new dialog: the latest dialog is still the filter
        // dialog.
        tap(summary.binding.panelTableView.fixTableLayout, "Delivery South")
        assertEquals(ShadowDialog.getLatestDialog(), summary.filterDialog)
        views<ImageView>(card(activity, summary.binding.panelCardView.rvData, 0).getChildAt(0)).single { it.id == R.id.ivAction }.performClick()
        // The card's action icon gives the no-document toast.
        assertEquals(activity.getString(R.string.no_document_available), ShadowToast.getTextOfLatestToast())

        summary.tableAdapter!!.onRowClick(0)
        val detail = next<JobDetailActivity>(activity)
        rows(detail, 1)
        session.setPaymentExpired(true)
        tap(detail.binding.panelTableView.fixTableLayout, "Pending")
        assertEquals(activity.getString(R.string.upgrade_plan), ShadowToast.getTextOfLatestToast())
        session.setPaymentExpired(false)
        tap(detail.binding.panelTableView.fixTableLayout, "Pending")
        val playback = shadowOf(detail).nextStartedActivity
        assertEquals(PlaybackActivityV2::class.java.name, playback.component!!.className)
        // Playback receives the run's start time and vehicle id 102.
        assertEquals(1704439800000 to 102, playback.getLongExtra("from", 0) to playback.getIntExtra("vehicleId", 0))
    }

    /**
     * The filter shows at opening. A job's info sheet, check points and map are checked, along
     * with the sheet of a check point's times.
     */
    @Test
    fun jobTemperatureShowsTheJobsCheckPointsWithTheirInfoSheetsAndMap() {
        val (activity, summary) = open<JobTemperatureSummary>("job_temperature_summary")
        assertTrue(summary.filterDialog!!.isShowing)
        filter(1)
        assertEquals(listOf(listOf("Delivery South", "Amit Singh", "0")), rows(summary, 1, "job_name", "driver", "alerts"))
        // The info icon opens a sheet whose first three texts are job name, number and time.
        views<ImageView>(card(activity, summary.binding.panelCardView.rvData, 0).getChildAt(0)).single { it.id == R.id.ivInfo }.performClick()
        assertEquals(listOf("Delivery South", "J-502", "05-01-2024 01:00 PM"), texts().take(3))

        summary.tableAdapter!!.onRowClick(0)
        val detail = next<JobTemperatureDetailActivity>(activity)
        assertEquals(listOf(listOf("Market", "05-01-2024 01:20 PM")), rows(detail, 1, "check_point", "actual_arrival"))
        // Tapping the check point opens its map with one marker and its location.
        tap(detail.binding.panelTableView.fixTableLayout, "Market")
        val map = next<JobTemperatureMapActivity>(detail)
        assertEquals(listOf(LatLng(28.5355, 77.3910)), map.googleMap!!.markers.map { it.position })
        assertEquals("Sector 18, Noida", map.binding.layStoppageInfo.tvLocation.text.toString())
        views<ImageView>(card(detail, detail.binding.panelCardView.rvData, 0).getChildAt(0)).single { it.id == R.id.ivAction }.performClick()
        // Texts: the check point, two times each split into date and time lines, and their
        // difference of "-00:10".
        assertEquals(listOf("Market", "05-01-2024\n01:30 PM", "05-01-2024\n01:20 PM", "-00:10"), texts().take(4))
    }

    /**
     * The chosen vehicle has two jobs, one completed; its row opens those jobs, one of which shows
     * documents and check points.
     */
    @Test
    fun objectJobSummaryShowsTheChosenVehiclesJobsWhichOpenTheVehiclesJobsOfTheDates() {
        val (activity, summary) = open<ObjectJobSummary>("object_job_summary")
        filter(0)
        assertEquals(listOf(listOf("DL01AB1234", "2", "1")), rows(summary, 1, "object_name", "total_jobs", "completed_jobs"))
        // The first TextView on the first card shows the vehicle number.
        assertEquals("DL01AB1234", views<TextView>(card(activity, summary.binding.panelCardView.rvData, 0).getChildAt(0))[0].text)

        summary.tableAdapter!!.onRowClick(0)
        val detail = next<ObjectJobDetailActivity>(activity)
        assertEquals(listOf(listOf("Delivery North", "Completed"), listOf("Return Trip", "Pending")), rows(detail, 2, "job_name", "status"))
        // Tapping the job name shows its documents dialog.
        tap(detail.binding.panelTableView.fixTableLayout, "Delivery North")
        assertEquals(listOf("challan.jpg"), texts())
        detail.tableAdapter!!.onRowClick(0)
        assertEquals(listOf(listOf("Depot", "Visited"), listOf("Warehouse", "Missed")), checkPoints(detail))
    }

    /**
     * The chosen driver's row opens that driver's jobs, and the driver's name is the subtitle.
     */
    @Test
    fun driverJobSummaryShowsTheChosenDriversJobsWhichOpenTheDriversJobs() {
        val (activity, summary) = open<DriverJobSummary>("driver_job_summary")
        assertTrue(summary.filterDialog!!.isShowing)
        filter(0)
        assertEquals(listOf(listOf("Ravi Kumar", "2", "1")), rows(summary, 1, "driver", "total_jobs", "completed_jobs"))

        summary.tableAdapter!!.onRowClick(0)
        val detail = next<DriverJobDetailActivity>(activity)
        assertEquals(listOf(listOf("Delivery North", "Completed"), listOf("Return Trip", "Pending")), rows(detail, 2, "job_name", "status"))
        assertEquals("Ravi Kumar", detail.supportActionBar!!.subtitle)
        tap(detail.binding.panelTableView.fixTableLayout, "Delivery North")
        assertEquals(listOf("challan.jpg"), texts())
        detail.tableAdapter!!.onRowClick(0)
        assertEquals(listOf(listOf("Depot", "Visited"), listOf("Warehouse", "Missed")), checkPoints(detail))
    }

    /**
     * Today's jobs show no date action; a job's name shows its helpers, and its row opens its
     * check points.
     */
    @Test
    fun todaysJobsOfTheChosenZoneShowTheirHelpersAndCheckPointsWithoutDates() {
        val (activity, summary) = open<TodaysJobSummary>("todays_job_summary")
        val dialog = ShadowDialog.getLatestDialog()
        val lists = views<ListView>(dialog.window!!.decorView)
        // Every list must have entries before any is checked, because the lists load separately.
        waitFor { lists.all { (it.adapter?.count ?: 0) > 0 } }
        // Only the second list is checked, at its first entry.
        lists[1].setItemChecked(0, true)
        views<android.widget.Button>(dialog.window!!.decorView).single().performClick()
        assertEquals(listOf(listOf("Ward 1 Collection", "Running")), rows(summary, 1, "job_name", "status"))
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.action_date).isVisible)
        tap(summary.binding.panelTableView.fixTableLayout, "Ward 1 Collection")
        // The helpers' names appear later, so they are awaited in the latest dialog's texts.
        waitFor { texts().containsAll(listOf("Suresh", "Mahesh")) }

        summary.tableAdapter!!.onRowClick(0)
        val detail = next<TodaysJobDetailActivity>(activity)
        assertEquals(listOf(listOf("Bin 12", "Collected"), listOf("Bin 14", "Pending")), rows(detail, 2, "checkpoint_name", "status"))
    }
}
