/*
 * Lets the user share one vehicle's job with an email address and lists past shares by email. The
 * vehicle and job ids come from the intent, and a valid address starts the share through the view
 * model. Each save result clears the field and fetches the history again, so the list includes the
 * share just made.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.util.Patterns
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityJobShareBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.extension.observeData
import welratec.trakzee.models.ShareJobHistoryItem
import welratec.trakzee.viewmodel.TooltipWidgetViewModel
import welratec.trakzee.widget.BaseActivity

/** Shares a vehicle's job with an email address; below, whom the job was shared with. */
class JobShareActivity : BaseActivity<ActivityJobShareBinding>(ActivityJobShareBinding::inflate) {
    private val viewModel: TooltipWidgetViewModel by viewModels()
    private val adapter = TextRowAdapter<ShareJobHistoryItem> { it.email }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, which are still passed to the view model as they
        // are.
        val vehicleId = intent.getStringExtra("vehicleId").orEmpty()
        val jobId = intent.getStringExtra("job_id").orEmpty()
        binding.rvHistory.adapter = adapter
        binding.btnShare.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            // Only text matching the platform's email pattern reaches the view model; anything
            // else shows a toast and nothing is sent.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) showToast(getString(R.string.please_enter_valid_email))
            else {
                showLoader(true)
                viewModel.shareJob(vehicleId, jobId, email)
            }
        }
        viewModel.saveResult.observeData(this) {
            hideLoader()
            showMessage(it)
            binding.etEmail.text.clear()
            // This refetch is what updates the list after a share.
            viewModel.fetchShareJobHistory(vehicleId, jobId)
        }
        viewModel.shareJobHistory.observe(this) { result ->
            when (result) {
                is Result.Success -> adapter.setItems(result.data)
                is Result.Error -> result.handleError(this)
            }
        }
        viewModel.fetchShareJobHistory(vehicleId, jobId)
    }
}
