/*
 * Ticks from an RxJava interval are moved onto the main thread and written into timerLiveData,
 * which screens observe through getTimerData. startTimer remembers its delay and period so
 * restartTimer can start a fresh count with the same settings, and onCleared disposes the running
 * subscription.
 */
package welratec.trakzee.extra.apilog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/** A repeating timer: each tick posts its count to timerLiveData. */
class TimerViewModel : ViewModel() {
    val timerLiveData = MutableLiveData<Long?>()
    private var timer: Disposable? = null
    private var delay = 0L
    /**
     * Used if restartTimer runs before any startTimer: the first tick then comes at once and the
     * next ones every 10 s.
     */
    private var period = 10_000L

    fun getTimerData(): LiveData<Long?> = timerLiveData

    fun startTimer(delay: Long, period: Long) {
        this.delay = delay
        this.period = period
        // Drops the previous interval so only one timer posts at a time; each start counts again
        // from 0.
        timer?.dispose()
        timer = Observable.interval(delay, period, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { timerLiveData.value = it }
    }

    fun restartTimer() = startTimer(delay, period)

    override fun onCleared() {
        timer?.dispose()
    }
}
