package welratec.trakzee.remote

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AddAnnouncementItem
import welratec.trakzee.models.AddDriverItem
import welratec.trakzee.models.AddressWiseDetailItem
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CloudDownloadItem
import welratec.trakzee.models.DashboardAdasDmsEventDistributionBean
import welratec.trakzee.models.DashboardFleetUsageBean
import welratec.trakzee.models.DigitalPortFuelSummaryItem
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.EyeBeaconListItem
import welratec.trakzee.models.GeofenceVisitDetailItem
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.HolidayAddingOverviewItem
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.OverSpeedDetailItem
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.PoiFindNearByItem
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TripStatusDetailItem
import welratec.trakzee.models.VehicleDeactivationOverviewItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.VideoListItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.reports.school.parentnotification.ParentNotificationDetailItem
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem
import welratec.trakzee.vor.model.RentStatusItem

/**
 * Retrofit builds this interface's implementation at runtime. Every "mobileservice?method=..."
 * path is relative, so it resolves against the base URL, and the method query value picks the
 * server operation; it must match the server's spelling exactly. Suspend functions return the
 * decoded body and throw HttpException on a non-2xx status. Observable and Single returns need an
 * RxJava call adapter registered on the Retrofit instance. They are cold: each subscription sends
 * a new request, and an Observable emits one value and then completes.
 */
interface VtsService {


    @Multipart
    @POST("mobileservice?method=expense")
    suspend fun saveExpense(
        @Part("user_id") userId: Int,
        @Part("project_id") projectId: Int,
        @Part("mode") mode: Int,
        @Part("company_id") companyId: RequestBody,
        @Part("branch_id") branchId: RequestBody,
        @Part("vehicle_id") vehicleId: RequestBody,
        @Part("category_id") categoryId: Int,
        @Part("type_id") typeId: Int,
        @Part("sub_type_id") subTypeId: Int,
        @Part("sub_type_name") subTypeName: RequestBody,
        @Part("amount") amount: Double,
        @Part("description") description: RequestBody,
        @Part("from_date") fromDate: Long,
        @Part("to_date") toDate: Long,
        @Part("engine_hour") workHour: Int,
        @Part("odometer") odometer: Double,
        @Part("filled_liter") filledLiter: Double,
        @Part("expense_id") expenseId: Int,
        @Part("reference_no") referenceNumber: RequestBody,
        @Part("fuel_source_id") fuelSourceId: Int,
        @Part("fuel_source_name") fuelSourceName: RequestBody,
        @Part("fuel_type_id") fuelTypeId: Int,
        @Part("job_id") jobId: Int,
        @Part("job_allocation") jobAllocationId: Int,
        @Part("location") location: RequestBody,
        @Part("image_name") fileName: RequestBody?,
        @Part("path") filePath: RequestBody?,
        @Part expenseDocumentFile: MultipartBody.Part?
    ): ApiResponse<ExpenseOverViewItem>


    /**
     * Form field names change case between endpoints ("UserId" here, "user_id" or "userId" in
     * other calls) and are sent exactly as written, so copy them from the endpoint's own contract.
     * A null companyId drops the field instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    fun fetchBranches(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): Observable<ApiResponse<ArrayList<BranchItem>>>


    /**
     * The third argument is posted under "BranchId" whatever its parameter is called.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    suspend fun fetchVehicleData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") type: String?
    ): ApiResponse<ArrayList<VehicleItems>>


    @FormUrlEncoded
    @POST("mobileservice?method=getDriverData")
    fun fetchDriverData(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?
    ): Observable<ApiResponse<DriverItem>>


    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleStatusReport")
    fun fetchVehicleOnRentStatusReport(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("rent_status") rentStatus: String?,

        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<RentStatusItem>>


    /**
     * The payload is typed as Any, so only the envelope is typed. The rest is left in the
     * converter's generic form for callers to inspect.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDuplicateVehicleAlertType")
    fun fetchDuplicateVehicleAlertType(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") branchId: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("AlarmCategoryId") alarmCategoryId: String?,
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?,
    ): Single<ApiResponse<Any>>

    /**
     * The IMEI is a Long, so values past Int range are sent whole as decimal digits. When
     * channelId, deviceType or eventBy is null, that field is omitted from the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("UserId") userId: Int,
        @Field("videotype") videoType: String,
        @Field("imeino") imeiNo: Long,
        @Field("vehicleid") vehicleId: Int,
        @Field("channelid") channelId: String?,
        @Field("device_type") deviceType: String?,
        @Field("event_by") eventBy: String?,
        @Field("request_id") requestId: Int,
        @Field("time") time: Int
    ): Observable<ApiResponse<JsonObject>>


    /**
     * Only projectName is non-null and always sent. Each of the screen-context fields is omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    suspend fun fetchLiveTrackingData(
        @Field("UserId") userId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?,
        @Field("ProjectName") projectName: String
    ): ApiResponse<LiveTrackingItems>



    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    fun fetchImmobilizeAndSecurityHistory(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forWhich: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>



    /**
     * This call has no form encoding: the converter serializes the whole param object as the JSON
     * body. The wire field names therefore come from that object's serialized form, not from
     * annotations here.
     */
    @POST("mobileservice?method=getCloudDownloadSummary")
    suspend fun fetchCloudDownloadSummary(@Body param: RequestParam): ApiResponse<ArrayList<CloudDownloadItem>>



