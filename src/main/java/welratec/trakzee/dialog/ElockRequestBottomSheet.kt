package welratec.trakzee.dialog

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welratec.trakzee.R

/** Asks for the mobile number and email that the e-lock's unlock OTP goes to; Send hands both on. */
class ElockRequestBottomSheet(private val onSend: (String, String) -> Unit = { _, _ -> }) : BottomSheetDialogFragment() {
    lateinit var etMobile: EditText
    lateinit var etEmail: EditText
    lateinit var btnSend: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or restore, it has lost its e-lock: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        etMobile = EditText(context).apply { setHint(R.string.mobile_number); inputType = InputType.TYPE_CLASS_PHONE }
        etEmail = EditText(context).apply { setHint(R.string.email); inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS }
        btnSend = Button(context).apply {
            setText(R.string.send)
            setOnClickListener {
                onSend(etMobile.text.toString().trim(), etEmail.text.toString().trim())
                dismiss()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(etMobile); addView(etEmail); addView(btnSend)
        }
    }
}
