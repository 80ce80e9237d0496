package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import welratec.trakzee.base.RequestParam
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.Header
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.roomdatabase.AppDatabase

/** The reports' server calls: a report's columns and rows, and its exports. */
class ReportViewModel : BaseViewModel() {
    /** The columns that the user chose for the report asked by selectionField. */
    val header = MutableLiveData<Result<ArrayList<Header>>>()

    /** The rows of the last report request. */
    val reportData = MutableLiveData<Result<List<*>>>()

    /** The file type of an export asked and not yet written ("pdf" or "excel"). */
    val exportType = MutableLiveData<String?>()

    /** The request's Action: how it came about ("Filter" once a filter was applied). */
    var action = ""

    fun selectionField(reportId: String, userId: Int) = load(header) {
        when (val result = api.getReportCustomization(params("UserId" to userId, "ReportId" to reportId)).toResult()) {
            is Result.Success -> Result.Success(result.data.headers)
            is Result.Error -> result
        }
    }

    /**
     * Exports the rows that the report holds: those of its last request, which the report made
     * with these dates and this filter. The report writes them to a file of the type.
     */
    fun exportReport(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) {
        exportType.value = type
    }

    fun getStoppageSummary(from: Calendar, to: Calendar, vehicleIds: String?, entityId: Int) = load(reportData) {
        api.getStopPageSummary(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction,
            "1217", "Overview", entityId).result()
    }

    fun getStoppageDetail(from: Calendar, to: Calendar, vehicleId: Int, entityId: Int) = load(reportData) {
        api.fetchStopPageDetailSummary(session.userId, vehicleId, from.toApi(), to.toApi(), action, "1218",
            "Detail", session.subAction, entityId).toResult()
    }

    /** The companies of the country and state ("0": any). */
    fun getCompanyList(status: String, countryId: String, stateId: String) = load(reportData) {
        api.getCompanyOverview(params("UserId" to session.userId, "Action" to status, "CountryId" to countryId,
            "StateId" to stateId)).toResult()
    }

    /** Announcements: the item's mode says what is done (3 lists them). */
    fun manageAnnouncement(item: SaveAnnouncementItem) = load(reportData) { api.setAnnouncementData(item.toPart()).toResult() }

    fun manageAnnouncementSmartBus(item: SaveAnnouncementItem) =
        load(reportData) { api.setAnnouncementSmartBusData(item.toPart()).toResult() }

    fun manageAnnouncementWaste(item: SaveAnnouncementItem) = load(reportData) { api.setAnnouncementData2(item.toPart()).toResult() }

    private fun Any.toPart() = RequestBody.create(MediaType.parse("text/plain"), Gson().toJson(this))

    fun loadPaymentHistory(invoiceFor: String, adminId: String, resellerId: String, dealerId: String, startDate: Long, endDate: Long) =
        load(reportData) {
            api.getPaymentDetailReport(params("UserId" to session.userId, "InvoiceFor" to invoiceFor, "AdminId" to adminId,
                "ResellerId" to resellerId, "DealerId" to dealerId, "StartDate" to startDate, "EndDate" to endDate,
                "Action" to action)).toResult()
        }

    fun requestReport(startDate: Calendar, endDate: Calendar, calendarType: String, reportselection: String, filter: RequestParamFilter) =
        exportReport(startDate, endDate, calendarType, reportselection, filter)

