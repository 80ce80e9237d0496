package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.TripJobData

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

    // geofences, places and check-points

    private val tripList = MutableLiveData<Result<ArrayList<TripJobData>>>()
    private val geofenceMapDetail = MutableLiveData<Result<GeofenceMapDetailItem>>()

    /** A JSON body with the user, the dates and the Action. */
    private fun body(from: Calendar, to: Calendar, vararg more: Pair<String, Any?>) =
        params("UserId" to session.userId, "FromDate" to from.toApi(), "ToDate" to to.toApi(), "Action" to action, *more)

    private fun RequestParam.pairs() = arrayOf("Action" to action, "ScreenId" to screenId, "ScreenType" to screenType,
        "SubAction" to subAction, "EntityId" to entityId)

    fun fetchReport(companyIds: String, branchIds: String, filterApply: String?, screenId: String?, ReportCategory: String?,
                    userId: Int?, fromSearchString: String?) = load(reportData) {
        api.getGeofenceSummaryData(session.userId, companyIds, branchIds, filterApply, screenId, ReportCategory,
            userId?.toString(), fromSearchString).result()
    }

    fun loadPoiSummary(branchIds: String, companyIds: String, typeIds: String, action: String?, screenId: String?,
                       screenType: String?, subAction: String?, entityId: String?) = load(reportData) {
        api.getPoiSummary(session.userId, companyIds, branchIds, typeIds, action, screenId, screenType, subAction, entityId).result()
    }

    fun getCheckpointDistanceReport(companyIds: String, branchIds: String, tripIds: String) = load(reportData) {
        api.getCheckPointDistanceReportOverview(params("UserId" to session.userId, "CompanyId" to companyIds,
            "BranchId" to branchIds, "TripId" to tripIds, "Action" to action)).toResult()
    }

    fun getTripList(): LiveData<Result<ArrayList<TripJobData>>> = tripList

    fun fetchTripList() = load(tripList) { api.getCompanyBranchWiseTripsInArray(params("UserId" to session.userId)).toResult() }

    fun loadFenceInsideTravel(from: Calendar, to: Calendar, vehicleIds: String, fenceId: String) = load(reportData) {
        api.fetchFenceInsideTravel(body(from, to, "VehicleId" to vehicleIds, "GeofenceId" to fenceId)).toResult()
    }

    fun loadFenceOutsideTravel(from: Calendar, to: Calendar, vehicleIds: String, fenceId: String) = load(reportData) {
        api.getFenceOutsideTravel(body(from, to, "VehicleId" to vehicleIds, "GeofenceId" to fenceId)).toResult()
    }

    fun loadGeofenceTripSummary(from: Calendar, to: Calendar, vehicleIds: String) = load(reportData) {
        api.getGeofenceTripReportData(body(from, to, "VehicleId" to vehicleIds)).toResult()
    }

    fun loadGeofenceVisitSummary(from: Calendar, to: Calendar, vehicleIds: String) = load(reportData) {
        api.getVehicleGeofenceSummary(body(from, to, "VehicleId" to vehicleIds)).toResult()
    }

    fun loadGeofenceVisitDetail(vehicleId: Int, from: Calendar, to: Calendar, datePosition: Int) = load(reportData) {
        api.fetchVehicleGeofenceDetail(body(from, to, "VehicleId" to vehicleId, "DatePosition" to datePosition)).toResult()
    }

    fun loadBaseLocationTripSummary(from: Calendar, to: Calendar, vehicleIds: String) = load(reportData) {
        api.getVehicleGeofenceTripSummary(body(from, to, "VehicleId" to vehicleIds)).toResult()
    }

    fun loadBaseLocationTripDetail(vehicleId: Int, from: Calendar, to: Calendar, geofenceId: String) = load(reportData) {
        api.getVehicleGeofenceTripDetail(body(from, to, "VehicleId" to vehicleId, "GeofenceId" to geofenceId)).result()
    }

    fun getGeofenceToGeofenceSummary(from: Calendar, to: Calendar, vehicleIds: String, basedOnId: String) = load(reportData) {
        api.getGeofenceToGeofenceTripSummary(body(from, to, "VehicleId" to vehicleIds, "GeofenceId" to basedOnId)).toResult()
    }

    fun geofenceToGeofenceDetail(vehicleId: Int, from: Calendar, to: Calendar, requestParam: RequestParam) = load(reportData) {
        api.getGeofenceToGeofenceTripDetail(body(from, to, "VehicleId" to vehicleId, *requestParam.pairs())).toResult()
    }

    fun loadPoiSummary(from: Calendar, to: Calendar, vehicleIds: String?, companyId: Int, driverIds: String,
                       filterType: String, params: RequestParam) = load(reportData) {
        api.getTrakzeePOISummaryData(session.userId, from.toApi(), to.toApi(), vehicleIds, companyId, driverIds, filterType,
            params.action, params.subAction, params.screenId, params.screenType, params.entityId).result()
    }

    fun loadPoiDetail(from: Calendar, to: Calendar, vehicleId: Int, poiId: Int, pId: String, params: RequestParam) =
        load(reportData) {
            api.fetchTrakzeePoiDetailSummaryData(session.userId, from.toApi(), to.toApi(), vehicleId, poiId, pId,
                params.action, params.screenId, params.screenType, params.subAction, params.entityId).toResult()
        }

    fun getGeofenceMapDetail(): LiveData<Result<GeofenceMapDetailItem>> = geofenceMapDetail

    fun loadGeofenceMapDetail(vehicleId: Int, geofenceId: Int, arrivalMillis: Long, departureMillis: Long) =
        load(geofenceMapDetail) {
            api.getGeofenceDetailMapData(session.userId, vehicleId, geofenceId, arrivalMillis, departureMillis).result()
        }

    fun requestReportDownload(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    fun geofenceToGeofenceSummary(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)
}
