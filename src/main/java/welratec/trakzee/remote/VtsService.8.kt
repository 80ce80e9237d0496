package welratec.trakzee.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import java.util.ArrayList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.models.AddAlertOverViewItem
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.EventWiseFuelUsageDetailModel
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.FenceInsideTravel
import welratec.trakzee.models.FuelAndTollExtraItem
import welratec.trakzee.models.FuelPriceItem
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.JobSummaryItem
import welratec.trakzee.models.JobSummaryWasteItem
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.ObjectChargingPatternItem
import welratec.trakzee.models.ObjectJobDetailItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.RTODataModel
import welratec.trakzee.models.RequestedVehicleDateItem
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.models.SensorListItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SubWidgetV2
import welratec.trakzee.models.TemperatureDashboardItem
import welratec.trakzee.models.TemperatureStatusItem
import welratec.trakzee.models.TimeLineSensorItem
import welratec.trakzee.models.TireStatusNewItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.VehicleTripsItem
import welratec.trakzee.models.VorVehiclePositionItem
import welratec.trakzee.models.WidgetBean

/**
 * Every endpoint is the same mobileservice path, told apart only by the fixed method query
 * parameter. A suspend function here that gets a non-2xx reply throws instead of returning, so
 * callers need to catch around it.
 */
