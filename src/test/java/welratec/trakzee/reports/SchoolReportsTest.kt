/*
 * Runs the school bus summaries and their detail screens as user 1 against the test server, with
 * its own copies of the view-walking helpers. summary opens a report by key and sets the fixed
 * day. It then opens or reuses the filter dialog, ticks vehicles by position, optionally selects a
 * trip by name, applies, and waits for rows. detail taps the first row or takes a given Intent,
 * checks which activity was started, and builds it. Cell values, icon colours and started Intents'
 * extras are compared, and the last test covers a single-vehicle user and an offline start.
 */
package welratec.trakzee.reports

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import java.io.File
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.main.PlaybackActivityV2
import welratec.trakzee.reports.school.studentdistance.StudentDistanceDetailActivity
import welratec.trakzee.reports.school.tripattendance.TripAttendanceDetailReport
import welratec.trakzee.reports.school.tripfailure.TripFailureDetailActivity
import welratec.trakzee.reports.school.tripstatus.TripStatusDetailActivity
import welratec.trakzee.reports.school.unplannedusagesummary.UnplannedUsageSummaryDetailReport
import welratec.trakzee.reports.school.vehicleTrips.VehicleTripsDetailActivity
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/** The school bus reports: each summary's rows for the chosen vehicles on 5 January 2024, and its row's detail. */
class SchoolReportsTest : ServerTest() {

    @Before
    fun logIn() = session.setUserId(1)

