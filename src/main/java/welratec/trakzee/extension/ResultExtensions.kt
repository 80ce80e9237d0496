package welratec.trakzee.extension

import android.app.Activity
import android.widget.Toast
import welratec.trakzee.base.Result

/** Shows the failure's message to the user. */
fun Result.Error.handleError(activity: Activity) {
    Toast.makeText(activity, message ?: exception.toString(), Toast.LENGTH_SHORT).show()
}

fun Result.Error.handleApiError(activity: Activity) = handleError(activity)

fun e(result: Result.Error, activity: Activity) = result.handleError(activity)
fun Result.Error.showError(activity: Activity) = handleError(activity)

fun Result.Error.showApiError(activity: Activity) = handleError(activity)

@JvmName("showErrorOf")
fun showError(error: Result.Error, activity: Activity) = error.handleError(activity)

/** The plain form of handleError, for callers that pass the failure in. */
@JvmName("handleApiErrorOf")
fun handleApiError(error: Result.Error, activity: Activity) = error.handleError(activity)

@JvmName("handleErrorOf")
fun handleError(error: Result.Error, activity: Activity) = error.handleError(activity)
