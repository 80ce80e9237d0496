/*
 * Checks the temperature dashboard, the status summary, and the trip summary with its detail,
 * using ReportTest's open, filter and row helpers. The dashboard test routes RxJava's computation
 * scheduler to a TestScheduler, so the timed refresh runs only when the test advances that clock.
 * It restores the default schedulers with RxJavaPlugins.reset at the end. The trip test taps a
 * summary cell and checks the numbered trips in the detail it opens.
 */
package welratec.trakzee.reports

import android.os.Looper
import android.view.View
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import welratec.trakzee.reports.temperaturedashboard.TemperatureDashboard
import welratec.trakzee.reports.temperaturestatus.TemperatureStatusSummary
import welratec.trakzee.reports.temperaturetrip.TemperatureTripDetailActivity
import welratec.trakzee.reports.temperaturetrip.TemperatureTripSummary

class TemperatureReportsTest : ReportTest() {

    @Test
    fun temperatureDashboardShowsTheChosenVehiclesCardsAndRefreshesEveryTenMinutes() {
        val clock = TestScheduler()
        // The handler is set before the dashboard opens, so any timer the dashboard creates on the
        // computation scheduler uses the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val (_, dashboard) = open<TemperatureDashboard>("temperature_dashboard")
        dashboard.filterDialog!!.show()
        filter(0, 1)
        val cards = dashboard.binding.panelCardView.rvData
        waitFor { cards.childCount == 2 }
        assertEquals(listOf("DL01AB1234", "Temperature: 4.5\nStatus: Running\n05-01-2024 17:00"),
            views<TextView>(cards.getChildAt(0)).map { it.text.toString() })

        // with the server gone, the refresh ten minutes after the last rows finds none
        server.stop()
        // Nine minutes is short of the refresh period, so after the main looper idles the two
        // cards are still there.
        clock.advanceTimeBy(9, TimeUnit.MINUTES)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, cards.adapter!!.itemCount)
        // Reaching the full ten minutes fires the refresh, and the no-data text then shows its
        // empty result.
        clock.advanceTimeBy(1, TimeUnit.MINUTES)
        waitFor { dashboard.binding.tvNoData.visibility == View.VISIBLE }
        // Resetting restores RxJava's default schedulers for the tests that follow.
        RxJavaPlugins.reset()
    }

    @Test
    fun temperatureStatusShowsTheChosenVehiclesLastReading() {
        val (_, status) = open<TemperatureStatusSummary>("temperature_status_summary")
        status.filterDialog!!.show()
        filter(1)
        waitFor { status.tableAdapter!!.itemCount == 1 }
        // rows reads the named columns from each row, giving one list of three cells for the
        // second vehicle.
        assertEquals(listOf(listOf("DL01AB5678", "Temp 1", "-12.0")), rows(status.tableAdapter, "vehicle_no", "port", "temperature"))
    }

    @Test
    fun temperatureTripSummaryShowsTheChosenVehiclesTripsAndARowOpensThemNumbered() {
        val (activity, summary) = open<TemperatureTripSummary>("temperature_trip_summary")
        filter(0)
        waitFor { summary.tableAdapter!!.itemCount == 1 }
        assertEquals(listOf(listOf("DL01AB1234", "2", "6.5")), rows(summary.tableAdapter, "vehicle", "trips", "max_temperature"))

        // Tapping the vehicle's cell in the fixed column opens its trip detail.
        tap(summary.binding.panelTableView.fixTableLayout, "DL01AB1234")
        val detail = next<TemperatureTripDetailActivity>(activity)
        waitFor { detail.tableAdapter!!.itemCount == 2 }
        // Trip numbers start at 1 and follow the start times in order.
        assertEquals(listOf(listOf("1", "05-01-2024 08:00"), listOf("2", "05-01-2024 14:00")), rows(detail.tableAdapter, "trip_no", "start_time"))
        assertEquals("DL01AB1234", detail.supportActionBar!!.subtitle)
    }
}
