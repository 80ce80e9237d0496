package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.CommandHistory

/** The commands sent to a vehicle. */
class SendCommandViewModel : BaseViewModel() {
    val commandHistory = MutableLiveData<Result<ArrayList<CommandHistory>>>()

    /** The vehicle's commands between the dates (yyyy-MM-dd HH:mm:ss). */
    fun loadHistory(vehicleId: String, from: String, to: String) = viewModelScope.launch {
        commandHistory.value = try {
            api.getDeviceCommunicationLog(params("UserId" to session.userId, "VehicleId" to vehicleId, "FromDate" to from,
                "ToDate" to to)).toResult()
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
