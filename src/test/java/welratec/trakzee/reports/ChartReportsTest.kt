/*
 * Robolectric tests on the shared report base that open the load, temperature and tire-pressure
 * charts by report key, call filter(0), and compare the drawn bars, as label-value pairs, with the
 * table rows. The temperature test also taps the chart to step through its series. The
 * tire-pressure test follows a wheel on a card to the detail screen that the wheel starts.
 */
package welratec.trakzee.reports

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.welratec.report.overview.model.TitleItem
import org.junit.Assert.assertEquals
import org.junit.Test
import welratec.trakzee.reports.chart.loadchart.LoadSensorChart
import welratec.trakzee.reports.chart.temperature.TemperatureChart
import welratec.trakzee.reports.chart.tirepressure.TirePressureChart
import welratec.trakzee.reports.chart.tirepressure.TirePressureDetailActivity

class ChartReportsTest : ReportTest() {

    @Test
    fun loadChartDrawsTheChosenVehiclesReadingsOverItsTable() {
        val (_, chart) = open<LoadSensorChart>("load_chart")
        filter(0)
        // The table fills asynchronously, so the bars and rows are compared only once all three
        // rows are in.
        waitFor { chart.tableAdapter!!.itemCount == 3 }
        assertEquals(listOf("05-01 08:00" to 1200f, "05-01 12:00" to 3400f, "05-01 16:00" to 800f), chart.reportChart!!.bars)
        // Each cell is the reading in Float text form, so 1200f reads "1200.0".
        assertEquals(listOf("1200.0", "3400.0", "800.0"), rows(chart.tableAdapter, "load").map { it[0] })
    }

    @Test
    fun temperatureChartDrawsTheFirstPortATapTheNextWhileTheTableHoldsTheLast() {
        val (_, chart) = open<TemperatureChart>("temperature_chart")
        filter(0)
        waitFor { chart.tableAdapter!!.itemCount == 3 }
        val view = chart.reportChart!!
        assertEquals(listOf("05-01 08:00" to 4.0f, "05-01 12:00" to 5.5f, "05-01 16:00" to 6.0f), view.bars)
        // The bars start on one series (4.0 to 6.0) while the table holds another (-11.0 to
        // -13.0).
        assertEquals(listOf("-11.0", "-12.5", "-13.0"), rows(chart.tableAdapter, "temperature").map { it[0] })

        // A lone ACTION_UP at (1, 1) counts as a tap here, and after it the bars carry the table's
        // values.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(listOf(-11.0f, -12.5f, -13.0f), view.bars.map { it.second })
        // Port1 keeps its readings and drops the table's ac column
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(listOf(4.0f, 5.5f, 6.0f), view.bars.map { it.second })
        // Reads the title items as TitleItem keys; the cast fails if the adapter holds any other
        // kind of title.
        val titles = chart.tableAdapter!!.titleItems.map { (it as TitleItem).key }
        assertEquals(listOf("date", "temperature"), titles)
    }

    @Test
    fun tirePressureShowsTheChosenVehiclesWheelsAndAWheelOpensItsReadings() {
        val (activity, chart) = open<TirePressureChart>("tire_pressure_chart")
        filter(0)
        val cards = chart.binding.panelCardView.rvData
        waitFor { cards.childCount == 1 }
        val card = views<TextView>(cards.getChildAt(0))
        // A card's TextViews come in tree order: the plate, an empty one, then one per wheel, so
        // index 2 is the front-left wheel clicked below.
        assertEquals(listOf("DL01AB1234", "", "Front Left", "Front Right"), card.map { it.text.toString() })

        card[2].performClick()
        val detail = next<TirePressureDetailActivity>(activity)
        assertEquals("DL01AB1234", detail.intent.getStringExtra("vehicle_number"))
        assertEquals(listOf("05-01 08:00" to 32.0f, "05-01 12:00" to 31.5f), detail.reportChart!!.bars)
        // The detail table's three title items must be in before its rows are read by the
        // date_time and pressure keys.
        waitFor { detail.tableAdapter!!.titleItems.size == 3 }
        assertEquals(listOf(listOf("05-01 08:00", "32.0"), listOf("05-01 12:00", "31.5")), rows(detail.tableAdapter, "date_time", "pressure"))
    }
}
