/*
 * Shows an AlertDialog with a single text field. Save appends the typed text as an
 * AddConditionItem to the host ScheduleCommandDetailActivity's adapter items, and then calls
 * onSaveClick. The host must be that activity, since requireActivity is cast to it. An empty field
 * still adds an empty condition, and Cancel only dismisses.
 */
package welratec.trakzee.reports.schedulecommand

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import welratec.trakzee.R
import welratec.trakzee.models.AddConditionItem

/** A condition of the scheduled command: Save adds it to the screen's conditions, then tells the listener. */
class ConditionFragment : DialogFragment() {
    interface OnSaveClick {
        fun onSaveClick()
    }

    var onSaveClick: OnSaveClick? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val condition = EditText(requireContext())
        return AlertDialog.Builder(requireContext()).setTitle(R.string.add_condition).setView(condition)
            .setPositiveButton(R.string.save) { _, _ ->
                (requireActivity() as ScheduleCommandDetailActivity).adapter?.items?.add(AddConditionItem(condition.text.toString()))
                onSaveClick?.onSaveClick()
            }
            .setNegativeButton(R.string.cancel, null).create()
    }
}
