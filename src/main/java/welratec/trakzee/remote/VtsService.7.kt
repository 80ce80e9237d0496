package welratec.trakzee.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.BLEAccessoriesItem
import welratec.trakzee.models.CommandStatusAIS140
import welratec.trakzee.models.CreditItem
import welratec.trakzee.models.DashCamSnapshotItem
import welratec.trakzee.models.DeviceDataGraphItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.models.EVParameterSummaryItem
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.models.FindNearByAddress
import welratec.trakzee.models.FuelSensorDetailItem
import welratec.trakzee.models.JobFilterItem
import welratec.trakzee.models.JobFilterModel
import welratec.trakzee.models.KYCDetailItem
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.MasterTemperatureSummaryItem
import welratec.trakzee.models.ObjectJobSummaryItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.ObjectSummaryItem
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.models.RecordingWidgetItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.ScheduleCommandEditData
import welratec.trakzee.models.SchoolDetailModel
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TemperatureTripDetailItem
import welratec.trakzee.models.TrailerActivitySummaryItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.models.VorInvoiceModel
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.vor.model.RentSummaryItem

// Remote endpoint declarations for reports, summaries, widgets, uploads and related requests.
interface VtsService {
    // Driving route between two coordinates.
    @GET("driving/{startLat},{startLng};{endLat},{endLng}")
    fun getDrivingRoute(
        @Path("startLat") startLat: Double,
        @Path("startLng") startLng: Double,
        @Path("endLat") endLat: Double,
        @Path("endLng") endLng: Double,
        @Query("overview") overview: Boolean,
        @Query("alternatives") alternatives: Boolean,
        @Query("steps") steps: Boolean,
        @Query("continue_straight") continueStraight: Boolean
    ): Observable<JsonObject>

    /**
     * The server operation is chosen by the method query value, not by the path. The response uses
     * ReportApiWrapper instead of ApiResponse, so callers unwrap it differently.
     */
    @POST("mobileservice?method=getTrailerActivitySummaryResponse")
    suspend fun getTrailerActivitySummary(@Body request: RequestParam): ReportApiWrapper<ArrayList<TrailerActivitySummaryItem>>

