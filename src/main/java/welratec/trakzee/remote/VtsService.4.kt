package welratec.trakzee.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.models.ActiveElockStatusBean
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.AnnouncementOverViewSmartBusItem
import welratec.trakzee.models.AnnouncementReadItem
import welratec.trakzee.models.AppRule
import welratec.trakzee.models.BatteryHealthAnalyzerBean
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.ChartBatteryUsage
import welratec.trakzee.models.CheckpointDistanceReportItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceDataIntervalItem
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.EventModel
import welratec.trakzee.models.FenceOutsideTravel
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.MaintenanceHistoryItem
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.models.OverSpeedSummaryItem
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.models.SearchedPlaceCoordinatesBean
import welratec.trakzee.models.SendCommandHistoryAIS140Item
import welratec.trakzee.models.ShareJobHistoryItem
import welratec.trakzee.models.ShareLocationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.TankMaterialItem
import welratec.trakzee.models.TirePressureDetailItem
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.VehicleActivationOverviewItem
import welratec.trakzee.models.WayPointItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.hubspotTicket.EmailDetailProperties
import welratec.trakzee.reports.alertstatus.AlertStatusItem
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceDetailItem
import welratec.trakzee.vor.model.VehicleUtilizationItem

/**
 * Retrofit interface; relative paths resolve against the base URL the instance was built with, and
 * every "mobileservice" call picks its server method through the "method" query value. Suspend
 * functions throw HttpException on a non-2xx status and IOException on network failure, Observable
 * returns need the RxJava 2 call adapter, and Call returns do nothing until executed or enqueued.
 */
interface VtsService {

    @POST("mobileservice?method=sendLocationOfMultipleVehicle")
    suspend fun sendLocationOfMultipleVehicle(@Body jsonObject: JsonObject): ApiResponse<ShareLocationItem>

    /**
     * Form field names differ in case between endpoints ("UserId", "userId", "user_id"). Each must
     * match what its server method reads, so don't unify them.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeObjectList")
    fun getTrakzeeObjectList(@Field("UserId") userId: Int): Observable<ApiResponse<ArrayList<ObjectItem>>>

    @POST("mobileservice?method=saveHoliday")
    suspend fun saveHoliday(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getOverWeightWidgetData")
    suspend fun getOverWeightWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getCheckPointDistanceReportOverview")
    suspend fun getCheckPointDistanceReportOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CheckpointDistanceReportItem>>

    /**
     * An absolute URL overrides the base URL, so this goes to the geocoding service whatever
     * instance is used. The result is parsed straight into the bean with no ApiResponse envelope.
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/find")
    suspend fun findPlaceCoordinates(
        @Query("magicKey") magicKey: String,
        @Query("text") searchedText: String,
        @Query("outFields") fields: String,
        @Query("f") format: String
    ): SearchedPlaceCoordinatesBean

    /**
     * ReportApiWrapper is a different envelope from ApiResponse; swapping the two breaks parsing.
     */
    @POST("mobileservice?method=getFinalizeStudentDistanceDetail")
    suspend fun getFinalizeStudentDistanceDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<FinalizeStudentDistanceDetailItem>>

    /**
     * The Observable emits one response and completes; errors go to onError.
     */
    @POST("mobileservice?method=getObjectTireEventReport")
    fun getObjectTireEventReport(@Body vehicleTireEventsObject: JsonObject): Observable<ApiResponse<ArrayList<EventModel>>>

    @POST("mobileservice?method=getSmartWasteTodayJobMissedPoint")
    suspend fun getSmartWasteTodayJobMissedPoint(@Body jsonObject: JsonObject): ApiResponse<JobWithMostMissedPointsItem>

    @POST("mobileservice?method=saveChangeVehicleDetail")
    suspend fun saveChangeVehicleDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getReminderConsiderationType")
    suspend fun getReminderConsiderationType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getBatteryLevelChartData")
    suspend fun getBatteryLevelChartData(@Body jsonObject: JsonObject): ApiResponse<ChartBatteryUsage>

    @POST("mobileservice?method=getElockStatusSummary")
    suspend fun getElockStatusSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ElockStatusItem>>

    /**
     * Returns the raw ApiResult type, not the ApiResponse envelope, so parse it differently from
     * the other endpoints.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPlayBackDataFlion")
    fun getPlayBackDataFlion(
        @Field("UserId") userId: Int, @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String, @Field("toDate") toDate: String
    ): Call<ApiResult>

    /**
     * The body is the RequestParamFilter object serialized by the converter, not a hand-built
     * JsonObject.
     */
    @POST("mobileservice?method=saveCloudDownloadReport")
    suspend fun saveCloudDownloadReport(@Body param: RequestParamFilter): ApiResponse<JsonObject>

    @POST("mobileservice?method=getAttendantData")
    suspend fun getAttendantData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("mobileservice?method=getTrakzeeAnnouncementReadStatus")
    suspend fun getTrakzeeAnnouncementReadStatus(@Body jsonObject: JsonObject): ApiResponse<AnnouncementReadItem>

