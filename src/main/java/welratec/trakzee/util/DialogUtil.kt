package welratec.trakzee.util

import android.app.AlertDialog
import android.content.Context
import android.widget.EditText
import welratec.trakzee.R

object DialogUtil {
    /**
     * The two buttons of an alert. Callers override the pair under one of its names (onRetry /
     * onClose, onConfirm / onCancel, onPositiveButtonClick / onNegativeButtonClick); each
     * name hands on to the next, so the one overridden is reached.
     */
    interface AlertButtonsDialogInterface {
        fun onRetry() = onConfirm()
        fun onConfirm() = onPositiveButtonClick()
        fun onPositiveButtonClick() {}
        fun onClose() = onCancel()
        fun onCancel() = onNegativeButtonClick()
        fun onNegativeButtonClick() {}
    }

    interface AlertButtonDialogInterface {
        fun onPositiveClick()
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

    fun showConfirmationDialog(
        context: Context, title: String, message: String, positiveButtonText: String,
        negativeButtonText: String, cancelable: Boolean, listener: AlertButtonsDialogInterface
    ) = showAlertButtonsDialog(context, title, message, positiveButtonText, negativeButtonText, cancelable, listener)

    fun showAlertDialog(
        context: Context, title: String, message: String, positiveButtonText: String,
        negativeButtonText: String, cancelable: Boolean, listener: AlertButtonsDialogInterface
    ) = showAlertButtonsDialog(context, title, message, positiveButtonText, negativeButtonText, cancelable, listener)

    /** A one-button alert; the button calls the listener, if any. */
    fun showAlertButtonDialog(
        context: Context, title: String, message: String, buttonText: String, cancelable: Boolean,
        listener: AlertButtonDialogInterface?
    ) {
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(buttonText) { _, _ -> listener?.onPositiveClick() }
            .show()
    }

    /** Asks for an OTP: OK hands the text typed to submit, Cancel calls cancel. */
    fun showOtpDialog(context: Context, submit: (String) -> Unit, cancel: () -> Unit) {
        val otp = EditText(context)
        AlertDialog.Builder(context).setTitle(R.string.enter_otp).setView(otp).setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> submit(otp.text.toString()) }
            .setNegativeButton(R.string.cancel) { _, _ -> cancel() }.show()
    }
}
