/*
 * Checks the support centre: which tabs appear for each mix of user type, sub-user flag, chat and
 * ticket rights and contact id, what the ticket tab lists, and how a ticket is added. openSupport
 * writes these values to the session and then builds the activity, so the tabs follow what the
 * session holds at creation. Ticket rows are read from the ListView of the single TicketFragment,
 * using each item's toString. Adding a ticket runs AddTicketActivity from the intent the support
 * screen started for a result and then hands that result back to the support screen.
 */
package welratec.trakzee.main.hubspot

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ListView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.ServerTest

class SupportTest : ServerTest() {

    /**
     * The session values must be set before the activity is built, since the tabs are read only
     * after setup.
     */
    private fun openSupport(chat: Boolean, ticket: Boolean, type: Int, subUser: Boolean, contactId: Long) =
        session.run {
            setUserId(1)
            setChatEnabled(chat)
            setTicketEnabled(ticket)
            setUserType(type)
            setSubUser(subUser)
            setHubspotId(contactId)
            Robolectric.buildActivity(SupportMainActivity::class.java).setup().get()
        }

    private fun tabs(activity: SupportMainActivity) = activity.binding.tabLayout.run {
        (0 until tabCount).map { getTabAt(it)!!.text.toString() }
    }

    private fun ticketRows(activity: SupportMainActivity): List<String> {
        // single() throws unless exactly one TicketFragment is attached, so this helper only suits
        // sessions that show the Ticket tab.
        val list = activity.supportFragmentManager.fragments.filterIsInstance<TicketFragment>().single()
            .requireView().findViewById<ListView>(R.id.lvTickets)
        // Returns no rows while the list has no adapter, which lets waitFor poll before the
        // tickets load.
        return (0 until (list.adapter?.count ?: 0)).map { list.adapter.getItem(it).toString() }
    }

    @Test
    fun supportCentreShowsTheTabsThatTheUsersTypeAndRightsAllow() {
        // With chat and tickets on, type 3 and no contact id, all three tabs show.
        assertEquals(listOf("Chat", "Ticket", "Support"), tabs(openSupport(true, true, 3, false, -1)))
        assertEquals(listOf("Ticket"), tabs(openSupport(false, true, 2, false, 7)))
        // type 2 and sub-users get Ticket only with a contact id; Support needs a type above 2
        assertEquals(listOf<String>(), tabs(openSupport(false, true, 2, false, -1)))
        // A sub-user with contact id 0 gets no Ticket tab, while type 3 still brings Support.
        assertEquals(listOf("Support"), tabs(openSupport(false, true, 3, true, 0)))
        // Chat follows its flag alone, and with tickets off no Ticket tab shows despite a contact
        // id.
        assertEquals(listOf("Chat", "Support"), tabs(openSupport(true, false, 4, false, 7)))
    }

    @Test
    fun ticketTabListsTheUsersTickets() {
        val activity = openSupport(false, true, 3, false, -1)
        waitFor { ticketRows(activity).isNotEmpty() }
        assertEquals(listOf("Vehicle not updating", "Report export fails"), ticketRows(activity))
    }

    @Test
    fun addTicketRefusesABadEmailAndAnEmptyDescriptionAndFilesATicketWithItsAttachment() {
        val support = openSupport(false, true, 3, false, -1)
        waitFor { ticketRows(support).isNotEmpty() }
        support.findViewById<android.view.View>(R.id.btnAddTicket).performClick()
        val opened = shadowOf(support).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(AddTicketActivity::class.java, opened).setup().get()
        // An address without a dot in its domain is refused first, before the description is
        // checked.
        activity.binding.etEmail.setText("demo@example")
        activity.binding.etTicketName.setText("GPS offline")
        activity.binding.btnSubmit.performClick()
        assertEquals(activity.getString(R.string.please_enter_valid_email), ShadowToast.getTextOfLatestToast())
        activity.binding.etEmail.setText("demo@example.com")
        activity.binding.btnSubmit.performClick()
        // With a valid email the empty description is the next refusal.
        assertEquals("Please Enter Ticket Description.", ShadowToast.getTextOfLatestToast())

        val file = File(activity.filesDir, "log.txt").apply { writeText("device log") }
        activity.binding.btnAttachment.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // The file's URI is returned as the picker's result, so the ticket carries it as its
        // attachment.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        activity.binding.etDescription.setText("No position since morning")
        activity.binding.btnSubmit.performClick()
        waitFor { activity.isFinishing }
        // A successful submit ends the add screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // Returning the add screen's result to the support screen makes the ticket list reload,
        // now with three rows.
        shadowOf(support).receiveResult(opened, Activity.RESULT_OK, null)
        waitFor { ticketRows(support).size == 3 }
        // The new row's text holds the ticket name and the attachment's file name on a second
        // line.
        assertTrue(ticketRows(support).last() == "GPS offline\nlog.txt")
    }
}
