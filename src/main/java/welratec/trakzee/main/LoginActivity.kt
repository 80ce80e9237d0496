package welratec.trakzee.main

import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityLoginBinding
import welratec.trakzee.dialog.ChangePasswordBottomSheet
import welratec.trakzee.extension.handleError
import welratec.trakzee.viewmodel.LoginViewModel
import welratec.trakzee.widget.BaseActivity

class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnLogin.setOnClickListener { login() }
        viewModel.loginResult.observe(this) { result ->
            hideLoader()
            when (result) {
                is Result.Success -> {
                    val user = result.data
                    sessionHelper.saveLoginSession(
                        user.userId, user.userName, binding.edPassword.text.toString(),
                        user.timeZone, user.timeFormat, user.userLevel, false, null, null, null,
                        null, 0, false, user.adminId, user.subUserOf, true
                    )
                    sessionHelper.setForceChangePassword(user.isForceChangePassword)
                    sessionHelper.setUserType(user.userType)
                    sessionHelper.setSubUser(user.isSubUser)
                    sessionHelper.setChatEnabled(user.isChatEnabled)
                    sessionHelper.setTicketEnabled(user.isTicketEnabled)
                    sessionHelper.setHubspotId(user.hubspotContactId)
                    sessionHelper.setScreenRights(user.screenRights)
                    sessionHelper.setRemindMeCount(user.remindMeCount)
                    sessionHelper.setGeneralSetting(user.isGeneralSetting)
                    sessionHelper.setVerifyAnnouncementOtp(user.isVerifyAnnouncementOtp)
                    if (user.isForceChangePassword) {
                        ChangePasswordBottomSheet(isForceChangePassword = true).show(supportFragmentManager, null)
                    } else {
                        openActivity(HomeActivity::class.java)
                        finish()
                    }
                }
                is Result.Error -> result.handleError(this)
            }
        }
    }

    private fun login() {
        val userName = binding.edUserName.text.toString().trim()
        val password = binding.edPassword.text.toString()
        when {
            userName.isEmpty() -> showMessage(getString(R.string.enter_user_name))
            password.isEmpty() -> showMessage(getString(R.string.enter_password))
            !isNetworkAvailable() -> showNoInternet()
            else -> {
                showLoader(true)
                viewModel.login(userName, password)
            }
        }
    }
}
