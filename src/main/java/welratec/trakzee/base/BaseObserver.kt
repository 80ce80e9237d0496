package welratec.trakzee.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import welratec.trakzee.reports.ReportHooks

/** An Rx observer of a report's request: hides the report's loader, then hands on the reply or shows the failure. */
abstract class BaseObserver<T : Any>(private val report: ReportHooks<*>) : Observer<T> {
    abstract fun onSuccess(t: T?)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        report.hideLoading()
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        report.hideLoading()
        report.showError(e)
    }

    override fun onComplete() {}
}
