/*
 * Robolectric tests of the rent overview report, opened from ReportActivity with the reportKey
 * rent_overview. Each test logs in as user 1. open() sets the dates to 5 to 7 January 2024, picks
 * the first company and vehicle in the filter dialog shown at start, confirms it and waits for
 * rows. The tests check the rows shown, search and header sorting, the PDF and Excel exports of
 * the filtered rows, attachment download and the message given when there is no network.
 */
package welratec.trakzee.vor

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import java.io.File
import java.util.Calendar
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.vor.reports.rentoverview.RentOverview
import welratec.trakzee.widget.MySearchView

class RentOverviewTest : ServerTest() {

    @Before
    fun logIn() = session.setUserId(1)

    private fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = all(view).filterIsInstance<TextView>()

    /** The report as the report list opens it, for 5 to 7 January 2024 and the user's first company. */
    private fun open(): Pair<ReportActivity, RentOverview> {
        val intent = Intent(app, ReportActivity::class.java).putExtra("reportKey", "rent_overview")
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val report = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as RentOverview
        // The dates are set on the report's calendars before the filter is confirmed, so the rows
        // loaded after confirming cover 5 January 00:00:00 to 7 January 23:59:59.
        report.startCalendar().set(2024, Calendar.JANUARY, 5, 0, 0, 0)
        report.endCalendar().set(2024, Calendar.JANUARY, 7, 23, 59, 59)
        val filter: Dialog = ShadowDialog.getLatestDialog()
        // Destructuring takes the first and third ListView in layout order, and it throws
        // IndexOutOfBoundsException if there are fewer than three.
        val (companies, _, vehicles) = all(filter.window!!.decorView).filterIsInstance<ListView>()
        // Both lists fill asynchronously, and each must hold exactly two entries before one can be
        // checked.
        waitFor { companies.adapter?.count == 2 && vehicles.adapter?.count == 2 }
        companies.setItemChecked(0, true)
        vehicles.setItemChecked(0, true)
        // single() throws unless the dialog has exactly one Button.
        all(filter.window!!.decorView).filterIsInstance<Button>().single().performClick()
        waitFor { vehicleNos(report).isNotEmpty() }
        return activity to report
    }

    /** The vehicles of the rows shown, in order. */
    private fun vehicleNos(report: RentOverview) =
        texts(report.binding.panelTableView.fixTableLayout).map { it.text.toString() }.filter { it.startsWith("DL") }

    @Test
    fun showsTheChosenCompanysRentsForTheDates() {
        val (_, report) = open()
        assertEquals(listOf("DL01AB1234", "DL01AB5678"), vehicleNos(report))
        val shown = texts(report.binding.panelTableView.fixTableLayout).map { it.text.toString() }
        assertTrue(shown.containsAll(listOf("Demo Logistics", "2024-01-05 09:00:00", "4500.0", "agreement-101.pdf", "invoice-101.pdf")))
    }

    @Test
    fun searchFiltersTheRowsAndAHeaderTapSortsThem() {
        val (activity, report) = open()
        val search = shadowOf(activity).optionsMenu.findItem(R.id.action_search).actionView as MySearchView
        // Passing false sets the text without submitting it, so the rows are filtered as the text
        // changes.
        search.setQuery("5678", false)
        assertEquals(listOf("DL01AB5678"), vehicleNos(report))
        search.setQuery("", false)
        val amount = texts(report.binding.panelTableView.fixTableLayout).first { it.text == "Rent Amount" }
        amount.performClick()
        assertEquals(listOf("DL01AB1234", "DL01AB5678"), vehicleNos(report))
        // A second tap on the same header reverses the order that the first tap gave.
        amount.performClick()
        assertEquals(listOf("DL01AB5678", "DL01AB1234"), vehicleNos(report))
    }

    @Test
    fun pdfAndExcelExportWriteTheShownRows() {
        val (activity, _) = open()
        (shadowOf(activity).optionsMenu.findItem(R.id.action_search).actionView as MySearchView).setQuery("5678", false)
        shadowOf(activity).clickMenuItem(R.id.action_export_pdf)
        // The PDF is read as plain text, so its Tj text operators can be found only if the page
        // content is stored uncompressed.
        val pdf = File(activity.getExternalFilesDir(null), "rent_overview.pdf").readText()
        assertTrue("(DL01AB5678) Tj" in pdf && "(12000.0) Tj" in pdf && "DL01AB1234" !in pdf)
        shadowOf(activity).clickMenuItem(R.id.action_export_excel)
        // An xlsx file is a zip archive, and finding cell text as <t> elements in sheet1.xml means
        // the strings are stored inline in the sheet.
        val sheet = ZipFile(File(activity.getExternalFilesDir(null), "rent_overview.xlsx"))
            .use { it.getInputStream(it.getEntry("xl/worksheets/sheet1.xml")).reader().readText() }
        assertTrue("<t>Rent Amount</t>" in sheet && "<t>DL01AB5678</t>" in sheet && "DL01AB1234" !in sheet)
    }

    @Test
    fun anAttachmentTapDownloadsTheFileFromTheServer() {
        val (activity, report) = open()
        texts(report.binding.panelTableView.fixTableLayout).first { it.text == "invoice-101.pdf" }.performClick()
        val loader = ShadowDialog.getLatestDialog()
        // The test waits for the loader to close before it reads the downloaded file.
        waitFor { !loader.isShowing }
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "invoice-101.pdf")
        // The downloaded file must match the server's copy, which is read by a path relative to
        // the working directory.
        assertEquals(File("stubs/server/data/files/rent/invoice-101.pdf").readText(), file.readText())
    }

    @Test
    fun withoutNetworkItShowsTheNoInternetMessage() {
        // A null active network makes the app see no connection.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        session.setVehicleCount(1)
        Robolectric.buildActivity(ReportActivity::class.java,
            Intent(app, ReportActivity::class.java).putExtra("reportKey", "rent_overview")).setup()
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast())
    }
}
