package welratec.trakzee.base

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseActivity

/**
 * An Rx2 observer of one server call made from a screen (an activity or a report): the reply goes
 * to onSuccess; the screen's loader ends with the call, and a failure shows its message.
 */
abstract class BaseObserver<T : Any>(private val owner: Any) : Observer<T> {
    abstract fun onSuccess(response: T)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) = onSuccess(t)

    override fun onError(e: Throwable) {
        onComplete()
        ((owner as? Fragment)?.activity ?: owner as? Activity)?.let { Toast.makeText(it, e.message ?: e.toString(), Toast.LENGTH_SHORT).show() }
    }

    override fun onComplete() {
        (owner as? BaseActivity<*>)?.hideLoader()
        (owner as? BaseReportFragment<*>)?.takeIf { it.isAdded }?.hideLoading()
    }
}
