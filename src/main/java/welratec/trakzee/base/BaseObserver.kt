package welratec.trakzee.base

import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import welratec.trakzee.widget.BaseActivity

/**
 * An Rx observer of a server call made from a screen (an activity or a fragment): it ends the
 * screen's loader when the answer comes and shows a failure's message; subclasses take the answer
 * in onSuccess.
 */
abstract class BaseObserver<T : Any>(private val screen: () -> Activity?) : Observer<T> {
    constructor(activity: Activity) : this({ activity })
    constructor(fragment: Fragment) : this({ fragment.activity })

    /** The answer; by default handed to onResponse, the other name subclasses use. */
    open fun onSuccess(t: T) = onResponse(t)
    open fun onResponse(t: T) {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        (screen() as? BaseActivity<*>)?.hideLoader()
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        val activity = screen() ?: return
        (activity as? BaseActivity<*>)?.hideLoader()
        Toast.makeText(activity, e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onComplete() {}
}
