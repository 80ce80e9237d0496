package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.ActiveElockStatusBean
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.ElockHistory
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.ShareJobHistoryItem
import welratec.trakzee.remote.ApiResponse

/**
 * The calls of the screens that the live view's widgets open: the e-lock's state, battery and
 * history, a job's shares, a vehicle's reminders, the tooltip's arrangement and a vehicle's documents.
 */
class TooltipWidgetViewModel : BaseViewModel() {
    val elockStatus = MutableLiveData<Result<ActiveElockStatusBean>>()
    val elockBattery = MutableLiveData<Result<ElockBatteryStatusBean>>()
    val elockHistory = MutableLiveData<Result<ArrayList<ElockHistory>>>()
    val shareJobHistory = MutableLiveData<Result<ArrayList<ShareJobHistoryItem>>>()
    val reminders = MutableLiveData<Result<ReminderStatusAckItem>>()
    val tooltipConfig = MutableLiveData<Result<JsonObject>>()
    /** The server's message of a save (share, acknowledgement, arrangement, document). */
    val saveResult = MutableLiveData<Result<String>>()

    /** The e-lock's state and battery now, and its history. */
    fun fetchElockDetail(vehicleId: Int) {
        val params = params("user_id" to session.userId, "vehicle_id" to vehicleId)
        load(elockStatus) { api.getElockActiveStatus(params).toResult() }
        load(elockBattery) { api.fetchElockBatteryStatus(params).toResult() }
        fetchElockHistory(vehicleId, null)
    }

    /** The history of the vehicle's e-lock, or of one of its sub locks. */
    fun fetchElockHistory(vehicleId: Int, subLockId: Int?) = load(elockHistory) {
        api.getElockHistory(params("user_id" to session.userId, "vehicle_id" to vehicleId, "sub_lock_id" to subLockId))!!.toResult()
    }

    fun shareJob(vehicleId: String, jobId: String, email: String) = save {
        api.shareJob(params("user_id" to session.userId, "vehicle_id" to vehicleId, "job_id" to jobId, "email" to email))!!
    }

    fun fetchShareJobHistory(vehicleId: String, jobId: String) = load(shareJobHistory) {
        api.getShareJobHistory(params("user_id" to session.userId, "vehicle_id" to vehicleId, "job_id" to jobId)).toResult()
    }

    fun fetchReminders(vehicleId: Int, companyId: Int) = load(reminders) {
        api.getReminderData(params("user_id" to session.userId, "vehicle_id" to vehicleId, "company_id" to companyId)).toResult()
    }

    fun acknowledgeReminder(reminderId: Int, vehicleId: Int) = save {
        api.acknowledgeReminder(params("user_id" to session.userId, "vehicle_id" to vehicleId, "reminder_id" to reminderId))
    }

    /** The widgets the user may have in the tooltip ([type]: "live"), in the user's arrangement. */
    fun fetchTooltipConfig(type: String?) = load(tooltipConfig) {
        api.getTrakzeeToolTipWidgetRightsAndConfig(params("user_id" to session.userId, "tooltip_type" to type)).toResult()
    }

    fun saveTooltipConfig(type: String?, configJson: JsonElement) = save {
        api.addMobileTrakzeeModifiedUserToolTipConfig(
            params("user_id" to session.userId, "tooltip_type" to type, "config_json" to configJson)
        )
    }

    /** Uploads a document of the vehicle: its type, name, dates and file. */
    fun uploadDocument(
        vehicleId: Int, documentTypeId: Int, name: String, issueDate: String, expiryDate: String,
        fileName: String, bytes: ByteArray
    ) = save {
        fun text(value: String) = RequestBody.create(MediaType.parse("text/plain"), value)
        api.uploadMiniImage(
            vehicleId, session.companyId.toIntOrNull() ?: 0, documentTypeId, text(fileName), text(fileName),
            text(session.getDateFormat()), text(issueDate), text(expiryDate), text(name),
            MultipartBody.Part.createFormData("vehicle_document", fileName, RequestBody.create(null, bytes))
        )
    }

    private fun save(call: suspend () -> ApiResponse<*>) {
        viewModelScope.launch {
            saveResult.value = try {
                val response = call()
                if (response.isSuccess) Result.Success(response.message ?: "")
                else Result.Error(IllegalStateException(response.message))
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }
}
