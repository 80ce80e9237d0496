/*
 * Exercises each fuel report end to end under Robolectric, as a user opening it from the report
 * list would. open builds a ReportActivity for a report key and fixes its range to one day, filter
 * checks choices in the latest dialog and applies them, rows reads the table's cells, and detail
 * clicks the first row and builds the activity that click started. Every test chains these in that
 * order, then checks what a row, icon cell or card does next. The helpers share Robolectric's
 * latest dialog and queue of started Intents, so filter must come right after the dialog it
 * answers and detail must come after the rows have loaded.
 */
package welratec.trakzee.reports

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.Calendar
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
import welratec.trakzee.main.PlaybackActivityV2
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.reports.canfuelconsumption.CanFuelConsumptionDetailActivity
import welratec.trakzee.reports.canfuelconsumption.CanFuelConsumptionGraphActivity
import welratec.trakzee.reports.digitalportfuel.DigitalPortFuelDetailActivity
import welratec.trakzee.reports.eventwisefuelusage.EventWiseFuelUsageDetailActivity
import welratec.trakzee.reports.fueleconomy.FuelEconomyDetailActivity
import welratec.trakzee.reports.fuelevent.FuelEventDetail
import welratec.trakzee.reports.fuelevent.FuelEventMapActivity
import welratec.trakzee.reports.fuelexpense.FuelExpenseDetailActivity
import welratec.trakzee.reports.jobfuel.JobFuelDetailActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import welratec.trakzee.widget.filter.reportfilter.FuelDashboardFilterDialog

class FuelReportsTest : ServerTest() {

    /**
     * Runs before every test, so each report loads as user 1 on the session that ServerTest holds.
     */
    @Before
    fun logIn() = session.setUserId(1)

