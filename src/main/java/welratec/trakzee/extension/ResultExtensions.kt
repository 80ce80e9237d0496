package welratec.trakzee.extension

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.LiveData
import welratec.trakzee.base.Result
import welratec.trakzee.widget.BaseActivity

/** Shows the failure's message to the user. */
fun Result.Error.handleError(activity: Activity) {
    Toast.makeText(activity, message ?: exception.toString(), Toast.LENGTH_SHORT).show()
}

fun Result.Error.handleApiError(activity: Activity) = handleError(activity)

fun Result.Error.showError(activity: Activity) = handleError(activity)

fun Result.Error.showApiError(activity: Activity) = handleError(activity)

@JvmName("showErrorOf")
fun showError(error: Result.Error, activity: Activity) = error.handleError(activity)

/** The plain form of handleError, for callers that pass the failure in. */
@JvmName("handleApiErrorOf")
fun handleApiError(error: Result.Error, activity: Activity) = error.handleError(activity)

@JvmName("handleErrorOf")
fun handleError(error: Result.Error, activity: Activity) = error.handleError(activity)

/** Hands the data of each call that succeeds on; a call that failed stops the loader and tells why. */
fun <T> LiveData<Result<T>>.observeData(activity: BaseActivity<*>, onData: (T) -> Unit) = observe(activity) {
    when (it) {
        is Result.Success -> onData(it.data)
        is Result.Error -> {
            activity.hideLoader()
            it.handleError(activity)
        }
    }
}