    /**
     * Only year, month and day are set here; the range the summaries use comes from dayStart and
     * dayEnd of this calendar.
     */
    private val jan5 = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 5) }

    /**
     * Depth-first walk: the view itself, then each child's subtree in child order, which is why
     * icons and texts come out in row order.
     */
    private fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Searching from the decor view covers the dialog's lists, spinners and button alike.
     */
    private inline fun <reified V : View> Dialog.views(): List<V> = all(window!!.decorView).filterIsInstance<V>()

    /**
     * Each row's values in column order without keys, so these assertions depend on the column
     * order.
     */
    private fun cells(table: BaseTableAdapter<*>?) = table!!.items.map { row -> (row as ITableData).getTableRowData().map { it.value } }

    /**
     * Opens the summary as the report list does, for 5 January, picks the vehicles (by position)
     * and the trip (by its name) in its filter, and waits for its rows.
     */
    private fun summary(key: String, vararg vehicles: Int, trip: String? = null): Pair<ReportActivity, BaseReportFragment<*>> {
        val intent = Intent(app, ReportActivity::class.java).putExtra("reportKey", key)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val summary = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseReportFragment<*>
        summary.setDateRange(0, ReportDateDialogFilter.dayStart(jan5), ReportDateDialogFilter.dayEnd(jan5))
        // The filter dialog is taken from the fragment, since it may exist without being shown
        // yet.
        val dialog = summary.filterDialog!!
        // a report that loads at once (today) is filtered once that answer is in; one that neither loads nor
        // shows its filter is filtered from its filter option
        if (key == "trip_status") waitFor { summary.viewModel.reportData.value != null }
        if (!dialog.isShowing) shadowOf(activity).clickMenuItem(R.id.action_filter)
        // The third ListView is the vehicle list; it fills from the server, so its two entries are
        // waited for before ticking.
        val list = dialog.views<ListView>()[2]
        waitFor { (list.adapter?.count ?: 0) == 2 }
        vehicles.forEach { list.setItemChecked(it, true) }
        if (trip != null) {
            // The trip spinner is taken as one still holding a single entry or already holding the
            // trip at position 1; first returns the earliest match in view order.
            val trips = dialog.views<Spinner>().first { it.count == 1 || it.getItemAtPosition(1) == trip }
            // Selection waits until the spinner holds entries beyond its first one.
            waitFor { trips.count > 1 }
            // Selects by name; first throws if that name never appears among the entries.
            trips.setSelection((0 until trips.count).first { trips.getItemAtPosition(it) == trip })
        }
        dialog.views<Button>().single().performClick()
        // Only a non-empty table is waited for; each test then asserts the exact rows.
        waitFor { summary.tableAdapter!!.itemCount > 0 }
        return activity to summary
    }

    /** Taps the summary's first row (or hands the opened Intent) and opens the detail; waits for its rows. */
    private fun <A : BaseReportDetailActivity<*>> detail(opened: Pair<ReportActivity, BaseReportFragment<*>>?, type: Class<A>, started: Intent? = null): A {
        // A null pair means the caller already holds the Intent; otherwise a click on row 0 is
        // expected to start the detail.
        opened?.second?.tableAdapter?.onRowClick(0)
        val intent = started ?: shadowOf(opened!!.first).nextStartedActivity
        // Fails on the wrong class name before buildActivity would run some other screen.
        assertEquals(type.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(type, intent).setup().get()
        // More than one title item shows the columns are built, not just the rows.
        waitFor { detail.tableAdapter!!.itemCount > 0 && detail.tableAdapter!!.titleItems.size > 1 }
        return detail
    }

    /** The icons of the table's cells, in row order. */
    private fun icons(table: BaseTableAdapter<*>?) = all(table!!.fixTableLayout).filterIsInstance<ImageView>()

    /**
     * Both overloads cast to ColorDrawable, so icons are compared as colour ints, and any other
     * drawable fails with a cast error.
     */
    private fun colours(icons: List<ImageView>) = icons.map { (it.drawable as ColorDrawable).color }

    private fun colours(vararg drawables: Int) = drawables.map { (app.getDrawable(it) as ColorDrawable).color }

    /**
     * Turns the extras into a map so a whole payload is compared in one equality, which also tells
     * Int values from Long ones.
     */
    private fun extras(intent: Intent) = intent.extras!!.keySet().associateWith { intent.extras!!.get(it) }

    @Test
    fun studentDistanceFiltersByCompanyAndBranchAndItsDistanceOpensTheStudentsCheckPoints() {
        // Only the first vehicle is ticked, yet its summary still has two rows on different trips.
        val (activity, summary) = summary("finalize_student_distance_info", 0)
        assertEquals(listOf(listOf("Aarav Sharma", "Morning Pickup", "Model Town", "4.2"), listOf("Diya Gupta", "Morning Pickup East", "Laxmi Nagar", "6.8")),
            cells(summary.tableAdapter))
        // This report hides the date option from the menu.
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.action_date).isVisible)
        // The distance cell of the second row is tapped directly instead of row 0 through detail.
        all(summary.binding.panelTableView.fixTableLayout).first { (it as? TextView)?.text == "6.8" }.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // Company and branch must be present as empty strings; getStringExtra would give null for
        // a missing extra.
        assertEquals(listOf("", ""), listOf(opened.getStringExtra("companyId"), opened.getStringExtra("branchId")))
        // Passing null with the Intent makes detail skip its row click.
        val detail = detail(null, StudentDistanceDetailActivity::class.java, opened)
        assertEquals(listOf(listOf("Morning Pickup East", "Laxmi Nagar", "6.8")), cells(detail.tableAdapter))
        assertEquals("Student Distance Detail", detail.supportActionBar!!.title)
    }

    @Test
    fun tripAttendanceFiltersByTheTripItsPlaybackOpensTheTripAndARowItsStudents() {
        // Both vehicles are ticked, narrowed by the trip name chosen in the filter's spinner.
        val opened = summary("trip_attendance", 0, 1, trip = "Morning Pickup")
        assertEquals(listOf(listOf("DL01AB1234", "Morning Pickup", "28", "2", "")), cells(opened.second.tableAdapter))
        // The table holds a single icon, the playback action of its one row.
        icons(opened.second.tableAdapter).single().performClick()
        val trip = Robolectric.buildActivity(SchoolTripDetailActivity::class.java, shadowOf(opened.first).nextStartedActivity).setup().get()
        val panel = trip.binding.panelDetail
        // googleMap is waited for along with the panel text, because the route line and markers
        // are read from it next.
        waitFor { panel.tvNumber.text == "Morning Pickup" && trip.googleMap != null }
        assertEquals(listOf("DL01AB1234", "Completed", "07:30 – 08:20"), listOf(trip.title, panel.tvLocation.text, panel.tvStartTime.text).map { it.toString() })
        // Four points on the single route line and two markers are expected.
        assertEquals(listOf(4, 2), listOf(trip.googleMap!!.polylines.single().points.size, trip.googleMap!!.markers.size))
        // The playback Intent was already taken by nextStartedActivity above, so the Intent detail
        // reads after its row click is the attendance detail's.
        val detail = detail(opened, TripAttendanceDetailReport::class.java)
        assertEquals(listOf(listOf("Aarav Sharma", "Model Town", "Present"), listOf("Kabir Mehta", "Civil Lines", "Absent")), cells(detail.tableAdapter))
        assertEquals("DL01AB1234", detail.supportActionBar!!.subtitle)
    }

    @Test
    fun tripFailureOffersItsFilterOptionsAndARowOpensItsCheckPoints() {
        val opened = summary("trip_failure_summary", 1)
        val spinners = opened.second.filterDialog!!.views<Spinner>()
        // Every spinner in this filter, four of them, must be both enabled and visible.
        assertEquals(listOf(true, true, true, true), spinners.map { it.isEnabled && it.visibility == View.VISIBLE })
        assertEquals(listOf(listOf("DL01AB5678", "Afternoon Drop", "Trip not started")), cells(opened.second.tableAdapter))
        val detail = detail(opened, TripFailureDetailActivity::class.java)
        assertEquals(listOf(listOf("1", "Laxmi Nagar", "14:10", "Trip not started")), cells(detail.tableAdapter))
        // The trip name is expected as both title and subtitle.
        assertEquals(listOf("Afternoon Drop", "Afternoon Drop"), listOf(detail.supportActionBar!!.title, detail.supportActionBar!!.subtitle))
    }

    @Test
    fun tripStatusShowsEachStatusIconAndPlaysBackOnlyAStartedTrip() {
        val opened = summary("trip_status", 0, 1)
        assertEquals(listOf(listOf("DL01AB1234", "Morning Pickup", "Completed", ""), listOf("DL01AB5678", "Afternoon Drop", "Not Started", "")),
            cells(opened.second.tableAdapter))
        val icons = icons(opened.second.tableAdapter)
        // Each row shows a status icon then a playback icon, so the list alternates status and
        // playback in row order.
        assertEquals(colours(R.drawable.ic_trip_completed, R.drawable.ic_playback, R.drawable.ic_trip_not_started, R.drawable.ic_playback), colours(icons))
        // The fourth icon is the not-started trip's playback, and clicking it starts nothing.
        icons[3].performClick()
        assertNull(shadowOf(opened.first).nextStartedActivity)
        icons[1].performClick()
        // The started trip's playback Intent carries its actual trip id.
        assertEquals(9001, shadowOf(opened.first).nextStartedActivity.getIntExtra("actualTripId", 0))
        val detail = detail(opened, TripStatusDetailActivity::class.java)
        assertEquals(listOf(listOf("Model Town", "07:40", "07:42", "Visited"), listOf("Civil Lines", "07:55", "08:01", "Visited")), cells(detail.tableAdapter))
    }

    @Test
    fun unplannedUsageShowsCardsInEachVehiclesUnitExportsAndItsTripsOpenTheirPlayback() {
        val (activity, summary) = summary("unplanned_usage_summary", 0, 1)
        assertEquals(listOf(listOf("DL01AB1234", "2", "18.4", "01:10", "Ramesh Kumar"), listOf("DL01AB5678", "1", "5.5", "00:20", "Suresh Yadav")),
            cells(summary.tableAdapter))
        // The report option switches to the card view, whose cards are counted as the recycler's
        // children.
        shadowOf(activity).clickMenuItem(R.id.action_report_option)
        val cards = summary.binding.panelCardView.rvData
        waitFor { cards.childCount == 2 }
        // Cards add units to the bare table values, for example 5.5 becomes "5.5 mi" and 00:20
        // becomes "00:20 hrs".
        assertEquals(listOf("5.5 mi", "00:20 hrs", "Suresh Yadav"), listOf(R.id.distanceView, R.id.durationView, R.id.driverView)
            .map { cards.getChildAt(1).findViewById<TextView>(it).text.toString() })
        shadowOf(activity).clickMenuItem(R.id.action_export)
        // Picks the first entry of the export dialog; the file is named after the report key under
        // the external files directory.
        shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).clickOnItem(0)
        val pdf = File(activity.getExternalFilesDir(null), "unplanned_usage_summary.pdf")
        // Only the toast naming the path is checked, not the file's contents.
        waitFor { ShadowToast.getTextOfLatestToast() == "Saved to ${pdf.path}" }

        val detail = detail(activity to summary, UnplannedUsageSummaryDetailReport::class.java)
        // Row 0's vehicle had two trips in the summary, and cell 1 of each is compared here.
        assertEquals(listOf("05-01-2024 18:05", "05-01-2024 20:10"), cells(detail.tableAdapter).map { it[1] })
        assertEquals("DL01AB1234", detail.supportActionBar!!.subtitle)
        // Icon 1 is the first trip row's playback action.
        icons(detail.tableAdapter)[1].performClick()
        val playback = shadowOf(detail).nextStartedActivity
        assertEquals(PlaybackActivityV2::class.java.name, playback.component!!.className)
        // The window is 1704467700000 − 1704465600000 = 2,100,000 ms, or 35 minutes; imeiNo must
        // be a Long and vehicleId an Int for the map equality to hold.
        assertEquals(mapOf("vehicleId" to 101, "vehicleNo" to "DL01AB1234", "imeiNo" to 862798050145001L, "speedUnit" to "km/h",
            "vehicleType" to "Default", "from" to 1704465600000L, "to" to 1704467700000L, "datePosition" to 1), extras(playback))
        shadowOf(detail).clickMenuItem(R.id.action_report_option)
        val trips = detail.binding.panelCardView.rvData
        waitFor { trips.childCount == 2 }
        assertEquals("12.1 km", trips.getChildAt(0).findViewById<TextView>(R.id.distanceText).text.toString())
        // The first trip card starts playback with a from value 7,500,000 ms earlier than the
        // table row's.
        trips.getChildAt(0).findViewById<View>(R.id.cardLayout).performClick()
        assertEquals(1704458100000L, shadowOf(detail).nextStartedActivity.getLongExtra("from", 0))
    }

    @Test
    @Config(qualifiers = "h1500dp") // room for both trips' cards
    fun vehicleTripsCardsShowTheVehiclesInfoAndItsTripsOpenTheTripDetail() {
        val (activity, summary) = summary("vehicle_trips", 0)
        // One ticked vehicle gives one summary row.
        assertEquals(listOf(listOf("DL01AB1234", "2", "1", "1", "42.6", "3")), cells(summary.tableAdapter))
        shadowOf(activity).clickMenuItem(R.id.action_report_option)
        val cards = summary.binding.panelCardView.rvData
        waitFor { cards.childCount == 1 }
        assertEquals("42.6 km", cards.getChildAt(0).findViewById<TextView>(R.id.distanceKm).text.toString())
        // Tapping the vehicle name on the card opens a dialog whose TextViews are read in layout
        // order.
        cards.getChildAt(0).findViewById<View>(R.id.tvName).performClick()
        assertEquals(listOf("Trip Status", "Driver: Ramesh Kumar", "School: Demo Logistics", "Branch: Delhi North"),
            ShadowDialog.getLatestDialog().views<TextView>().map { it.text.toString() })

        val detail = detail(activity to summary, VehicleTripsDetailActivity::class.java)
        // drop(1) leaves out the first cell of the first trip row.
        assertEquals(listOf("Morning Pickup (Pickup)", "Completed", "07:30", "08:20", "6", "0", "0", ""), cells(detail.tableAdapter)[0].drop(1))
        assertEquals("DL01AB1234", detail.supportActionBar!!.subtitle)
        val icons = icons(detail.tableAdapter)
        // The second trip's status icon is the running one, followed again by a playback icon.
        assertEquals(colours(R.drawable.ic_trip_completed, R.drawable.ic_playback, R.drawable.ic_trip_running, R.drawable.ic_playback), colours(icons))
        icons[1].performClick()
        assertEquals(SchoolTripDetailActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        shadowOf(detail).clickMenuItem(R.id.action_report_option)
        val trips = detail.binding.panelCardView.rvData
        waitFor { trips.childCount == 2 }
        val running = trips.getChildAt(1)
        // The running trip's status text uses the colour resource for running trips.
        assertEquals(app.getColor(R.color.trip_running), running.findViewById<TextView>(R.id.tvTripStatus).currentTextColor)
        assertEquals("12 min", running.findViewById<TextView>(R.id.tripDelay).text.toString())
        running.findViewById<View>(R.id.cardContainer).performClick()
        // A running trip's card starts nothing.
        assertNull(shadowOf(detail).nextStartedActivity)
        trips.getChildAt(0).findViewById<View>(R.id.cardContainer).performClick()
        // The completed trip's card opens it by its actual trip id.
        assertEquals(9001, shadowOf(detail).nextStartedActivity.getIntExtra("actualTripId", 0))
    }

    @Test
    fun aSingleVehicleReloadsTheStudentDistanceFromItsFilterOptionAndOfflineTheTripStatusShowsItsFilter() {
        // With one vehicle, the filter option reloads the report at once instead of showing a
        // dialog, which the asserts below check.
        session.setVehicleCount(1)
        val intent = Intent(app, ReportActivity::class.java).putExtra("reportKey", "finalize_student_distance_info")
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val summary = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseReportFragment<*>
        shadowOf(activity).clickMenuItem(R.id.action_filter)
        waitFor { summary.tableAdapter!!.itemCount == 2 }
        // No dialog was shown at all, rather than shown and closed.
        assertNull(ShadowDialog.getLatestDialog())

        // With no active network, the trip_status report is expected to show its filter when it
        // starts.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val status = Robolectric.buildActivity(ReportActivity::class.java, Intent(app, ReportActivity::class.java)
            .putExtra("reportKey", "trip_status")).setup().get()
        assertTrue((status.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseReportFragment<*>).filterDialog!!.isShowing)
    }
}