    /**
     * Gives a fresh Calendar on each call with year, month and day set; the time of day stays at
     * the current time, and open takes the day's bounds from it through dayStart and dayEnd.
     */
    private fun jan5() = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 5) }

    /**
     * Flattens a view tree depth first, each view before its children; a view that is not a
     * ViewGroup yields only itself. For a dialog's decor view holding a ListView and a Button, the
     * result is the decor, its containers, the list and its rows, then the button.
     */
    private fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /**
     * reified keeps the type argument at run time, so views<ListView>(d) returns only the
     * ListViews of d's tree, in tree order.
     */
    private inline fun <reified V : View> views(view: View): List<V> = all(view).filterIsInstance<V>()

    /** Picks (by position) in the filter's last list once it has loaded its n choices, and applies. */
    private fun filter(n: Int, vararg picks: Int) {
        // Acts on whichever dialog was shown last and throws if none was, so it only fits reports
        // that ask for a filter when they open.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // The last ListView in tree order receives the picks; any lists before it keep what they
        // had.
        val last = views<ListView>(dialog).last()
        // The adapter must hold exactly n entries, and a missing adapter counts as zero, so the
        // choices have arrived from the server before any position is checked.
        waitFor { (last.adapter?.count ?: 0) == n }
        // Positions are adapter indexes; filter(2, 0, 1) checks both of two entries.
        picks.forEach { last.setItemChecked(it, true) }
        // single() fails unless the dialog holds exactly one Button, and that button is taken as
        // the apply action.
        views<Button>(dialog).single().performClick()
    }

    /** The report as the report list opens it, for 5 January 2024. */
    private fun open(key: String): Pair<ReportActivity, BaseReportFragment<*>> {
        // The "reportKey" extra picks which report ReportActivity places in its fragment
        // container.
        val intent = Intent(app, ReportActivity::class.java).putExtra("reportKey", key)
        // setup carries the activity through create, start and resume, so the fragment already
        // exists when it is looked up below.
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val report = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseReportFragment<*>
        // Replaces whatever range the report started with by 5 January 2024, from the start to the
        // end of that day; the leading 0 is passed through unchanged.
        report.setDateRange(0, ReportDateDialogFilter.dayStart(jan5()), ReportDateDialogFilter.dayEnd(jan5()))
        return activity to report
    }

    /** The cells of the table's rows, once it shows n. */
    private fun rows(table: BaseTableAdapter<*>?, n: Int): List<List<String>> {
        // Requiring more than one title also waits for the column titles; the row count alone
        // could match before the columns are in place. The !! throws if the screen has no table.
        waitFor { table!!.itemCount == n && table.titleItems.size > 1 }  // the rows and their chosen columns
        // Casting to Any? lets each item be handed back to getCells, which the star projection
        // would not accept.
        @Suppress("UNCHECKED_CAST")
        return (table as BaseTableAdapter<Any?>).items.map { table.getCells(it) }
    }

    /** The detail that the report's first row opens, started with that Intent. */
    private fun <A : Activity> detail(activity: ReportActivity, report: BaseReportFragment<*>, type: Class<A>): A {
        // Clicks row 0 the way a user would; the report is expected to start a separate screen for
        // it.
        report.onItemClicked(0)
        // nextStartedActivity removes the Intent from the shadow's queue, so a later call sees the
        // next one.
        val intent = shadowOf(activity).nextStartedActivity
        // Fails when row 0 started some other screen than type.
        assertEquals(type.name, intent.component!!.className)
        // The detail is built from the exact Intent the report sent, so it receives the extras the
        // report put in.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The first row's cell that shows the row's icon. */
    private fun iconCell(table: BaseTableAdapter<*>?) =
        views<TextView>(table!!.fixTableLayout).first { it.compoundDrawables[2] != null }

    /**
     * With the first vehicle chosen, its summary row opens two trips. Clicking a trip while not
     * premium gives the upgrade toast; once "is_premium" is stored, the second trip starts
     * playback with the "from" time the test expects.
     */
    @Test
    fun fuelEconomyShowsTheVehiclesRowsAndTripsWhosePlaybackNeedsPremium() {
        val (activity, report) = open("fuel_economy_summary")
        filter(2, 0)
        assertEquals(listOf(listOf("DL01AB1234", "182.40", "21.5", "8.48", "40.0", "0.0")), rows(report.tableAdapter, 1))
        val detail = detail(activity, report, FuelEconomyDetailActivity::class.java)
        assertEquals(listOf(listOf("05-01-2024 08:00", "120.4", "14.0", "8.6"), listOf("05-01-2024 15:00", "62.0", "7.5", "8.27")),
            rows(detail.tableAdapter, 2))
        detail.tableAdapter!!.onRowClick(0)
        assertEquals(detail.getString(R.string.playback_upgrade_plan), ShadowToast.getTextOfLatestToast())
        // commit writes synchronously, so the flag is stored before the next click reads it.
        app.getSharedPreferences("spTrack", 0).edit().putBoolean("is_premium", true).commit()
        detail.tableAdapter!!.onRowClick(1)
        val playback = shadowOf(detail).nextStartedActivity
        assertEquals(PlaybackActivityV2::class.java.name, playback.component!!.className)
        assertEquals(1704447000000, playback.getLongExtra("from", 0))
    }

    /**
     * Picks the second of two vehicles; the icon cell of its drain event starts the map, which
     * must show one marker at the event, its location text, and the vehicle number as the bar's
     * title.
     */
    @Test
    fun fuelEventShowsTheVehiclesEventsAndPlacesAnEventOnTheMap() {
        val (activity, report) = open("fuel_event_summary")
        filter(2, 1)
        assertEquals(listOf(listOf("DL01AB5678", "0", "0.0", "1", "3.5")), rows(report.tableAdapter, 1))
        val detail = detail(activity, report, FuelEventDetail::class.java)
        assertEquals("Drain", rows(detail.tableAdapter, 1)[0][0])
        iconCell(detail.tableAdapter).performClick()
        // Built from the Intent that the icon click queued on the detail.
        val map = Robolectric.buildActivity(FuelEventMapActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals(listOf(LatLng(28.5355, 77.3910)), map.googleMap!!.markers.map { it.position })
        assertEquals("Sector 18, Noida", map.binding.panelDetail.tvLocation.text.toString())
        assertEquals("DL01AB5678", map.supportActionBar!!.title)
    }

    /**
     * Opening a bill's link is awaited because its Intent is queued some time after the click;
     * switching to cards and clicking the second card's action gives the no-bill toast.
     */
    @Test
    fun fuelExpenseShowsTheVehiclesExpensesAndOpensTheirBills() {
        val (activity, report) = open("fuel_expense_summary")
        filter(2, 0)
        assertEquals(listOf(listOf("DL01AB1234", "2", "70.0", "6650.0")), rows(report.tableAdapter, 1))
        val detail = detail(activity, report, FuelExpenseDetailActivity::class.java)
        assertEquals(listOf("05-01-2024 09:40", "05-01-2024 18:10"), rows(detail.tableAdapter, 2).map { it[0] })
        // a bill's link opens; an expense without a bill says so (on its card)
        iconCell(detail.tableAdapter).performClick()
        // Keeps the Intent the lambda saw, since nextStartedActivity hands each Intent out only
        // once and the lambda cannot return it.
        var opened: Intent? = null
        // also stores the Intent while the null check lets waitFor stop at the first one queued.
        waitFor { shadowOf(detail).nextStartedActivity?.also { opened = it } != null }
        // The link is expected to be server.url() with the bill's file path appended directly
        // after it.
        assertEquals("${server.url()}files/bills/101-1.pdf", opened!!.dataString)
        // action_report_option switches the detail to its cards, where each expense has its own
        // action.
        shadowOf(detail).clickMenuItem(R.id.action_report_option)
        val cards = detail.binding.panelCardView.rvData
        // Both cards must be laid out before the second one is reached by index.
        waitFor { cards.childCount == 2 }
        cards.getChildAt(1).findViewById<View>(R.id.ivAction).performClick()
        assertEquals(detail.getString(R.string.bill_not_available), ShadowToast.getTextOfLatestToast())
    }

    /**
     * The chosen vehicle's summary row opens its single engine-on span with the fuel it used.
     */
    @Test
    fun eventWiseFuelUsageShowsTheObjectsAndTheirEvents() {
        val (activity, report) = open("event_wise_fuel_usage_summary")
        filter(2, 0)
        assertEquals(listOf(listOf("DL01AB1234", "1", "14.0")), rows(report.tableAdapter, 1))
        val detail = detail(activity, report, EventWiseFuelUsageDetailActivity::class.java)
        assertEquals(listOf(listOf("Engine On", "05-01-2024 08:00", "05-01-2024 12:00", "14.0")), rows(detail.tableAdapter, 1))
    }

    /**
     * After the detail's two spans load, the first span's icon opens the graph; its bars fill
     * after setup, so they are awaited and then compared as label and value pairs.
     */
    @Test
    fun canFuelConsumptionShowsTheVehiclesRowsItsSpansAndTheirGraph() {
        val (activity, report) = open("can_fuel_consumption_summary")
        filter(2, 0)
        assertEquals(listOf(listOf("DL01AB1234", "56.0", "40.5", "13.0", "1.5", "1.0", "15.5")), rows(report.tableAdapter, 1))
        val detail = detail(activity, report, CanFuelConsumptionDetailActivity::class.java)
        assertEquals(listOf("05-01-2024 08:00", "05-01-2024 15:00"), rows(detail.tableAdapter, 2).map { it[0] })
        iconCell(detail.tableAdapter).performClick()
        val graph = Robolectric.buildActivity(CanFuelConsumptionGraphActivity::class.java, shadowOf(detail).nextStartedActivity)
            .setup().get()
        waitFor { graph.chart.bars.isNotEmpty() }
        assertEquals(listOf("05-01-2024 12:00" to 9.5f, "05-01-2024 17:20" to 6.0f), graph.chart.bars)
    }

    /**
     * Here no filter dialog appears, every vehicle loads, a vehicle's detail lists its engine
     * events, and clicking an event starts tracking for that vehicle.
     */
    @Test
    fun digitalPortFuelLoadsEveryVehicleWithoutItsFilterWhileOnlineAndShowsAVehiclesEngineEventsAndTracking() {
        val (activity, report) = open("digital_port_fuel_summary")
        // No dialog was shown on opening, which is why filter is never called in this test.
        assertNull(ShadowDialog.getLatestDialog())
        // the load at opening (today's range) answers before the range is loaded again
        waitFor { report.viewModel.reportData.value != null }
        // Reloads with the 5 January range that open set, so the rows compared below come from
        // that range.
        report.loadReport()
        assertEquals(listOf("DL01AB1234", "DL01AB5678"), rows(report.tableAdapter, 2).map { it[0] })
        val detail = detail(activity, report, DigitalPortFuelDetailActivity::class.java)
        assertEquals(listOf(listOf("Engine 1 On", "05-01-2024 08:00", "02:00", "6.0"), listOf("Engine 2 On", "05-01-2024 11:20", "00:40", "2.0")),
            rows(detail.tableAdapter, 2))
        detail.tableAdapter!!.onRowClick(0)
        // The first engine event passes vehicle id 101 to the tracking screen.
        assertEquals(101, shadowOf(detail).nextStartedActivity.getIntExtra("vehicleId", 0))
    }

    /**
     * The summary row's icon cell shows the job's documents in a dialog, and the row itself opens
     * the job's legs.
     */
    @Test
    fun jobFuelShowsTheChosenJobsWithTheirDocumentsAndTheirLegsWithTheirPlayback() {
        val (activity, report) = open("job_fuel_summary")
        filter(2, 0)
        assertEquals(listOf(listOf("Delivery North", "DL01AB1234", "12.0")), rows(report.tableAdapter, 1))
        iconCell(report.tableAdapter).performClick()
        // Passes when any TextView in the latest dialog shows the document's file name.
        assertTrue(views<TextView>(ShadowDialog.getLatestDialog().window!!.decorView).any { it.text == "challan.jpg" })
        val detail = detail(activity, report, JobFuelDetailActivity::class.java)
        assertEquals(listOf(listOf("Completed", "05-01-2024 09:00", "7.0"), listOf("Completed", "05-01-2024 11:00", "5.0")),
            rows(detail.tableAdapter, 2))
        // a leg plays back its own vehicle, premium or not
        iconCell(detail.tableAdapter).performClick()
        assertEquals(101, shadowOf(detail).nextStartedActivity.getIntExtra("vehicleId", 0))
    }

    /**
     * Picking both vehicles shows two cards; the one with no data toasts, and the other opens the
     * live view with a LiveTrackingModel. A separate dialog limited to one vehicle then refuses
     * two picks.
     */
    @Test
    fun fuelDashboardShowsTheChosenVehiclesCardsOpensTheirLiveViewAndTakesAtMostItsLimit() {
        val (activity, report) = open("fuel_dashboard")
        filter(2, 0, 1)
        val cards = report.binding.panelCardView.rvData
        waitFor { cards.childCount == 2 }
        assertEquals("DL01AB5678", cards.getChildAt(1).findViewById<TextView>(R.id.tvTitle).text)
        cards.getChildAt(1).performClick()
        assertEquals(activity.getString(R.string.vehicle_no_data), ShadowToast.getTextOfLatestToast())
        cards.getChildAt(0).performClick()
        val live = shadowOf(activity).nextStartedActivity
        assertEquals(SingleVehicleActivityV2::class.java.name, live.component!!.className)
        assertEquals("DL01AB1234", (live.getSerializableExtra("openTooltipModel") as LiveTrackingModel).vehicleNumber)

        var applied = false
        // The final argument 1 is the most vehicles this dialog accepts, as the toast below shows.
        FuelDashboardFilterDialog(activity, object : FuelDashboardFilterDialog.FilterClickIntegration {
            override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) { applied = true }
        }, 1).show()
        // filter acts on the latest dialog, which is now this new one, and checks both entries.
        filter(2, 0, 1)
        assertEquals(activity.getString(R.string.select_at_most, 1), ShadowToast.getTextOfLatestToast())
        // The callback must not run, so a refused choice never reaches the caller.
        assertTrue(!applied)
    }
}
