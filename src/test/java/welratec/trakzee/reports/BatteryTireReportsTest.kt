/*
 * Robolectric tests of the battery charge/discharge, battery fault, tire event, tire pressure,
 * tire status and vehicle tire allocation reports for 5 January 2024. summary opens a report by
 * key, sets the day, and runs each filter setter in order against the showing filter dialog. It
 * then clicks the dialog's only button and waits until the rows and the chosen columns are shown.
 * detail taps the first row, builds the detail activity that tap started, and waits the same way.
 * Rows are compared as cell strings read by cells, and the setters are functions so one summary
 * call can combine several.
 */
package welratec.trakzee.reports

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import java.io.File
import java.util.Calendar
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
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.reports.batterychargedischarge.BatteryChargeDischargeDetailActivity
import welratec.trakzee.reports.batteryfault.BatteryFaultDetailActivity
import welratec.trakzee.reports.batteryfault.BatteryFaultMapActivity
import welratec.trakzee.reports.tireevent.TireEventDetail
import welratec.trakzee.reports.tirepressure.ObjectTirePressureDetail
import welratec.trakzee.reports.vehicletireallocation.TireEvent
import welratec.trakzee.reports.vehicletireallocation.TireEvents
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/** The battery and tire reports: each summary's rows for its filter on 5 January 2024, and a row's detail. */
class BatteryTireReportsTest : ServerTest() {

    /**
     * Runs before every test, so each report loads as user 1.
     */
    @Before
    fun logIn() = session.setUserId(1)

    private fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    private inline fun <reified V : View> Dialog.views(): List<V> = all(window!!.decorView).filterIsInstance<V>()

    /**
     * Each item must implement ITableData or the cast throws; a row becomes its cell values in
     * column order, such as 7 strings per vehicle in the battery charge summary.
     */
    private fun cells(table: BaseTableAdapter<*>?) = table!!.items.map { row -> (row as ITableData).getTableRowData().map { it.value } }

    /** Rows shown under their columns (more than the fixed one: the chosen columns have come). */
    private fun shown(table: BaseTableAdapter<*>?) = table!!.itemCount > 0 && table.titleItems.size > 1

    /**
     * First view of any kind whose text equals the given string, then cast to TextView; first
     * throws when nothing matches.
     */
    private fun text(view: View, text: String) = all(view).first { (it as? TextView)?.text == text } as TextView

    /** Checks the vehicles (by position) in the filter's vehicle list. */
    private fun vehicles(vararg positions: Int): (Dialog) -> Unit = { dialog ->
        val list = dialog.views<ListView>()[2]
        waitFor { (list.adapter?.count ?: 0) == 2 }
        positions.forEach { list.setItemChecked(it, true) }
    }

    /** Picks the choices (by position, 0 being "All") of the filter's spinners, in order. */
    private fun choose(vararg positions: Int): (Dialog) -> Unit = { dialog ->
        dialog.views<Spinner>().zip(positions.toList()).forEach { (spinner, position) ->
            waitFor { (spinner.adapter?.count ?: 0) > position }
            // The wait above ensures the entry at position exists before it is selected.
            spinner.setSelection(position)
        }
    }

