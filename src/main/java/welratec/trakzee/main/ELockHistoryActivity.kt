/*
 * Lists the history of the sub lock named by the "vehicle_id" and "subLockId" extras. Results come
 * from TooltipWidgetViewModel, and each entry is shown as "dateTime: status".
 */
package welratec.trakzee.main

import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityElockHistoryBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.models.ElockHistory
import welratec.trakzee.viewmodel.TooltipWidgetViewModel
import welratec.trakzee.widget.BaseActivity

/** The history of one sub lock of a vehicle's e-lock. */
class ELockHistoryActivity : BaseActivity<ActivityElockHistoryBinding>(ActivityElockHistoryBinding::inflate) {
    private val viewModel: TooltipWidgetViewModel by viewModels()
    /**
     * Built with the activity, so it is attached before any result can arrive.
     */
    private val adapter = TextRowAdapter<ElockHistory> { "${it.dateTime}: ${it.status}" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.rvHistory.adapter = adapter
        viewModel.elockHistory.observe(this) { result ->
            when (result) {
                is Result.Success -> adapter.setItems(result.data)
                is Result.Error -> result.handleError(this)
            }
        }
        // A missing extra falls back to 0, and the fetch is still sent with that 0.
        viewModel.fetchElockHistory(intent.getIntExtra("vehicle_id", 0), intent.getIntExtra("subLockId", 0))
    }
}
