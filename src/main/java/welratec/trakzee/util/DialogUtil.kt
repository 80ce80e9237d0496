package welratec.trakzee.util

import android.app.AlertDialog
import android.content.Context

object DialogUtil {
    /** The buttons of the alert: positive (retry), negative (close). */
    interface AlertButtonsDialogInterface {
        fun onPositiveButtonClick() = onRetry()
        fun onNegativeButtonClick() = onClose()
        fun onRetry() {}
        fun onClose() {}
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
            .setPositiveButton(positiveButtonText) { _, _ -> listener.onPositiveButtonClick() }
            .setNegativeButton(negativeButtonText) { _, _ -> listener.onNegativeButtonClick() }
            .show()
    }

    fun showConfirmationDialog(
        context: Context, title: String, message: String, positiveButtonText: String,
        negativeButtonText: String, cancelable: Boolean, listener: AlertButtonsDialogInterface
    ) = showAlertButtonsDialog(context, title, message, positiveButtonText, negativeButtonText, cancelable, listener)
}
