/*
 * Logs the user in and stores the server's user data in the session before leaving the screen. A
 * button press checks the fields and the network, then asks the view model. The result observer
 * writes the user's fields to sessionHelper, then either opens HomeActivity or, when the server
 * forces a password change, shows the change sheet and stays. A session already logged in with a
 * pending forced change gets that sheet again on first creation.
 */
package welratec.trakzee.main

import android.os.Bundle
import androidx.activity.viewModels
import com.google.gson.Gson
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
        // A saved session whose password change is still forced comes back to the change prompt.
        if (savedInstanceState == null && sessionHelper.isLoggedIn && sessionHelper.isForceChangePassword) {
            showForceChangePassword()
        }
        // The loader shown in login() is hidden on every result, success or error.
        viewModel.loginResult.observe(this) { result ->
            hideLoader()
            when (result) {
                is Result.Success -> {
                    val user = result.data
                    // The password saved is the one typed in the field, not a value from the
                    // server; the other values come from the returned user object.
                    sessionHelper.saveLoginSession(
                        user.userId, user.userName, binding.edPassword.text.toString(),
                        user.timeZone, user.timeFormat, user.userLevel, user.isShowSupportDetail,
                        user.supportName, user.supportMail, user.supportCall, user.supportWhatsAppNumber,
                        user.supportLogo, false, user.adminId, user.subUserOf, true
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
                    sessionHelper.setMqttEnable(user.isMqttEnable)
                    sessionHelper.setMqttCameraEnable(user.isMqttCameraEnable)
                    sessionHelper.setMqttLiveTrackingEnable(user.isMqttLiveTrackingEnable)
                    // The MQTT info is stored as JSON text; when the server sends none, an empty
                    // string is stored.
                    sessionHelper.setRabbitMqttInfo(user.rabbitMqttInfo?.let { Gson().toJson(it) }.orEmpty())
                    sessionHelper.setShowTodayPath(user.isShowTodayPath)
                    sessionHelper.setUserDateFormat(user.dateFormat)
                    sessionHelper.setScheduleScreen(user.scheduleScreen)
                    sessionHelper.setPaymentExpired(user.isPaymentExpired)
                    sessionHelper.setVerifyAnnouncementOtp(user.isVerifyAnnouncementOtp)
                    sessionHelper.setCompanyId(user.companyId)
                    sessionHelper.setNewDesign(user.isNewDesign)
                    // With a forced change the activity is not finished, so the sheet sits over
                    // the login form and the user stays here.
                    if (user.isForceChangePassword) {
                        showForceChangePassword()
                    } else {
                        openActivity(HomeActivity::class.java)
                        finish()
                    }
                }
                is Result.Error -> result.handleError(this)
            }
        }
    }

    /**
     * Opens the sheet in its forced mode. It is called both after a login and when a saved session
     * still needs the change.
     */
    private fun showForceChangePassword() =
        ChangePasswordBottomSheet(isForceChangePassword = true).show(supportFragmentManager, null)

    private fun login() {
        // Only the name is trimmed; the password is taken exactly as typed.
        val userName = binding.edUserName.text.toString().trim()
        val password = binding.edPassword.text.toString()
        // The checks run in this order, so an empty name is reported before an empty password, and
        // the network is checked only when both fields are filled.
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
