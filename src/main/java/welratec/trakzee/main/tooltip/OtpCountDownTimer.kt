/*
 * Counts down in one-second ticks and writes the remaining time to binding.e on each tick. When it
 * finishes, it marks the activity's timer as stopped, replaces that text with a string resource,
 * recolours and enables binding.b, and clears the stored timer.
 */
package welratec.trakzee.main.tooltip

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import java.util.Locale
import java.util.concurrent.TimeUnit
import welratec.trakzee.R
import welratec.trakzee.databinding.LayDialogElockUnlockOtpBinding

class OtpCountDownTimer(
    private val binding: LayDialogElockUnlockOtpBinding,
    private val activity: SingleVehicleActivityV2,
    millisInFuture: Long
) :
    CountDownTimer(millisInFuture, 1000) {
    // Shows the remaining time as minutes:seconds
    override fun onTick(millisUntilFinished: Long) {
        // Minutes are taken modulo the hour and seconds modulo the minute. For example, 125000 ms
        // gives 2 minutes and 125 − 120 = 5 seconds, shown as 02:05. 3725000 ms also shows 02:05,
        // because the hour is dropped.
        binding.e.text = String.format(
            Locale.getDefault(),
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
            ),
            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            )
        )
    }

    override fun onFinish() {
        SingleVehicleActivityV2.setOtpTimerRunning(activity, false)
        binding.e.text = activity.getString(R.string.Bd)
        binding.b.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.X5
            )
        )
        binding.b.isEnabled = true
        // setOtpTimer is given null once this timer has finished.
        SingleVehicleActivityV2.setOtpTimer(null)
    }
}
