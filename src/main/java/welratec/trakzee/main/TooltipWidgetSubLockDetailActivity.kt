/*
 * Lists the sub-locks of one vehicle and lets the user open a sub-lock's history or switch a
 * sub-lock off. The vehicle id, IMEI and title come from the launching intent. TooltipViewModel
 * loads the list and sends lock commands, and two observers react to those responses. A successful
 * turn-off command starts a fresh list request, so each command shows and hides the progress
 * indicator twice.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipSubLockDetailAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipWidgetSublockBinding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.widget.BaseActivity

class TooltipWidgetSubLockDetailActivity : BaseActivity<ActivityTooltipWidgetSublockBinding>(
    ActivityTooltipWidgetSublockBinding::inflate
) {
    private val tooltipViewModel by viewModels<TooltipViewModel>()
    private var vehicleId = 0
    /**
     * Defaults to 0 when no "imeiNo" extra is given, and is only used as the IMEI argument of the
     * turn-off command.
     */
    private var imeiNo = 0L
    /**
     * Stays empty if the intent carries no "toolbarTitle".
     */
    private var toolbarTitle = ""
    private lateinit var mTooltipSubLockDetailAdapter: TooltipSubLockDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicleId = intent.getIntExtra("vehicleId", 0)
        imeiNo = intent.getLongExtra("imeiNo", 0L)
        intent.getStringExtra("toolbarTitle")?.let {
            toolbarTitle = it
        }
        tooltipViewModel.fetchSubLockDetails(vehicleId)
        showProgress()
        observeApiData()
        setClickListeners()
        initializeViews()
        setUpAdapters()
    }

    private fun initializeViews() {
        binding.tvLable.text = toolbarTitle
    }

    private fun setClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setUpAdapters() {
        mTooltipSubLockDetailAdapter = TooltipSubLockDetailAdapter()
        binding.rvSubLock.adapter = mTooltipSubLockDetailAdapter
        mTooltipSubLockDetailAdapter.setOnItemClickListener {
            // Passes the vehicle under the key "vehicle_id", not the "vehicleId" key this activity
            // reads, and the tapped item's id as "subLockId".
            val intent = Intent(this, ELockHistoryActivity::class.java)
            intent.putExtra("vehicle_id", vehicleId)
            intent.putExtra("subLockId", it.id)
            startActivity(intent)
        }

        mTooltipSubLockDetailAdapter.setOnTurnOffClickListener {
            // Sends an "Off" command for the tapped sub-lock with both its id and its subLockId,
            // plus the fixed false and 0 arguments. The outcome arrives through
            // lockCommandResponse.
            tooltipViewModel.sendLockCommand(
                vehicleId,
                imeiNo, "Off",
                false, 0,
                it.id, it.subLockId
            )
            // Hidden again by the lockCommandResponse observer when the command's result is
            // emitted.
            showProgress()
        }
    }

    private fun observeApiData() {
        tooltipViewModel.subLockDetailResponse.observe(this) {
            // Every emission hides the indicator, whether it comes from the first load or from a
            // reload after a command.
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // On success the response data goes straight to the adapter.
                    mTooltipSubLockDetailAdapter.addAll(it.data)
                }
                is Result.Error -> {
                    it.handleApiError(this)
                }
                else -> {

                }
            }
        }

        tooltipViewModel.lockCommandResponse.observe(this) {
            hideProgress()
            when (it) {
                is Result.Success -> {
                    // Reload the sub-lock list once the command went through
                    tooltipViewModel.fetchSubLockDetails(vehicleId)
                    // This second indicator is cleared by the subLockDetailResponse observer once
                    // the reloaded list is emitted.
                    showProgress()
                    showToast(getString(R.string.command_sent))
                }
                is Result.Error -> {
                    it.handleApiError(this)
                }
                else -> {

                }
            }
        }
    }
}
