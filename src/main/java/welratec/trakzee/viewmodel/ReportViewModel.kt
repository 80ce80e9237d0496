/*
 * Issues the report screens' server requests and hands each answer, as a Result, to load along
 * with the LiveData that the screen reads. Most summaries and details share reportData, so it
 * holds only the answer of the request run last. Headers, ports, file links, ADAS and recording
 * details, tire status, trips, OTPs and saves each keep their own LiveData. The builders fields,
 * body, reportParams, user, school, ofUser and JsonObject.with assemble the bodies; they put the
 * session's user, dates formatted by toApi and the mutable action around each report's own fields.
 * action is read whenever a request body is built, and the export entry points only record a file
 * type in exportType.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.ReportScreen
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.GeofenceMapDetailItem
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.roomdatabase.AppDatabase
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasVideoItem
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.Header
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.PortDataBean
import welratec.trakzee.models.TripJobData
import welratec.trakzee.models.TemporaryTrackingItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.TireStatusItem

/** The reports' server calls: a report's columns and rows, and its exports. */
class ReportViewModel : BaseViewModel() {
    /** The columns that the user chose for the report asked by selectionField. */
    val header = MutableLiveData<Result<ArrayList<Header>>>()

    /** The rows of the last report request. */
    val reportData = MutableLiveData<Result<Any>>()

    /** The sensor ports fetched last; null once cleared. */
    val ports = MutableLiveData<Result<ArrayList<PortDataBean>>?>()

    /** The file type of an export asked and not yet written ("pdf" or "excel"). */
    val exportType = MutableLiveData<String?>()

    /** The request's Action: how it came about ("Filter" once a filter was applied). */
    var action = ""

    /**
     * Only the headers of the customization answer are kept, and an error passes through
     * unchanged. The user id here is the caller's, not the session's.
     */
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
    fun exportReport(from: Calendar, to: Calendar, type: String, reportId: String?, filter: RequestParamFilter) {
        // LiveData.value may only be set on the main thread, so exports must be asked from there.
        // A new type replaces one that was not yet written.
        exportType.value = type
    }

    /**
     * The request reads action and session.subAction at the moment it is built. A screen that
     * applies a filter must set action first, or the earlier value goes out. The arguments are
     * positional and must keep the endpoint's order.
     */
    fun getStoppageSummary(from: Calendar, to: Calendar, vehicleIds: String?, entityId: Int) = load(reportData) {
        api.getStopPageSummary(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction,
            "1217", "Overview", entityId).result()
    }

    /**
     * The detail is for one vehicle and takes an Int id. The summary takes a string of ids that
     * may be null.
     */
    fun getStoppageDetail(from: Calendar, to: Calendar, vehicleId: Int, entityId: Int) = load(reportData) {
        api.fetchStopPageDetailSummary(session.userId, vehicleId, from.toApi(), to.toApi(), action, "1218",
            "Detail", session.subAction, entityId).toResult()
    }

    /** The companies of the country and state ("0": any). */
    fun getCompanyList(status: String, countryId: String, stateId: String) = load(reportData) {
        // status is sent as the Action, in place of the action field.
        api.getCompanyOverview(params("UserId" to session.userId, "Action" to status, "CountryId" to countryId,
            "StateId" to stateId)).toResult()
    }

    /** Announcements: the item's mode says what is done (3 lists them, 1 adds one, whose answer goes to saved). */
    fun manageAnnouncement(item: SaveAnnouncementItem, target: MutableLiveData<Result<Any>> = reportData) =
        load(target) { api.setAnnouncementData(item.toPart()).toResult() }

    /**
     * This works like manageAnnouncement but calls the smart bus endpoint. target picks the
     * LiveData for the answer: reportData when listing, or saved when a save passes it.
     */
    fun manageAnnouncementSmartBus(item: SaveAnnouncementItem, target: MutableLiveData<Result<Any>> = reportData) =
        load(target) { api.setAnnouncementSmartBusData(item.toPart()).toResult() }

    /**
     * This is the waste variant. Like the other two, it sends the item as a single text part made
     * by toPart.
     */
    fun manageAnnouncementWaste(item: SaveAnnouncementItem, target: MutableLiveData<Result<Any>> = reportData) =
        load(target) { api.setAnnouncementData2(item.toPart()).toResult() }

    /** The receivers that an announcement may go to. */
    val announcementReceivers = MutableLiveData<Result<ArrayList<AddAnnouncementItemNew>>>()

    /**
     * The receivers get their own LiveData, so a report request in reportData leaves the receiver
     * list in place.
     */
    fun loadAnnouncementReceivers() = load(announcementReceivers) {
        api.getAnnouncementDropdownData(params("UserId" to session.userId)).result()
    }

    /** Sends the OTP that an announcement's save needs, where the user's account asks for one. */
    fun sendAnnouncementOtp() = load(otpSent) { api.generateOtpForAnnouncement(params("UserId" to session.userId)).toResult() }

    /**
     * The item is serialised with a new Gson and wrapped as a text/plain body. OkHttp 3's
     * create(MediaType, String) encodes it as UTF-8 when the type names no charset.
     */
    private fun Any.toPart() = RequestBody.create(MediaType.parse("text/plain"), Gson().toJson(this))

    fun loadPaymentHistory(invoiceFor: String, adminId: String, resellerId: String, dealerId: String, startDate: Long, endDate: Long) =
        load(reportData) {
            // StartDate and EndDate go as Long values, not as toApi text. The invoice owner ids
            // are sent as the caller's strings.
            api.getPaymentDetailReport(params("UserId" to session.userId, "InvoiceFor" to invoiceFor, "AdminId" to adminId,
                "ResellerId" to resellerId, "DealerId" to dealerId, "StartDate" to startDate, "EndDate" to endDate,
                "Action" to action)).toResult()
        }