    fun downloadReport(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    fun fetchVehicleDeactivationOverview() = load(reportData) {
        api.fetchVehicleDeactivationOverview(params("UserId" to session.userId)).toResult()
    }

    fun fetchMaintenanceDetail(userId: Int, projectId: Int, vehicleIds: String, timeZone: String) = load(reportData) {
        api.fetchMaintenanceData(params("UserId" to userId, "ProjectId" to projectId, "VehicleId" to vehicleIds,
            "TimeZone" to timeZone)).toResult()
    }

    fun getReminderStatus(userId: Int, statusIds: String?, maintenanceIds: String?, from: String, to: String,
                          vehicleIds: String?, action: String, timeZone: String) = load(reportData) {
        api.getReminderStatusReport(userId, statusIds, maintenanceIds, from, to, vehicleIds, action, session.subAction,
            "2055", "Overview", 0).result()
    }

    fun getAcknowledgementHistory(from: Calendar, to: Calendar, vehicleIds: String) = load(reportData) {
        api.fetchAcknowledgementHistory(params("UserId" to session.userId, "FromDate" to from.toApi(), "ToDate" to to.toApi(),
            "VehicleId" to vehicleIds, "Action" to action)).toResult()
    }

    fun getAcknowledgementHistoryDetail(vehicleId: Int, from: Calendar, to: Calendar, deviceId: String) = load(reportData) {
        api.getAcknowledgementHistoryDetail(params("UserId" to session.userId, "VehicleId" to vehicleId,
            "FromDate" to from.toApi(), "ToDate" to to.toApi(), "DeviceId" to deviceId)).toResult()
    }

    fun loadRfidSummary(from: Calendar, to: Calendar, vehicleIds: String?, viewMode: Int) = load(reportData) {
        api.getRfidDataReport(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction, "1785",
            "Overview", 0).toResult()
    }

    fun getDeviceDataInterval(companyId: String, branchId: String, vehicleId: String, fromDate: String, toDate: String) =
        load(reportData) {
            api.getDeviceDataIntervalUpdate(params("UserId" to session.userId, "CompanyId" to companyId,
                "BranchId" to branchId, "VehicleId" to vehicleId, "FromDate" to fromDate, "ToDate" to toDate)).toResult()
        }

    fun getCloudDownloadSummary() = load(reportData) { api.fetchCloudDownloadSummary(RequestParam(session.userId)).toResult() }

    /** The expired objects, kept in the app's store (which its readers observe) and in Constants. */
    fun fetchExpiredObjects() = viewModelScope.launch {
        val result = try {
            api.fetchExpiredVehicleData(params("UserId" to session.userId)).toResult()
        } catch (e: Exception) {
            Result.Error(e)
        }
        if (result is Result.Success) {
            Constants.objectExpiredHashMap.clear()
            result.data.forEach { Constants.objectExpiredHashMap[it.vehicleId] = it }
            AppDatabase(VTSApplication.context).objectExpiryDao().insertAll(result.data)
        } else errorData.value = result as Result.Error
    }

    /** Recording sessions of the vehicles; the detail, one session's recordings; a recording's file. */
    fun loadRecordingHistory(from: Calendar, to: Calendar, vehicleIds: String?) = load(reportData) {
        api.getRecordingHistory(params("UserId" to session.userId, "VehicleId" to vehicleIds, "FromDate" to from.toApi(),
            "ToDate" to to.toApi())).toResult()
    }

    fun loadRecordingDetail(item: RecordingSummaryItem) = load(reportData) {
        when (val result = api.getRecordingHistory(params("UserId" to session.userId, "VehicleId" to item.vehicleId,
            "SessionId" to item.sessionId)).toResult()) {
            is Result.Success -> Result.Success(result.data.flatMap { it.recordingList })
            is Result.Error -> result
        }
    }

    private val recordingFileData = MutableLiveData<Result<RecordingSummaryItem>>()

    fun getRecordingFileData() = recordingFileData

    fun loadRecordingFile(item: RecordingSummaryItem) = load(recordingFileData) {
        api.getRecordingUrl(params("UserId" to session.userId, "VehicleId" to item.vehicleId, "Mode" to item.mode,
            "ModeId" to item.modeId, "DateTime" to item.dateTime, "SessionId" to item.sessionId, "FileUrl" to item.fileUrl)).toResult()
    }

    private fun <T> load(target: MutableLiveData<Result<T>>, call: suspend () -> Result<T>) = viewModelScope.launch {
        target.value = try {
            call()
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    private fun <T> welratec.trakzee.remote.ApiResponse<T>?.result() =
        this?.toResult() ?: Result.Error(IllegalStateException("No reply"))

    private fun Calendar.toApi(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(time)
}
