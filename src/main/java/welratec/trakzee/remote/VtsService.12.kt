package welratec.trakzee.remote

import android.os.Build

// Request helpers that fill in the default arguments of the VtsService calls.

fun VtsService.insertScheduleCommandData(
    deviceId: String,
    commandType: String,
    commandValue: String,
    action: String = "2746",
    remark: String = "Detail",
    token: String = ""
) = insertScheduleCommandDataApi(deviceId, commandType, commandValue, action, remark, token)

/**
 * reportType defaults to "detail", while getEventWiseFuelUsageSummary has no such parameter.
 */
suspend fun VtsService.getEventWiseFuelUsageDetail(
    companyId: Int,
    vehicleId: String,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    reportType: String = "detail",
    action: String = "2580",
    remark: String = "Overview",
    page: Int = 0
) = getEventWiseFuelUsageDetailApi(companyId, vehicleId, fromTime, toTime, startDate, endDate, reportType, action, remark, page)

/**
 * action has no default, unlike the report helpers, so every call must supply it. This is not a
 * suspend function, so it can be called outside a coroutine.
 */
fun VtsService.stopMdvrLiveVideo(
    companyId: Int,
    imei: String,
    loginUserId: Long,
    channelNo: Int,
    action: String,
    deviceType: String = "mdvr",
    token: String = "",
    id: Int = 0,
    interval: Int = 1000
) = stopMdvrLiveVideoApi(
    companyId, imei, loginUserId, channelNo, action, deviceType, token, id, interval
)

suspend fun VtsService.getEventWiseFuelUsageSummary(
    companyId: Int,
    vehicleId: String,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    action: String = "2576",
    remark: String = "Overview",
    page: Int = 0
) = getEventWiseFuelUsageSummaryApi(companyId, vehicleId, fromTime, toTime, startDate, endDate, action, remark, page)

suspend fun VtsService.getFuelEventDetailData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "1448",
    remark: String = "Overview",
    token: String = "",
    pageNo: Int = 0
) = getFuelEventDetailDataApi(companyId, vehicleId, startDate, endDate, timeZone, action, remark, token, pageNo)

suspend fun VtsService.getFuelEventSummaryData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "1447",
    remark: String = "Overview",
    pageNo: Int = 0
) = getFuelEventSummaryDataApi(companyId, vehicleId, startDate, endDate, timeZone, appUserId, action, remark, pageNo)

/**
 * page is a required String placed after the defaulted action, remark and token. It can only be
 * given by name unless all three are spelled out. Unlike in getFuelExpenseSummaryData, vehicleId
 * is an Int here.
 */
suspend fun VtsService.getFuelExpenseDetailData(
    companyId: Int,
    vehicleId: Int,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "3521",
    remark: String = "Overview",
    token: String = "",
    page: String
) = getFuelExpenseDetailDataApi(companyId, vehicleId, startDate, endDate, timeZone, action, remark, token, page)

suspend fun VtsService.getFuelExpenseSummaryData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "3520",
    remark: String = "Overview",
    pageNo: Int = 0
) = getFuelExpenseSummaryDataApi(companyId, vehicleId, startDate, endDate, timeZone, appUserId, action, remark, pageNo)

suspend fun VtsService.getFuelStatus(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "1443",
    remark: String = "Overview",
    pageNo: Int = 0
) = getFuelStatusApi(companyId, vehicleId, startDate, endDate, timeZone, appUserId, action, remark, pageNo)

/**
 * vehicleId is an Int here, while getFuelTripSummary takes it as a String.
 */
suspend fun VtsService.getFuelTripDetail(
    companyId: Int,
    vehicleId: Int,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "3288",
    remark: String = "Overview",
    token: String = "",
    pageNo: Int = 0
) = getFuelTripDetailApi(companyId, vehicleId, startDate, endDate, timeZone, action, remark, token, pageNo)

suspend fun VtsService.getFuelTripSummary(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    userType: String,
    groupId: String,
    action: String = "3287",
    remark: String = "Overview",
    pageNo: Int = 0
) = getFuelTripSummaryApi(companyId, vehicleId, startDate, endDate, timeZone, appUserId, userType, groupId, action, remark, pageNo)

