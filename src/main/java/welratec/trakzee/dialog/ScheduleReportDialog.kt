/*
 * Shows a dialog with an email field, fills its message with the report's scheduled addresses once
 * they load, and on Save posts the typed email as a new schedule. show opens the dialog before
 * starting the fetch, so the list appears after the dialog is up. Both requests run on the io
 * scheduler and deliver on the main thread, which lets onSuccess touch the dialog and show a
 * toast.
 */
package welratec.trakzee.dialog

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import android.widget.Toast
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.remote.MyRetrofit

/**
 * A report's schedule: the addresses that the report is mailed to (the schedules of its list
 * screen), and a field to add one (saved for its add screen).
 */
class ScheduleReportDialog(private val activity: Activity, private val addScreenId: String, private val listScreenId: String) {
    private val session = SessionHelper(activity)
    private val api = MyRetrofit.getService()

    fun show() {
        val email = EditText(activity).apply { setHint(R.string.email) }
        // The empty message makes AlertDialog lay out its message area at build time, so the later
        // setMessage from the fetch has a view to fill.
        val dialog = AlertDialog.Builder(activity).setTitle(R.string.schedule).setMessage("").setView(email)
            .setPositiveButton(R.string.save) { _, _ -> save(email.text.toString()) }
            .setNegativeButton(R.string.close, null).show()
        // toInt throws NumberFormatException if listScreenId is not numeric; by then the dialog is
        // already showing.
        api.fetchScheduleReport(listScreenId.toInt(), session.userId, session.selectedProjectId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<ArrayList<ScheduleReportDetailItem>>>(activity) {
                override fun onSuccess(t: ApiResponse<ArrayList<ScheduleReportDetailItem>>) {
                    // Null data reads as an empty list, leaving the message blank; two schedules
                    // give two lines, one address each.
                    dialog.setMessage(t.data.orEmpty().joinToString("\n") { it.email })
                }
            })
    }

    private fun save(email: String) {
        val data = JsonObject().apply {
            addProperty("screen_id", addScreenId)
            addProperty("user_id", session.userId)
            addProperty("email", email)
        }
        api.saveSchedule(data.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<Any>>(activity) {
                override fun onSuccess(t: ApiResponse<Any>) {
                    Toast.makeText(activity, t.message, Toast.LENGTH_SHORT).show()
                }
            })
    }
}