    /**
     * The function name differs from the server method; only the query value decides which
     * operation runs. Renaming the function is harmless, but editing the string changes the
     * endpoint.
     */
    @POST("mobileservice?method=getMobileTemperatureSummaryFromStartCode")
    suspend fun getMasterTemperatureSummary(@Body request: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureSummaryItem>>

    /**
     * Nullable fields such as vehicle_id and redirect_screen_id are left out of the form when
     * null. The server then receives no key at all, not an empty one.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    suspend fun getEngineTemperatureDetailReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("redirect_screen_id") redirectScreenId: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<EngineTemperatureDetailModel>

    /**
     * The Observable is cold. No request is made until it is subscribed, and each subscription
     * sends a new request.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertTypeData")
    fun getAlertTypeData(
        @Field("UserId") UserId: Int,
        @Field("CompanyId") CompanyId: String?,
        @Field("ProjectId") ProjectId: Int
    ): Observable<ApiResponse<ArrayList<AddAlertTypeBean>>>

    @POST("mobileservice?method=getRPMSummaryReport")
    suspend fun getRpmSummaryReport(@Body param: JsonObject): ApiResponse<ArrayList<RPMSummaryItem>>

    /**
     * Takes a single vehicle id as an Int. The trailing comma after toDate is allowed Kotlin
     * syntax.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPathData")
    fun getPathData(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
    ): Observable<ApiResponse<PathDataModel>>

    /**
     * The response payload is typed Any, so callers can rely on the ApiResponse wrapper but not on
     * a specific data shape.
     */
    @POST("mobileservice?method=updateReadStatusOfAnnouncement")
    fun updateAnnouncementReadStatus(@Body param: JsonObject): Observable<ApiResponse<Any>>

    /**
     * imeino is a Long, so identifiers above 2,147,483,647 survive. Narrowing it to Int would
     * overflow for such values.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleid: Int,
        @Field("videotype") videotype: String,
        @Field("channelid") channelid: String,
        @Field("ip_device_media_service") ip: String,
        @Field("device_type") device_type: String,
        @Field("time") time: Int,
        @Field("imeino") imeino: Long
    ): Observable<JsonObject>

    @POST("mobileservice?method=getFleetRenewalReminderWidgetData")
    suspend fun getFleetRenewalReminderWidgetData(@Body param: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getTrakzeeDefaultObjectNumber")
    suspend fun getTrakzeeDefaultObjectNumber(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getSeatBeltViolationWidgetData")
    suspend fun getSeatBeltViolationWidgetData(@Body param: JsonObject): ApiResponse<WidgetBean>

    /**
     * vehicle_id is nullable and is omitted when null. Unlike the engine temperature report, there
     * is no redirect_screen_id field.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataSummaryReport")
    suspend fun getAnalogDataSummaryReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AnalogDataSummaryItem>>

    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder(@Body param: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getNonStopDrivingViolationWidgetData")
    suspend fun getNonStopDrivingViolationWidgetData(@Body param: JsonObject): ApiResponse<WidgetBean>

    /**
     * The list items are the nested JobFilterModel.Status type.
     */
    @POST("mobileservice?method=getSWMStatusFilter")
    suspend fun getSwmStatusFilter(@Body jsonObject: JsonObject): ApiResponse<ArrayList<JobFilterModel.Status>>

    @POST("mobileservice?method=setLiveStreamingHistory")
    fun setLiveStreamingHistory(@Body param: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Field keys are the wire names and must match the server exactly. This report uses
     * UserId/FromDate/ToDate, while others use user_id/from_date, and the Kotlin parameter names
     * have no effect on the request.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSpeedvsDistanceReport")
    suspend fun getSpeedVsDistanceReport(
        @Field("UserId") UserId: Int,
        @Field("FromDate") FromDate: String,
        @Field("ToDate") ToDate: String,
        @Field("VehicleId") VehicleId: String?,
        @Field("Action") Action: String,
        @Field("SubAction") SubAction: String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("EntityId") EntityId: Int
    ): ApiResponse<ArrayList<SpeedVsDistanceItem>>

    /**
     * The JSON body is sent as-is, so its keys must match what getPOIInRange expects.
     */
    @POST("mobileservice?method=getPOIInRange")
    fun getPoiInRange(@Body findByAddress: JsonObject): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    @POST("mobileservice?method=getBleAccessoriesData")
    suspend fun getBleAccessoriesData(@Body param: JsonObject): ApiResponse<ArrayList<BLEAccessoriesItem>>

    /**
     * The unnamed part must be a MultipartBody.Part, because it carries its own form name and file
     * name. When vehicleDocument is null Retrofit adds no file part, so the document fields are
     * sent without an attachment.
     */
    @Multipart
    @POST("mobileservice?method=uploadMiniImage")
    suspend fun uploadMiniImage(
        @Part("vehicle_id") vehicleId: Int,
        @Part("company_id") companyId: Int,
        @Part("document_type_id") documentTypeId: Int,
        @Part("upload_file_name") uploadFileName: RequestBody,
        @Part("path") reminder: RequestBody,
        @Part("userdate_format") userDate: RequestBody,
        @Part("issue_date") issueDate: RequestBody,
        @Part("expiry_date") expiryDate: RequestBody,
        @Part("document_name") name: RequestBody,
        @Part vehicleDocument: MultipartBody.Part?
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getFuelSensorDetailData")
    suspend fun getFuelSensorDetailData(@Body param: JsonObject): ApiResponse<ArrayList<FuelSensorDetailItem>>

    /**
     * Uses the same RequestParam body and ReportApiWrapper response as the trailer activity
     * summary.
     */
    @POST("mobileservice?method=getTemperatureTripDetail")
    suspend fun getTemperatureTripDetail(@Body request: RequestParam): ReportApiWrapper<ArrayList<TemperatureTripDetailItem>>

    @POST("mobileservice?method=deleteUserData")
    suspend fun deleteUserData(@Body param: JsonObject): ApiResponse<JsonObject>

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    fun getVehicleData(
        @Field("UserId") UserId: Int,
        @Field("CompanyId") CompanyId: String?,
        @Field("BranchId") BranchId: String?
    ): Observable<ApiResponse<ArrayList<VehicleItems>>>

    @POST("mobileservice?method=getFleetDriverReminderWidgetData")
    suspend fun getFleetDriverReminderWidgetData(@Body param: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getSchoolDetailsAnnouncement")
    suspend fun getSchoolDetailsAnnouncement(@Body param: JsonObject): ApiResponse<SchoolDetailModel>

    /**
     * Returns ReportApiWrapper even though the request body is a plain JsonObject.
     */
    @POST("mobileservice?method=getEVParameterReport")
    suspend fun getEvParameterReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<EVParameterSummaryItem>>

    /**
     * Dates use from_date/to_date while the user key is UserId, so the casing is mixed within this
     * one request.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInvoiceData")
    fun getInvoiceData(
        @Field("UserId") UserId: Int,
        @Field("from_date") FromDate: String,
        @Field("to_date") ToDate: String,
    ): Observable<ApiResponse<ArrayList<VorInvoiceModel>>>

    /**
     * Sent only on subscribe, like the other Observable calls.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCreditReport")
    fun getCreditReport(
        @Field("UserId") UserId: Int,
        @Field("FromDate") FromDate: String,
        @Field("ToDate") ToDate: String,
        @Field("Action") Action: String,
        @Field("SubAction") SubAction: String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("EntityId") EntityId: Int
    ): Observable<ApiResponse<ArrayList<CreditItem>>>

    @POST("mobileservice?method=getResponseOfSendCommandAIS140")
    suspend fun getCommandStatusAis140(@Body jsonObject: JsonObject): ApiResponse<CommandStatusAIS140>

    @POST("mobileservice?method=getAnnouncementData")
    suspend fun getAnnouncementData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AnnouncementItem>>

    @POST("mobileservice?method=expenseType")
    suspend fun getExpenseTypes(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseCategoryTypeItem>>

    /**
     * Same server method as getGpsDeviceModelList, which returns an Observable. A change to the
     * fields or the response type here does not carry over to the other declaration, so edit both
     * together.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    suspend fun getGpsDeviceModels(
        @Field("UserId") UserId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?
    ): ApiResponse<ArrayList<DeviceTypeItem>>

    @POST("mobileservice?method=getSWMVehicleJobSummary")
    suspend fun getSwmVehicleJobSummary(@Body param: JsonObject): ApiResponse<ArrayList<ObjectSummaryItem>>

    /**
     * The defaults apply only when a caller omits the argument, and they send an empty value
     * rather than dropping the field. Retrofit leaves out a form field only when its value is
     * null, so pass null explicitly to keep company_id, branch_id or the other optional keys out
     * of the request.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRagScoreReport")
    suspend fun getRagScoreReport(
        @Field("UserId") UserId: Int,
        @Field("FromDate") FromDate: String,
        @Field("ToDate") ToDate: String,
        @Field("company_id") company_id: String? = "",
        @Field("branch_id") branch_id: String? = "",
        @Field("RagScoreConsiderFor") RagScoreConsiderFor: String? = "",
        @Field("vehicle_id") vehicle_id: String? = "",
        @Field("driver_ids") driver_ids: String? = "",
        @Field("selection_on") selection_on: String? = "",
        @Field("Action") Action: String,
        @Field("SubAction") SubAction: String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("EntityId") EntityId: Int
    ): ApiResponse<ArrayList<RagScoreItem>>

    /**
     * Observable twin of getGpsDeviceModels. The Rx call is made only on subscribe, while the
     * suspend version runs when it is invoked.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    fun getGpsDeviceModelList(
        @Field("UserId") UserId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?
    ): Observable<ApiResponse<ArrayList<DeviceTypeItem>>>

    /**
     * The whole payload travels as one multipart part named data. Its content type comes from the
     * RequestBody the caller builds.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData2(
        @Part("data") jsonObject: RequestBody
    ): ApiResponse<ArrayList<AnnouncementOverViewWasteItem>>

    @POST("mobileservice?method=getTrakzeeJobList")
    suspend fun getTrakzeeJobList(@Body param: JsonObject): ApiResponse<ArrayList<JobFilterItem>>

    @POST("mobileservice?method=reminderReport")
    suspend fun getReminderReport(@Body param: JsonObject): ApiResponse<ArrayList<ReminderStatusReportItem>>

    /**
     * The RequestParam body is serialized by the configured converter. The response payload is
     * untyped, so only the wrapper fields are usable.
     */
    @POST("mobileservice?method=updateFcmToken")
    suspend fun updateFcmToken(@Body param: RequestParam): ApiResponse<Any>

    /**
     * vehicle_id is a non-null Int, so exactly one vehicle is always sent. The summary reports
     * take a nullable String and can omit it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getACDigitalInputDetailReport")
    suspend fun getAcDigitalInputDetailReport(
        @Field("user_id") user_id: Int,
        @Field("vehicle_id") vehicle_id: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") SubAction: String,
        @Field("EntityId") EntityId: Int
    ): ApiResponse<ArrayList<AcDetailItem>>

    @POST("mobileservice?method=getRPMDetailSummaryReport")
    suspend fun getRpmDetailSummaryReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RPMDetailSummaryItem>>

    /**
     * Returns ReportApiWrapper, like the other report summaries.
     */
    @POST("mobileservice?method=getTrakzeeVehicleJobSummaryReport")
    suspend fun getTrakzeeVehicleJobSummaryReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<ObjectJobSummaryItem>>

    /**
     * All three fields are non-null and are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    suspend fun getLiveTrackingData(
        @Field("UserId") UserId: Int,
        @Field("vehicle_ids") vehicle_ids: String,
        @Field("ProjectName") ProjectName: String
    ): ApiResponse<LiveTrackingItems>

    @POST("mobileservice?method=getRecordingWidgetData")
    suspend fun getRecordingWidgetData(@Body param: JsonObject): ApiResponse<RecordingWidgetItem>

    /**
     * All ids here are non-null Ints and are always sent. A zero is transmitted as "0", not
     * dropped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverAlertDetailReport")
    suspend fun getDriverAlertDetailReport(
        @Field("user_id") user_id: Int,
        @Field("driver_id") driver_id: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("alarm_category_id") alarm_category_id: Int,
        @Field("company_id") company_id: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") SubAction: String,
        @Field("EntityId") EntityId: Int
    ): ApiResponse<ArrayList<DriverAlertDetailModel>>

    /**
     * The range keys are from_date_time/to_date_time, not from_date/to_date. Null company, branch
     * or model ids are omitted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentSummaryReport")
    fun getVehicleOnRentSummaryReport(
        @Field("user_id") user_id: Int,
        @Field("from_date_time") from_date_time: String,
        @Field("to_date_time") to_date_time: String,
        @Field("company_id") company_id: String?,
        @Field("branch_id") branch_id: String?,
        @Field("vehicle_model_id") vehicle_model_id: String?,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") SubAction: String,
        @Field("EntityId") EntityId: Int
    ): Observable<ApiResponse<RentSummaryItem>>

    /**
     * Every field except UserId is nullable, and null fields are not sent. Called with only a user
     * id, the request carries just UserId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=LiveTrackingOnVehicleOnRent")
    fun getLiveTrackingOnVehicleOnRent(
        @Field("UserId") UserId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") SubAction: String?,
        @Field("EntityId") EntityId: String?
    ): Observable<ApiResponse<VorDashboardAndVehicleModel>>

    /**
     * Sends a single UserId form field.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdmin(@Field("UserId") userId: Int): ApiResponse<ArrayList<AdminItem>>

    /**
     * All three ids are non-null Ints and are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleKycData")
    fun getVehicleKycData(
        @Field("user_id") user_id: Int,
        @Field("ProjectId") ProjectId: Int,
        @Field("vehicle_id") vehicle_id: Int
    ): Observable<ApiResponse<KYCDetailItem>>

    @POST("mobileservice?method=getDistanceClassificationWidgetData")
    suspend fun getDistanceClassificationWidgetData(@Body param: JsonObject): ApiResponse<DistanceClassificationBean>

    /**
     * The server method name is generic, and schedule_command_id is the only field sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getData")
    fun getScheduleCommandData(
        @Field("schedule_command_id") scheduleCommandId: Int
    ): Observable<ApiResponse<ScheduleCommandEditData>>

    /**
     * imeiNo stays a Long for the same reason as in setStreamingStatus. The key casing (userId,
     * imeiNo) is sent exactly as written here.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCameraFileList")
    fun getCameraFileList(
        @Field("userId") userId: Int,
        @Field("date") date: String,
        @Field("imeiNo") imeiNo: Long,
        @Field("type") type: String
    ): Observable<ApiResponse<DashCamSnapshotItem>>

    @POST("mobileservice?method=getDetailVehicleEvent")
    suspend fun getDetailVehicleEvent(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>

    @POST("mobileservice?method=getDataFrequencyWidgetData")
    suspend fun getDataFrequencyWidgetData(@Body param: JsonObject): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getDeviceDataIntervalChart")
    suspend fun getDeviceDataIntervalChart(@Body param: JsonObject): ApiResponse<DeviceDataGraphItem>

    @POST("mobileservice?method=getLoadInTransitWidgetData")
    suspend fun getLoadInTransitWidgetData(@Body param: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getShareLocationRights")
    suspend fun getShareLocationRights(@Body body: JsonObject): ApiResponse<JsonObject>
}
