package welratec.trakzee.extra.apilog

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A countdown that ticks into live data: the time left after each interval, down to 0. */
class TimerViewModel : ViewModel() {
    private val timerLiveData = MutableLiveData<Long?>()
    private val handler = Handler(Looper.getMainLooper())

    fun getTimerLiveData() = timerLiveData

    /** Starts the countdown anew: [duration] ms long, ticking every [interval] ms. */
    fun startTimer(duration: Long, interval: Long) {
        handler.removeCallbacksAndMessages(null)
        tick(SystemClock.elapsedRealtime() + duration, interval)
    }

    private fun tick(end: Long, interval: Long) {
        handler.postDelayed({
            val left = maxOf(end - SystemClock.elapsedRealtime(), 0)
            timerLiveData.value = left
            if (left > 0) tick(end, interval)
        }, interval)
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
    }
}
