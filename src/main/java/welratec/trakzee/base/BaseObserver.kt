package welratec.trakzee.base

import android.app.Activity
import android.widget.Toast
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import welratec.trakzee.widget.BaseActivity

/** An Rx2 observer of one server call: the reply goes to onSuccess; the loader ends with the call. */
abstract class BaseObserver<T>(private val activity: Activity) : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T & Any) = onSuccess(t)

    /** The reply; by default handed to onResponse, the other name subclasses use. */
    open fun onSuccess(response: T) = onResponse(response)

    open fun onResponse(t: T) {}

    override fun onError(e: Throwable) {
        (activity as? BaseActivity<*>)?.hideLoader()
        Toast.makeText(activity, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onComplete() {
        (activity as? BaseActivity<*>)?.hideLoader()
    }
}
