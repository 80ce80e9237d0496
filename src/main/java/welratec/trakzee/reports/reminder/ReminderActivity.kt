/*
 * Shows the reminders of the first allocated vehicle as text rows, and a tap acknowledges one.
 * Acknowledging shows a loader. When saveResult answers, the loader goes, the message shows and
 * the reminders are fetched again, so the list reflects the new status. The first fetch runs at
 * the end of onCreate, after the observers are in place.
 */
package welratec.trakzee.reports.reminder

import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityReminderBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.extension.observeData
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.viewmodel.TooltipWidgetViewModel
import welratec.trakzee.widget.BaseActivity

/** The reminders of the vehicle it is handed ("reminderData"); a tap acknowledges one. */
class ReminderActivity : BaseActivity<ActivityReminderBinding>(ActivityReminderBinding::inflate) {
    private val viewModel: TooltipWidgetViewModel by viewModels()
    private val adapter = TextRowAdapter<ReminderStatusAckItem.Reminder> { "${it.reminder} (${it.dueDate}): ${it.status}" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast needs reminderData to be present. With no allocated vehicles, the id is 0 and
        // the title is empty.
        val data = intent.getSerializableExtra("reminderData") as ReminderOverviewItem
        val vehicleId = data.allocatedVehicles.firstOrNull()?.vehicleId ?: 0
        setToolbarTitle(data.allocatedVehicles.firstOrNull()?.vehicleNo.orEmpty())
        binding.rvReminder.adapter = adapter
        // vehicleId is captured from the first allocated vehicle, so every acknowledgement refers
        // to it.
        adapter.onItemClick = {
            showLoader(true)
            viewModel.acknowledgeReminder(it.reminderId, vehicleId)
        }
        viewModel.reminders.observe(this) { result ->
            when (result) {
                is Result.Success -> adapter.setItems(result.data.reminders)
                is Result.Error -> result.handleError(this)
            }
        }
        viewModel.saveResult.observeData(this) {
            hideLoader()
            showMessage(it)
            viewModel.fetchReminders(vehicleId, data.companyId)
        }
        viewModel.fetchReminders(vehicleId, data.companyId)
    }
}
