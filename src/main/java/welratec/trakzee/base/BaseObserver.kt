package welratec.trakzee.base

import android.widget.Toast
import androidx.fragment.app.Fragment
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import welratec.trakzee.widget.BaseActivity

/** An Rx observer of one server call for a screen: hides its loader, hands on the reply or shows the failure. */
abstract class BaseObserver<T>(private val fragment: Fragment) : Observer<T> {
    abstract fun onSuccess(response: T)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T & Any) {
        (fragment.activity as? BaseActivity<*>)?.hideLoader()
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        (fragment.activity as? BaseActivity<*>)?.hideLoader()
        fragment.context?.let { Toast.makeText(it, e.message ?: e.toString(), Toast.LENGTH_SHORT).show() }
    }

    override fun onComplete() {}
}
