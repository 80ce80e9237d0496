/*
 * Drives each trip-style report through two shared helpers. summary opens ReportActivity by key,
 * sets the range, answers the filter dialog if there is one, and waits for rows and header. detail
 * taps the first summary row, checks which activity was started and builds that activity from the
 * intent. Rows are compared as lists of cell values taken from ITableData, so each assertion fixes
 * the column order. Several tests go on to a map, chart, cards, playback or a driver filter, and
 * the last one also sets the payment-expired flag.
 */
package welratec.trakzee.reports

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.welratec.report.overview.adapter.BaseTableAdapter
import com.welratec.report.overview.interfaces.ITableData
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest
import welratec.trakzee.main.PlaybackActivityV2
import welratec.trakzee.reports.ecodriving.DriverDetailMapActivity
import welratec.trakzee.reports.ecodriving.EcoDrivingDetailActivity
import welratec.trakzee.reports.efficiency.ObjectEfficiencyDetailActivity
import welratec.trakzee.reports.inactive.InactiveDetail
import welratec.trakzee.reports.inactive.InactiveMapActivity
import welratec.trakzee.reports.overspeed.OverSpeedDetailActivity
import welratec.trakzee.reports.ragscore.RagScoreDetailActivity
import welratec.trakzee.reports.tolldistance.TollDistanceDetailActivity
import welratec.trakzee.reports.trailer.TrailerActivityDetailActivity
import welratec.trakzee.reports.travelsummary.TravelDetailActivity
import welratec.trakzee.reports.tripev.TripEVDetailActivity
import welratec.trakzee.reports.tripsummary.TripDetailActivity
import welratec.trakzee.reports.tripsummary.TripDetailMapActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/** The trip, travel and driving reports: each summary's rows for the chosen vehicles on 5 January 2024, and its row's detail. */
class TripReportsTest : ServerTest() {

    /**
     * Runs ahead of every test, so each report request is made with user 1 in the session.
     */
    @Before
    fun logIn() = session.setUserId(1)