    /** Opens the summary as the report list does, for 5 January, applies its filter so set, and waits for its rows. */
    private fun summary(key: String, vararg set: (Dialog) -> Unit): Pair<ReportActivity, BaseReportFragment<*>> {
        val intent = Intent(app, ReportActivity::class.java).putExtra("reportKey", key)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val summary = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseReportFragment<*>
        val day = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 5) }
        // The first argument is passed as 0; the range runs from the start to the end of 5
        // January.
        summary.setDateRange(0, ReportDateDialogFilter.dayStart(day), ReportDateDialogFilter.dayEnd(day))
        val dialog = summary.filterDialog!!
        // The filter dialog must already be showing once the range is set.
        assertTrue(dialog.isShowing)
        set.forEach { it(dialog) }
        // single requires exactly one Button and throws otherwise.
        dialog.views<Button>().single().performClick()
        waitFor { shown(summary.tableAdapter) }
        return activity to summary
    }

    /** Taps the summary's first row and opens the detail that it starts; waits for the detail's rows. */
    private fun <A : BaseReportDetailActivity<*>> detail(opened: Pair<ReportActivity, BaseReportFragment<*>>, type: Class<A>): A {
        // Always the first row, so each test's filter decides which vehicle or tire is opened.
        opened.second.tableAdapter!!.onRowClick(0)
        val intent = shadowOf(opened.first).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(type, intent).setup().get()
        // The detail fills its table on its own, so this waits until its rows and columns are
        // shown.
        waitFor { shown(detail.tableAdapter) }
        return detail
    }

    @Test
    fun batteryChargeDischargeSummaryAndDetailWithItsEventColour() {
        val opened = summary("battery_charge_discharge_summary", vehicles(0, 1))
        assertEquals(listOf(listOf("DL01AB1234", "4", "5", "1", "3", "1", "0"), listOf("DL01AB5678", "2", "2", "1", "1", "0", "2")),
            cells(opened.second.tableAdapter))
        val detail = detail(opened, BatteryChargeDischargeDetailActivity::class.java)
        assertEquals(listOf(listOf("Charging", "05-01-2024 07:00", "05-01-2024 08:10", "01:10", "35", "92"),
            listOf("Discharging", "05-01-2024 08:30", "05-01-2024 13:00", "04:30", "92", "41")), cells(detail.tableAdapter))
        assertEquals("DL01AB1234", detail.supportActionBar!!.subtitle)
        // The Discharging cell's text is drawn in battery_event_text_color.
        assertEquals(app.getColor(R.color.battery_event_text_color), text(detail.binding.root, "Discharging").currentTextColor)
    }

    @Test
    fun batteryFaultSummaryDetailAndAFaultOnTheMap() {
        val opened = summary("battery_fault_summary", vehicles(0))
        assertEquals(listOf(listOf("DL01AB1234", "2", "05-01-2024 16:40")), cells(opened.second.tableAdapter))
        val detail = detail(opened, BatteryFaultDetailActivity::class.java)
        assertEquals(listOf(listOf("05-01-2024 09:15", "Over voltage", "Karol Bagh, New Delhi"),
            listOf("05-01-2024 16:40", "Over temperature", "Saket, New Delhi")), cells(detail.tableAdapter))

        // Tapping the location cell starts the fault's map screen.
        text(detail.binding.root, "Saket, New Delhi").performClick()
        val map = Robolectric.buildActivity(BatteryFaultMapActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // The marker is placed after setup returns, so this waits for exactly one.
        waitFor { map.googleMap?.markers?.size == 1 }
        assertEquals(LatLng(28.5245, 77.2066), map.googleMap!!.markers.single().position)
        assertEquals("DL01AB1234", map.title)
        with(map.binding.layoutStoppageInfo) {
            assertEquals("Saket, New Delhi", tvLocation.text.toString())
            // Only the location is shown: the duration, start and end rows are all hidden.
            assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(llDuration, llStartTime, llEndTime).map { it.visibility })
        }
    }

    @Test
    fun tireEventSummaryOfABrandInCardsAndATiresEvents() {
        // Position 1 of the first spinner (0 being All) leaves only the Apollo tires.
        val (activity, summary) = summary("tire_event_summary", choose(1))
        assertEquals(listOf(listOf("TS-1001", "Apollo", "DL01AB1234", "2"), listOf("TS-1003", "Apollo", "DL01AB5678", "1")),
            cells(summary.tableAdapter))
        // The report-option item switches to cards; the wait is for both cards to be laid out.
        shadowOf(activity).clickMenuItem(R.id.action_report_option)
        val cards = summary.binding.panelCardView.rvData
        waitFor { cards.childCount == 2 }
        assertEquals("TS-1003", cards.getChildAt(1).findViewById<TextView>(R.id.tvTitle).text)

        val detail = detail(activity to summary, TireEventDetail::class.java)
        // The subtitle is the summary's day as from and to times.
        assertEquals("05-01-2024 00:00 - 05-01-2024 23:59", detail.supportActionBar!!.subtitle)
        assertEquals(listOf(listOf("Fitted", "02-01-2024 10:00", "DL01AB1234", "Delhi North depot"),
            listOf("Puncture repaired", "05-01-2024 14:20", "DL01AB1234", "Ring Road, New Delhi")), cells(detail.tableAdapter))
        // a tapped cell takes the title colour
        val cell = text(detail.binding.root, "Ring Road, New Delhi").apply { performClick() }
        assertEquals(app.getColor(R.color.table_title_text), cell.currentTextColor)
    }

    @Test
    fun objectTirePressureDetailKeepsTheSummarysIntervalAndTheSummaryExports() {
        // The second setter picks position 1 of the spinner, and the detail is expected to keep
        // that choice.
        val (activity, summary) = summary("object_tire_pressure_summary", vehicles(0), choose(1))
        assertEquals(listOf(listOf("DL01AB1234", "28.5", "34.0")), cells(summary.tableAdapter))
        val detail = detail(activity to summary, ObjectTirePressureDetail::class.java)
        // the 5-minute rows, not the 15-minute one
        assertEquals(listOf(listOf("Front", "Left", "05-01-2024 10:00", "32.0"), listOf("Front", "Left", "05-01-2024 10:15", "31.5")),
            cells(detail.tableAdapter))

        shadowOf(activity).clickMenuItem(R.id.action_export)
        // Item 0 of the export dialog writes the PDF named after the report key.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        val pdf = File(activity.getExternalFilesDir(null), "object_tire_pressure_summary.pdf")
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to ${pdf.path}" }
        // ISO-8859-1 maps every byte to one character, so the vehicle name is found only if the
        // PDF stores it as plain text.
        assertTrue(pdf.readText(Charsets.ISO_8859_1).contains("DL01AB1234"))
    }

    @Test
    fun tireStatusOfABrandAndTireStatusOfABrandAndModel() {
        assertEquals(listOf(listOf("TS-1002", "MRF", "DL01AB5678", "Fitted"), listOf("TS-1004", "MRF", "", "In stock")),
            cells(summary("tire_status", choose(2)).second.tableAdapter))
        assertEquals(listOf(listOf("DL01AB1234", "TS-1001", "Apollo", "Amazer 4G", "Fitted"), listOf("DL01AB5678", "TS-1003", "Apollo", "Amazer 4G", "Fitted")),
            cells(summary("tire_status_new", choose(1, 1)).second.tableAdapter))
    }

    @Test
    fun vehicleTireAllocationOpensTheVehiclesTiresAndATiresEventLogThatSortsAndExports() {
        // Checks only the second vehicle, DL01AB5678.
        val opened = summary("vehicle_tire_allocation_summary", vehicles(1))
        assertEquals(listOf(listOf("DL01AB5678", "6", "2")), cells(opened.second.tableAdapter))
        val tires = detail(opened, TireEvents::class.java)
        assertEquals(listOf(listOf("TS-1002", "Rear Right", "1"), listOf("TS-1003", "Front Left", "1")), cells(tires.tableAdapter))

        // the tire's log is asked for the tire on the vehicle listed
        tires.tableAdapter!!.onRowClick(0)
        val intent = shadowOf(tires).nextStartedActivity
        // The log's Intent carries the tire row's model with the vehicle's id, 102.
        assertEquals(102, (intent.getSerializableExtra("dataItem") as TireEventsModel).vehicleId)
        val log = Robolectric.buildActivity(TireEvent::class.java, intent).setup().get()
        val table = log.binding.panelTableView.fixTableLayout
        // The log is only ready once the Rotated event is shown.
        waitFor { all(table).any { (it as? TextView)?.text == "Rotated" } }
        assertEquals("TS-1002", log.title)
        // Tapping the Date title sorts the log; dates ending in 09:00 or 12:00 are read back in
        // table order, 3 January before 5 January.
        text(table, "Date").performClick()
        val dates = all(table).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.endsWith("2024 12:00") || it.endsWith("2024 09:00") }
        assertEquals(listOf("03-01-2024 09:00", "05-01-2024 12:00"), dates)

        // The file is read right after the click with no wait, so the export is expected to have
        // written it by then.
        shadowOf(log).clickMenuItem(R.id.action_export_pdf)
        assertTrue(File(log.getExternalFilesDir(null), "vehicle_tire_event_detail.pdf").readText(Charsets.ISO_8859_1).contains("Rotated"))
    }
}