    /**
     * This is one of several one-line aliases of exportReport, like loadReportByType,
     * requestReport and fetchReportData below. Each passes its arguments straight through, so each
     * only sets exportType.
     */
    fun downloadReport(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    fun fetchVehicleDeactivationOverview() = load(reportData) {
        api.fetchVehicleDeactivationOverview(params("UserId" to session.userId)).toResult()
    }

    /**
     * The caller's userId is used here, not the session's, and the vehicle id string is sent under
     * VehicleId.
     */
    fun fetchMaintenanceDetail(userId: Int, projectId: Int, vehicleIds: String, timeZone: String) = load(reportData) {
        api.fetchMaintenanceData(params("UserId" to userId, "ProjectId" to projectId, "VehicleId" to vehicleIds,
            "TimeZone" to timeZone)).toResult()
    }

    fun getReminderStatus(userId: Int, statusIds: String?, maintenanceIds: String?, from: String, to: String,
                          vehicleIds: String?, action: String, timeZone: String) = load(reportData) {
        // The action parameter shadows the field, so the caller's action is sent, not this.action.
        // The screen id and type are fixed, and entity 0 goes last.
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
        // This is a positional call with the screen fixed and entity 0 last; the request is built
        // from the dates, vehicles, action and subAction.
        api.getRfidDataReport(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction, "1785",
            "Overview", 0).toResult()
    }

    fun getDeviceDataInterval(companyId: String, branchId: String, vehicleId: String, fromDate: String, toDate: String) =
        load(reportData) {
            // The dates arrive as preformatted strings, not Calendars, so toApi is not applied.
            // The company, branch and vehicle go as given.
            api.getDeviceDataIntervalUpdate(params("UserId" to session.userId, "CompanyId" to companyId,
                "BranchId" to branchId, "VehicleId" to vehicleId, "FromDate" to fromDate, "ToDate" to toDate)).toResult()
        }

    /** The intervals between an object's (entity's) data over the dates, for its graph. */
    fun getDeviceDataGraph(entityId: Int, from: Calendar, to: Calendar) = load(reportData) {
        // body puts UserId, FromDate, ToDate, Action and SubAction before EntityId, giving six
        // fields in that order.
        api.getDeviceDataIntervalChart(body(from, to, "EntityId" to entityId)).toResult()
    }

    /**
     * The RequestParam is built from the user alone, with no dates, Action or screen.
     */
    fun getCloudDownloadSummary() = load(reportData) { api.fetchCloudDownloadSummary(RequestParam("UserId" to session.userId)).toResult() }

    /** The expired objects, kept in the app's store (which its readers observe) and, those the report shows (not hidden), in Constants. */
    fun fetchExpiredObjects() = viewModelScope.launch {
        // This coroutine runs in viewModelScope directly rather than through load. A thrown
        // exception is therefore caught here and turned into a Result.Error.
        val result = try {
            api.fetchExpiredVehicleData(params("UserId" to session.userId)).toResult()
        } catch (e: Exception) {
            Result.Error(e)
        }
        // Only a success touches the map and the store. On an error both keep what they held, and
        // the error goes to errorData. The cast holds because Result has only Success and Error,
        // as the when expressions elsewhere need no else branch.
        if (result is Result.Success) {
            // Clearing first drops objects the server no longer lists or now marks hidden. For
            // example, rows A (shown) and B (hidden) leave only A in the map, keyed by vehicleId.
            Constants.objectExpiredHashMap.clear()
            result.data.filter { !it.isHidden }.forEach { Constants.objectExpiredHashMap[it.vehicleId] = it }
            // Every row, hidden or not, goes to the Room store. The DAO comes from AppDatabase
            // built with the application context on each fetch.
            AppDatabase(VTSApplication.context).objectExpiryDao().insertAll(result.data)
        } else errorData.value = result as Result.Error
    }

    /** Recording sessions of the vehicles; the detail, one session's recordings; a recording's file. */
    fun loadRecordingHistory(from: Calendar, to: Calendar, vehicleIds: String?) = load(reportData) {
        // loadRecordingDetail uses the same endpoint. This call sends the chosen vehicles as a
        // string with dates and no SessionId; that one sends one vehicle and one session.
        api.getRecordingHistory(params("UserId" to session.userId, "VehicleId" to vehicleIds, "FromDate" to from.toApi(),
            "ToDate" to to.toApi())).toResult()
    }

    fun loadRecordingDetail(item: RecordingSummaryItem) = load(reportData) {
        // Each answered entry carries a recordingList, and flatMap joins them in order into one
        // list. For example, entries with 2 and 3 recordings give 5 rows; an error passes through.
        when (val result = api.getRecordingHistory(params("UserId" to session.userId, "VehicleId" to item.vehicleId,
            "SessionId" to item.sessionId)).toResult()) {
            is Result.Success -> Result.Success(result.data.flatMap { it.recordingList })
            is Result.Error -> result
        }
    }

    /**
     * recordingFileData is kept apart from reportData, so fetching a file's link does not replace
     * the detail rows. It is read through getRecordingFileData.
     */
    private val recordingFileData = MutableLiveData<Result<RecordingSummaryItem>>()

    fun getRecordingFileData() = recordingFileData

    fun loadRecordingFile(item: RecordingSummaryItem) = load(recordingFileData) {
        // Every identifying field of the recording goes back to the server to fetch its link. A
        // null field is sent as it is.
        api.getRecordingUrl(params("UserId" to session.userId, "VehicleId" to item.vehicleId, "Mode" to item.mode,
            "ModeId" to item.modeId, "DateTime" to item.dateTime, "SessionId" to item.sessionId, "FileUrl" to item.fileUrl)).toResult()
    }

    fun loadTravelSummary(from: Calendar, to: Calendar, vehicleIds: String?, screen: ReportScreen, distanceType: String, distanceValue: String) =
        load(reportData) {
            // screen supplies the screen id, type and entity. The distance filter follows last, as
            // two strings.
            api.getTravelSummary(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction, screen.screenId,
                screen.screenType, screen.entityId, distanceType, distanceValue).toResult()
        }

    fun loadReportByType(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    fun requestReport(startDate: Calendar, endDate: Calendar, calendarType: String, reportselection: String, filter: RequestParamFilter) =
        exportReport(startDate, endDate, calendarType, reportselection, filter)

    fun loadTravelDetail(vehicleId: Int, from: Calendar, to: Calendar, screen: ReportScreen) = load(reportData) {
        api.getTravelDetailSummary(session.userId, vehicleId, from.toApi(), to.toApi(), action, screen.screenId, screen.screenType,
            session.subAction, screen.entityId).toResult()
    }

    fun fetchTripSummary(from: Calendar, to: Calendar, vehicleIds: String?, screen: ReportScreen, calculationFor: String) = load(reportData) {
        // calculationFor follows the entity. The two trailing empty strings fill the endpoint's
        // remaining positional arguments.
        api.getTripSummary(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction, screen.screenId,
            screen.screenType, screen.entityId, calculationFor, "", "").toResult()
    }

    fun fetchTripDetail(vehicleId: Int, from: Calendar, to: Calendar, screen: ReportScreen, calculationFor: String) = load(reportData) {
        api.getTripDetail(session.userId, vehicleId, from.toApi(), to.toApi(), action, screen.screenId, screen.screenType,
            session.subAction, screen.entityId, calculationFor).result()
    }

    fun getInactiveSummary(from: Calendar, to: Calendar, vehicleIds: String?, screen: ReportScreen) = load(reportData) {
        api.getInactiveSummary(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction, screen.screenId,
            screen.screenType, screen.entityId).toResult()
    }

    fun getInactiveDetail(from: Calendar, to: Calendar, vehicleId: Int, screen: ReportScreen) = load(reportData) {
        api.getInactiveDetailData(session.userId, vehicleId, from.toApi(), to.toApi(), action, screen.screenId, screen.screenType,
            session.subAction, screen.entityId).toResult()
    }

    fun loadOverSpeedSummary(startDate: Calendar, endDate: Calendar, vehicleIds: String, speedLimitId: String, speedLimitValue: String,
                             distanceType: String, distanceValue: String) = load(reportData) {
        // Unlike most overviews, this one fixes its screen id and type in the body instead of
        // taking a ReportScreen. vehicleIds must not be null here.
        api.getOverSpeedSummary(body(startDate, endDate, "VehicleId" to vehicleIds, "SpeedLimitId" to speedLimitId,
            "SpeedLimitValue" to speedLimitValue, "DistanceType" to distanceType, "DistanceValue" to distanceValue,
            "ScreenId" to "2655", "ScreenType" to "Overview")).toResult()
    }

    fun loadOverSpeedDetail(from: Calendar, to: Calendar, vehicleId: Int, speedLimitId: String, speedLimitValue: String, screen: ReportScreen) =
        load(reportData) {
            // The detail takes its screen from the caller and sends vehicleId as an Int.
            api.fetchOverSpeedDetail(body(from, to, "VehicleId" to vehicleId, "SpeedLimitId" to speedLimitId,
                "SpeedLimitValue" to speedLimitValue, "ScreenId" to screen.screenId, "ScreenType" to screen.screenType)).toResult()
        }

    fun loadSpeedVsDistance(from: Calendar, to: Calendar, vehicleIds: String?, screen: ReportScreen) = load(reportData) {
        api.getSpeedVsDistanceReport(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction, screen.screenId,
            screen.screenType, screen.entityId).toResult()
    }

    fun loadTollDistanceSummary(companyIds: String, vehicleIds: String, from: Calendar, to: Calendar) = load(reportData) {
        // Companies and vehicles go as id strings. body adds the user, dates, Action and SubAction
        // before them.
        api.getTollTravelDistanceSummary(body(from, to, "CompanyId" to companyIds, "VehicleId" to vehicleIds)).toResult()
    }

    fun loadTollDistanceDetail(vehicleId: String, from: Calendar, to: Calendar) = load(reportData) {
        api.getTollTravelDistanceDetail(body(from, to, "VehicleId" to vehicleId)).toResult()
    }

    fun loadEcoDrivingSummary(from: Calendar, to: Calendar, screen: ReportScreen) = load(reportData) {
        // The four empty strings fill the endpoint's leading filter arguments, so only the dates
        // and the screen narrow this request.
        api.fetchEcoDrivingSummary(session.userId, "", "", "", "", from.toApi(), to.toApi(), action, session.subAction, screen.screenId,
            screen.screenType, screen.entityId).toResult()
    }

    fun loadEcoDrivingDetail(pid: String, screen: ReportScreen) = load(reportData) {
        // The detail is keyed by pid alone; no dates are sent.
        api.getEcoDrivingDetail(pid, action, session.subAction, screen.screenId, screen.screenType, screen.entityId).toResult()
    }

    fun loadEfficiencySummary(from: Calendar, to: Calendar, vehicleIds: String, distanceType: String, distanceValue: String) =
        load(reportData) {
            api.fetchEfficiencySummary(body(from, to, "VehicleId" to vehicleIds, "DistanceType" to distanceType,
                "DistanceValue" to distanceValue)).toResult()
        }

    /**
     * The parameter order is from, vehicleId, to, unlike most methods here, so callers pass the
     * vehicle second.
     */
    fun loadObjectEfficiencyDetail(from: Calendar, vehicleId: String, to: Calendar) = load(reportData) {
        api.getEfficiencyDetailReport(body(from, to, "VehicleId" to vehicleId)).toResult()
    }

    fun loadRagScore(from: Calendar, to: Calendar, ragScoreIds: String, companyId: String, branchId: String, vehicleIds: String,
                     driverIds: String, filterType: String, screen: ReportScreen) = load(reportData) {
        // companyId and branchId are sent before ragScoreIds, although ragScoreIds is the third
        // parameter of the method. Keep the two orders apart when editing.
        api.getRagScoreReport(session.userId, from.toApi(), to.toApi(), companyId, branchId, ragScoreIds, vehicleIds, driverIds,
            filterType, action, session.subAction, screen.screenId, screen.screenType, screen.entityId).toResult()
    }

    fun fetchTripEVSummary(from: Calendar, to: Calendar, vehicleIds: String, reportId: String) = load(reportData) {
        // ReportId goes in the body next to the vehicle ids. The EV detail below does the same
        // with a single Int vehicle.
        api.getBatteryTripSummary(body(from, to, "VehicleId" to vehicleIds, "ReportId" to reportId)).result()
    }

    fun fetchTripEVDetail(from: Calendar, to: Calendar, vehicleId: Int, reportId: String) = load(reportData) {
        api.getBatteryTripDetail(body(from, to, "VehicleId" to vehicleId, "ReportId" to reportId)).toResult()
    }

    fun loadTrailerActivitySummary(from: Calendar, to: Calendar, vehicleIds: String, companyIds: String, branchIds: String, trailer: String) =
        load(reportData) {
            // The pairs are the same ones body would pass to params, wrapped in a RequestParam
            // instead.
            api.getTrailerActivitySummary(RequestParam(*fields(from, to, "VehicleId" to vehicleIds, "CompanyId" to companyIds,
                "BranchId" to branchIds, "Trailer" to trailer))).toResult()
        }

    fun loadTrailerActivityDetail(from: Calendar, to: Calendar, trailerId: String) = load(reportData) {
        api.getTrailerActivityDetailResponse(RequestParam(*fields(from, to, "TrailerId" to trailerId))).toResult()
    }

    fun fetchAcSummary(from: Calendar, to: Calendar, vehicleIds: String?, screen: ReportScreen) = load(reportData) {
        api.getAcDigitalInputSummaryReport(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction,
            screen.screenId, screen.screenType, screen.entityId).toResult()
    }

    fun fetchAcDetail(vehicleId: Int, from: Calendar, to: Calendar, screen: ReportScreen) = load(reportData) {
        api.getAcDigitalInputDetailReport(session.userId, vehicleId, from.toApi(), to.toApi(), action, screen.screenId,
            screen.screenType, session.subAction, screen.entityId).toResult()
    }

    /** The filter state ("Open", "Filter") goes as the Action. */
    fun fetchAcMisusedSummary(from: Calendar, to: Calendar, vehicleIds: String?, filterState: String, limitType: String?,
                              duration: String?) = load(reportData) {
        // The screen id and type are fixed and entity 0 is sent. limitType and duration may be
        // null and go as given.
        api.getAcMisusedSummaryReport(session.userId, from.toApi(), to.toApi(), vehicleIds, filterState, session.subAction,
            limitType, duration, "1361", "Overview", 0).toResult()
    }

    fun fetchAcMisusedDetail(vehicleId: Int, from: Calendar, to: Calendar, screen: ReportScreen, basedOn: String?,
                             duration: String?) = load(reportData) {
        // basedOn and duration may be null and are sent as they are, between action and the
        // screen.
        api.fetchAcMisusedDetailReport(session.userId, vehicleId, from.toApi(), to.toApi(), action, basedOn, duration,
            screen.screenId, screen.screenType, session.subAction, screen.entityId).toResult()
    }

    /** The chosen columns don't narrow the request: the rows hold every column. */
    fun getAnalogDataSummary(from: Calendar, to: Calendar, vehicleIds: String?, headers: List<Header>) = load(reportData) {
        api.getAnalogDataSummaryReport(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction,
            "1397", "Overview", 0).toResult()
    }

    fun getAnalogDataDetail(vehicleId: Int, from: Calendar, to: Calendar, aiPortId: Int, headers: List<Header>) = load(reportData) {
        // aiPortId selects the analog port. The screen is fixed and entity 0 goes last.
        api.fetchAnalogDataDetailReport(session.userId, vehicleId, from.toApi(), to.toApi(), aiPortId, action, "1398",
            "Detail", session.subAction, 0).toResult()
    }

    fun getDigitalPortSummary(from: Calendar, to: Calendar, vehicleIds: String?, screen: ReportScreen) = load(reportData) {
        api.getDigitalPortSummary(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction,
            screen.screenId, screen.screenType, screen.entityId).toResult()
    }

    fun getDigitalPortDetail(vehicleId: Int, portNo: String?, from: Calendar, to: Calendar, screen: ReportScreen) = load(reportData) {
        // portNo may be null.
        api.getDigitalPortDetail(session.userId, vehicleId, portNo, from.toApi(), to.toApi(), action, screen.screenId,
            screen.screenType, session.subAction, screen.entityId).result()
    }

    fun loadRpmStatus(vehicleIds: String) = load(reportData) {
        // The status report takes no dates; only the vehicles and the Action narrow it.
        api.getRPMStatusReport(params("UserId" to session.userId, "VehicleId" to vehicleIds, "Action" to action)).toResult()
    }

    fun loadRpmSummary(from: Calendar, to: Calendar, vehicleIds: String) = load(reportData) {
        api.getRpmSummaryReport(params("UserId" to session.userId, "FromDate" to from.toApi(), "ToDate" to to.toApi(),
            "VehicleId" to vehicleIds, "Action" to action)).toResult()
    }

    fun loadRpmDetailSummary(from: Calendar, to: Calendar, vehicleId: String) = load(reportData) {
        api.getRpmDetailSummaryReport(params("UserId" to session.userId, "FromDate" to from.toApi(), "ToDate" to to.toApi(),
            "VehicleId" to vehicleId, "Action" to action)).toResult()
    }

    fun getEvParameterSummary(from: Calendar, to: Calendar, vehicleIds: String, parameterIds: String, dataIntervalIds: String) =
        load(reportData) {
            // The interval ids go under DataInterval. No Action is sent here, unlike in the RPM
            // calls above.
            api.getEvParameterReport(params("UserId" to session.userId, "FromDate" to from.toApi(), "ToDate" to to.toApi(),
                "VehicleId" to vehicleIds, "ParameterId" to parameterIds, "DataInterval" to dataIntervalIds)).toResult()
        }

    fun loadTemperatureDashboard(startDate: Calendar, endDate: Calendar, companyIds: String, branchIds: String, vehicleIds: String,
                                 vehicleStatusId: Int) = load(reportData) {
        // VehicleStatus is an Int status id, and no Action is sent.
        api.fetchTemperatureDashboard(params("UserId" to session.userId, "FromDate" to startDate.toApi(), "ToDate" to endDate.toApi(),
            "CompanyId" to companyIds, "BranchId" to branchIds, "VehicleId" to vehicleIds, "VehicleStatus" to vehicleStatusId)).toResult()
    }

    fun loadTemperatureStatusSummary(from: Calendar, to: Calendar, vehicleIds: String) = load(reportData) {
        api.fetchTemperatureStatus(params("UserId" to session.userId, "FromDate" to from.toApi(), "ToDate" to to.toApi(),
            "VehicleId" to vehicleIds, "Action" to action)).toResult()
    }

    fun loadTemperatureTripSummary(from: Calendar, to: Calendar, vehicleIds: String?, tripCalculationFor: String) = load(reportData) {
        // The summary fixes its ScreenId, while the detail below takes the ScreenId from reportId.
        // vehicleIds may be null.
        api.getTemperatureTripSummary(RequestParam("UserId" to session.userId, "FromDate" to from.toApi(), "ToDate" to to.toApi(),
            "VehicleId" to vehicleIds, "TripCalculationFor" to tripCalculationFor, "ScreenId" to "3478")).toResult()
    }

    fun loadTemperatureTripDetail(reportId: String, vehicleId: String, from: Long, to: Long, tripCalculationFor: String) = load(reportData) {
        // from and to are Long values sent as they are, not toApi text.
        api.getTemperatureTripDetail(RequestParam("UserId" to session.userId, "FromDate" to from, "ToDate" to to,
            "VehicleId" to vehicleId, "TripCalculationFor" to tripCalculationFor, "ScreenId" to reportId)).toResult()
    }

    fun getLoadChartReport(vehicleId: Int, dataIntervalId: Int, from: Calendar, to: Calendar, screen: ReportScreen) = load(reportData) {
        // Only the screen id is taken from screen; its type and entity are not sent.
        api.getLoadChartData(params("UserId" to session.userId, "VehicleId" to vehicleId, "DataInterval" to dataIntervalId,
            "FromDate" to from.toApi(), "ToDate" to to.toApi(), "ScreenId" to screen.screenId)).toResult()
    }

    fun getTemperatureChartReport(vehicleId: Int, minLimit: String, maxLimit: String, from: Calendar, to: Calendar,
                                  screen: ReportScreen) = load(reportData) {
        api.getTemperatureChartData(params("UserId" to session.userId, "VehicleId" to vehicleId, "MinLimit" to minLimit,
            "MaxLimit" to maxLimit, "FromDate" to from.toApi(), "ToDate" to to.toApi(), "ScreenId" to screen.screenId)).toResult()
    }

    fun getTpmsData(vehicleId: Int, from: Calendar, to: Calendar, screen: ReportScreen) = load(reportData) {
        api.getTPMSChartData(params("UserId" to session.userId, "VehicleId" to vehicleId, "FromDate" to from.toApi(),
            "ToDate" to to.toApi(), "ScreenId" to screen.screenId)).toResult()
    }

    /**
     * ports is filled here and set back to null by clearPortsReportBtn, so a null value means
     * nothing is held.
     */
    fun getSensorPorts() = load(ports) { api.getSensorPorts().toResult() }

    /** Forgets the ports fetched last. */
    fun clearPortsReportBtn() {
        // The value becomes null, not an empty Success, so observers of ports must handle null.
        ports.value = null
    }

    /** The fields of a JSON report request: the user, the dates, how it came about, and the report's own. */
    private fun fields(from: Calendar, to: Calendar, vararg own: Pair<String, Any?>) = arrayOf("UserId" to session.userId,
        "FromDate" to from.toApi(), "ToDate" to to.toApi(), "Action" to action, "SubAction" to session.subAction, *own)

    /**
     * For example, body(from, to, "VehicleId" to 7) passes UserId, FromDate, ToDate, Action,
     * SubAction and VehicleId to params, in that order.
     */
    private fun body(from: Calendar, to: Calendar, vararg own: Pair<String, Any?>) = params(*fields(from, to, *own))

    /**
     * format(time) passes only the instant, so the text is in the formatter's default zone (the
     * device's), not the Calendar's zone. Hours use the 24-hour form, so 2 pm becomes "14:00:00".
     * Locale.ENGLISH keeps Western digits whatever the device locale.
     */
    private fun Calendar.toApi(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(time)

    fun getFuelDashboardSummary(from: Calendar, to: Calendar, companyIds: String, branchIds: String, vehicleIds: String) =
        load(reportData) {
            api.getFuelDashboard(params("UserId" to session.userId, "FromDate" to from.toApi(), "ToDate" to to.toApi(),
                "CompanyId" to companyIds, "BranchId" to branchIds, "VehicleId" to vehicleIds, "Action" to action)).result()
        }

    fun getFuelEconomySummary(from: Calendar, to: Calendar, vehicleIds: String, filter: JsonObject) = load(reportData) {
        // with works on a copy, so the caller's filter stays as it was and can be reused for the
        // detail.
        api.getFuelEconomySummary(filter.with(from, to, "VehicleId" to vehicleIds)).result()
    }

    fun requestReportByType(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    fun getFuelEconomyDetail(vehicleId: Int, from: Calendar, to: Calendar, filter: JsonObject) = load(reportData) {
        // Here the same filter gets this vehicle's Int id and the dates, again on a copy.
        api.getFuelEconomyDetail(filter.with(from, to, "VehicleId" to vehicleId)).result()
    }

    fun getFuelEventSummary(userId: Int, from: String, to: String, vehicleIds: String?, status: String, projectId: Int) =
        load(reportData) {
            // The dates are preformatted text and the user id is the caller's. status goes where
            // other calls send the Action.
            api.getFuelEventSummaryReport(userId, from, to, vehicleIds, status, session.subAction, "1447", "Overview", projectId)
                .toResult()
        }

    fun getFuelEventDetail(userId: Int, vehicleId: String, from: String, to: String, status: String, projectId: Int) =
        load(reportData) {
            api.getFuelEventDetailReport(userId, vehicleId, from, to, status, "1448", "Detail", session.subAction, projectId)
                .toResult()
        }

    fun getFuelExpenseSummary(from: Calendar, to: Calendar, vehicleIds: String?, filter: JsonObject) = load(reportData) {
        // filter must hold ScreenId and ScreenType as strings and EntityId as a number. A missing
        // key makes get return null, and the call then throws inside the load block.
        api.getFuelExpenseSummaryData(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction,
            filter.str("ScreenId"), filter.str("ScreenType"), filter.get("EntityId").asInt).toResult()
    }

    /** The bills' links that requestFileLink asks for. */
    private val fileLinkResult = MutableLiveData<Result<ImagePathItem>>()

    /**
     * This exposes fileLinkResult read-only; only requestFileLink fills it.
     */
    fun getFileLinkResult(): LiveData<Result<ImagePathItem>> = fileLinkResult

    fun requestFileLink(path: String) = load(fileLinkResult) {
        // This endpoint takes the snake_case key image_path, and the path is sent as given.
        api.getS3ImageFromImagePath(params("image_path" to path)).toResult()
    }

    fun getFuelExpenseDetail(vehicleId: Int, from: Calendar, to: Calendar, pId: String, filter: JsonObject) = load(reportData) {
        // pId identifies the summary row; only the screen id and type are taken from filter.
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
            // The detail uses its own endpoint with an extra "detail" argument before the screen.
            api.fetchEventWiseFuelUsageSummaryReport(userId, from, to, vehicleId, status, session.subAction, "detail", "2576",
                "Detail", 0).toResult()
        }

    fun getCanFuelConsumptionSummary(from: Calendar, to: Calendar, vehicleIds: String, filter: JsonObject, mode: String) =
        load(reportData) {
            // Mode is set, along with the vehicles and dates, on a copy of the filter.
            api.getCanFuelConsumptionSummary(filter.with(from, to, "VehicleId" to vehicleIds, "Mode" to mode)).toResult()
        }

    fun requestNextPage(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    fun getCanFuelConsumptionDetail(vehicleId: Int, from: Calendar, to: Calendar, filter: JsonObject) = load(reportData) {
        api.getCanFuelConsumptionDetail(filter.with(from, to, "VehicleId" to vehicleId)).toResult()
    }

    /** A vehicle's CAN fuel consumption over the dates, for its graph. */
    fun getCanFuelGraph(vehicleId: Int, from: Calendar, to: Calendar) = load(reportData) {
        // body with just VehicleId gives six fields.
        api.getCanFuelChartData(body(from, to, "VehicleId" to vehicleId)).toResult()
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
        // The JSON is sent untouched, so the caller must already have put the user, dates, vehicle
        // and screen in it.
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
        // deepCopy leaves the receiver untouched, so reusing one filter for several requests
        // carries no dates or ids between them. add replaces members of the same name; for
        // example, a filter already holding FromDate gets the new value.
        params("FromDate" to from.toApi(), "ToDate" to to.toApi(), *pairs).entrySet().forEach { add(it.key, it.value) }
    }

    /**
     * This throws when the key is absent or its value is not a primitive.
     */
    private fun JsonObject.str(key: String) = get(key).asString

    /** The body of the report calls that take JSON: the user, dates, the request's Action and the screen. */
    private fun reportParams(from: Calendar, to: Calendar, screenId: String, screenType: String, vararg more: Pair<String, Any?>) =
        params("UserId" to session.userId, "FromDate" to from.toApi(), "ToDate" to to.toApi(), "Action" to action,
            "SubAction" to session.subAction, "ScreenId" to screenId, "ScreenType" to screenType, *more)

    fun getAlertSummary(from: Calendar, to: Calendar, vehicleIds: String?) = load(reportData) {
        // The summary is a positional call with a fixed screen; the alert detail below builds its
        // body with reportParams.
        api.getCardViewAlertData(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction,
            "2326", "Overview", 0).toResult()
    }

    fun getAlertDetail(from: Calendar, to: Calendar, vehicleId: Int, alertTypeId: Int, filter: RequestParamFilter) = load(reportData) {
        // reportParams gives UserId, FromDate, ToDate, Action, SubAction, ScreenId and ScreenType,
        // followed by VehicleId and AlertTypeId: nine fields.
        api.getVehicleAlertDetail(reportParams(from, to, "2327", "Detail", "VehicleId" to vehicleId, "AlertTypeId" to alertTypeId)).toResult()
    }

    fun getDriverAlertSummary(from: Calendar, to: Calendar, driverIds: String?, typeIds: String?, filter: RequestParamFilter) = load(reportData) {
        // The null fills the vehicle argument, since this summary is by driver. driverIds and
        // typeIds may be null.
        api.fetchDriverAlertReport(session.userId, from.toApi(), to.toApi(), null, driverIds, typeIds, action,
            session.subAction, "2329", "Overview", 0).toResult()
    }

    fun getDriverAlertDetail(driverId: Int, from: Calendar, to: Calendar, alarmCategoryId: Int, companyId: Int, filter: RequestParamFilter) =
        load(reportData) {
            api.getDriverAlertDetailReport(session.userId, driverId, from.toApi(), to.toApi(), alarmCategoryId, companyId, action,
                "2333", "Detail", session.subAction, 0).toResult()
        }

    /** The export under the name the driver alert summary calls it by. */
    fun searchReport(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    fun getViolationSummary(from: Calendar, to: Calendar, vehicleIds: String) = load(reportData) {
        // The summary sends the key VehicleIds (plural), while the detail below sends VehicleId.
        api.getElockViolationSummary(reportParams(from, to, "3230", "Overview", "VehicleIds" to vehicleIds)).toResult()
    }

    fun getViolationDetail(vehicleId: Int, from: Calendar, to: Calendar, screen: ReportScreen) = load(reportData) {
        api.getElockViolationDetail(reportParams(from, to, "3231", "Detail", "VehicleId" to vehicleId)).result()
    }

    /**
     * The ADAS event summary's rows; its dates come formatted. The status goes as the request's Action; the request
     * carries no vehicle, so only the rows of the chosen vehicles (their pid, none chosen: all) are kept.
     */
    fun fetchReport(companyId: String?, vehicleIds: String?, branchIds: String?, driverIds: String?, eventIds: String?,
                    from: String, to: String, status: String?, userId: Int) = load(reportData) {
        // A null status falls back to action. The pId filter matches whole, untrimmed pieces of
        // vehicleIds split on commas, so "12,15" keeps pIds "12" and "15", but "12, 15" would not
        // match "15".
        when (val result = api.getAdasEventSummary(userId, companyId, branchIds, driverIds, eventIds, from, to, status ?: action,
            "2831", "Overview", session.subAction, 0).toResult()) {
            is Result.Success -> Result.Success(result.data.adasEventSummary
                .filter { vehicleIds.isNullOrEmpty() || it.pId in vehicleIds.split(",") })
            is Result.Error -> result
        }
    }

    private val adasEventDetailData = MutableLiveData<Result<ADASDetailModel>>()

    fun getAdasEventDetailData() = adasEventDetailData

    fun fetchAdasEventDetail(pId: String, filter: RequestParamFilter) = load(adasEventDetailData) {
        // The ADAS detail gets its own LiveData, so it does not replace the summary rows in
        // reportData. It is read through getAdasEventDetailData.
        api.fetchAdasEventDetail(pId, action, "2833", "Detail", session.subAction, 0).toResult()
    }

    /** The ADAS / DMS object summary's rows. */
    fun load(from: Calendar, to: Calendar, vehicleIds: String, userId: Int) = load(reportData) {
        // This method and the next share the name load with the inherited load. The inner
        // load(reportData) { } resolves to the inherited one by its argument types.
        api.getSummaryVehicleEvent(reportParams(from, to, "3363", "Overview", "UserId" to userId, "VehicleIds" to vehicleIds)).result()
    }

    /** The ADAS / DMS object detail's rows, of a device (entity) and event type ("ADAS", "DMS" or "ALL"). */
    val detailResult = MutableLiveData<Result<ArrayList<AdasDmsObjectDetailItem>>>()

    fun load(from: Calendar, to: Calendar, datePosition: Int, eventType: String, entityId: String) = load(detailResult) {
        // datePosition is an Int sent as given, and entityId is a string. The answer goes to
        // detailResult, not reportData.
        api.getDetailVehicleEvent(reportParams(from, to, "3364", "Detail", "EntityId" to entityId, "EventType" to eventType,
            "DatePosition" to datePosition)).toResult()
    }

    /** The link of an event's video in the format ("raw" or "mp4"). */
    val videoResult = MutableLiveData<Result<AdasVideoItem>>()

    fun downloadVideo(eventId: String, format: String) = load(videoResult) {
        // This endpoint takes the snake_case keys event_id and type.
        api.getTransformedVideoUrl(params("event_id" to eventId, "type" to format)).result()
    }

    /** The school bus trips that the trip filters offer. */
    val tripListData = MutableLiveData<Result<ArrayList<TripJobData>>>()

    /**
     * tripJobs and getTripList return this same LiveData, so all three names see one value.
     */
    val tripJobs get() = tripListData

    fun fetchTripList() = load(tripListData) {
        api.getCompanyBranchWiseTripsInArray(params("UserId" to session.userId)).toResult()
    }

    /** Empties the trips held. */
    fun clearData() {
        // This sets an empty Success rather than null, so observers receive an empty list.
        tripListData.value = Result.Success(ArrayList())
    }

    /** The fields of the school bus reports' requests: the user and the request's Action ... */
    private fun user() = arrayOf<Pair<String, Any?>>("UserId" to session.userId, "Action" to action, "SubAction" to session.subAction)

    /** ... with the screen that asks and the report's own fields. */
    private fun school(screenId: String, screenType: String, vararg own: Pair<String, Any?>) =
        arrayOf<Pair<String, Any?>>("ScreenId" to screenId, "ScreenType" to screenType, *own, *user())

    /** A detail's request (its subject, dates and screen) with the user and the request's Action. */
    private fun RequestParam.ofUser(vararg own: Pair<String, Any?>) = apply { putAll(mapOf(*user(), *own)) }

    fun getFinalizeStudentDistanceInfo(companyIds: String, branchIds: String) = load(reportData) {
        // school puts ScreenId and ScreenType first, then the report's fields, then user()'s
        // UserId, Action and SubAction. This request therefore has four plus three pairs.
        api.getFinalizeStudentDistanceInformation(params(*school("4410", "Overview", "CompanyId" to companyIds,
            "BranchId" to branchIds))).toResult()
    }

    fun getStudentDistanceDetail(companyId: String, branchId: String, studentId: Int) = load(reportData) {
        api.getFinalizeStudentDistanceDetail(params(*school("4411", "Detail", "CompanyId" to companyId, "BranchId" to branchId,
            "StudentId" to studentId))).toResult()
    }

    fun getTripAttendanceSummary(from: String, to: String, vehicleIds: String, tripType: String, tripId: String, filterType: String) =
        load(reportData) {
            // These are the same pairs as school builds, in a RequestParam; the dates are already
            // text.
            api.getSchoolBusTripAttendanceSummaryStartAndEndCode(RequestParam(*school("1986", "Overview", "FromDate" to from, "ToDate" to to,
                "VehicleId" to vehicleIds, "TripType" to tripType, "TripId" to tripId, "FilterType" to filterType))).toResult()
        }

    fun getTripAttendanceDetail(params: RequestParam, actualTripId: Int) = load(reportData) {
        // ofUser changes params in place through apply and returns it. UserId, Action, SubAction
        // and ActualTripId are put over equal keys, so the caller's RequestParam keeps them
        // afterwards.
        api.getSchoolBusTripAttendanceDetail(params.ofUser("ActualTripId" to actualTripId)).toResult()
    }

    fun getTripFailureSummary(companyIds: String, branchIds: String, from: String, to: String, vehicleIds: String, tripId: String,
                              tripType: String, filterType: String) = load(reportData) {
        api.getTripFailedSummaryBusData(params(*school("3816", "Overview", "CompanyId" to companyIds, "BranchId" to branchIds,
            "FromDate" to from, "ToDate" to to, "VehicleId" to vehicleIds, "TripId" to tripId, "TripType" to tripType,
            "FilterType" to filterType))).toResult()
    }

    fun getTripFailureDetail(pid: String) = load(reportData) {
        // The failure detail is keyed by Pid alone, with the screen and the user's three fields.
        api.getTripFailedDetailBusData(params(*school("3817", "Detail", "Pid" to pid))).toResult()
    }

    fun loadTripStatus(from: String, to: String, vehicleIds: String, tripType: String, tripId: String, filterType: String) =
        load(reportData) {
            api.getSchoolBusActualTripSummaryStartAndEndCode(RequestParam(*school("1985", "Overview", "FromDate" to from, "ToDate" to to,
                "VehicleId" to vehicleIds, "TripType" to tripType, "TripId" to tripId, "FilterType" to filterType))).result()
        }

    fun getTripStatusDetail(params: RequestParam, actualTripId: Int) = load(reportData) {
        api.fetchSchoolBusActualTripDetail(params.ofUser("ActualTripId" to actualTripId)).toResult()
    }

    fun getUnplannedUsageSummary(from: String, to: String, vehicleIds: String) = load(reportData) {
        api.getSchoolBusUnplannedUsageSummary(RequestParam(*school("1998", "Overview", "FromDate" to from, "ToDate" to to,
            "VehicleId" to vehicleIds))).toResult()
    }

    fun fetchDetails(params: RequestParam) = load(reportData) {
        // With no extra pairs, ofUser adds only UserId, Action and SubAction to the caller's
        // request.
        api.getSchoolBusUnplandeUsageDetailStartAndEndCode(params.ofUser()).toResult()
    }

    fun getVehicleTripsSummary(from: String, to: String, vehicleIds: String) = load(reportData) {
        api.fetchSchoolBusTripSummary(RequestParam(*school("1996", "Overview", "FromDate" to from, "ToDate" to to,
            "VehicleId" to vehicleIds))).toResult()
    }

    fun getVehicleTripsDetail(params: RequestParam) = load(reportData) {
        api.getSchoolBusVehicleTripDetailStartAndEndCode(params.ofUser()).toResult()
    }

    /** A school bus trip: its route and check points. */
    fun getSchoolTripDetail(actualTripId: Int, vehicleId: Int) = load(reportData) {
        // user()'s pairs are spread directly, with no screen fields.
        api.getSmartBusTripData(RequestParam(*user(), "ActualTripId" to actualTripId, "VehicleId" to vehicleId)).toResult()
    }

    fun getBatteryChargeDischargeSummary(from: Calendar, to: Calendar, vehicleIds: String, reportId: String) = load(reportData) {
        // The summary calls the Report2 endpoint and the detail the one without the 2. For faults
        // below, the pairing is reversed.
        api.getBatteryChargeDischargeHistoryReport2(body(from, to, "VehicleId" to vehicleIds, "ReportId" to reportId)).toResult()
    }

    fun getBatteryChargeDischargeDetail(from: Calendar, to: Calendar, vehicleId: Int, reportId: String) = load(reportData) {
        api.getBatteryChargeDischargeHistoryReport(body(from, to, "VehicleId" to vehicleId, "ReportId" to reportId)).toResult()
    }

    fun getBatteryFaultSummary(from: Calendar, to: Calendar, vehicleIds: String, reportId: String) = load(reportData) {
        api.getBatteryFaultReport(body(from, to, "VehicleId" to vehicleIds, "ReportId" to reportId)).result()
    }

    fun getBatteryFaultDetail(from: Calendar, to: Calendar, vehicleId: Int, reportId: String) = load(reportData) {
        api.getBatteryFaultReport2(body(from, to, "VehicleId" to vehicleId, "ReportId" to reportId)).toResult()
    }

    /** The tires' events of a brand (0: all); action is how the request came about ("Open", "Filter"). */
    fun getTireEventSummary(companyIds: String, branchIds: String, tireBrandId: Int, action: String) = load(reportData) {
        // The action parameter shadows the field, so the caller's value is sent, not this.action.
        // The trailing "0" is a string.
        api.getTireEventSummary(companyIds, branchIds, tireBrandId, action, session.subAction, "2671", "Overview", "0").toResult()
    }

    fun getTireEventDetail(tireId: Int, action: String) = load(reportData) {
        // The action parameter shadows the field here too, so the caller's action is sent.
        api.getTireEventDetail(tireId, action, "2672", "Detail", session.subAction, "0").toResult()
    }

    fun getObjectTirePressureSummary(from: Calendar, to: Calendar, vehicleIds: String, dataInterval: String) = load(reportData) {
        api.getVehicleTirePressureReport(reportParams(from, to, "2998", "Overview", "VehicleId" to vehicleIds,
            "DataInterval" to dataInterval)).toResult()
    }

    fun getObjectTirePressureDetail(from: Calendar, to: Calendar, objectId: Int, dataInterval: String) = load(reportData) {
        api.getVehicleTirePressureDetail(reportParams(from, to, "2997", "Detail", "VehicleId" to objectId,
            "DataInterval" to dataInterval)).toResult()
    }

    private val tireStatusData = MutableLiveData<Result<ArrayList<TireStatusItem>>>()

    /** The rows of the last getTireStatus request. */
    fun getTireStatusData(): LiveData<Result<ArrayList<TireStatusItem>>> = tireStatusData

    /** The tires' status of a brand (0: all). The endpoint answers every row at once: it takes no page. */
    fun getTireStatus(companyIds: String, branchIds: String, tireBrandId: Int, page: Int) = load(tireStatusData) {
        // Unlike the two calls above, this one sends the action field. The answer goes to
        // tireStatusData.
        api.getTireStatusData(companyIds, branchIds, tireBrandId, action, session.subAction, "1760", "Overview", "0").toResult()
    }

    fun getTireStatusNew(companyIds: String, branchIds: String, tireBrandId: Int, tireModelId: Int) = load(reportData) {
        // The tire brand and model go as Int ids, with the screen fixed.
        api.fetchTireStatus(params("UserId" to session.userId, "CompanyId" to companyIds, "BranchId" to branchIds,
            "TireBrand" to tireBrandId, "TireModel" to tireModelId, "Action" to action, "SubAction" to session.subAction,
            "ScreenId" to "3096", "ScreenType" to "Overview")).toResult()
    }

    fun fetchVehicleTireAllocationSummary(companyIds: String, branchIds: String, vehicleIds: String) = load(reportData) {
        // This endpoint takes snake_case keys and the session's selected project. No Action is
        // sent.
        api.getObjectTireReport(params("project_id" to session.selectedProjectId, "user_id" to session.userId,
            "company_id" to companyIds, "branch_id" to branchIds, "vehicle_id" to vehicleIds)).result()
    }

    /** A vehicle's tires and their events. */
    fun fetchTireEventSummary(vehicleId: Int) = load(reportData) {
        api.getObjectTireEventSummaryReport(params("project_id" to session.selectedProjectId, "user_id" to session.userId,
            "vehicle_id" to vehicleId)).result()
    }

    fun fetchJobSummary(from: Calendar, to: Calendar, jobIds: String, companyIds: String, branchIds: String, statusId: Int) =
        load(reportData) {
            // This summary uses the plural keys CompanyIds and BranchIds, where the fuel dashboard
            // uses singular ones.
            api.fetchActualJobSummaryReport(body(from, to, "JobIds" to jobIds, "CompanyIds" to companyIds, "BranchIds" to branchIds,
                "StatusId" to statusId)).toResult()
        }

    /** The runs of a job (its pid). */
    fun fetchJobDetail(pid: String) = load(reportData) {
        api.getTrakzeeActualJobDetailReport(params("UserId" to session.userId, "Pid" to pid)).toResult()
    }

    fun getJobTemperatureSummary(from: Calendar, to: Calendar, jobIds: String, companyIds: String, branchIds: String, port: String,
                                 statusId: Int) = load(reportData) {
        api.getJobTemperatureSummaryReport(body(from, to, "JobIds" to jobIds, "CompanyIds" to companyIds, "BranchIds" to branchIds,
            "TemperaturePort" to port, "StatusId" to statusId)).result()
    }

    /** The check points of a job (its pid). */
    fun getJobTemperatureDetail(pid: String) = load(reportData) {
        api.getJobTemperatureDetailReport(params("UserId" to session.userId, "Pid" to pid)).result()
    }

    fun getObjectJobSummary(from: Calendar, to: Calendar, vehicleIds: String, statusId: Int) = load(reportData) {
        api.getTrakzeeVehicleJobSummaryReport(body(from, to, "VehicleIds" to vehicleIds, "StatusId" to statusId)).toResult()
    }

    /**
     * The JSON is sent as the caller built it, as with loadDriverJobDetail below.
     */
    fun getObjectJobDetail(params: JsonObject) = load(reportData) { api.fetchVehicleJobDetailReport(params).toResult() }

    fun loadDriverJobSummary(from: Calendar, to: Calendar, driverIds: String, statusId: Int) = load(reportData) {
        api.getTrakzeeDriverJobSummaryReport(body(from, to, "DriverIds" to driverIds, "StatusId" to statusId)).toResult()
    }

    fun loadDriverJobDetail(params: JsonObject) = load(reportData) { api.getTrakzeeDriverJobDetailReport(params).toResult() }

    /** Today's waste jobs in the towns, zones, wards and statuses chosen (no dates: today). */
    fun loadTodaysJobSummary(townIds: String, zoneIds: String, wardIds: String, statusIds: String) = load(reportData) {
        // No Action or screen is sent.
        api.getSWMTodayJobSummary(params("UserId" to session.userId, "TownIds" to townIds, "ZoneIds" to zoneIds, "WardIds" to wardIds,
            "StatusIds" to statusIds)).toResult()
    }

    /** The check points of a job and their status over the dates. */
    fun getJobCheckPointStatus(from: Calendar, to: Calendar, jobId: String) = load(reportData) {
        api.getTrakzeeJobCheckPointStatusReport(body(from, to, "JobId" to jobId)).toResult()
    }

    /** The check points of one of today's waste jobs and their status. */
    fun getTodaysJobCheckPoints(jobId: String) = load(reportData) {
        api.getSWMCheckpointStatus(params("UserId" to session.userId, "JobId" to jobId)).toResult()
    }
    // geofences, places and check-points

    private val geofenceMapDetail = MutableLiveData<Result<GeofenceMapDetailItem>>()

    fun fetchReport(companyIds: String, branchIds: String, filterApply: String?, screenId: String?, ReportCategory: String?,
                    userId: Int?, fromSearchString: String?) = load(reportData) {
        // userId is sent as text, or null when it is null, next to the session's user.
        api.getGeofenceSummaryData(session.userId, companyIds, branchIds, filterApply, screenId, ReportCategory,
            userId?.toString(), fromSearchString).result()
    }

    fun loadPoiSummary(branchIds: String, companyIds: String, typeIds: String, action: String?, screenId: String?,
                       screenType: String?, subAction: String?, entityId: String?) = load(reportData) {
        // This is the first loadPoiSummary overload. The caller supplies every screen field as a
        // string, including action and subAction, and they are sent in place of the field and the
        // session's values.
        api.getPoiSummary(session.userId, companyIds, branchIds, typeIds, action, screenId, screenType, subAction, entityId).result()
    }

    fun getCheckpointDistanceReport(companyIds: String, branchIds: String, tripIds: String) = load(reportData) {
        api.getCheckPointDistanceReportOverview(params("UserId" to session.userId, "CompanyId" to companyIds,
            "BranchId" to branchIds, "TripId" to tripIds, "Action" to action)).toResult()
    }

    fun getTripList(): LiveData<Result<ArrayList<TripJobData>>> = tripListData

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
        // DatePosition is sent as an Int, as in the ADAS / DMS detail.
        api.fetchVehicleGeofenceDetail(body(from, to, "VehicleId" to vehicleId, "DatePosition" to datePosition)).toResult()
    }

    fun loadBaseLocationTripSummary(from: Calendar, to: Calendar, vehicleIds: String) = load(reportData) {
        api.getVehicleGeofenceTripSummary(body(from, to, "VehicleId" to vehicleIds)).toResult()
    }

    fun loadBaseLocationTripDetail(vehicleId: Int, from: Calendar, to: Calendar, geofenceId: String) = load(reportData) {
        api.getVehicleGeofenceTripDetail(body(from, to, "VehicleId" to vehicleId, "GeofenceId" to geofenceId)).result()
    }

    fun getGeofenceToGeofenceSummary(from: Calendar, to: Calendar, vehicleIds: String, basedOnId: String) = load(reportData) {
        // basedOnId is sent as GeofenceId.
        api.getGeofenceToGeofenceTripSummary(body(from, to, "VehicleId" to vehicleIds, "GeofenceId" to basedOnId)).toResult()
    }

    fun geofenceToGeofenceDetail(vehicleId: Int, from: Calendar, to: Calendar, requestParam: ReportScreen) = load(reportData) {
        // The screen's three values follow body's five fields and the vehicle id.
        api.getGeofenceToGeofenceTripDetail(body(from, to, "VehicleId" to vehicleId, "ScreenId" to requestParam.screenId,
            "ScreenType" to requestParam.screenType, "EntityId" to requestParam.entityId)).toResult()
    }

    fun loadPoiSummary(from: Calendar, to: Calendar, vehicleIds: String?, companyId: Int, driverIds: String,
                       filterType: String, params: ReportScreen) = load(reportData) {
        // This second overload is told apart by its Calendar parameters, and the screen comes from
        // params.
        api.getTrakzeePOISummaryData(session.userId, from.toApi(), to.toApi(), vehicleIds, companyId, driverIds, filterType,
            action, session.subAction, params.screenId, params.screenType, params.entityId).result()
    }

    fun loadPoiDetail(from: Calendar, to: Calendar, vehicleId: Int, poiId: Int, pId: String, params: ReportScreen) =
        load(reportData) {
            api.fetchTrakzeePoiDetailSummaryData(session.userId, from.toApi(), to.toApi(), vehicleId, poiId, pId,
                action, params.screenId, params.screenType, session.subAction, params.entityId).toResult()
        }

    fun getGeofenceMapDetail(): LiveData<Result<GeofenceMapDetailItem>> = geofenceMapDetail

    fun loadGeofenceMapDetail(vehicleId: Int, geofenceId: Int, arrivalMillis: Long, departureMillis: Long) =
        load(geofenceMapDetail) {
            // Arrival and departure go as Long values.
            api.getGeofenceDetailMapData(session.userId, vehicleId, geofenceId, arrivalMillis, departureMillis).result()
        }

    fun requestReportDownload(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    fun geofenceToGeofenceSummary(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) =
        exportReport(from, to, type, reportId, filter)

    fun getImmobilizeSummary(from: Calendar, to: Calendar, vehicleIds: String) = load(reportData) {
        api.getImmobilizeOverview(reportParams(from, to, "2394", "Overview", "VehicleId" to vehicleIds)).toResult()
    }

    /** The commands of an immobilize summary row, by the row's id. */
    fun getImmobilizeDetail(pId: String) = load(reportData) {
        // The row id goes under the key PId.
        api.getImmobilizeDetail(params("UserId" to session.userId, "PId" to pId, "Action" to action, "SubAction" to session.subAction,
            "ScreenId" to "2395", "ScreenType" to "Detail")).toResult()
    }

    fun fetchLockUnlockSummary(from: Calendar, to: Calendar, vehicleIds: String) = load(reportData) {
        api.getElockUnlockSummary(reportParams(from, to, "3232", "Overview", "VehicleId" to vehicleIds)).result()
    }

    /** The lock/unlock detail's rows; the request holds the entity, the dates and the screen. */
    fun fetchLockUnlockDetail(request: RequestParam) = load(reportData) {
        // toList turns the request map into pairs spread after UserId, Action and SubAction. A
        // request holding one of those keys supplies it again after them.
        api.fetchElockUnlockDetail(params("UserId" to session.userId, "Action" to action, "SubAction" to session.subAction,
            *request.toList().toTypedArray())).toResult()
    }

    /** The scheduled commands of the chosen companies and device types. */
    fun loadScheduleCommands(companyId: String, companyIds: String, deviceTypeIds: String, status: String, userId: Int) = load(reportData) {
        // The caller's userId is sent, with entity 0 last.
        api.getOverviewData(userId, companyIds, deviceTypeIds, action, session.subAction, "2745", "Overview", 0).toResult()
    }

    /** The sendings of a scheduled command between the dates. */
    fun loadHistory(companyId: String, scheduleCommandId: Int, from: String, to: String) = load(reportData) {
        // The dates are preformatted text and the schedule id is an Int.
        api.getScheduleHistoryData(session.userId, scheduleCommandId, from, to).result()
    }

    fun getSendCommandSummary(from: Calendar, to: Calendar, vehicleIds: String, deviceTypeIds: String) = load(reportData) {
        api.getSendCommandData(reportParams(from, to, "3544", "Overview", "VehicleId" to vehicleIds, "DeviceTypeId" to deviceTypeIds)).toResult()
    }

    /** The commands sent over the air to an AIS 140 device between the dates (as text). */
    fun getSendCommandHistoryAis140(imeiNo: Long, from: String, to: String) = load(reportData) {
        // imeiNo goes as a Long, and the dates as the given text.
        api.setResponseOfOTA(params("UserId" to session.userId, "ImeiNo" to imeiNo, "FromDate" to from, "ToDate" to to)).toResult()
    }

    fun loadSmsEmailSummary(from: Calendar, to: Calendar, vehicleIds: String?, screen: ReportScreen) = load(reportData) {
        // The screen id and type are fixed, and only the entity comes from screen.
        api.fetchSmsMailSummaryReport(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction, "1244",
            "Overview", screen.entityId).toResult()
    }

    fun loadSmsEmailDetail(vehicleId: Int, from: Calendar, to: Calendar, screen: ReportScreen) = load(reportData) {
        api.getSmsEmailDetailReport(session.userId, vehicleId, from.toApi(), to.toApi(), action, session.subAction, "1245",
            "Detail", screen.entityId).result()
    }

    /** The temporary trackings of the chosen schools (companies) and branches. */
    fun getTemporaryTrackingList(companyIds: String, branchIds: String) = load(reportData) {
        api.getTemporaryTrackingOverview(params("UserId" to session.userId, "CompanyId" to companyIds, "BranchId" to branchIds,
            "Action" to action, "SubAction" to session.subAction, "ScreenId" to "3828", "ScreenType" to "Overview")).toResult()
    }

    /** A temporary tracking's save: the OTP that the server sends the user, its check, then the save. */
    val otpSent = MutableLiveData<Result<Any>>()
    val otpChecked = MutableLiveData<Result<Any>>()
    /**
     * This shares the name saved; an announcement save also lands here when manageAnnouncement
     * gets it as target.
     */
    val saved = MutableLiveData<Result<Any>>()

    /**
     * sendAnnouncementOtp fills otpSent as well, so both OTP flows report there.
     */
    fun sendOtp() = load(otpSent) { api.sendOtpToUser(params("UserId" to session.userId)).toResult() }

    fun authenticateOtp(otp: String) = load(otpChecked) {
        // The OTP is sent as typed.
        api.authenticateOtp(params("UserId" to session.userId, "OTP" to otp)).result()
    }

    fun saveTemporaryTracking(item: TemporaryTrackingItem) = load(saved) {
        // addProperty replaces members of the same name, so the session's user and the fixed
        // screen override any the item carries.
        api.saveTemporaryTracking(Gson().toJsonTree(item).asJsonObject.apply {
            addProperty("UserId", session.userId); addProperty("ScreenId", "3829"); addProperty("ScreenType", "Detail")
        }).toResult()
    }

    /** The user's vehicles, for the editors' vehicle choice. */
    val vehicles = MutableLiveData<Result<ArrayList<VehicleItems>>>()

    /**
     * The two nulls leave the call's other two filters empty.
     */
    fun loadVehicles() = load(vehicles) { api.fetchVehicleData(session.userId, null, null).toResult() }

    /** The commands that the company's devices take, and a scheduled command's save. */
    val deviceCommands = MutableLiveData<Result<DeviceCommandModel>>()
    val scheduleSaved = MutableLiveData<Result<Any>>()

    fun loadDeviceCommands(companyId: Int) = load(deviceCommands) {
        // blockingFirst runs on the IO dispatcher. The company id is sent as text, with 0 last.
        withContext(Dispatchers.IO) { api.fetchDeviceCommand(session.userId, companyId.toString(), 0).blockingFirst() }.toResult()
    }

    fun saveCommandSchedule(data: JsonObject) = load(scheduleSaved) {
        // The schedule's JSON is sent as its string form, in mode "Add" with a null id.
        withContext(Dispatchers.IO) { api.saveCommandSchedule(data.toString(), "Add", null, "2746", "Detail", session.subAction).blockingFirst() }
            .toResult()
    }
}
