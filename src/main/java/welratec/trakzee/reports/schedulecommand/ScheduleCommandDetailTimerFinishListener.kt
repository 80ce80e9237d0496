/*
 * Dialog callback: cancel closes the activity; confirm cancels its timer, scrolls the pager to
 * page 0, resets command state, then refreshes the list.
 */
package welratec.trakzee.reports.schedulecommand

import welratec.trakzee.util.DialogUtil

class ScheduleCommandDetailTimerFinishListener(private val activity: ScheduleCommandDetailActivity) :
    DialogUtil.AlertButtonsDialogInterface {
    override fun onCancel() {
        activity.finish()
    }

    override fun onConfirm() {
        activity.timer?.cancel()
        activity.binding.pager.setCurrentItem(0, true)
        activity.resetCommandState()
        activity.refreshList()
    }

}