    /**
     * The time of day stays at the current clock time; callers that need exact bounds use dayStart
     * and dayEnd.
     */
    private fun jan(day: Int) = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, day) }

    /**
     * This is a pre-order walk over the view tree, and a view that is not a group yields only
     * itself.
     */
    private fun all(view: View): List<View> = listOf(view) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Written as an extension on Dialog so calls read as dialog.views<ListView>(); because V is
     * reified, the type check happens at runtime.
     */
    private inline fun <reified V : View> Dialog.views(): List<V> = all(window!!.decorView).filterIsInstance<V>()

    /** The rows' cells, a row a list. */
    private fun cells(table: BaseTableAdapter<*>?) = table!!.items.map { row -> (row as ITableData).getTableRowData().map { it.value } }

    /**
     * Opens the summary as the report list does, for 5 January (to [to]), picks the vehicles (by
     * position) in its filter (none: it has no filter), and waits for its rows and its columns.
     */
    private fun summary(key: String, vararg vehicles: Int, to: Int = 5): Pair<ReportActivity, BaseReportFragment<*>> {
        val intent = Intent(app, ReportActivity::class.java).putExtra("reportKey", key)
        val activity = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().get()
        val summary = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as BaseReportFragment<*>
        // to defaults to 5, so the range is one day unless a test passes a later day, as
        // trip_summary does with 6 to cover two days.
        summary.setDateRange(0, ReportDateDialogFilter.dayStart(jan(5)), ReportDateDialogFilter.dayEnd(jan(to)))
        val dialog = summary.filterDialog
        // a report that loads at once (today) is asked again once that answer is in
        if (dialog?.isShowing != true) waitFor { summary.viewModel.reportData.value != null }
        // Without a filter, the report is loaded directly for the range set above. With one,
        // vehicles are checked in the third list and the single button applies them.
        if (dialog == null) summary.loadReport() else {
            val list = dialog.views<ListView>()[2]
            // Checks are set only once both vehicles are listed.
            waitFor { (list.adapter?.count ?: 0) == 2 }
            vehicles.forEach { list.setItemChecked(it, true) }
            dialog.views<Button>().single().performClick()
        }
        // Returning only after the rows and header exist lets callers read cells straight away.
        waitFor { summary.tableAdapter!!.itemCount > 0 && summary.viewModel.header.value != null }
        return activity to summary
    }

    /** Taps the summary's first row and opens the detail that it starts; waits for the detail's rows. */
    private fun <A : BaseReportDetailActivity<*>> detail(opened: Pair<ReportActivity, BaseReportFragment<*>>, type: Class<A>): A {
        // onRowClick(0) acts on the first row in the adapter's current order.
        opened.second.tableAdapter!!.onRowClick(0)
        val intent = shadowOf(opened.first).nextStartedActivity
        // Comparing class names fails with a clear message if a row starts a different screen.
        assertEquals(type.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(type, intent).setup().get()
        waitFor { detail.tableAdapter!!.itemCount > 0 && detail.viewModel.header.value != null }
        return detail
    }

    @Test
    fun travelSummaryAndDetailWithItsChart() {
        // Positions 0 and 1 choose both vehicles, which gives one row each, with the first vehicle
        // first.
        val opened = summary("travel_summary", 0, 1)
        assertEquals(listOf(listOf("DL01AB1234", "84.2", "03:10", "01:20", "62", "27"), listOf("DL01AB5678", "152.7", "05:45", "02:05", "48", "26")),
            cells(opened.second.tableAdapter))
        val detail = detail(opened, TravelDetailActivity::class.java)
        assertEquals(listOf(listOf("05-01-2024", "84.2", "03:10", "01:20", "62")), cells(detail.tableAdapter))
        // The chart holds one bar per detail row, labelled with the row's date and valued with its
        // distance cell as a Float.
        assertEquals(listOf("05-01-2024" to 84.2f), detail.reportChart!!.bars)

        // the cards show the rows too: the first cell, then each other under its column's title
        shadowOf(opened.first).clickMenuItem(R.id.action_report_option)
        // The card texts are read only after the list has both children.
        val cards = opened.second.binding.panelCardView.rvData
        waitFor { cards.childCount == 2 }
        assertEquals("DL01AB5678", cards.getChildAt(1).findViewById<TextView>(R.id.tvTitle).text)
        // For the second row, the cells after the first become five lines in column order, from
        // Distance: 152.7 to Avg Speed: 26.
        assertEquals("Distance: 152.7\nRunning Time: 05:45\nStop Time: 02:05\nMax Speed: 48\nAvg Speed: 26",
            cards.getChildAt(1).findViewById<TextView>(R.id.tvText).text)
    }

    @Test
    fun tripSummaryAndDetailNumberTheTripsAcrossDays() {
        // to = 6 stretches the range over two days, so the detail's trips span both days.
        val opened = summary("trip_summary", 0, to = 6)
        assertEquals(listOf(listOf("DL01AB1234", "3", "84.2", "03:10")), cells(opened.second.tableAdapter))
        val detail = detail(opened, TripDetailActivity::class.java)
        // Trip numbers run from 1 to 3 across both days rather than restarting each day; only the
        // first three cells of each row are compared.
        assertEquals(listOf(listOf("1", "2024-01-05", "09:10"), listOf("2", "2024-01-05", "13:30"), listOf("3", "2024-01-06", "09:10")),
            cells(detail.tableAdapter).map { it.take(3) })
        assertEquals("DL01AB1234", detail.supportActionBar!!.subtitle)

        // a trip on the map: its start and end
        detail.tableAdapter!!.onRowClick(0)
        // The map activity is built from the intent the detail row started, and its two markers
        // are the trip's start and then its end.
        val map = Robolectric.buildActivity(TripDetailMapActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals(listOf(LatLng(28.6315, 77.2167), LatLng(28.6562, 77.2410)), map.googleMap!!.markers.map { it.position })
        // The location line joins the start place and the end place with a dash.
        assertEquals("Connaught Place, New Delhi – Red Fort, New Delhi", map.binding.panelDetail.tvLocation.text.toString())
    }

    @Test
    fun inactiveSummaryAndDetailNumberTheSpells() {
        val opened = summary("inactive_summary", 0)
        assertEquals(listOf(listOf("DL01AB1234", "05-01-2024 18:00", "06:00", "Connaught Place, New Delhi")), cells(opened.second.tableAdapter))
        val detail = detail(opened, InactiveDetail::class.java)
        // Spells are numbered in time order, so 1 is the 06:00 spell and 2 is the 18:00 one, which
        // matches the summary's last spell.
        assertEquals(listOf(listOf("1", "05-01-2024", "06:00", "02:00"), listOf("2", "05-01-2024", "18:00", "06:00")),
            cells(detail.tableAdapter).map { it.take(4) })

        // a spell on the map: its place, number and duration
        detail.tableAdapter!!.onRowClick(1)
        // Clicking row 1 passes the second spell, so the panel shows number 2 and the camera
        // centres on its single marker.
        val map = Robolectric.buildActivity(InactiveMapActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals(listOf(LatLng(28.6139, 77.2090)), map.googleMap!!.markers.map { it.position })
        assertEquals(LatLng(28.6139, 77.2090), map.googleMap!!.cameraPosition.target)
        assertEquals(listOf("2", "06:00", "05-01-2024 18:00"), with(map.binding.panelDetail) { listOf(tvNumber, tvDuration, tvStartTime) }.map { it.text.toString() })
    }

    @Test
    fun overSpeedSummaryAndDetail() {
        val opened = summary("over_speed_summary", 0, 1)
        assertEquals(listOf(listOf("DL01AB1234", "4", "96", "00:12"), listOf("DL01AB5678", "1", "84", "00:02")), cells(opened.second.tableAdapter))
        val detail = detail(opened, OverSpeedDetailActivity::class.java)
        assertEquals(listOf(listOf("05-01-2024 10:02", "96", "00:05", "Ring Road, New Delhi"), listOf("05-01-2024 15:40", "88", "00:07", "NH 48, Gurugram")),
            cells(detail.tableAdapter))
    }

    @Test
    fun speedVsDistanceLoadsAtOnceThenForTheFilteredVehicles() {
        // Only position 1 is checked, so the single row belongs to the second vehicle.
        val opened = summary("speed_vs_distance", 1)
        assertEquals(listOf(listOf("DL01AB5678", "92.0", "60.7", "0", "0")), cells(opened.second.tableAdapter))
    }

    @Test
    fun tollDistanceSummaryAndDetail() {
        val opened = summary("toll_distance_summary", 0)
        assertEquals(listOf(listOf("DL01AB1234", "2", "58.0", "210")), cells(opened.second.tableAdapter))
        val detail = detail(opened, TollDistanceDetailActivity::class.java)
        // Only the second cell of each detail row is compared.
        assertEquals(listOf("Kherki Daula", "DND Flyway"), cells(detail.tableAdapter).map { it[1] })
    }

    @Test
    fun ecoDrivingSummaryAndDetail() {
        // No vehicle positions are passed, so if this report shows a filter it is applied with
        // nothing checked; its rows are per driver.
        val opened = summary("driver_rating_summary")
        assertEquals(listOf(listOf("Ravi Kumar", "82", "Good", "84.2"), listOf("Amit Singh", "64", "Average", "152.7")), cells(opened.second.tableAdapter))
        val detail = detail(opened, EcoDrivingDetailActivity::class.java)
        assertEquals(listOf(listOf("05-01-2024 09:42", "Harsh braking", "48", "Barakhamba Road, New Delhi"),
            listOf("05-01-2024 13:05", "Overspeed", "88", "Lodhi Road, New Delhi")), cells(detail.tableAdapter))
        // The detail's subtitle is the driver from the first summary row.
        assertEquals("Ravi Kumar", detail.supportActionBar!!.subtitle)

        // an event's location opens it on the map
        all(detail.binding.panelTableView.fixTableLayout).first { (it as? TextView)?.text == "Lodhi Road, New Delhi" }.performClick()
        // Tapping a location cell, found by its text, starts the map with that one event's marker
        // and the location as its subtitle.
        val map = Robolectric.buildActivity(DriverDetailMapActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals(listOf(LatLng(28.5921, 77.2290)), map.googleMap!!.markers.map { it.position })
        assertEquals("Lodhi Road, New Delhi", map.supportActionBar!!.subtitle)
    }

    @Test
    fun efficiencySummaryAndDetail() {
        val opened = summary("efficiency_summary", 0)
        // Negative values such as -01:30 and -15.8 stay as signed text in the cells.
        assertEquals(listOf(listOf("DL01AB1234", "08:00", "-01:30", "81", "100", "-15.8", "84")), cells(opened.second.tableAdapter))
        val detail = detail(opened, ObjectEfficiencyDetailActivity::class.java)
        assertEquals(listOf(listOf("05-01-2024", "06:30", "84.2", "81")), cells(detail.tableAdapter))
    }

    @Test
    fun tripEvSummaryAndDetail() {
        val opened = summary("trip_ev_summary", 0, 1)
        // The first cell of every row is checked on its own, then the five remaining cells of the
        // first row.
        assertEquals(listOf("DL01AB1234", "DL01AB5678"), cells(opened.second.tableAdapter).map { it[0] })
        assertEquals(listOf("3", "84.2", "12.6", "27.5", "62.0"), cells(opened.second.tableAdapter)[0].drop(1))
        val detail = detail(opened, TripEVDetailActivity::class.java)
        assertEquals(listOf("05-01-2024 09:10", "05-01-2024 13:30"), cells(detail.tableAdapter).map { it[0] })
    }

    @Test
    fun trailerActivitySummaryAndDetail() {
        val opened = summary("trailer_activity_summary", 0)
        // The first cell holds the trailer name rather than a vehicle number, and the detail's
        // second cell names the vehicle for each numbered trip.
        assertEquals(listOf(listOf("Reefer 11", "2", "05:20", "84.2")), cells(opened.second.tableAdapter))
        val detail = detail(opened, TrailerActivityDetailActivity::class.java)
        assertEquals(listOf(listOf("1", "DL01AB1234", "05-01-2024 08:00", "05-01-2024 11:00", "40.0"), listOf("2", "DL01AB1234", "05-01-2024 14:00", "05-01-2024 16:20", "44.2")),
            cells(detail.tableAdapter))
        // Here the trailer name is the action bar title, not the subtitle used by the other
        // details.
        assertEquals("Reefer 11", detail.supportActionBar!!.title)
    }

    @Test
    fun ragScoreColoursEachScoreByItsBandShowsTheLegendWithCardsFiltersByDriverAndOpensTheDriversScores() {
        val (activity, summary) = summary("rag_score", 0, 1)
        assertEquals(listOf(listOf("Ravi Kumar", "32.5", "2", "3", "1", "96.0", "4"), listOf("Amit Singh", "75.0", "9", "6", "4", "84.0", "1")),
            cells(summary.tableAdapter))
        val scores = all(summary.binding.panelTableView.fixTableLayout).filterIsInstance<TextView>().filter { it.text in listOf("32.5", "75.0") }
        // Score 32.5 gets the green colour and 75.0 gets red, which matches the bands <40.0 and
        // >70.0 in the legend checked next.
        assertEquals(listOf(R.color.rag_green, R.color.rag_red).map { app.getColor(it) }, scores.map { it.currentTextColor })
        assertEquals(listOf("<40.0", "40.0 to 70.0", ">70.0"), listOf(summary.binding.tvGreenRange, summary.binding.tvAmberRange, summary.binding.tvRedRange).map { it.text.toString() })
        // The RAG toolbar starts hidden and shows only after the report option is switched and the
        // report loads again.
        assertEquals(View.GONE, summary.binding.cvRagScoreToolbar.visibility)
        shadowOf(activity).clickMenuItem(R.id.action_report_option)
        summary.loadReport()
        waitFor { summary.binding.cvRagScoreToolbar.visibility == View.VISIBLE }

        // by driver: the drivers that the filter offers come from the server
        val dialog = summary.filterDialog!!
        // The fourth list holds the drivers and fills after the dialog itself, so the test waits
        // until it has two entries.
        val drivers = dialog.views<ListView>()[3]
        waitFor { (drivers.adapter?.count ?: 0) == 2 }
        // One vehicle and the second driver are checked, and the single remaining row shows that
        // the driver choice narrows the result.
        dialog.views<ListView>()[2].setItemChecked(0, true)
        drivers.setItemChecked(1, true)
        dialog.views<Button>().single().performClick()
        waitFor { summary.tableAdapter!!.itemCount == 1 }
        assertEquals("Amit Singh", cells(summary.tableAdapter)[0][0])

        summary.tableAdapter!!.onRowClick(0)
        val detail = Robolectric.buildActivity(RagScoreDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Amit Singh", detail.supportActionBar!!.title)
        val rows = detail.binding.rvRagScoreDetail.adapter!!
        // The driver's score detail uses a list adapter with eleven entries, separate from the
        // table adapters used by the other details.
        assertEquals(11, rows.itemCount)
    }

    @Test
    fun noRowsShowTheNoDataTextAndADayOpensItsPlaybackOnlyWithAccess() {
        // the RAG score of a day without rows (its legend comes from the first row)
        val (_, rag) = summary("rag_score", 0).also { it.second.setDateRange(0, jan(7), jan(7)) }
        rag.loadReport()
        waitFor { rag.binding.tvNoData.visibility == View.VISIBLE }

        // a day of the travel detail opens the vehicle's playback; not once the payment has expired
        val travel = detail(summary("travel_summary", 0), TravelDetailActivity::class.java)
        travel.tableAdapter!!.onRowClick(0)
        val playback = shadowOf(travel).nextStartedActivity
        assertEquals(PlaybackActivityV2::class.java.name, playback.component!!.className)
        // Because getIntExtra defaults to 0, a missing vehicleId extra fails this check.
        assertEquals(101, playback.getIntExtra("vehicleId", 0))
        session.setPaymentExpired(true)
        travel.tableAdapter!!.onRowClick(0)
        // Once payment has expired, the same click starts nothing, and a toast gives the reason
        // instead.
        assertNull(shadowOf(travel).nextStartedActivity)
        assertEquals("You have no access to this screen", ShadowToast.getTextOfLatestToast())
    }
}
