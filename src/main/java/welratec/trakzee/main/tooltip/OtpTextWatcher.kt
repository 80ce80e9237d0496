/*
 * Watches an OTP input and disables and recolours binding.b whenever the text becomes empty or
 * whitespace-only.
 */
package welratec.trakzee.main.tooltip

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.LayDialogElockUnlockOtpBinding

class OtpTextWatcher(
    private val binding: LayDialogElockUnlockOtpBinding,
    private val activity: SingleVehicleActivityV2
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Comparing with an empty string using ignoreCase is the same as checking whether the
        // trimmed text is empty. Non-empty text leaves binding.b as it is, so this watcher never
        // re-enables it.
        if (s.toString().trim().equals("", ignoreCase = true)) {
            binding.b.isEnabled = false
            binding.b.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.X5
                )
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
