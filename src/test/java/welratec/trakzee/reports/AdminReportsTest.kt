/*
 * Tests the admin report screens opened by key through open: companies, add company, three kinds
 * of announcement list, credit, payments, object expiry and vehicle deactivation. Most tests wait
 * for both the row count and the title count of the table adapter before they read rows. Filters
 * are set through the dialog helpers choose and apply. Taps are checked by the Intent they start
 * or the dialog they show. Session flags set before open, such as setGeneralSetting and
 * setVehicleCount, change what a screen fetches.
 */
package welratec.trakzee.reports

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import welratec.trakzee.R
import welratec.trakzee.main.AnnouncementWebViewActivity
import welratec.trakzee.main.HomeActivity
import welratec.trakzee.reports.addannouncement.AnnouncementOverViewFragment
import welratec.trakzee.reports.addannouncement.AnnouncementOverViewSmartBusFragment
import welratec.trakzee.reports.addannouncement.AnnouncementOverViewWasteFragment
import welratec.trakzee.reports.addcompany.AddCompanyDetailActivity
import welratec.trakzee.reports.addcompany.AddCompanyFragment
import welratec.trakzee.reports.addcompany.AddCompanyOverviewFragment
import welratec.trakzee.reports.credit.Credit
import welratec.trakzee.reports.objectexpiry.ObjectExpirySummary
import welratec.trakzee.reports.payment.PaymentHistory
import welratec.trakzee.reports.vehicledeactivation.VehicleDeActivationDetailActivity
import welratec.trakzee.reports.vehicledeactivation.VehicleDeactivationOverviewFragment
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class AdminReportsTest : ReportTest() {

    /** The texts of an open dialog's list (receivers, objects). */
    private fun dialogList(): List<String> {
        // single() requires exactly one RecyclerView in the latest dialog; a second one makes it
        // throw.
        val list = views<RecyclerView>(ShadowDialog.getLatestDialog().window!!.decorView).single()
        // Only laid-out rows have TextViews to read, so the method waits until the list has
        // children.
        waitFor { list.childCount > 0 }
        return views<TextView>(list).map { it.text.toString() }
    }

    @Test
    fun companiesLoadAtOnceNarrowByCountryAndStateAndOpenTheirDetail() {
        val list = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        // The click uses the position of "company_overview" among ReportList.reports keys, so it
        // depends on the list showing the keys in that map's order.
        val position = ReportList.reports.keys.indexOf("company_overview")
        list.binding.listReports.performItemClick(null, position, 0)
        assertEquals("company_overview", shadowOf(list).nextStartedActivity.getStringExtra("reportKey"))

        val (activity, companies) = open<AddCompanyOverviewFragment>("company_overview")
        // Two rows and four titles are awaited, so every column exists before a row is read.
        waitFor { companies.tableAdapter!!.itemCount == 2 && companies.tableAdapter!!.titleItems.size == 4 }
        assertEquals(listOf("North Fleet Services", "Demo Logistics", "India", "Delhi"), rows(companies)[0])
        assertEquals("Company", activity.title)
        assertTrue(shadowOf(activity).optionsMenu.findItem(R.id.action_add).isVisible)

        shadowOf(activity).clickMenuItem(R.id.action_filter)
        val filter = ShadowDialog.getLatestDialog()
        // Two filter selectors are set; after apply, only Demo Rentals is left.
        choose(filter, 0, 2, 0)
        choose(filter, 1, 2, 1)
        apply(filter)
        waitFor { companies.tableAdapter!!.itemCount == 1 }
        assertEquals("Demo Rentals", rows(companies)[0][1])

        // Row 0 of the filtered table is Demo Rentals, and its detail Intent carries companyId 3.
        companies.onItemClicked(0)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(AddCompanyDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(3, detail.getIntExtra("companyId", 0))
    }

    @Test
    fun addCompanyAsksBeforeDiscarding() {
        val (activity, _) = open<AddCompanyFragment>("add_company")
        // Back shows a confirmation first. The negative button keeps the screen open, and the
        // positive button finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The test waits for the dialog to close before checking that the activity is still alive.
        waitFor { !dialog.isShowing }
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
    }

    @Test
    fun announcementsShowTheirRowsOpenTheMessageAndListTheReceivers() {
        // The general setting grants the right to announcements; the next test shows that without
        // it the screen raises an alert and fetches nothing.
        session.setGeneralSetting(true)
        val (activity, announcements) = open<AnnouncementOverViewFragment>("announcement_overview")
        waitFor { announcements.tableAdapter!!.itemCount == 2 && announcements.tableAdapter!!.titleItems.size == 5 }
        assertEquals(listOf("Depot closed on Sunday", "05-01-2024 09:00", "High", "2"), rows(announcements)[0].take(4))
        // On this screen the search item is hidden and the add item is shown.
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.action_search).isVisible)
        assertTrue(shadowOf(activity).optionsMenu.findItem(R.id.MenuAdd).isVisible)
        val cells = views<TextView>(announcements.binding.panelTableView.fixTableLayout)
        // The message cell shows a file name. Clicking it opens AnnouncementWebViewActivity, which
        // loads that file under the server's files/ path.
        cells.first { it.text.endsWith("announcement-1.html") }.performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(AnnouncementWebViewActivity::class.java.name, page.component!!.className)
        val web = Robolectric.buildActivity(AnnouncementWebViewActivity::class.java, page).setup().get()
        assertEquals(server.url() + "files/announcement-1.html", shadowOf(web.binding.webView).lastLoadedUrl)
        // The cell reading "2" is the receiver count, and clicking it lists the two receivers.
        cells.first { it.text == "2" }.performClick()
        assertEquals(listOf("Ravi Kumar", "Asha Singh"), dialogList())

        val (_, smartBus) = open<AnnouncementOverViewSmartBusFragment>("announcement_overview_smart_bus")
        waitFor { smartBus.tableAdapter!!.itemCount == 2 }

        val (_, waste) = open<AnnouncementOverViewWasteFragment>("announcement_overview_waste")
        waitFor { waste.tableAdapter!!.itemCount == 2 && waste.tableAdapter!!.titleItems.size == 4 }
        // A waste announcement's message cell opens a sheet that shows the full text.
        views<TextView>(waste.binding.panelTableView.fixTableLayout).first { it.text.startsWith("The depot") }.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(views<TextView>(sheet.window!!.decorView).any { it.text.startsWith("The depot is closed") })
    }

    @Test
    fun withoutTheRightAnnouncementsFetchNothingUntilRetriedWithIt() {
        val (_, announcements) = open<AnnouncementOverViewFragment>("announcement_overview")
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Your account has no right to the announcements.", shadowOf(alert).message)
        assertEquals(0, announcements.tableAdapter!!.itemCount)
        // The right is granted first, and then the alert's positive button retries the fetch on
        // the same screen, which now gets both rows.
        session.setGeneralSetting(true)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { announcements.tableAdapter!!.itemCount == 2 }
    }

    @Test
    fun creditShowsTheDaysCreditsSortedByAmountAndSearched() {
        val (activity, credit) = open<Credit>("credit_report")
        // Both calendars are set to cover all of 5 January directly, not through the date dialog.
        // chooseVehicles then answers the vehicle dialog that is already open.
        credit.getCalendarFrom().timeInMillis = ReportDateDialogFilter.dayStart(jan(5)).timeInMillis
        credit.getCalendarTo().timeInMillis = ReportDateDialogFilter.dayEnd(jan(5)).timeInMillis
        chooseVehicles(ShadowDialog.getLatestDialog(), 0)
        val table = credit.binding.panelTableView.fixTableLayout
        fun texts() = views<TextView>(table).map { it.text.toString() }
        // The wait is on the later row's time appearing anywhere in the table text.
        waitFor { "16:30" in texts().joinToString() }
        assertEquals(listOf("05-01-2024 10:00", "05-01-2024 16:30"), texts().filter { it.startsWith("05-01-2024 ") })
        views<TextView>(table).first { it.text == "Credited Amount" }.performClick()
        // After two clicks on the amount header, the rows come in the reverse of their loaded
        // order.
        views<TextView>(table).first { it.text == "Credited Amount" }.performClick()
        assertEquals(listOf("05-01-2024 16:30", "05-01-2024 10:00"), texts().filter { it.startsWith("05-01-2024 ") })
        (shadowOf(activity).optionsMenu.findItem(R.id.action_search).actionView as MySearchView).setQuery("Logistics", false)
        // The search text leaves only the 10:00 row.
        assertEquals(listOf("05-01-2024 10:00"), texts().filter { it.startsWith("05-01-2024 ") })
    }

    @Test
    fun paymentsShowTheInvoicesForWhomTheFilterSaysAndListAnInvoicesObjects() {
        val (activity, payments) = open<PaymentHistory>("payment_overview")
        // The filter dialog is already open when the screen starts, so it is answered right away.
        val filter = ShadowDialog.getLatestDialog()
        choose(filter, 0, 3, 0)
        apply(filter)
        // One invoice with five columns is expected for the chosen filter.
        waitFor { payments.tableAdapter!!.itemCount == 1 && payments.tableAdapter!!.titleItems.size == 5 }
        assertEquals(listOf("Demo Logistics", "INV-1001", "05-01-2024", "4200.00", "2"), rows(payments)[0])
        // The cell reading "2" is the invoice's object count, and clicking it lists both vehicles.
        views<TextView>(payments.binding.panelTableView.fixTableLayout).first { it.text == "2" }.performClick()
        assertEquals(listOf("DL01AB1234", "DL01AB5678"), dialogList())
        shadowOf(activity).clickMenuItem(R.id.action_report_option)
        waitFor { payments.binding.panelCardView.rvData.childCount == 1 }
        // In card view, the "Objects: 2" line opens the same list.
        views<TextView>(payments.binding.panelCardView.rvData).first { it.text == "Objects: 2" }.performClick()
        assertEquals(listOf("DL01AB1234", "DL01AB5678"), dialogList())
    }

    @Test
    fun aUserWithOneVehicleSeesOnlyTheInvoicesForHimself() {
        // With a vehicle count of 1, loadData is called without answering any filter, and the only
        // invoice returned is the user's own.
        session.setVehicleCount(1)
        val (_, payments) = open<PaymentHistory>("payment_overview")
        payments.loadData()
        waitFor { payments.tableAdapter!!.itemCount == 1 && payments.tableAdapter!!.titleItems.size == 5 }
        assertEquals("INV-1001", rows(payments)[0][1])
    }

    @Test
    fun expiredObjectsAreFetchedHiddenOnesLeftOutAndTheFilterKeepsOneStatus() {
        val (_, expiry) = open<ObjectExpirySummary>("object_expiry_summary")
        waitFor { expiry.tableAdapter!!.itemCount == 2 }
        assertEquals(listOf(listOf("DL01AB1234", "2023-12-31"), listOf("DL01AB5678", "2024-01-20")), rows(expiry))
        // The filter dialog is shown by hand before it is answered.
        expiry.filterDialog!!.show()
        // "Expired": the hidden DL01AB9999 stays out
        choose(expiry.filterDialog!!, 0, 3, 1)
        apply(expiry.filterDialog!!)
        // Only DL01AB1234 is left after the status filter.
        assertEquals(listOf("DL01AB1234"), first(expiry))
    }

    @Test
    fun deactivatedVehiclesLoadAtOnceAndTheActionOpensTheDeactivation() {
        val (activity, deactivation) = open<VehicleDeactivationOverviewFragment>("vehicle_deactivation")
        waitFor { deactivation.tableAdapter!!.itemCount == 1 && deactivation.tableAdapter!!.titleItems.size == 4 }
        assertEquals(listOf("Tata", "DL01AB4321", "02-01-2024", "Sold"), rows(deactivation)[0])
        // This screen hides the filter item.
        assertFalse(shadowOf(activity).optionsMenu.findItem(R.id.action_filter).isVisible)
        // The deactivation action item starts VehicleDeActivationDetailActivity.
        shadowOf(activity).clickMenuItem(R.id.action_vehicle_deactivation)
        assertEquals(VehicleDeActivationDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
