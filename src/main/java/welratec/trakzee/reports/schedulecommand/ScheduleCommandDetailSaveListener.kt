/*
 * On save click, only redraws the activity's adapter so its current item data is shown again.
 */
package welratec.trakzee.reports.schedulecommand

class ScheduleCommandDetailSaveListener(private val activity: ScheduleCommandDetailActivity) :
    ConditionFragment.OnSaveClick {
    override fun onSaveClick() {
        activity.adapter?.notifyDataSetChanged()
    }

}