interface VtsService {

    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataDetailReport")
    suspend fun fetchAnalogDataDetailReport(
        @Field("user_id") user_id: Int,
        @Field("vehicle_id") vehicle_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("ai_port_id") ai_port_id: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AnalogDataDetailItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedDetailReport")
    suspend fun fetchAcMisusedDetailReport(
        @Field("user_id") user_id: Int,
        @Field("vehicle_id") vehicle_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("Action") action: String,
        @Field("ac_misuse_based_on") ac_misuse_based_on: String?,
        @Field("ac_misuse_duration") ac_misuse_duration: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcMisusedDetailItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageDetailSummary")
    suspend fun fetchStopPageDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<StoppageDetailItem>>


    /**
     * vehicle_id is a nullable String here, not an Int as in the per-vehicle reports. When it is
     * null the key is left out of the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsMailSummaryReport")
    suspend fun fetchSmsMailSummaryReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SMSEmailSummayModel>>

    /**
     * Unlike the other report calls, every field from AlertId onward is nullable, EntityId
     * included. Any of them left null is dropped from the form, so the server may receive only
     * UserId, company_id and branch_id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertDataOverview")
    suspend fun fetchAddAlertDataOverview(
        @Field("UserId") userId: Int,
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("AlertId") alertId: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<AddAlertOverViewItem>>

    /**
     * vehicle_id, driver_ids and alarm_category_ids are all dropped from the form when null, so
     * the request can go out with only the date range and the Action fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverAlertReport")
    suspend fun fetchDriverAlertReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("driver_ids") driver_ids: String?,
        @Field("alarm_category_ids") alarm_category_ids: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DriverAlertSummaryModel>>

    /**
     * This returns a single EcoDrivingSummaryItem, not a list like the other summary reports.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEcoDrivingSummary")
    suspend fun fetchEcoDrivingSummary(
        @Field("user_id") user_id: Int,
        @Field("company_id") company_id: String,
        @Field("branch_id") branch_id: String,
        @Field("driver_id") driver_id: String,
        @Field("rating") rating: String,
        @Field("from_date_time") from_date_time: String,
        @Field("to_date_time") to_date_time: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<EcoDrivingSummaryItem>

    @POST("mobileservice?method=getAcknowledgementHistory")
    suspend fun fetchAcknowledgementHistory(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AcknowledgementHistoryItem>>

    @POST("mobileservice?method=getTemperatureDashboard")
    suspend fun fetchTemperatureDashboard(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<TemperatureDashboardItem>>

    /**
     * The result is wrapped in ReportApiWrapper, not ApiResponse, so the caller has to unwrap it
     * the ReportApiWrapper way. The same applies to the school bus trip, vehicle job detail and
     * actual job summary reports.
     */
    @POST("mobileservice?method=getTireStatus")
    suspend fun fetchTireStatus(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<TireStatusNewItem>>

    @POST("mobileservice?method=getTemperatureStatus")
    suspend fun fetchTemperatureStatus(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<TemperatureStatusItem>>

    @POST("mobileservice?method=getTimelineSensorData")
    suspend fun fetchTimelineSensorData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<TimeLineSensorItem>>

    @POST("mobileservice?method=getRequestedVehicleData")
    suspend fun fetchRequestedVehicleData(
        @Body jsonObject: JsonObject
    ): ApiResponse<RequestedVehicleDateItem>

    @POST("mobileservice?method=getElockBatteryStatus")
    suspend fun fetchElockBatteryStatus(
        @Body jsonObject: JsonObject
    ): ApiResponse<ElockBatteryStatusBean>

    @POST("mobileservice?method=getSensorDetailData")
    suspend fun fetchSensorDetailData(
        @Body jsonObject: JsonObject
    ): ApiResponse<FuelSensorDropDownItem>

    @POST("mobileservice?method=getMaxLoadObjectWidgetData")
    suspend fun fetchMaxLoadObjectWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getFuelVsDistanceWidgetData")
    suspend fun fetchFuelVsDistanceWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getDriverWithMoreAlertsWidgetData")
    suspend fun fetchDriverWithMoreAlertsWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getDevicesVsProjectWidgetData")
    suspend fun fetchDevicesVsProjectWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getTrackingWidgets")
    suspend fun fetchTrackingWidgets(
        @Body jsonObject: JsonObject
    ): ApiResponse<TooltipBean>

    @POST("mobileservice?method=getSecurityData")
    suspend fun fetchSecurityData(
        @Body jsonObject: JsonObject
    ): ApiResponse<SubWidgetV2>

    @POST("mobileservice?method=getWorkEfficiencyWidget")
    suspend fun fetchWorkEfficiencyWidget(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getWebVsMobileUsersWidgetData")
    suspend fun fetchWebVsMobileUsersWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getViolationLogWidgetData")
    suspend fun fetchViolationLogWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getRTOData")
    suspend fun fetchRtoData(
        @Body jsonObject: JsonObject
    ): ApiResponse<RTODataModel>

    @POST("mobileservice?method=getEfficiencySummary")
    suspend fun fetchEfficiencySummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<EfficiencySummaryItem>>

    @POST("mobileservice?method=getSensorsList")
    suspend fun fetchSensorsList(): ApiResponse<ArrayList<SensorListItem>>

    @POST("mobileservice?method=getObjectChargingPatternReport ")
    suspend fun fetchObjectChargingPatternReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ObjectChargingPatternItem>>

    @POST("mobileservice?method=getCopyFromGroup")
    suspend fun fetchCopyFromGroup(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * vehicle_id is nullable and omitted when null. report_type is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    suspend fun fetchEventWiseFuelUsageSummaryReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("report_type") report_type: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<EventWiseFuelUsageDetailModel>>

    /**
     * reseller_id and SubResellerId are omitted when null. getCompanyRights takes ResellerId as a
     * non-null Int under a differently cased key.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun fetchCompanies(
        @Field("userId") userId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?
    ): ApiResponse<ArrayList<CompanyDataItem>>

    /**
     * The SSO response payload is a bare String, not a model object.
     */
    @POST("mobileservice?method=getSSOLogin")
    suspend fun fetchSsoLogin(
        @Body jsonObject: JsonObject
    ): ApiResponse<String>

    /**
     * This is the only report here whose body is a RequestParam and not a JsonObject, so it is
     * serialized by whatever converter handles RequestParam.
     */
    @POST("mobileservice?method=getSchoolBusVehicleTripSummaryStartAndEndCode")
    suspend fun fetchSchoolBusTripSummary(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<VehicleTripsItem>>

    @POST("mobileservice?method=getFuelAndTollExtraData")
    suspend fun fetchFuelAndTollExtraData(
        @Body jsonObject: JsonObject
    ): ApiResponse<FuelAndTollExtraItem>

    @POST("mobileservice?method=getSWMJobSummary")
    suspend fun fetchSwmJobSummary(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<JobSummaryWasteItem>>

    /**
     * The payload comes back as a raw JsonObject, so the caller parses its structure by hand.
     */
    @POST("mobileservice?method=getNewExpenseDetailReport")
    suspend fun fetchNewExpenseDetailReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getExpenseSubTypeDetail")
    suspend fun fetchExpenseSubTypeDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>

    @POST("mobileservice?method=getFenceInsideTravel")
    suspend fun fetchFenceInsideTravel(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<FenceInsideTravel>>

    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder2(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getShiftGroupList")
    suspend fun fetchShiftGroupList(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getLiveTrackingDataV2")
    suspend fun fetchLiveTrackingData(
        @Body jsonObject: JsonObject
    ): ApiResponse<LiveTrackingItems>

    @POST("mobileservice?method=isValidScheduleForSaveChangeVehicle")
    suspend fun validateScheduleForVehicleChange(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=authenticateOTP")
    suspend fun authenticateOtp2(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=sendElockAuthenticationOtp")
    suspend fun sendElockAuthenticationOtp(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=authenticateDeleteOTP")
    suspend fun authenticateDeleteOtp(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * This sends an empty POST body, like the other calls that take no parameters.
     */
    @POST("mobileservice?method=getFenceOverstayStatus")
    suspend fun fetchFenceOverstayStatus(): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * The body is a RequestParam, so its fields are serialized by the converter and not built as a
     * JsonObject.
     */
    @POST("mobileservice?method=sendElockRequestAction")
    suspend fun sendElockRequestAction(
        @Body param: RequestParam
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getFuelPrice")
    suspend fun fetchFuelPrice(@Body jsonObject: JsonObject): ApiResponse<FuelPriceItem>

    @POST("mobileservice?method=getTrakzeeVehicleJobDetailReport")
    suspend fun fetchVehicleJobDetailReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<ObjectJobDetailItem>>

    /**
     * This also sends an empty POST body.
     */
    @POST("mobileservice?method=getSeverityTypes")
    suspend fun fetchSeverityTypes(): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getTrakzeeActualJobSummaryReport")
    suspend fun fetchActualJobSummaryReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<JobSummaryItem>>

    @POST("mobileservice?method=breakdownUploadImages")
    @Multipart
    suspend fun uploadBreakdownImages(
        @Part("maintenance_id") maintenance_id: Int,
        @Part("breakdown_type_id") component: Int,
        @Part("path") pathBody: RequestBody,
        @Part("name") nameBody: RequestBody,
        @Part attchaImage: MultipartBody.Part?
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=verifyOtpAIS")
    suspend fun verifyOtpAis(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * This returns a plain Call, so nothing goes out until the caller runs execute() or enqueue().
     * It is also not suspend, so it can run where no coroutine scope exists. The trailing comma
     * after the last parameter is legal Kotlin.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogout")
    fun logout(
        @Field("MobileIMEI") MobileIMEI: String,
        @Field("FCMKEY") FCMKEY: String,
        @Field("AppName") AppName: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
        @Field("sso_login_token") sso_login_token: String,
    ): Call<ApiResult>

    /**
     * Returning Observable needs an RxJava call adapter on the Retrofit instance. The request is
     * sent only when the Observable is subscribed, and again on each new subscription.
     */
    @POST("mobileservice?method=getToConnectStatus")
    @FormUrlEncoded
    fun fetchToConnectStatus(@Field("activationkey") activationkey: String): Observable<ApiResult>


    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun fetchCompanyRights(
        @Field("UserId") userId: Int,
        @Field("ResellerId") resellerId: Int
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * CompanyId, VehicleId and BranchId are dropped from the form when null, so the call works
     * with UserId alone.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserData")
    fun fetchUserData(
        @Field("UserId") UserId: Int,
        @Field("CompanyId") CompanyId: String?,
        @Field("VehicleId") VehicleId: String?,
        @Field("BranchId") BranchId: String?
    ): Observable<ApiResponse<ArrayList<UserBean>>>


    @POST("mobileservice?method=getAnnouncementFor")
    suspend fun fetchAnnouncements(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AnnouncementForItem>>


    /**
     * Key casing is mixed within this one call: UserId and ProjectId are capitalised while
     * vehicle_id is snake_case. Each key has to stay exactly as written.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehiclesCurrentPossition")
    fun fetchVehiclesCurrentPosition(
        @Field("UserId") userId: Int,
        @Field("ProjectId") projectId: String,
        @Field("vehicle_id") vehicleId: String
    ): Observable<ApiResponse<VorVehiclePositionItem>>


    @POST("mobileservice?method=addEditMaintenance")
    fun saveMaintenance(@Body addMaintenance: JsonObject): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=forgotPassword")
    fun forgotPassword(@Body forgotPasswordObject: JsonObject): Observable<ApiResponse<JsonObject>>


    /**
     * company_id is omitted when null. device_type_id is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceCommand")
    fun fetchDeviceCommand(
        @Field("user_id") user_id: Int,
        @Field("company_id") company_id: String?,
        @Field("device_type_id") device_type_id: Int
    ): Observable<ApiResponse<DeviceCommandModel>>

    /**
     * This takes the same three fields as getDeviceCommand, with company_id dropped when null, but
     * it returns a list of name/value pairs.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceBasedVehicle")
    fun fetchDeviceBasedVehicles(
        @Field("user_id") user_id: Int,
        @Field("company_id") company_id: String?,
        @Field("device_type_id") device_type_id: Int
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    /**
     * Data travels as one URL-encoded form field, so the caller must turn the whole payload into a
     * String before calling.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addEditObjectDetail")
    suspend fun saveObjectDetail(
        @Field("UserId") userId: Int,
        @Field("Data") data: String
    ): ApiResponse<JsonObject>
}
