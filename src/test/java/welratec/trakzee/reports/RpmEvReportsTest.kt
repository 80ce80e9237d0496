/*
 * Checks the RPM status, RPM summary and EV parameter reports as user 1. Each is opened through
 * ReportActivity and filtered to one vehicle by position with the inherited filter helper. Rows
 * are read by column key once the adapter's column indices exist. The RPM summary's vehicle cell
 * starts its detail screen, and the EV test checks that the parameters ticked in the filter's
 * fourth list become table columns.
 */
package welratec.trakzee.reports

import android.widget.ListView
import androidx.core.content.ContextCompat
import com.welratec.report.overview.model.TitleItem
import org.junit.Assert.assertEquals
import org.junit.Test
import welratec.trakzee.R
import welratec.trakzee.reports.evparameter.EVParameterSummary
import welratec.trakzee.reports.rpm.RPMStatus
import welratec.trakzee.reports.rpm.RPMSummary
import welratec.trakzee.reports.rpm.RPMSummaryDetailActivity

class RpmEvReportsTest : ReportTest() {

    @Test
    fun rpmStatusShowsTheChosenVehiclesBandFirstInItsColour() {
        val (_, status) = open<RPMStatus>("rpm_status")
        // Position 1 is the second vehicle, the only one whose row is expected, in the Critical
        // band.
        filter(1)
        waitFor { status.tableAdapter!!.itemCount == 1 }
        assertEquals(listOf(listOf("Critical", "DL01AB5678", "3400")), rows(status.tableAdapter, "status", "vehicle_no", "rpm"))
        val band = views<android.widget.TextView>(status.binding.panelTableView.fixTableLayout).first { it.text == "Critical" }
        // Resolved colour ints are compared, so the check holds whatever the resource's actual
        // colour is.
        assertEquals(ContextCompat.getColor(app, R.color.rpm_status_text), band.currentTextColor)
    }

    @Test
    fun rpmSummaryShowsTheChosenVehiclesBandsAndARowOpensItsWorkingDays() {
        val (activity, summary) = open<RPMSummary>("rpm_summary")
        filter(0)
        waitFor { summary.tableAdapter!!.itemCount == 1 }
        assertEquals(listOf(listOf("DL01AB1234", "04:00", "00:10", "120.5", "3.1")),
            rows(summary.tableAdapter, "vehicle", "good_safe_duration", "critical_duration", "good_safe_distance", "critical_distance"))

        tap(summary.binding.panelTableView.fixTableLayout, "DL01AB1234")
        val detail = next<RPMSummaryDetailActivity>(activity)
        waitFor { detail.tableAdapter!!.itemCount == 1 }
        assertEquals(listOf(listOf("05-01-2024", "04:00", "01:30")), rows(detail.tableAdapter, "from_working_date", "good_safe_duration", "operational_duration"))
        assertEquals("DL01AB1234", detail.supportActionBar!!.subtitle)
    }

    @Test
    fun evParametersChosenInTheFilterBecomeColumnsOfTheChosenVehiclesRows() {
        val (_, summary) = open<EVParameterSummary>("ev_parameter_summary")
        // The lambda runs after the vehicles are ticked and before the apply button is clicked, so
        // the parameter choices go in with the same apply.
        filter(0) { dialog ->
            val parameters = views<ListView>(dialog)[3]
            waitFor { (parameters.adapter?.count ?: 0) == 3 }
            parameters.setItemChecked(0, true)
            parameters.setItemChecked(2, true)
        }
        // Two ticked parameters plus the date and object columns give the four titles waited for.
        waitFor { summary.tableAdapter!!.itemCount == 2 && summary.tableAdapter!!.titleItems.size == 4 }
        assertEquals(listOf("Date Time", "Object", "Battery Voltage", "State of Charge"),
            summary.tableAdapter!!.titleItems.map { (it as TitleItem).text })
        // Cell 1, the object column, is skipped, so only the time and the two parameter values are
        // compared per row.
        assertEquals(listOf(listOf("05-01-2024 10:00", "51.2", "80"), listOf("05-01-2024 11:00", "50.8", "72")),
            summary.tableAdapter!!.items.map { row -> row!!.getTableRowData().map { it.value }.let { listOf(it[0], it[2], it[3]) } })
    }
}
