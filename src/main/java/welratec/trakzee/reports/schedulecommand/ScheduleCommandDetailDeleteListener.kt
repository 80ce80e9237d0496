/*
 * Dialog callback that, on confirm, removes the given condition item from the activity's adapter
 * list and redraws it; cancel does nothing.
 */
package welratec.trakzee.reports.schedulecommand

import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.util.DialogUtil

class ScheduleCommandDetailDeleteListener(
    private val activity: ScheduleCommandDetailActivity,
    private val item: AddConditionItem
) : DialogUtil.AlertButtonsDialogInterface {
    override fun onCancel() {

    }

    override fun onConfirm() {
        activity.adapter?.items?.remove(item)
        activity.adapter?.notifyDataSetChanged()
    }

}
