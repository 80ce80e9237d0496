package welratec.trakzee.util

import android.app.AlertDialog
import android.content.Context

object DialogUtil {
    interface AlertButtonsDialogInterface {
        fun onRetry()
        fun onClose()
    }

    /** A two-button alert: the positive button retries, the negative one closes. */
    fun showAlertButtonsDialog(
        context: Context,
        title: String,
        message: String,
        positiveButtonText: String,
        negativeButtonText: String,
        cancelable: Boolean,
        listener: AlertButtonsDialogInterface
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveButtonText) { _, _ -> listener.onRetry() }
            .setNegativeButton(negativeButtonText) { _, _ -> listener.onClose() }
            .show()
    }
}
