/*
 * Loads the selectable regions and signs the user in, posting each outcome to its own LiveData as
 * a Result. Login sends the user name and password together with build and device details and the
 * session's project and first-login flag. It yields the first user in the reply.
 */
package welratec.trakzee.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.BuildConfig
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.RegionData

class LoginViewModel : BaseViewModel() {
    val regions = MutableLiveData<Result<ArrayList<RegionData>>>()
    val loginResult = MutableLiveData<Result<LoginBean>>()

    fun fetchRegions() {
        viewModelScope.launch {
            regions.value = try {
                // A null reply becomes the error "No regions", so observers always get a Result.
                api.getRegion(params())?.toResult()
                    ?: Result.Error(IllegalStateException("No regions"))
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }

    fun login(userName: String, password: String) {
        viewModelScope.launch {
            loginResult.value = try {
                // FCM key and IMEI are sent as null, no FCM insert is asked for, and the password
                // is marked as not encrypted.
                val response = api.loginUser(
                    userName = userName,
                    password = password,
                    fcmKey = null,
                    mobileIMEI = null,
                    projectId = session.selectedProjectId,
                    insertFcm = false,
                    version = BuildConfig.VERSION_NAME,
                    sPackage = BuildConfig.APPLICATION_ID,
                    deviceType = "android",
                    action = "",
                    screenId = "",
                    screenType = "",
                    subAction = "",
                    isAccessTokenRequired = false,
                    isEncryptedPassword = false,
                    firstTimeLogin = session.isFirstTimeLogin,
                    entityId = 0,
                    ssoLoginToken = "",
                    separateAppRules = false,
                    deviceModel = Build.MODEL,
                    device = Build.DEVICE,
                    appName = "trakzee",
                    userNeedToRegister = false
                )
                // Success needs both the reply's success flag and at least one user. E.g. a
                // successful reply with an empty data list still gives an error carrying the
                // reply's message.
                val user = response.data?.firstOrNull()
                if (response.isSuccess && user != null) Result.Success(user)
                else Result.Error(IllegalStateException(response.message))
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }
}