    /**
     * This returns ReportApiWrapper rather than ApiResponse. The declared wrapper has to match the
     * JSON shape this endpoint returns.
     */
    @POST("mobileservice?method=getMobileTemperatureDetailFromStartCode")
    suspend fun fetchMobileTemperatureDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureDetailItem>>

    @POST("mobileservice?method=getMobileTemperatureDetailSummaryFromStartCode")
    suspend fun fetchMobileTemperatureDetailSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureDetailSummaryItem>>


    @POST("mobileservice?method=getSchoolBusActualTripDetailStartAndEndCode")
    suspend fun fetchSchoolBusActualTripDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripStatusDetailItem>>


    @POST("mobileservice?method=getParentNotificationDetailData")
    suspend fun fetchParentNotificationDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<ParentNotificationDetailItem>>


    @POST("mobileservice?method=getAddressWiseDetail")
    suspend  fun fetchAddressWiseDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<AddressWiseDetailItem>>


    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleReport")
    fun fetchScheduleReport(
        @Field("screen_id") screenId: Int,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<ArrayList<ScheduleReportDetailItem>>>


    @POST("mobileservice?method=getElockUnlockDetail")
    suspend fun fetchElockUnlockDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<LockUnlockDetailItem>>


    @POST("mobileservice?method=getOverSpeedDetail")
    suspend fun fetchOverSpeedDetail(@Body param: JsonObject): ApiResponse<ArrayList<OverSpeedDetailItem>>


    @POST("mobileservice?method=getHolidayOverview")
    suspend fun fetchHolidayOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<HolidayAddingOverviewItem>>


    @POST("mobileservice?method=getAcademicYearTransferPendingWidgetData")
    suspend fun fetchAcademicYearTransferPendingWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    @POST("mobileservice?method=getVehicleGeofenceDetail")
    suspend fun fetchVehicleGeofenceDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<GeofenceVisitDetailItem>>



    @POST("mobileservice?method=getDetailDriverEvent")
    suspend fun fetchDriverEventDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>


    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventDetail")
    suspend  fun fetchAdasEventDetail(
        @Field("pid") vehicleId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ADASDetailModel>

    @POST("mobileservice?method=getDigitalPortFuelSummary")
    suspend fun fetchDigitalPortFuelSummary(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<DigitalPortFuelSummaryItem>>


    @FormUrlEncoded
    @POST("mobileservice?method=getIdleSummary")
    suspend fun fetchIdleSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<IdleSummaryItem>>


    @POST("mobileservice?method=getS3ImageArrFromImagePath")
    suspend fun fetchS3ImageArrFromImagePath(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ImagePathItem>>


    @POST("mobileservice?method=getMaintenanceHistoryDetail")
    suspend fun fetchMaintenanceHistoryDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<MaintenanceHistoryDetailItem>>


    @POST("mobileservice?method=getExpireVehicleData")
    suspend fun fetchExpiredVehicleData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectExpiryItem>>


    @POST("mobileservice?method=getVehicleDeactivationOverviewData")
    suspend fun fetchVehicleDeactivationOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VehicleDeactivationOverviewItem>>


    @GET
    fun fetchJsonFromUrl(@Url url: String): Observable<JsonObject>


    @POST
    suspend fun postJsonArrayToUrl(@Url url: String, @Body jsonArray: JsonArray): ApiResponse<Any>


    @FormUrlEncoded
    @POST("mobileservice?method=getAlertFilterData")
    fun fetchAlertFilterData(
        @Field("userId") userId: Int
    ): Observable<ApiResponse<ArrayList<AlertTypeBean>>>


    /**
     * Booleans go as "true" or "false", and the password and SSO token travel in the form body. A
     * null fcmKey or mobileIMEI drops that field. The result uses ApiResponseLogin, the same
     * envelope as authenticateOtpV2, not ApiResponse.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogin")
    suspend fun loginUser(
        @Field("UserName") userName: String,
        @Field("Password") password: String,
        @Field("FCMKEY") fcmKey: String?,
        @Field("MobileIMEI") mobileIMEI: String?,
        @Field("project_id") projectId: Int,
        @Field("insert_fcm") insertFcm: Boolean,
        @Field("version") version: String,
        @Field("package") sPackage: String,
        @Field("devicetype") deviceType: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("is_access_token_required") isAccessTokenRequired: Boolean,
        @Field("is_encrypted_password") isEncryptedPassword: Boolean,
        @Field("first_time_login") firstTimeLogin: Boolean,
        @Field("EntityId") entityId: Int,
        @Field("sso_login_token") ssoLoginToken: String,

        @Field("separate_app_rules") separateAppRules: Boolean,
        @Field("device_model") deviceModel: String,
        @Field("device") device: String,
        @Field("application_name") appName: String,
        @Field("is_user_need_to_register") userNeedToRegister: Boolean
    ): ApiResponseLogin<ArrayList<LoginBean>>


    @POST("mobileservice?method=getUserVehicle")
    suspend fun fetchUserVehicles(@Body userVehicleJson: JsonObject): ApiResponse<ArrayList<VehicleItem>>

    @POST("mobileservice?method=getMaintenanceData")
    suspend fun fetchMaintenanceData(@Body maintenanceDataJson: JsonObject): ApiResponse<ArrayList<MaintenanceDetailItem>>


    @POST("mobileservice?method=getStayInZoneWidgetData")
    suspend fun fetchStayInZoneWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    @POST("mobileservice?method=getBatteryHealth")
    suspend fun fetchBatteryHealth(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    @POST("mobileservice?method=generateTripStatusInformation")
    suspend fun generateTripStatusInformation(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    @POST("mobileservice?method=getBatteryTemperature")
    suspend fun fetchBatteryTemperature(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    @POST("mobileservice?method=getZoneOverSpeedWidgetData")
    suspend fun fetchZoneOverSpeedWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    @POST("mobileservice?method=getMinLoadObjectWidgetData")
    suspend fun fetchMinLoadObjectWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    @POST("mobileservice?method=getAdasDmsEventDistributionWidgetData")
    suspend fun fetchAdasDmsEventDistributionWidget(@Body jsonObject: JsonObject): ApiResponse<DashboardAdasDmsEventDistributionBean>


    @POST("mobileservice?method=getFaultyDeviceWidgetData")
    suspend fun fetchFaultyDeviceWidget(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>


    @POST("mobileservice?method=getFleetUsagesWidgetData")
    suspend fun fetchFleetUsagesWidget(@Body jsonObject: JsonObject): ApiResponse<DashboardFleetUsageBean>


    @POST("mobileservice?method=getAlertList")
    suspend fun fetchAlertList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>


    @POST("mobileservice?method=getSimproviderlist")
    suspend fun fetchSimProviderList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>


    @POST("mobileservice?method=getPOICategory")
    fun fetchPoiCategories(@Body poiType: JsonObject): Observable<ApiResponse<ArrayList<PoiFindNearByItem>>>


    @POST("mobileservice?method=setParkingV2")
    fun setParkingV2(@Body parkingJson: JsonObject,): Observable<ApiResponse<JsonObject>>


    @POST("mobileservice?method=sendCommand")
    fun sendCommand(@Body applyCommandObject: JsonObject,): Observable<ApiResponse<JsonObject>>


    /**
     * The payload goes as a single text field, so callers must serialize it to a string first.
     * EntityId is a nullable String here, unlike the Int used by other calls, and it is omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveCommandSchedule")
    fun saveCommandSchedule(
        @Field("data") data: String,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String
    ): Observable<ApiResponse<Any>>


    @POST("mobileservice?method=updateScreenProject")
    suspend fun updateScreenProject(@Body jsonObject: JsonObject,): ApiResponse<JsonObject>

    @POST("mobileservice?method=getLiveStreamingVideoList")
    suspend fun fetchLiveStreamingVideoList(@Body jsonObject: JsonObject,): ApiResponse<ArrayList<VideoListItem>>


    @POST("mobileservice?method=authenticateOTPV2")
    suspend fun authenticateOtpV2(@Body jsonObject: JsonObject,): ApiResponseLogin<ArrayList<LoginBean>>

    @POST("mobileservice?method=addModifiedUserDashboardConfig")
    suspend fun saveModifiedDashboardConfig(@Body dashboardWidgetRights: JsonObject,): ApiResponse<JsonObject>


    @POST("mobileservice?method=getAnnouncementSubLevelData")
    fun fetchAnnouncementSubLevelData(@Body subLevelUser: JsonObject,): Observable<ApiResponse<ArrayList<AddAnnouncementItem>>>


    @POST("mobileservice?method=getVehicleTripData")
    suspend fun fetchVehicleTripData(@Body jsonObject: JsonObject,): ApiResponse<ArrayList<WidgetTooltipDataV2>>


    /**
     * The full URL is supplied by the caller as with fetchJsonFromUrl, but this response is
     * decoded into the ApiResponse envelope.
     */
    @GET
    suspend fun fetchJobWithMostMissedPointsFromUrl(@Url url: String,): ApiResponse<JobWithMostMissedPointsItem>


    @POST("mobileservice?method=getBeaconData")
    suspend fun fetchBeaconData(@Body jsonObject: JsonObject,): ApiResponse<EyeBeaconListItem>

    @POST("mobileservice?method=getTrakzeeDriverRegistrationOverview")
    suspend fun fetchTrakzeeDriverRegistrationOverview(@Body jsonObject: JsonObject,): ApiResponse<ArrayList<AddDriverItem>>


    /**
     * Both "PoiId" and "PId" are sent. They are distinct form fields, and the server matches names
     * case-sensitively.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOIDetailSummaryData")
    suspend fun fetchTrakzeePoiDetailSummaryData(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: Int,
        @Field("PoiId") poiId: Int,
        @Field("PId") pId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<POIDetailItem>>


}