suspend fun VtsService.getFuelUsageDetail(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "1971",
    remark: String = "Overview",
    token: String = "",
    pageNo: Int = 0
) = getFuelUsageDetailApi(companyId, vehicleId, startDate, endDate, timeZone, action, remark, token, pageNo)

suspend fun VtsService.getFuelUsageSummary(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "1970",
    remark: String = "Overview",
    pageNo: Int = 0
) = getFuelUsageSummaryApi(companyId, vehicleId, startDate, endDate, timeZone, appUserId, action, remark, pageNo)

/**
 * geofenceId and vehicleId are both Int and adjacent, so swapping them at a call site still
 * compiles.
 */
suspend fun VtsService.getGeofenceDetailDetail(
    companyId: Int,
    geofenceId: Int,
    vehicleId: Int,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    action: String = "2318",
    remark: String = "Overview",
    token: String = "",
    page: Int = 0
) = getGeofenceDetailDetailApi(
    companyId,
    geofenceId,
    vehicleId,
    fromTime,
    toTime,
    startDate,
    endDate,
    action,
    remark,
    token,
    page
)

suspend fun VtsService.getGeofenceSummaryReportData(
    companyId: Int,
    vehicleId: String,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    appUserId: String,
    userType: String,
    action: String = "2317",
    remark: String = "Overview",
    page: Int = 0
) = getGeofenceSummaryReportDataApi(companyId, vehicleId, fromTime, toTime, startDate, endDate, appUserId, userType, action, remark, page)

/**
 * vehicleID is an Int here, while getIdleSummary takes it as a String and also needs idleTime.
 */
suspend fun VtsService.getIdleDetailSummaryReport(
    companyId: Int,
    vehicleID: Int,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "1247",
    remark: String = "Overview",
    token: String = "",
    page: Int = 0
) = getIdleDetailSummaryReportApi(
    companyId,
    vehicleID,
    startDate,
    endDate,
    timeZone,
    action,
    remark,
    token,
    page
)

/**
 * idleTime sits between endDate and timeZone, and all arguments are forwarded by position in this
 * order.
 */
suspend fun VtsService.getIdleSummary(
    companyId: Int,
    vehicleID: String,
    startDate: String,
    endDate: String,
    idleTime: String,
    timeZone: String,
    action: String = "1246",
    remark: String = "Overview",
    page: Int = 0
) = getIdleSummaryApi(
    companyId,
    vehicleID,
    startDate,
    endDate,
    idleTime,
    timeZone,
    action,
    remark,
    page
)

suspend fun VtsService.getIgnitionDetail(
    companyId: Int,
    deviceId: Int,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "1971",
    remark: String = "Overview",
    token: String = "",
    pageNo: Int = 0
) = getIgnitionDetailApi(companyId, deviceId, startDate, endDate, timeZone, action, remark, token, pageNo)

/**
 * tripId defaults to 0 and sits before action. A caller overriding action positionally must
 * therefore also supply tripId.
 */
suspend fun VtsService.getIgnitionSummaryData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    tripId: Int = 0,
    action: String = "1427",
    remark: String = "Overview",
    pageNo: Int = 0
) = getIgnitionSummaryDataApi(
    companyId, vehicleId, startDate, endDate, timeZone, appUserId, tripId,
    action, remark, pageNo
)

/**
 * vehicleId is an Int here, while getInactiveSummary takes it as a String along with appUserId.
 */
suspend fun VtsService.getInactiveDetailData(
    companyId: Int,
    vehicleId: Int,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "1327",
    remark: String = "Overview",
    token: String = "",
    page: Int = 0
) = getInactiveDetailDataApi(
    companyId,
    vehicleId,
    startDate,
    endDate,
    timeZone,
    action,
    remark,
    token,
    page
)

suspend fun VtsService.getInactiveSummary(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "1328",
    remark: String = "Overview",
    page: Int = 0
) = getInactiveSummaryApi(
    companyId,
    vehicleId,
    startDate,
    endDate,
    timeZone,
    appUserId,
    action,
    remark,
    page
)

/**
 * Token defaults to one fixed string rather than a per-user value, and callers pass it explicitly
 * to override that. Unlike getLiveTrackingNewData, this is not a suspend function.
 */
fun VtsService.getLiveTrackingData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    Token: String = "flitrackpro"
) = getLiveTrackingDataApi(companyId, vehicleId, startDate, endDate, timeZone, appUserId, Token)

