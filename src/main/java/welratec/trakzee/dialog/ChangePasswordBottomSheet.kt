/*
 * Shows a non-cancelable sheet where the user enters an old, a new and a retyped password, or
 * postpones the change. Two flags passed at construction decide whether the remind-later button or
 * the close icon appears. Submitting sends the change through SettingViewModel, and postponing
 * goes through the same view model. Both results come back through LiveData that is observed on
 * the view lifecycle. A successful change signs the user out to LoginActivity, and any
 * remind-later result closes the sheet.
 */
package welratec.trakzee.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.BottomSheetChangePasswordBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.viewmodel.SettingViewModel
import welratec.trakzee.widget.BaseBottomSheetFragment

class ChangePasswordBottomSheet(
    isFromProfile: Boolean = false, isForceChangePassword: Boolean = false
) : BaseBottomSheetFragment<BottomSheetChangePasswordBinding>(
    BottomSheetChangePasswordBinding::inflate
) {
    // Kept in the arguments, which a sheet rebuilt after a rotation or restore gets back.
    init {
        arguments = bundleOf("isFromProfile" to isFromProfile, "isForceChangePassword" to isForceChangePassword)
    }
    /**
     * These are read from the arguments on every access, so they hold the values that init stored
     * even after the sheet is recreated.
     */
    private val isFromProfile get() = requireArguments().getBoolean("isFromProfile")
    private val isForceChangePassword get() = requireArguments().getBoolean("isForceChangePassword")

    private val settingViewModel by viewModels<SettingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.BottomSheetDialogStyle
        )
        // Back presses and taps outside do nothing, so the sheet only closes through its buttons
        // or a result.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateButtonVisibility()
        setupClickListeners()
        setupObservers()
    }

    private fun updateButtonVisibility() {
        // Remind-later appears only when neither flag is set, and the close icon only when the
        // sheet is opened from the profile without being forced. For example, isFromProfile=true
        // with force=false shows only the icon. When the change is forced, both are hidden, so
        // submitting is the only way out.
        binding.btnRemindMeLater.visibility = if (!isFromProfile && !isForceChangePassword) View.VISIBLE else View.GONE
        binding.ivClose.visibility = if (isFromProfile && !isForceChangePassword) View.VISIBLE else View.GONE
    }

    private fun validateInputs(): Boolean {
        // The first failing check wins, and its message is shown. An old password made only of
        // spaces fails the first check because it is trimmed. The new and retyped fields are
        // checked for emptiness untrimmed, but compared to each other after trimming.
        val errorMessage = when {
            binding.panelChangePassword.edOldPass.text.toString().trim().isEmpty() -> {
                R.string.please_enter_old_password
            }

            binding.panelChangePassword.edNewPass.text.toString().isEmpty() -> R.string.please_enter_new_password
            binding.panelChangePassword.edRetypePass.text.toString().isEmpty() -> R.string.please_retype_new_password
            binding.panelChangePassword.edNewPass.text.toString()
                .trim() != binding.panelChangePassword.edRetypePass.text.toString().trim() -> R.string.retype_password_doesn_match

            Utility.hasWhiteSpace(binding.panelChangePassword.edNewPass) || Utility.hasWhiteSpace(binding.panelChangePassword.edRetypePass) -> R.string.space_not_allowed_in_password
            else -> return true
        }
        showError(getString(errorMessage))
        return false
    }

    private fun handleResult(result: Result<String>?) {
        result?.let {
            when (it) {
                is Result.Error -> {
                    dismissLoading()
                    showError(it.message)
                }
                is Result.Success -> {
                    dismissLoading()
                    showError(getString(R.string.password_change_successfully))
                    // On success, the session (all but the server it is connected to) and Retrofit
                    // state are cleared before returning to login, so the user must sign in again
                    // with the new password.
                    helper.resetSession()
                    MyRetrofit.reset()
                    requireActivity().finish()
                    startActivity(
                        Intent(
                            requireActivity(),
                            LoginActivity::class.java
                        )
                    )
                }
            }
            // Clearing the value stops LiveData from replaying this result to a re-registered
            // observer. The null that arrives here is skipped by the let above.
            settingViewModel.getChangePasswordData().value = null
        }
    }

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener {
            if (isFromProfile) dismiss() else binding.btnRemindMeLater.performClick()
        }
        binding.btnSubmit.setOnClickListener {
            // The fields are sent exactly as typed, because the trims above apply only to the
            // checks.
            if (validateInputs() == true) {
                if (isInternetAvailable()) {
                    settingViewModel.changePassword(
                        binding.panelChangePassword.edOldPass.text.toString(),
                        binding.panelChangePassword.edNewPass.text.toString()
                    )
                    // The spinner is hidden in handleResult for both the error and success
                    // outcomes.
                    showLoading()
                } else {
                    showNoInternetError()
                }
            }
        }
        binding.btnRemindMeLater.setOnClickListener {
            // Postponing is refused once the stored count is above five
            if (helper.remindMeCount > 5) {
                showError(getString(R.string.you_have_to_change_password))
            } else {
                settingViewModel.remindMeLater()
                showLoading()
            }
        }
    }

    private fun setupObservers() {
        settingViewModel.getChangePasswordData().observe(viewLifecycleOwner) { result ->
            handleResult(result)
        }
        // Every result, whether success or error, hides the spinner and closes the sheet. An error
        // is only printed to the log, with no message to the user.
        settingViewModel.getRemindLaterData().observe(viewLifecycleOwner) { result ->
            dismissLoading()
            dismiss()
            if (result is Result.Error) {
                result.exception.printStackTrace()
            }
        }
    }

}
