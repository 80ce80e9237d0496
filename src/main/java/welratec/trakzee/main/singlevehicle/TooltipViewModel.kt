package welratec.trakzee.main.singlevehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.InsideGeofenceItem

class TooltipViewModel : BaseViewModel() {
    private val immobilizeCommandData = MutableLiveData<Result<JsonObject>>()

    /** The e-lock unlock of the live view: the OTP send (f0) and the verification with its unlock command. */
    val otpResult = MutableLiveData<Result<JsonObject>>()
    val unlockResult = MutableLiveData<Result<JsonObject>>()

    fun getImmobilizeCommandData() = immobilizeCommandData

    /** Sends an immobilizer "on" or "off" with the password entered; the server checks it. */
    fun sendImmobilizeCommand(password: String, vehicleId: Int, deviceId: Int, imeiNo: String, command: String) {
        viewModelScope.launch {
            immobilizeCommandData.value = try {
                api.verifyImmobilizePassword(
                    params(
                        "UserId" to session.userId, "Password" to password, "VehicleId" to vehicleId,
                        "DeviceId" to deviceId, "ImeiNo" to imeiNo, "Command" to command
                    )
                ).toResult()
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }

    private fun <T> launch(target: MutableLiveData<Result<T>>, block: suspend () -> Result<T>) {
        viewModelScope.launch { target.value = try { block() } catch (e: Exception) { Result.Error(e) } }
    }

    /** Whether the vehicle stands inside a geofence that allows unlocking. */
    fun isVehicleInsideGeofence(vehicleId: Int): LiveData<Result<InsideGeofenceItem>> =
        MutableLiveData<Result<InsideGeofenceItem>>().also { result ->
            launch(result) { api.isVehicleInsideGeofence(params("vehicle_id" to vehicleId, "user_id" to session.userId)).toResult() }
        }

    /** Sends the unlock OTP of the vehicle's e-lock to the mobile number and email. */
    fun f0(vehicleId: Int, mobileNumber: String, email: String, isUnlock: Boolean) = launch(otpResult) {
        api.sendElockAuthenticationOtp(params("vehicle_id" to vehicleId, "user_id" to session.userId,
            "mobile_no" to mobileNumber, "email" to email, "is_unlock" to isUnlock)).toResult()
    }

    /** Checks the OTP; when it holds, sends the unlock command. */
    fun verifyElockOtp(vehicleId: Int, otp: String) = launch(unlockResult) {
        val verified = api.authenticateOtp2(params("vehicle_id" to vehicleId, "user_id" to session.userId, "otp" to otp)).toResult()
        if (verified !is Result.Success) verified
        else api.sendElockCommand(params("vehicle_id" to vehicleId, "user_id" to session.userId, "command" to "unlock")).toResult()
    }
}
