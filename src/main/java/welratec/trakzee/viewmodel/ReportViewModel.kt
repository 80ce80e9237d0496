package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.Header
import welratec.trakzee.models.ImagePathItem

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

    fun getFuelDashboardSummary(from: Calendar, to: Calendar, companyIds: String, branchIds: String, vehicleIds: String) =
        load(reportData) {
            api.getFuelDashboard(params("UserId" to session.userId, "FromDate" to from.toApi(), "ToDate" to to.toApi(),
                "CompanyId" to companyIds, "BranchId" to branchIds, "VehicleId" to vehicleIds, "Action" to action)).result()
        }

    fun getFuelEconomySummary(from: Calendar, to: Calendar, vehicleIds: String, filter: JsonObject) = load(reportData) {
        api.getFuelEconomySummary(filter.with(from, to, "VehicleId" to vehicleIds)).result()
    }

    fun requestReportByType(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    fun getFuelEconomyDetail(vehicleId: Int, from: Calendar, to: Calendar, filter: JsonObject) = load(reportData) {
        api.getFuelEconomyDetail(filter.with(from, to, "VehicleId" to vehicleId)).result()
    }

    fun getFuelEventSummary(userId: Int, from: String, to: String, vehicleIds: String?, status: String, projectId: Int) =
        load(reportData) {
            api.getFuelEventSummaryReport(userId, from, to, vehicleIds, status, session.subAction, "1447", "Overview", projectId)
                .toResult()
        }

    fun getFuelEventDetail(userId: Int, vehicleId: String, from: String, to: String, status: String, projectId: Int) =
        load(reportData) {
            api.getFuelEventDetailReport(userId, vehicleId, from, to, status, "1448", "Detail", session.subAction, projectId)
                .toResult()
        }

    fun getFuelExpenseSummary(from: Calendar, to: Calendar, vehicleIds: String?, filter: JsonObject) = load(reportData) {
        api.getFuelExpenseSummaryData(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction,
            filter.str("ScreenId"), filter.str("ScreenType"), filter.get("EntityId").asInt).toResult()
    }

    /** The bills' links that requestFileLink asks for. */
    private val fileLinkResult = MutableLiveData<Result<ImagePathItem>>()

    fun getFileLinkResult(): LiveData<Result<ImagePathItem>> = fileLinkResult

    fun requestFileLink(path: String) = load(fileLinkResult) {
        api.getS3ImageFromImagePath(params("image_path" to path)).toResult()
    }

    fun getFuelExpenseDetail(vehicleId: Int, from: Calendar, to: Calendar, pId: String, filter: JsonObject) = load(reportData) {
        api.getFuelExpenseDetailData(session.userId, vehicleId, from.toApi(), to.toApi(), action, filter.str("ScreenId"),
            filter.str("ScreenType"), session.subAction, pId).toResult()
    }

    fun getEventWiseFuelUsageSummary(userId: Int, from: String, to: String, vehicleIds: String?, status: String, timeZone: String) =
        load(reportData) {
            api.getEventWiseFuelUsageSummaryReport(userId, from, to, vehicleIds, status, session.subAction, "2580", "Overview", 0)
                .toResult()
        }

    fun getEventWiseFuelUsageDetail(userId: Int, from: String, to: String, vehicleId: String, status: String, timeZone: String) =
        load(reportData) {
            api.fetchEventWiseFuelUsageSummaryReport(userId, from, to, vehicleId, status, session.subAction, "detail", "2576",
                "Detail", 0).toResult()
        }

    fun getCanFuelConsumptionSummary(from: Calendar, to: Calendar, vehicleIds: String, filter: JsonObject, mode: String) =
        load(reportData) {
            api.getCanFuelConsumptionSummary(filter.with(from, to, "VehicleId" to vehicleIds, "Mode" to mode)).toResult()
        }

    fun requestNextPage(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    fun getCanFuelConsumptionDetail(vehicleId: Int, from: Calendar, to: Calendar, filter: JsonObject) = load(reportData) {
        api.getCanFuelConsumptionDetail(filter.with(from, to, "VehicleId" to vehicleId)).toResult()
    }

    /** The digital port fuel summary. */
    fun getReport(from: Calendar, to: Calendar, vehicleIds: String, branchIds: String) = load(reportData) {
        api.fetchDigitalPortFuelSummary(params("UserId" to session.userId, "FromDate" to from.toApi(), "ToDate" to to.toApi(),
            "VehicleId" to vehicleIds, "BranchId" to branchIds, "Action" to action, "SubAction" to session.subAction,
            "ScreenId" to "3412", "ScreenType" to "Overview")).toResult()
    }

    fun fetchReportData(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    /** The digital port fuel detail: a vehicle's days, as the detail's request parts say. */
    fun loadData(params: JsonObject) = load(reportData) {
        api.getDigitalPortFuelDailySummary(params).toResult()
    }

    fun fetchJobFuelSummary(from: Calendar, to: Calendar, jobIds: String, statusId: Int) = load(reportData) {
        api.getTrakzeeActualJobFuelSummaryReport(params("UserId" to session.userId, "FromDate" to from.toApi(),
            "ToDate" to to.toApi(), "JobIds" to jobIds, "StatusId" to statusId, "Action" to action,
            "ScreenId" to "3307", "ScreenType" to "Overview")).toResult()
    }

    fun fetchJobFuelDetail(pid: String) = load(reportData) {
        api.getJobFuelDetailReport(params("UserId" to session.userId, "Pid" to pid, "Action" to action,
            "ScreenId" to "3308", "ScreenType" to "Detail")).result()
    }

    /** The report's request parts, with these dates and fields. */
    private fun JsonObject.with(from: Calendar, to: Calendar, vararg pairs: Pair<String, Any?>) = deepCopy().apply {
        params("FromDate" to from.toApi(), "ToDate" to to.toApi(), *pairs).entrySet().forEach { add(it.key, it.value) }
    }

    private fun JsonObject.str(key: String) = get(key).asString
}