suspend fun VtsService.getLiveTrackingNewData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    Token: String = "flitrackpro"
) = getLiveTrackingNewDataApi(companyId, vehicleId, startDate, endDate, timeZone, appUserId, Token)

/**
 * imageData and imageName may be null and are forwarded unchanged. The capitalised AppUserId and
 * EventType must be spelled that way in named arguments.
 */
fun VtsService.addPoiData(
    companyId: String,
    address: String,
    geofenceType: String,
    latitude: String,
    longitude: String,
    radius: String,
    status: String,
    userId: String,
    loginUserType: String,
    AppUserId: String,
    imageData: String?,
    imageName: String?,
    action: String = "1199",
    remark: String = "Detail",
    EventType: String = ""
) = addPoiDataApi(
    companyId, address, geofenceType, latitude, longitude, radius,
    status, userId, loginUserType, AppUserId, imageData, imageName, action, remark, EventType
)

/**
 * Here fromTime and toTime come before geofenceId, the reverse of getGeofenceDetailDetail. Both
 * helpers forward their arguments by position.
 */
suspend fun VtsService.getPOISummaryDetail(
    companyId: Int,
    fromTime: String,
    toTime: String,
    geofenceId: Int,
    vehicleId: Int,
    startDate: String,
    endDate: String,
    action: String = "0",
    remark: String = "Overview",
    token: String = "",
    page: Int = 0
) = getPOISummaryDetailApi(companyId, fromTime, toTime, geofenceId, vehicleId, startDate, endDate, action, remark, token, page)

/**
 * djId, subReseller and SelectedGRESA default to null, but required parameters sit between them. A
 * caller relying on those defaults must therefore pass latitude and every later argument by name.
 * The arguments reach addUpdateGeofenceDataApi by position, in this exact order.
 */
fun VtsService.addUpdateGeofenceData(
    companyId: Int,
    geofenceId: String,
    geofenceName: String,
    geofenceTypeId: String,
    categoryId: String,
    address: String,
    radius: String,
    djId: String? = null,
    subReseller: String? = null,
    latitude: String,
    longitude: String,
    city: String,
    status: Int,
    state: String,
    country: String,
    SelectedGRESA: String? = null,
    userId: String,
    action: String = "1205",
    remark: String = "Detail",
    loginUserType: String,
    AppUserId: String,
    ispoi: String,
    isfence: String,
    isBuffer: String
) = addUpdateGeofenceDataApi(
    companyId, geofenceId, geofenceName, geofenceTypeId, categoryId, address, radius, djId, subReseller, latitude,
    longitude, city, status, state, country, SelectedGRESA, userId, action, remark, loginUserType, AppUserId,
    ispoi, isfence, isBuffer
)

/**
 * The default action here is the word "Open" rather than a numeric code like the report helpers
 * use.
 */
fun VtsService.getPOISummaryFilterData(
    companyId: String,
    action: String = "Open",
    remark: String = "Detail",
    token: String = "",
    page: Int = 0
) = getPOISummaryFilterDataApi(companyId, action, remark, token, page)

/**
 * token has no default and follows defaulted parameters, so it must be passed by name. passwordNew
 * and cnfpassword are both forwarded as given, with no comparison here.
 */
suspend fun VtsService.changePassword(
    companyId: Int,
    passwordCurrent: String,
    passwordNew: String,
    cnfpassword: String,
    userId: Int = 0,
    action: String = "Update",
    appUserId: String = "0",
    remark: String = "Detail",
    from: String = "From Tree",
    token: String,
    isEncrypted: Boolean = false
) = changePasswordApi(companyId, passwordCurrent, passwordNew, cnfpassword, userId, action, appUserId, remark, from, token, isEncrypted)

/**
 * fromTime, geofenceId and toTime are interleaved and passed by position, so this order must match
 * getPOISummaryReportApi exactly.
 */
suspend fun VtsService.getPOISummaryReport(
    companyId: Int,
    vehicleId: String,
    appUserId: String,
    fromTime: String,
    geofenceId: Int,
    toTime: String,
    startDate: String,
    endDate: String,
    timezone: String,
    action: String = "2316",
    remark: String = "Overview",
    page: Int = 0
) = getPOISummaryReportApi(companyId, vehicleId, appUserId, fromTime, geofenceId, toTime, startDate, endDate, timezone, action, remark, page)

