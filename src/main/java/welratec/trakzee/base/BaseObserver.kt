package welratec.trakzee.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import welratec.trakzee.widget.BaseActivity

/**
 * An Rx observer of a server call made from a screen: it hides the screen's loader when the call
 * ends and shows the failure's message; subclasses handle the answer in onSuccess.
 */
abstract class BaseObserver<T : Any>(private val activity: BaseActivity<*>) : Observer<T> {
    abstract fun onSuccess(response: T)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        activity.hideLoading()
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        activity.hideLoading()
        activity.showMessage(e.message ?: e.toString())
    }

    override fun onComplete() {}
}
