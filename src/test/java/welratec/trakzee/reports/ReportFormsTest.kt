/*
 * Exercises the add and edit forms that report screens open from their option menus. Each test
 * opens a report, clicks the menu item, and builds the form activity from the recorded Intent. It
 * then waits for the form's spinners to fill from the server. save checks that an empty required
 * field only raises the toast, and that once filled the form finishes with RESULT_OK. That result
 * is fed back with receiveResult, and the private rows helper waits for the new row count and the
 * columns before the report's rows are compared.
 */
package welratec.trakzee.reports

import android.app.Activity
import android.content.Intent
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.reports.addcompany.AddCompanyDetailActivity
import welratec.trakzee.reports.addcompany.AddCompanyOverviewFragment
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.addpoi.AddPOISummary
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.reports.maintenance.MaintenanceOverview
import welratec.trakzee.reports.school.addschool.AddSchoolDetailSmartBusActivity
import welratec.trakzee.reports.vehicledeactivation.VehicleDeActivationDetailActivity
import welratec.trakzee.reports.vehicledeactivation.VehicleDeactivationOverviewFragment

/** The report forms: each, opened as its report opens it, refuses an empty required field, saves, and the report lists what it saved. */
class ReportFormsTest : ReportTest() {

    /** Saves the form: first refused with the message, then, once the fields are filled, saved. */
    private fun <A : Activity> save(form: A, message: String, fill: A.() -> Unit) {
        // The form must hold exactly one Button in its whole window; single fails the test if
        // there are none or several.
        val save = views<Button>(form.window.decorView).single()
        save.performClick()
        // The first click, with the fields untouched, must be refused with exactly this toast and
        // leave the form open.
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        form.fill()
        save.performClick()
        // The save goes through the server, so the form finishes later; waitFor polls until it
        // does.
        waitFor { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    /** The report's rows, once it shows so many under their columns. */
    private fun rows(report: BaseReportFragment<*>, count: Int): List<List<String?>> {
        // The title check keeps rows from being read before the report's columns are set up.
        waitFor { report.tableAdapter!!.itemCount == count && report.tableAdapter!!.titleItems.size > 1 }
        return rows(report)
    }

    @Test
    fun aPoiAddedFromTheSummaryIsSavedForTheUsersCompanyAndListedUnderIt() {
        logIn("demo", "demo123")
        val (activity, summary) = open<AddPOISummary>("address_summary")
        waitFor { summary.tableAdapter!!.itemCount == 2 }
        // filtered to the user's company, Demo Logistics
        choose(summary.filterDialog!!, 0, 2, 0)
        apply(summary.filterDialog!!)
        // The menu item starts the form; nextStartedActivity takes that Intent so the form is
        // built with the extras the summary put in.
        shadowOf(activity).clickMenuItem(R.id.menu_add_poi)
        val intent = shadowOf(activity).nextStartedActivity
        val form = Robolectric.buildActivity(AddPOIActivity::class.java, intent).setup().get()
        // The type spinner fills from the server, and selecting position 1 below needs two entries
        // there first.
        waitFor { form.binding.spType.count == 2 }
        save(form, "Please enter place name") {
            binding.etName.setText("Bus Depot")
            binding.spType.setSelection(1)
            binding.etLatitude.setText("28.7041")
            binding.etLongitude.setText("77.1025")
        }
        // Robolectric does not return the form's result to the report by itself, so it is
        // delivered by hand with the same Intent.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        // The new POI is the third row; cells 0, 2 and 3 hold name, latitude and longitude, and
        // cell 1 is left out of the check.
        assertEquals(listOf("Bus Depot", "28.7041", "77.1025"), rows(summary, 3)[2].let { listOf(it[0], it[2], it[3]) })
    }

    @Test
    fun maintenanceAddedFromTheReportIsListedThereAndInTheVehiclesHistory() {
        val (activity, maintenance) = open<MaintenanceOverview>("maintenance_detail")
        waitFor { maintenance.tableAdapter!!.itemCount == 2 }
        shadowOf(activity).clickMenuItem(R.id.menu_add_maintenance)
        val intent = shadowOf(activity).nextStartedActivity
        val form = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, intent).setup().get()
        // Both spinners must be filled before selecting: vehicle position 1 needs two entries and
        // type position 2 needs three.
        waitFor { form.binding.spVehicle.count == 2 && form.binding.spType.count == 3 }
        save(form, "Please enter due date") {
            binding.spVehicle.setSelection(1)
            binding.spType.setSelection(2)
            binding.etDueDate.setText("20-01-2024")
        }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        // The added entry is expected as the third row: vehicle, type, due date and a status of
        // Due.
        assertEquals(listOf("DL01AB5678", "Service", "20-01-2024", "Due"), rows(maintenance, 3)[2])

        // The view item starts the same form activity, built here from the Intent this item
        // starts, and the form then shows a vehicle's history.
        shadowOf(activity).clickMenuItem(R.id.menu_view_maintenance)
        val history = Robolectric.buildActivity(MaintenanceDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor { history.binding.spVehicle.count == 2 }
        history.binding.spVehicle.setSelection(1)
        // Selecting the second vehicle loads its history, and the second of its two entries is the
        // one just saved.
        waitFor { history.binding.lvHistory.adapter?.count == 2 }
        // History entries are type, due date and status joined by two spaces.
        assertEquals("Service  20-01-2024  Due", history.binding.lvHistory.adapter.getItem(1))
    }

    @Test
    fun aCompanyAddedFromTheOverviewIsListedThere() {
        val (activity, companies) = open<AddCompanyOverviewFragment>("company_overview")
        waitFor { companies.tableAdapter!!.itemCount == 2 }
        shadowOf(activity).clickMenuItem(R.id.action_add)
        val intent = shadowOf(activity).nextStartedActivity
        val form = Robolectric.buildActivity(AddCompanyDetailActivity::class.java, intent).setup().get()
        // Country and state both load before the state is picked; the country stays at its first
        // entry, which the row then shows.
        waitFor { form.binding.spCountry.count == 2 && form.binding.spState.count == 2 }
        save(form, "Please enter company name") {
            binding.etName.setText("Capital Couriers")
            binding.spState.setSelection(1)
        }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        // drop(1) leaves out the first cell, so only name, country and state are compared.
        assertEquals(listOf("Capital Couriers", "India", "Maharashtra"), rows(companies, 3)[2].drop(1))
    }

    @Test
    fun aSchoolRenamedIsListedUnderItsNewName() {
        // the overview opens the school's form, with the row's id, only in the school build
        val intent = Intent(app, AddSchoolDetailSmartBusActivity::class.java).putExtra("companyId", 1)
        // Built directly with companyId 1, so the form loads that company for editing.
        val form = Robolectric.buildActivity(AddSchoolDetailSmartBusActivity::class.java, intent).setup().get()
        // The wait covers both the loaded name and the state list, so the selected state is read
        // only after both arrive.
        waitFor { form.binding.etName.text.toString() == "Demo Logistics" && form.binding.spState.count == 2 }
        assertEquals("Delhi", form.binding.spState.selectedItem)
        // Emptying the loaded name makes save's first click hit the required-field toast.
        form.binding.etName.setText("")
        save(form, "Please enter company name") { binding.etName.setText("Demo Public School") }
        val (_, companies) = open<AddCompanyOverviewFragment>("company_overview")
        // The renamed company is expected in the first of two rows, with the new name after its
        // first cell and the same country and state cells.
        assertEquals(listOf("North Fleet Services", "Demo Public School", "India", "Delhi"), rows(companies, 2)[0])
    }

    @Test
    fun aVehicleDeactivatedFromTheOverviewIsListedThere() {
        val (activity, deactivation) = open<VehicleDeactivationOverviewFragment>("vehicle_deactivation")
        // One vehicle is already listed as deactivated before the form adds the second.
        waitFor { deactivation.tableAdapter!!.itemCount == 1 }
        shadowOf(activity).clickMenuItem(R.id.action_vehicle_deactivation)
        val intent = shadowOf(activity).nextStartedActivity
        val form = Robolectric.buildActivity(VehicleDeActivationDetailActivity::class.java, intent).setup().get()
        waitFor { form.binding.spVehicle.count == 2 && form.binding.spReason.count == 3 }
        save(form, "Please enter deactivation date") {
            binding.spVehicle.setSelection(1)
            binding.spReason.setSelection(1)
            binding.etDate.setText("06-01-2024")
        }
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null)
        // The new entry is the second row, ending with the vehicle number, the date typed in and
        // the reason chosen at position 1.
        assertEquals(listOf("Mahindra", "DL01AB5678", "06-01-2024", "Scrapped"), rows(deactivation, 2)[1])
    }
}
