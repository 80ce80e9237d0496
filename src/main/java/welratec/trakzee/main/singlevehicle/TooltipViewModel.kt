package welratec.trakzee.main.singlevehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult

class TooltipViewModel : BaseViewModel() {
    private val immobilizeCommandData = MutableLiveData<Result<JsonObject>>()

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
}
