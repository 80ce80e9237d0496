/*
 * Turns a vehicle device's recording on or off and shows its current state. isRecording holds the
 * last state read from the server, and the button asks for the opposite. A successful change
 * triggers another read of the widget data, and that observer updates the texts and isRecording
 * and hides the progress. The history button passes the vehicle id to HistoryRecordingActivity.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipRecordingDetailBinding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.reports.recordinghistory.HistoryRecordingActivity
import welratec.trakzee.widget.BaseActivity

/**
 * The recording of a vehicle's device, opened from the live view's options with "vehicleId" (as a
 * string) and "imeiNo": whether it records now, a button that starts or stops it (the state is read
 * from the server again after each change), and the vehicle's recording history.
 */
class TooltipRecordingDetailActivity :
    BaseActivity<ActivityTooltipRecordingDetailBinding>(ActivityTooltipRecordingDetailBinding::inflate) {
    private val tooltipViewModel by viewModels<TooltipViewModel>()
    private var vehicleId = "0"
    private var imeiNo = 0L
    /**
     * This starts false, so a press before the first read arrives asks to start recording.
     */
    private var isRecording = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(getString(R.string.recording))
        // A missing id falls back to "0", and a missing IMEI to 0.
        vehicleId = intent.getStringExtra("vehicleId") ?: "0"
        imeiNo = intent.getLongExtra("imeiNo", 0L)
        tooltipViewModel.recordingWidgetData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    isRecording = result.data.isRecording
                    binding.tvStatus.setText(if (isRecording) R.string.recording_on else R.string.recording_off)
                    binding.btnRecording.setText(if (isRecording) R.string.stop_recording else R.string.start_recording)
                }
                is Result.Error -> result.handleApiError(this)
            }
        }
        // On success the progress stays visible until the reread arrives, because hideProgress
        // runs in the widget data observer. On error nothing is reread, so the progress is hidden
        // here.
        tooltipViewModel.recordingStatusResult.observe(this) { result ->
            when (result) {
                is Result.Success -> tooltipViewModel.fetchRecordingWidgetData(vehicleId, imeiNo)
                is Result.Error -> {
                    hideProgress()
                    result.handleApiError(this)
                }
            }
        }
        binding.btnRecording.setOnClickListener {
            showProgress()
            // For example, if the last read said recording is on, a press sends false to stop it.
            // The texts change only once the server has been read again.
            tooltipViewModel.setRecordingStatus(vehicleId, imeiNo, !isRecording)
        }
        binding.btnHistory.setOnClickListener {
            startActivity(Intent(this, HistoryRecordingActivity::class.java).putExtra("vehicleId", vehicleId))
        }
        showProgress()
        tooltipViewModel.fetchRecordingWidgetData(vehicleId, imeiNo)
    }
}