    @POST("mobileservice?method=getDriverStatusWidgetData")
    suspend fun getDriverStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<JobStatusItem>

    @POST("mobileservice?method=getAlertRoadFenceData")
    suspend fun getAlertRoadFenceData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getObjectType")
    suspend fun getObjectType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getModelWiseDeviceWidgetData")
    suspend fun getModelWiseDeviceWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Non-RequestBody parts such as the Int and Boolean values are encoded by the registered
     * converter. Null parts are skipped and not sent empty. The file part must stay unnamed
     * because MultipartBody.Part carries its own name.
     */
    @Multipart
    @POST("mobileservice?method=addReplyTicket")
    suspend fun addReplyTicket(
        @Part("user_id") userId: Int,
        @Part("project_id") projectId: Int,
        @Part("ticket_id") ticketId: Int,
        @Part("is_add_ticket") isAddTicket: Boolean,
        @Part("email") email: RequestBody?,
        @Part("subject") subject: RequestBody?,
        @Part("content") content: RequestBody?,
        @Part("path") filePath: RequestBody?,
        @Part("image_name") fileName: RequestBody?,
        @Part file: MultipartBody.Part?
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getSendCommandResponse")
    suspend fun getSendCommandResponse(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * The Observable emits one response and completes; errors go to onError.
     */
    @POST("mobileservice?method=getEngineParameter")
    fun getEngineParameter(@Body jsonObject: JsonObject): Observable<ApiResponse<HealthIssueItem>>

    @POST("mobileservice?method=getFenceOutsideTravel")
    suspend fun getFenceOutsideTravel(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FenceOutsideTravel>>

    /**
     * Null company, branch and model values are left out of the form entirely, not sent as empty
     * strings.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationSummaryReport")
    fun getVehicleOnRentVehicleUtilizationSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("vehicle_model_id") vehicleModelId: String?,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<VehicleUtilizationItem>>

    @POST("mobileservice?method=getSWMCheckpointStatus")
    suspend fun getSWMCheckpointStatus(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TodaysJobDetailItem>>

    @POST("mobileservice?method=deactivateVehicle")
    suspend fun deactivateVehicle(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=setResponseOfOTA")
    suspend fun setResponseOfOTA(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SendCommandHistoryAIS140Item>>

    @POST("mobileservice?method=getShareJobHistory")
    suspend fun getShareJobHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ShareJobHistoryItem>>

    /**
     * Shares its server method with setAnnouncementSmartBusData; keep the two response types
     * apart.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(
        @Part("data") data: RequestBody
    ): ApiResponse<ArrayList<AnnouncementOverViewItem>>

    @POST("mobileservice?method=getDeviceDataIntervalUpdate")
    suspend fun getDeviceDataIntervalUpdate(@Body param: JsonObject): ApiResponse<ArrayList<DeviceDataIntervalItem>>

    /**
     * Form-encoded like getTrakzeeObjectList but suspend, so errors arrive as exceptions, not Rx
     * errors.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceData")
    suspend fun getGeofenceData(@Field("UserId") userId: Int): ApiResponse<ArrayList<GeofenceDataBean>>

    @POST("mobileservice?method=getObjectStatusOverview")
    suspend fun getObjectStatusOverview(@Body param: JsonObject): ApiResponse<ArrayList<ObjectStatusItem>>

    @POST("mobileservice?method=getVehicleTirePressureDetail")
    suspend fun getVehicleTirePressureDetail(@Body param: JsonObject): ReportApiWrapper<ArrayList<TirePressureDetailItem>>

    @POST("mobileservice?method=getOnOffJobWidgetData")
    suspend fun getOnOffJobWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=addVehicleActivationOverviewData")
    suspend fun addVehicleActivationOverviewData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VehicleActivationOverviewItem>>

    /**
     * The model id goes as a String field even though other ids are Ints.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStatusOfGPSModelCommand")
    suspend fun getStatusOfGPSModelCommand(@Field("gps_device_model_id") gpsDeviceModelId: String): ApiResponse<StatusOfGPSModel>

    @POST("mobileservice?method=getCountryList")
    suspend fun getCountryList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("mobileservice?method=getElockActiveStatus")
    suspend fun getElockActiveStatus(@Body jsonObject: JsonObject): ApiResponse<ActiveElockStatusBean>

    /**
     * The data payload is a bare String, not an object.
     */
    @POST("mobileservice?method=getMobileNotificationPrivacyPolicyURL")
    suspend fun getMobileNotificationPrivacyPolicyURL(@Body jsonObject: JsonObject): ApiResponse<String>

    @POST("mobileservice?method=getFillDrain")
    suspend fun getFillDrain(@Body fuelFillDrainJson: JsonObject): ApiResponse<ArrayList<FuelFillDrainSummaryItem>>

    /**
     * The response is parsed into AppRule; field names must match that model.
     */
    @POST("mobileservice?method=getAppRule")
    suspend fun getAppRule(@Body jsonObject: JsonObject): ApiResponse<AppRule>

    /**
     * "json" is relative, so it reaches the intended directions endpoint only through an instance
     * whose base URL points there. The key travels in the query string, so it shows up in any
     * logged URL. The body is parsed straight into WayPointItem.
     */
    @GET("json")
    fun getRouteWayPoints(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("sensor") sensor: String,
        @Query("mode") mode: String,
        @Query("alternatives") alternatives: String,
        @Query("key") key: String
    ): Observable<WayPointItem>

    /**
     * vehicleIds is a nullable String; when it is null the field is omitted, so the server sees no
     * vehicle filter.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelSummary")
    suspend fun getTravelSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
        @Field("distance_filter_condition") distanceType: String,
        @Field("distance_filter_value") distanceValue: String
    ): ApiResponse<ArrayList<TravelAndStopSummaryItem>>

    @POST("mobileservice?method=getEmailDetail")
    suspend fun getEmailDetail(@Body dataJson: JsonObject): ApiResponse<ArrayList<EmailDetailProperties>>

    /**
     * Same server method as setAnnouncementData; only the declared response type differs, and it
     * decides how the reply is parsed. Changing one declaration leaves the other untouched.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementSmartBusData(
        @Part("data") data: RequestBody
    ): ApiResponse<ArrayList<AnnouncementOverViewSmartBusItem>>

    /**
     * based_on is an Int code, not text; pass the value the server expects.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortSummaryReport")
    suspend fun getIgnitionDigitalPortSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("based_on") baseOn: Int,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<IgnitionSummaryItem>>

    /**
     * vehicleId is a single Int here, not the nullable String list other summaries take.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveDetailData")
    suspend fun getInactiveDetailData(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<InactiveDetailItem>>

    @POST("mobileservice?method=getOverSpeedSummary")
    suspend fun getOverSpeedSummary(@Body param: JsonObject): ApiResponse<ArrayList<OverSpeedSummaryItem>>

    @POST("mobileservice?method=getTop5FaultsInBattery")
    suspend fun getTop5FaultsInBattery(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getBatteryHealthAnalyzerWidgetData")
    suspend fun getBatteryHealthAnalyzerWidgetData(@Body jsonObject: JsonObject): ApiResponse<BatteryHealthAnalyzerBean>

    /**
     * Returns a Call so the caller can cancel it or run it synchronously; nothing is sent until
     * execute or enqueue.
     */
    @POST("mobileservice?method=sendElockRequestAction")
    fun sendElockRequestAction(@Body param: RequestParam): Call<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getVehicleStatusWidgetData")
    suspend fun getVehicleStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Both passwords go as plain form fields. is_encrypted_password is sent alongside so the
     * server knows how to read them.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=changePassword")
    suspend fun changePassword(
        @Field("user_id") userId: Int,
        @Field("user_name") userName: String,
        @Field("old_password") oldPassword: String,
        @Field("new_password") newPassword: String,
        @Field("EntityId") entityId: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("device_id") deviceId: String,
        @Field("is_encrypted_password") isEncryptedPassword: Boolean
    ): ApiResponse<Any>

    @POST("mobileservice?method=getMaintenanceHistory")
    suspend fun getMaintenanceHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<MaintenanceHistoryItem>>

    @POST("mobileservice?method=getAttendanceWidgetData")
    suspend fun getAttendanceWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getNightDrivingViolationWidgetData")
    suspend fun getNightDrivingViolationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * A null CompanyId is omitted from the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    fun getBranchData(@Field("UserId") userId: Int, @Field("CompanyId") companyId: String?): Observable<ApiResponse<ArrayList<BranchItem>>>

    /**
     * Takes "UserId" here, while getTravelSummary takes "userId" for the same value.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTripSummary")
    suspend fun getTripSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
        @Field("trip_calculation_for") tripCalculationFor: String,
        @Field("distance_filter_condition") distanceType: String,
        @Field("distance_filter_value") distanceValue: String
    ): ApiResponse<ArrayList<TripSummaryItem>>

    @POST("mobileservice?method=getPaymentDetailReport")
    suspend fun getPaymentDetailReport(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<PaymentHistoryItem>>

    @POST("mobileservice?method=getTrakzeeLicenseToDriverData")
    suspend fun getTrakzeeLicenseToDriverData(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getAlertStatusReport")
    suspend fun getAlertStatusReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AlertStatusItem>>

    @POST("mobileservice?method=getParentInformationWidgetData")
    suspend fun getParentInformationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getFleetMaintenanceReminderWidgetData")
    suspend fun getFleetMaintenanceReminderWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * No body is declared, so Retrofit sends an empty POST body.
     */
    @POST("mobileservice?method=getTankMaterialList")
    suspend fun getTankMaterialList(): ApiResponse<ArrayList<TankMaterialItem>>

}