/**
 * An IMEI has 15 digits, so it is held as a Long. For example, 999,999,999,999,999 is far beyond
 * Int's maximum of 2,147,483,647.
 */
fun VtsService.checkInventoryIMEIAvailability(
    imeiNumber: Long,
    subResellerId: String = ""
) = checkInventoryIMEIAvailabilityApi(imeiNumber, subResellerId)

/**
 * fields is a single comma-separated list, spaces included, sent as one value, and outputFormat
 * asks for json. address and appKey may be null and are passed through unchanged.
 */
suspend fun VtsService.getPlaceCoordinates(
    address: String?,
    appKey: String?,
    fields: String = "Subregion, Region, PlaceName, Match_addr, Country, Addr_type, City, Place_addr",
    outputFormat: String = "json"
) = getPlaceCoordinatesApi(address, appKey, fields, outputFormat)

/**
 * This shares the default action "1199" with addPoiData. Among the defaults, type "Delete" is what
 * sets this call apart.
 */
fun VtsService.deletePoiData(
    companyId: String,
    geofenceId: String,
    appUserId: String,
    type: String = "Delete",
    action: String = "1199",
    remark: String = "Detail",
    token: String = ""
) = deletePoiDataApi(companyId, geofenceId, appUserId, type, action, remark, token)

suspend fun VtsService.getRIFDData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "1785",
    remark: String = "Overview",
    pageNo: Int = 0
) = getRIFDDataApi(companyId, vehicleId, startDate, endDate, timeZone, appUserId, action, remark, pageNo)

/**
 * Every argument is passed by position, so this order must stay in step with loginUser. Swapping
 * two adjacent String or Boolean parameters here would still compile and send the wrong values.
 * isAutoLogin and ipAddress have no default but follow defaulted ones, so callers have to pass
 * them by name. deviceModel and deviceBrand read Build.MODEL and Build.BRAND on each call.
 * isEncrypted defaults to true here but to false in changePassword.
 */
suspend fun VtsService.doLogin(
    userName: String,
    password: String,
    latitude: String,
    longitude: String,
    appVersionCode: Int,
    isMobileRequest: Boolean = true,
    versionApp: String = "2.87.0",
    appName: String = "com.example.tracker",
    mobileBrowserDevInfo: String = "android",
    action: String = "Login",
    deviceIdentifier: String = "0",
    reason: String = "Detail",
    from: String = "",
    isUserLogin: Boolean = true,
    isRememberMe: Boolean = false,
    isAutoLogin: Boolean,
    userId: Int = 0,
    ipAddress: String,
    isEncrypted: Boolean = true,
    deviceModel: String = Build.MODEL,
    deviceBrand: String = Build.BRAND,
    appType: String = "trakzee",
    isNewApi: Boolean = true
) = loginUser(
    userName, password, latitude, longitude, appVersionCode, isMobileRequest, versionApp, appName,
    mobileBrowserDevInfo, action, deviceIdentifier, reason, from, isUserLogin, isRememberMe,
    isAutoLogin, userId, ipAddress, isEncrypted, deviceModel, deviceBrand, appType, isNewApi
)

/**
 * Token and DisplaySetting are required and capitalised, so named-argument callers must use these
 * exact spellings. The arguments are forwarded by position in this order.
 */
suspend fun VtsService.getRagScore(
    companyId: Int,
    vehicleId: String,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    appUserId: String,
    userType: String,
    timeZone: String,
    Token: String,
    DisplaySetting: String,
    action: String = "2205",
    remark: String = "Overview",
    pageNo: Int = 0
) = getRagScoreApi(
    companyId,
    vehicleId,
    fromTime,
    toTime,
    startDate,
    endDate,
    appUserId,
    userType,
    timeZone,
    Token,
    DisplaySetting,
    action,
    remark,
    pageNo
)

suspend fun VtsService.getADASEventSummary(
    companyId: Int,
    vehicleId: String,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    eventId: String,
    action: String = "2831",
    remark: String = "Overview",
    token: String = "",
    pageNo: Int = 0
) = getADASEventSummaryApi(
    companyId,
    vehicleId,
    fromTime,
    toTime,
    startDate,
    endDate,
    timeZone,
    eventId,
    action,
    remark,
    token,
    pageNo
)
