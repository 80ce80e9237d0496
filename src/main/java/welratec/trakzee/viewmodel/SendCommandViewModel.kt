package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Job
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.CommandHistory

/** The commands sent to a vehicle. */
class SendCommandViewModel : BaseViewModel() {
    val commandHistory = MutableLiveData<Result<ArrayList<CommandHistory>>>()

    private var historyJob: Job? = null

    /**
     * The vehicle's commands between the dates (yyyy-MM-dd HH:mm:ss). A request still running is
     * cancelled, so an older day's reply can't replace the newer one.
     */
    fun loadHistory(vehicleId: String, from: String, to: String) {
        historyJob?.cancel()
        historyJob = load(commandHistory) {
            api.getDeviceCommunicationLog(params("UserId" to session.userId, "VehicleId" to vehicleId, "FromDate" to from,
                "ToDate" to to)).toResult()
        }
    }
}
