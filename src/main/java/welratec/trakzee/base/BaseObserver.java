package welratec.trakzee.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import welratec.trakzee.reports.ReportHooks;
import welratec.trakzee.widget.BaseActivity;

/**
 * An Rx observer of a server call made from a screen (an activity or a report): hands the reply
 * to onSuccess; when the call ends, hides the screen's loader, and on a failure shows its message.
 * Java, so that subclasses may take the reply as nullable or not.
 */
public abstract class BaseObserver<T> implements Observer<T> {
    private final Object owner;

    public BaseObserver(Object owner) {
        this.owner = owner;
    }

    public abstract void onSuccess(T response);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
        if (owner instanceof ReportHooks) {
            ((ReportHooks<?>) owner).showMessage(e.getMessage());
        } else if (owner instanceof BaseActivity) {
            ((BaseActivity<?>) owner).showMessage(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        if (owner instanceof ReportHooks) {
            ((ReportHooks<?>) owner).hideLoading();
        } else if (owner instanceof BaseActivity) {
            ((BaseActivity<?>) owner).hideLoader();
        }
    }
}
