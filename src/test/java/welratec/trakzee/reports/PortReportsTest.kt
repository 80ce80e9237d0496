/*
 * Drives the analog and digital port reports through ReportActivity against the test server as
 * user 1, who is set by the inherited @Before. Each test opens a report with open and picks
 * vehicles by position with filter. Loading is asynchronous, so each test waits on the table
 * adapter's item count before reading cells by column key with rows. Tapping a cell starts a
 * detail screen, which next builds from the activity's last started Intent. The third test flips
 * the premium flag in shared preferences and checks that the ports menu first fills the ports
 * table and then shows it with the server stopped.
 */
package welratec.trakzee.reports

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import welratec.trakzee.R
import welratec.trakzee.reports.analogdata.AnalogDataDetailActivity
import welratec.trakzee.reports.analogdata.AnalogDataSummary
import welratec.trakzee.reports.digitalport.DigitalPortDetailActivity
import welratec.trakzee.reports.digitalport.DigitalPortSummary
import welratec.trakzee.roomdatabase.AppDatabase

class PortReportsTest : ReportTest() {

    @Test
    fun analogSummaryShowsTheChosenVehiclesPortsAndAPortOpensItsReadings() {
        val (activity, summary) = open<AnalogDataSummary>("analog_summary")
        // The dialog is shown explicitly here because filter defaults to
        // ShadowDialog.getLatestDialog and so needs this report's filter to be the latest shown.
        summary.filterDialog!!.show()
        // Position 0 ticks only the first of the two vehicles, so both expected rows carry the
        // same vehicle number.
        filter(0)
        waitFor { summary.tableAdapter!!.itemCount == 2 }
        assertEquals(listOf(listOf("DL01AB1234", "AI 1", "12.6 V"), listOf("DL01AB1234", "AI 2", "48 %")),
            rows(summary.tableAdapter, "vehicle_no", "ai_port_no", "current_val"))

        // Taps the port cell of the second row; the Intent this starts is what next builds the
        // detail from.
        tap(summary.binding.panelTableView.fixTableLayout, "AI 2")
        val detail = next<AnalogDataDetailActivity>(activity)
        waitFor { detail.tableAdapter!!.itemCount == 1 }
        assertEquals(listOf(listOf("AI 2", "05-01-2024 16:00", "48 %")), rows(detail.tableAdapter, "ai_port_no", "date_time", "value"))
        assertEquals(listOf("AI 2", "48 %"), listOf(detail.binding.analogPort.tvParameterName.text.toString(),
            detail.binding.analogPort.tvParameterValue.text.toString()))
    }

    @Test
    fun digitalPortSummaryShowsEachPortOfTheChosenVehiclesAndAPortOpensItsEvents() {
        val (activity, summary) = open<DigitalPortSummary>("digital_port_summary")
        // With both vehicles ticked, the first gives two port rows and the second gives one, which
        // makes the three rows waited for.
        filter(0, 1)
        waitFor { summary.tableAdapter!!.itemCount == 3 }
        assertEquals(listOf(listOf("DL01AB1234", "Ravi", "Door"), listOf("DL01AB1234", "Ravi", "Pump"), listOf("DL01AB5678", "Amit", "Door")),
            rows(summary.tableAdapter, "vehicle_no", "driver_name", "port"))

        tap(summary.binding.panelTableView.fixTableLayout, "Pump")
        val detail = next<DigitalPortDetailActivity>(activity)
        waitFor { detail.tableAdapter!!.itemCount == 1 }
        assertEquals(listOf(listOf("On", "05-01-2024 09:00", "01:10")), rows(detail.tableAdapter, "status", "start_time", "duration"))
        // Switches to the card view; the cards are laid out after the click, so the wait is on the
        // recycler's child count.
        shadowOf(detail).clickMenuItem(R.id.action_report_option)
        waitFor { detail.binding.panelCardView.rvData.childCount == 1 }
        assertEquals("Pump: On", views<TextView>(detail.binding.panelCardView.rvData.getChildAt(0))[0].text.toString())
    }

    @Test
    fun thePortsAreForPremiumUsersWhoFetchThemOnceThenSeeTheStoredOnes() {
        val (activity, _) = open<DigitalPortSummary>("digital_port_summary")
        shadowOf(activity).clickMenuItem(R.id.action_ports)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(app.getString(R.string.premium_feature), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The refused request fetched nothing, so the stored ports table is still empty.
        assertEquals(0, AppDatabase(app).portsDetailDao().getAll().size)

        // commit writes synchronously, so the flag is in place before the next menu click.
        app.getSharedPreferences("spTrack", 0).edit().putBoolean("is_premium", true).commit()
        // Clears the earlier dialog so that the following wait passes only on a newly shown one.
        ShadowAlertDialog.reset()
        shadowOf(activity).clickMenuItem(R.id.action_ports)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val names = listOf("Temperature 1", "Fuel Level", "Door")
        assertEquals(names, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })
        assertEquals(names, AppDatabase(app).portsDetailDao().getAll().map { it.name })

        // the stored ports show without the server
        server.stop()
        ShadowAlertDialog.reset()
        shadowOf(activity).clickMenuItem(R.id.action_ports)
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(names, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.map { it.toString() })
    }
}
