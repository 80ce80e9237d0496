/*
 * Robolectric tests of the three announcement forms, each opened from the add option of its
 * overview. form opens the overview and waits for its 2 rows, then clicks the add item. It builds
 * the form from the Intent started for result and waits for its 3 receivers, keeping the overview
 * and that request in fields. fill, refused and listed then drive the form. listed checks
 * RESULT_OK, hands the result back to the overview's activity and waits for a third row, so it
 * needs the fields form set earlier in the same test.
 */
package welratec.trakzee.reports

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welratec.trakzee.R
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity
import welratec.trakzee.reports.addannouncement.AddAnnouncementSmartBusActivity
import welratec.trakzee.reports.addannouncement.AddAnnouncementWasteActivity

/** The announcement forms, each opened from its overview's add option: a save that the overview then lists. */
class AnnouncementFormsTest : ReportTest() {
    /**
     * Set by form and read by listed; reading it before form has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var overview: BaseReportFragment<*>
    /**
     * The overview's activity and the Intent it started for result; listed returns that same
     * Intent in receiveResult so the result matches its request.
     */
    private lateinit var started: Pair<ReportActivity, Intent>

    @Before
    fun allowAnnouncements() = session.setGeneralSetting(true)

    /** The form that the add option of the key's overview opens, once it offers the user's three receivers. */
    private inline fun <reified A : AddAnnouncementActivity> form(key: String, option: Int): A {
        val (activity, report) = open<BaseReportFragment<*>>(key)
        overview = report
        // The overview starts with 2 rows, so listed can tell the saved announcement by a third.
        waitFor { overview.tableAdapter!!.itemCount == 2 }
        // option is the menu item id: MenuAdd for the plain and school bus overviews, action_add
        // for the waste one.
        shadowOf(activity).clickMenuItem(option)
        // Takes the request from the shadow's queue; only its Intent is kept.
        started = activity to shadowOf(activity).nextStartedActivityForResult.intent
        val form = Robolectric.buildActivity(A::class.java, started.second).setup().get()
        // While the adapter is null the comparison is false, so the wait goes on.
        waitFor { form.binding.lvReceivers.adapter?.count == 3 }
        return form
    }

    private fun fill(form: AddAnnouncementActivity, subject: String = "Gate 2 closed", receiver: Boolean = true) {
        form.binding.etSubject.setText(subject)
        form.binding.etMessage.setText("Use gate 1 until Friday.")
        // receiver = false unchecks the first receiver; no other receiver is ever checked here.
        form.binding.lvReceivers.setItemChecked(0, receiver)
    }

    /** Taps Save, which is refused with the message. */
    private fun refused(form: AddAnnouncementActivity, message: String) {
        form.binding.btnSave.performClick()
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        // isFinishing staying false shows that the form stayed open.
        assertFalse(form.isFinishing)
    }

    /** Once the form has finished with RESULT_OK, hands that to the overview; its rows once it lists the new one. */
    private fun listed(form: AddAnnouncementActivity): List<List<String?>> {
        waitFor { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The result is passed with null data, so the overview has to find the new row by loading
        // again, not from the result.
        shadowOf(started.first).receiveResult(started.second, Activity.RESULT_OK, null)
        waitFor { overview.tableAdapter!!.itemCount == 3 }
        return rows(overview)
    }

    @Test
    fun anAnnouncementNeedsASubjectAndIsSavedOnceItsOtpIsChecked() {
        // With OTP checking on, Save opens an AlertDialog with an EditText before anything is
        // saved.
        session.setVerifyAnnouncementOtp(true)
        val form = form<AddAnnouncementActivity>("announcement_overview", R.id.MenuAdd)
        fill(form, subject = " ")
        refused(form, "Please enter subject")
        fill(form)
        form.binding.btnSave.performClick()
        // Earlier dialogs have no EditText, so the wait ends only on the OTP dialog.
        waitFor { ShadowDialog.getLatestDialog().let { it != null && it.isShowing && views<EditText>(it.window!!.decorView).isNotEmpty() } }
        val otp = ShadowDialog.getLatestDialog() as AlertDialog
        views<EditText>(otp.window!!.decorView).single().setText("4321")
        otp.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Only the first four cells are compared; priority High is kept because the spinner is
        // left unchanged.
        assertEquals(listOf("Gate 2 closed", "", "High", "1"), listed(form).last().take(4))
    }

    @Test
    fun aSchoolBusAnnouncementIsSavedWithItsPriority() {
        val form = form<AddAnnouncementSmartBusActivity>("announcement_overview_smart_bus", R.id.MenuAdd)
        fill(form)
        // Spinner position 2 appears as Low in the listed row.
        form.binding.spPriority.setSelection(2)
        form.binding.btnSave.performClick()
        assertEquals(listOf("Gate 2 closed", "", "Low", "1"), listed(form).last().take(4))
    }

    @Test
    fun aWasteAnnouncementNeedsAReceiverAndIsSavedWithItsMessage() {
        val form = form<AddAnnouncementWasteActivity>("announcement_overview_waste", R.id.action_add)
        fill(form, receiver = false)
        refused(form, "Please select receivers")
        fill(form)
        form.binding.btnSave.performClick()
        // The waste row is compared whole: an empty cell, the subject, "1" and the message.
        assertEquals(listOf("", "Gate 2 closed", "1", "Use gate 1 until Friday."), listed(form).last())
    }
}
