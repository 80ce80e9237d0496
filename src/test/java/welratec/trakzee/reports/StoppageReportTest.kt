/*
 * Tests the stoppage summary and detail screens against the ServerTest backend, with user 1 in the
 * session before each test. The summary is opened through ReportActivity with the stoppage_summary
 * key and a one-day range. Vehicles are picked in the filter dialog, which is found by walking the
 * dialog's view tree. The main test follows the path from the home menu to the report list, then
 * checks filtering, sorting by a column title, search, the card view and the detail intent. The
 * other tests cover the detail's numbered stops and the single-vehicle path, where no dialog
 * appears and the export menu writes PDF and Excel files.
 */
package welratec.trakzee.reports

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import java.io.File
import java.util.Calendar
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.main.HomeActivity
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.reports.stoppage.StoppageDetailActivity
import welratec.trakzee.reports.stoppage.StoppageSummary
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class StoppageReportTest : ServerTest() {

    @Before
    fun logIn() = session.setUserId(1)

    /**
     * Only year, month and day are set, so the time of day stays at the current clock time;
     * callers that need exact bounds wrap the result in dayStart or dayEnd.
     */
    private fun jan(day: Int) = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, day) }

    /** The summary as the report list opens it, for 5 January 2024. */
    private fun openSummary(): Pair<ReportActivity, StoppageSummary> {
        val intent = Intent(app, ReportActivity::class.java).putExtra("reportKey", "stoppage_summary")
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val summary = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as StoppageSummary
        // Both bounds fall on the same day, so the range covers exactly one whole day.
        summary.setDateRange(0, ReportDateDialogFilter.dayStart(jan(5)), ReportDateDialogFilter.dayEnd(jan(5)))
        return activity to summary
    }

    /**
     * This is a pre-order walk, where a view comes before its children: for root with children a
     * (holding b) and c, the list is root, a, b, c. Views that are not groups end the recursion
     * with an empty list.
     */
    private fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Because V is reified, filterIsInstance can check the type at runtime, which a plain generic
     * parameter could not.
     */
    private inline fun <reified V : View> views(view: View): List<V> = all(view).filterIsInstance<V>()

    /** Picks the vehicles (by position) in the filter dialog once its lists have loaded, and applies. */
    private fun filter(dialog: Dialog, vararg vehicles: Int) {
        // The vehicle list is the third ListView in tree order, so index 2 holds only while the
        // dialog layout keeps that order.
        val vehicleList = views<ListView>(dialog.window!!.decorView)[2]
        // The adapter is null or empty at first, so checks are set only once both vehicles are
        // listed.
        waitFor { (vehicleList.adapter?.count ?: 0) == 2 }
        vehicles.forEach { vehicleList.setItemChecked(it, true) }
        // single() throws if the dialog has no button or more than one, so the layout must keep
        // exactly one button.
        views<Button>(dialog.window!!.decorView).single().performClick()
    }

    /**
     * Pairs each row's vehicle number with its stop count and casts every item to StopSummaryItem.
     */
    private fun rows(summary: StoppageSummary) =
        summary.tableAdapter!!.items.map { (it as StopSummaryItem).vehicleNumber to it.stops }

    @Test
    fun summaryFromTheReportListShowsTheFilteredVehiclesRowsSortsSearchesAndOpensTheDetail() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val menu = home.binding.listMenu
        // The menu entry is found by comparing each adapter item with the reports string, not by a
        // fixed position.
        menu.performItemClick(null, (0 until menu.count).first { menu.adapter.getItem(it) == home.getString(R.string.reports) }, 0)
        val list = Robolectric.buildActivity(ReportActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        list.binding.listReports.performItemClick(null, 0, 0)
        // Position 0 of the report list carries the stoppage_summary key; the summary is then
        // opened through openSummary rather than through this intent.
        assertEquals("stoppage_summary", shadowOf(list).nextStartedActivity.getStringExtra("reportKey"))

        val (activity, summary) = openSummary()
        filter(ShadowDialog.getLatestDialog(), 0)
        waitFor { summary.tableAdapter!!.itemCount > 0 }
        // With only the first vehicle chosen, the one row holds its three stops.
        assertEquals(listOf("DL01AB1234" to 3), rows(summary))
        assertEquals(View.VISIBLE, summary.binding.panelTableView.root.visibility)

        // Reopening the stored dialog and checking both positions brings in one row per vehicle.
        summary.filterDialog!!.show()
        filter(summary.filterDialog!!, 0, 1)
        waitFor { summary.tableAdapter!!.itemCount == 2 }
        val stopsTitle = views<TextView>(summary.binding.panelTableView.fixTableLayout).first { it.text == "Stops" }
        // The first click on the Stops title sorts ascending (3, 12), and the second click
        // reverses it (12, 3).
        stopsTitle.performClick()
        assertEquals(listOf(3, 12), rows(summary).map { it.second })
        stopsTitle.performClick()
        assertEquals(listOf(12, 3), rows(summary).map { it.second })
        // The search keeps only the row whose vehicle number contains 1234.
        summary.setSearchText("1234")
        assertEquals(listOf("DL01AB1234" to 3), rows(summary))

        // The report option switches from the table panel to the card panel, which still holds
        // only the one searched row.
        shadowOf(activity).clickMenuItem(R.id.action_report_option)
        assertEquals(View.VISIBLE, summary.binding.panelCardView.root.visibility)
        assertEquals(1, summary.cardAdapter!!.itemCount)
        // The click waits until the list has its one child view, because the card adapter's count
        // alone does not mean the card is laid out.
        waitFor { summary.binding.panelCardView.rvData.childCount == 1 }
        summary.binding.panelCardView.rvData.getChildAt(0).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(StoppageDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(101, (detail.getSerializableExtra("stoppageSummaryData") as StopSummaryItem).vehicleID)
        // Only the day of year of the from extra is compared, so the hour of the range start does
        // not affect the check.
        assertEquals(jan(5).get(Calendar.DAY_OF_YEAR), Calendar.getInstance().apply {
            timeInMillis = detail.getLongExtra("from", 0) }.get(Calendar.DAY_OF_YEAR))
        // The search query is empty again once the detail has been started.
        assertEquals("", summary.binding.panelSearchView.searchView.query.toString())
    }

    @Test
    fun detailShowsTheVehiclesStopsNumberedInTheFixedColumn() {
        val item = StopSummaryItem().apply { vehicleID = 101; vehicleNumber = "DL01AB1234" }
        val intent = Intent(app, StoppageDetailActivity::class.java).putExtra("stoppageSummaryData", item)
            .putExtra("from", ReportDateDialogFilter.dayStart(jan(5)).timeInMillis)
            .putExtra("to", ReportDateDialogFilter.dayEnd(jan(5)).timeInMillis).putExtra("datePosition", 0)
        val activity = Robolectric.buildActivity(StoppageDetailActivity::class.java, intent).setup().get()
        // Both the rows and four column titles must be present before the fixed column's texts are
        // read.
        waitFor { activity.tableAdapter!!.itemCount > 0 && activity.tableAdapter!!.titleItems.size == 4 }
        val stops = activity.tableAdapter!!.items.map { it as StoppageDetailItem }
        assertEquals(listOf("Connaught Place, New Delhi", "Red Fort, New Delhi", "Qutub Minar, New Delhi"), stops.map { it.location })
        // stopNoTemp is zero-based, while the fixed column shows 1, 2, 3, so each shown number is
        // stopNoTemp plus one.
        assertEquals(listOf(0, 1, 2), stops.map { it.stopNoTemp })
        val texts = views<TextView>(activity.binding.panelTableView.fixTableLayout).map { it.text.toString() }
        assertTrue(texts.containsAll(listOf("Stop No", "1", "2", "3", "Red Fort, New Delhi")))
        assertEquals("DL01AB1234", activity.supportActionBar!!.subtitle)
    }

    @Test
    fun aSingleVehicleSkipsTheFilterNoRowsShowTheNoDataTextAndExportWritesTheRows() {
        // the report loads at once, for today (no rows in the stand-in's data)
        session.setVehicleCount(1)
        // With a vehicle count of one, opening the summary shows no filter dialog, so
        // getLatestDialog stays null.
        val (activity, summary) = openSummary()
        assertNull(ShadowDialog.getLatestDialog())
        waitFor { summary.binding.tvNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, summary.binding.panelTableView.root.visibility)

        // fetchData loads again for the one-day range set in openSummary, which now yields two
        // rows; the test waits for both the rows and the header before exporting.
        summary.fetchData()
        waitFor { summary.tableAdapter!!.itemCount == 2 && summary.viewModel.header.value != null }
        shadowOf(activity).clickMenuItem(R.id.action_export)
        // Item 0 of the export chooser produces the PDF and item 1 the Excel file, as the file
        // names checked after each click show.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        val pdf = File(activity.getExternalFilesDir(null), "stoppage_summary.pdf")
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to ${pdf.path}" }
        // The PDF is read as text: it must start with the %PDF marker and draw the second
        // vehicle's number and 12 with Tj text operators.
        assertTrue(pdf.readText().let { it.startsWith("%PDF") && "(DL01AB5678) Tj" in it && "(12) Tj" in it })
        shadowOf(activity).clickMenuItem(R.id.action_export)
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(1)
        val excel = File(activity.getExternalFilesDir(null), "stoppage_summary.xlsx")
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to ${excel.path}" }
        // An xlsx file is a zip archive, and the first worksheet's XML must hold the vehicle
        // number and the Max Speed column title as <t> text elements.
        val sheet = ZipFile(excel).use { it.getInputStream(it.getEntry("xl/worksheets/sheet1.xml")).reader().readText() }
        assertTrue("<t>DL01AB1234</t>" in sheet && "<t>Max Speed</t>" in sheet)
    }
}
