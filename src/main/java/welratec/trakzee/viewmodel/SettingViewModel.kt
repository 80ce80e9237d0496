/*
 * Runs the password change and the remind-later update in viewModelScope and posts each outcome as
 * a Result to LiveData that the getters expose; a thrown exception becomes Result.Error instead of
 * escaping the coroutine.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult

class SettingViewModel : BaseViewModel() {
    private val changePasswordData = MutableLiveData<Result<String>?>()
    private val remindLaterData = MutableLiveData<Result<JsonObject>>()

    fun getChangePasswordData() = changePasswordData

    fun getRemindLaterData() = remindLaterData

    fun changePassword(oldPassword: String, newPassword: String) {
        viewModelScope.launch {
            changePasswordData.value = try {
                val response = api.changePassword(
                    session.userId, session.userName, oldPassword, newPassword, 0, "Update", "", "", "", "", false
                )
                // A reply that arrives but reports failure is turned into an error that carries
                // the server's message.
                if (response.isSuccess) Result.Success(response.message)
                else Result.Error(IllegalStateException(response.message))
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }

    /** Counts one more postponement at the server, and keeps the count that it answers. */
    fun remindMeLater() {
        viewModelScope.launch {
            remindLaterData.value = try {
                api.updateReminderCountForPassword(
                    params("UserId" to session.userId, "RemindMeCount" to session.remindMeCount + 1)
                ).toResult().also {
                    // Only a success moves the session count, so after a failure the next call
                    // sends the same value again: a stored 2 keeps sending 3 until the server
                    // confirms it.
                    if (it is Result.Success) session.setRemindMeCount(it.data.get("remindMeCount").asInt)
                }
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }
}
