/*
 * Tests two AC reports. The first is the daily AC summary: its table, its card view and the detail
 * that a card opens. The second is the AC misuse summary, which passes its filter values as extras
 * to its detail, whose location cell opens a map. Each screen is opened with open, and the tests
 * wait on the table adapter's counts before reading named columns with rows.
 */
package welratec.trakzee.reports

import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import welratec.trakzee.R
import welratec.trakzee.reports.ac.AcDetailActivity
import welratec.trakzee.reports.ac.AcSummary
import welratec.trakzee.reports.acmisused.AcMisUsedSummary
import welratec.trakzee.reports.acmisused.AcMisusedDetailActivity
import welratec.trakzee.reports.acmisused.AcMisusedMapActivity

class AcReportsTest : ReportTest() {

    @Test
    fun acSummaryShowsTheChosenVehiclesDayAsTableAndCardsAndARowOpensItsAcDetail() {
        val (activity, summary) = open<AcSummary>("ac_summary")
        filter(0, 1)
        waitFor { summary.tableAdapter!!.itemCount == 2 }
        // rows reads the named columns of each table row, in adapter order.
        assertEquals(listOf(listOf("DL01AB1234", "4"), listOf("DL01AB5678", "2")), rows(summary.tableAdapter, "vehicle_no", "ac_on_count"))

        // The report option menu item switches the table to cards. Each card joins the count and
        // the two durations into one text.
        shadowOf(activity).clickMenuItem(R.id.action_report_option)
        waitFor { summary.binding.panelCardView.rvData.childCount == 2 }
        val card = views<TextView>(summary.binding.panelCardView.rvData.getChildAt(0)).map { it.text.toString() }
        assertEquals(listOf("DL01AB1234", "AC On: 4\nAC On Duration: 03:10\nAC Off Duration: 05:40"), card)

        summary.binding.panelCardView.rvData.getChildAt(0).performClick()
        // Clicking the first card opens the AC detail for that card's vehicle, which also appears
        // as the action bar subtitle.
        val detail = next<AcDetailActivity>(activity)
        waitFor { detail.tableAdapter!!.itemCount == 2 }
        assertEquals(listOf(listOf("05-01-2024 08:00", "Connaught Place, New Delhi"), listOf("05-01-2024 14:00", "Red Fort, New Delhi")),
            rows(detail.tableAdapter, "start_time", "location"))
        assertEquals("DL01AB1234", detail.supportActionBar!!.subtitle)
    }

    @Test
    fun acMisusedSummaryHandsItsFilterToTheDetailWhoseLocationOpensTheMapAtIt() {
        val (activity, summary) = open<AcMisUsedSummary>("ac_misused_summary")
        filter(0)
        waitFor { summary.tableAdapter!!.itemCount == 1 }
        assertEquals(listOf(listOf("DL01AB1234", "2", "00:50")), rows(summary.tableAdapter, "vehicle_no", "misused_count", "misused_duration"))

        tap(summary.binding.panelTableView.fixTableLayout, "DL01AB1234")
        val intent = shadowOf(activity).nextStartedActivity
        // The summary passes its filter as string extras, and the detail is built from that same
        // Intent.
        assertEquals(listOf("1", "10"), listOf(intent.getStringExtra("AcMisusedBasedOn"), intent.getStringExtra("AcMisusedDuration")))
        val detail = Robolectric.buildActivity(AcMisusedDetailActivity::class.java, intent).setup().get()
        // The wait covers the title count as well as the rows, so the columns exist before
        // "location" is read.
        waitFor { detail.tableAdapter!!.itemCount == 2 && detail.tableAdapter!!.titleItems.size == 3 }
        assertEquals(listOf("Red Fort, New Delhi", "Qutub Minar, New Delhi"), rows(detail.tableAdapter, "location").map { it[0] })

        tap(detail.binding.panelTableView.fixTableLayout, "Qutub Minar, New Delhi")
        val map = next<AcMisusedMapActivity>(detail)
        // There is one marker, at the tapped row's point, and the camera is centred on it.
        assertEquals(listOf(LatLng(28.5245, 77.1855)), map.googleMap!!.markers.map { it.position })
        assertEquals(LatLng(28.5245, 77.1855), map.googleMap!!.cameraPosition.target)
        assertEquals("Qutub Minar, New Delhi", map.binding.panelInfo.tvLocation.text.toString())
        assertEquals("00:20", map.binding.panelInfo.tvDuration.text.toString())
    }
}
