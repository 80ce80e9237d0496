package welratec.trakzee.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.models.AddObjectOverview
import welratec.trakzee.models.AddressWiseItem
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DriverFilterItem
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.models.GeofenceVisitSummeryItem
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.JobFuelSummaryItem
import welratec.trakzee.models.JobInformationBean
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.LoadingUnloadingDetailItem
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.ScheduleCommandRawData
import welratec.trakzee.models.SearchedPlaceBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.TemperatureTripSummaryItem
import welratec.trakzee.models.TemporaryTrackingItem
import welratec.trakzee.models.TireEventSummaryItem
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleTripsDetailItem
import welratec.trakzee.models.VorLocationWiseModel
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceItem
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/**
 * Retrofit endpoints for the app's backend. Every call except the geocoding search posts to the
 * relative path "mobileservice" and selects the server operation through the "method" query value.
 * Form field keys differ in casing between operations ("UserId", "user_id", "userId"). Each key
 * must match exactly what that operation reads, so don't normalise them.
 */
interface VtsService {

    /**
     * A suspend function returns the parsed body directly. On a non-2xx status, Retrofit throws
     * HttpException instead of returning an ApiResponse.
     */
    @POST("mobileservice?method=getJobInformationWidgetData")
    suspend fun getJobInformationWidgetData(@Body jsonObject: JsonObject):
            ApiResponse<JobInformationBean>

    /**
     * The parameter is a RequestParam rather than a JsonObject, so the converter serialises that
     * object's own fields as the JSON body.
     */
    @POST("mobileservice?method=getTemperatureTripSummary")
    suspend fun getTemperatureTripSummary(@Body param: RequestParam):
            ReportApiWrapper<ArrayList<TemperatureTripSummaryItem>>

    @POST("mobileservice?method=getAboutUsInfo")
    suspend fun getAboutUsInfo(@Body jsonObject: JsonObject):

            ApiResponse<AboutUsItem>

    @POST("mobileservice?method=getBatteryChargeDischargeHistoryReport ")
    suspend fun getBatteryChargeDischargeHistoryReport2(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<BatteryChargeDischargeSummaryItem>>

    /**
     * A null adminId leaves the AdminId field out of the request entirely.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    suspend fun getResellers2(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String?
    ): ApiResponse<ArrayList<ResellerItem>>

    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/suggest")
    suspend fun getSearchedPlaceSuggestions(
        @Query("text") searchedText: String,
        @Query("f") format: String
    ):
            SearchedPlaceBean

    /**
     * IMEI numbers are 15 digits, for example 356938035643809. That exceeds Int's maximum of
     * 2,147,483,647, which is why imei_no is a Long. The same applies to "imeino" in
     * setStreamingStatus.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun getClassifyTripStatus(
        @Field("imei_no") imeiNo: Long,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Action, ScreenId, ScreenType, SubAction and EntityId appear together on many report calls.
     * Here all of them are non-null, so each is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelDetailSummary")
    suspend fun getTravelDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ):
            ApiResponse<TravelDetailWithGraphItem>

    @POST("mobileservice?method=saveAllocatedEmergencyBusDetail")
    suspend fun saveAllocatedEmergencyBusDetail(@Body jsonObject: JsonObject):
            ApiResponse<JsonObject>

    @POST("mobileservice?method=getVehicleGeofenceSummary")
    suspend fun getVehicleGeofenceSummary(@Body jsonObject: JsonObject):

            ApiResponse<ArrayList<GeofenceVisitSummeryItem>>

    /**
     * This is fully qualified because the imported FilterItems comes from the report-filter widget
     * package. The two types share a simple name, so importing both would clash.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakZeeFilterData")
    suspend fun getTrakZeeFilterData(@Field("UserId") userId: Int):
            ApiResponse<ArrayList<welratec.trakzee.models.FilterItems>>

    @POST("mobileservice?method=updateReminderCountForPassword")
    suspend fun updateReminderCountForPassword(@Body jsonObject: JsonObject):
            ApiResponse<JsonObject>

    @POST("mobileservice?method=getAddressBookOverStayViolationWidgetData")
    suspend fun getAddressBookOverStayViolationWidgetData(@Body jsonObject: JsonObject):
            ApiResponse<WidgetBean>

    @POST("mobileservice?method=getIdleWidgetData")
    suspend fun getIdleWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getScheduleList")
    suspend fun getScheduleList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * This report returns a ReportApiWrapper rather than an ApiResponse, so callers unwrap it
     * differently from the ApiResponse calls.
     */
    @POST("mobileservice?method=getTrakzeeActualJobFuelSummaryReport")
    suspend fun getTrakzeeActualJobFuelSummaryReport(@Body param: JsonObject):
            ReportApiWrapper<ArrayList<JobFuelSummaryItem>>

    @POST("mobileservice?method=getFuelAbnormalDetail")
    suspend fun getFuelAbnormalDetail(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<FuelAbnormalDetailsItem>>

    @POST("mobileservice?method=getDriverElockVehicle")
    suspend fun getDriverElockVehicle(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<VehicleItem>>

    /**
     * The dates are sent as plain strings under "from_date" and "to_date". Their format is
     * whatever the caller passes, since nothing here parses them.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLocationWiseChart")
    fun getLocationWiseChart(
        @Field("UserId") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorLocationWiseModel>>>

    /**
     * This returns a cold Observable, so the request is made only on subscription and is repeated
     * on every new subscription.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVideoHistoryFileList")
    fun getVideoHistoryFileList(
        @Field("request_id") requestId: Int,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getDriverData")
    suspend fun getDriverData(@Body param: JsonObject): ApiResponse<DriverFilterItem>

    @POST("mobileservice?method=sendUnlockRequest")
    suspend fun sendUnlockRequest(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * The Boolean is sent as the text "true" or "false" in the form body.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPortSpecification")
    suspend fun getPortSpecification(
        @Field("UserId") userId: Int,
        @Field("device_model_id") deviceModelId: String?,
        @Field("is_analog_digital") isAnalogDigital: Boolean
    ): ApiResponse<ArrayList<PortSpecificationItem>>

    /**
     * The body is built by the caller and posted as is. The returned JsonObject is read by key,
     * with no typed model behind it.
     */
    @POST("mobileservice?method=generateKeypadOTP")
    suspend fun generateKeypadOTP(@Body applyCommandObject: JsonObject):
            ApiResponse<JsonObject>

    @POST("mobileservice?method=getTemperatureWidgetData")
    suspend fun getTemperatureWidgetData(@Body jsonObject: JsonObject):
            ApiResponse<WidgetBean>

    @POST("mobileservice?method=getSMSLogWidgetData")
    suspend fun getSMSLogWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * A null company_id omits the field, and the server then receives the request with no company
     * filter key.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceType")
    fun getDeviceType(
        @Field("company_id") companyId: String?
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun getAddAlertData(
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?,
        @Field("UserLoginId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("BranchId") branchId: String,
        @Field("VehicleId") vehicleId: String,
        @Field("AlarmCategoryId") alertTypeId: String,
        @Field("GeofenceDataId") geofenceId: String,
        @Field("AddressBookId") poiId: String,
        @Field("DigitalType") digitalType: String,
        @Field("LimitType") limitType: String,
        @Field("MinLimit") minLimit: String,
        @Field("LimitType2") limitType2: String,
        @Field("MinLimit2") minLimit2: String,
        @Field("consider_break") considerBreak: String,
        @Field("DeviationBasedOn") deviationBasedOn: String,
        @Field("MaxLimit") maxLimit: String,
        @Field("AlertAction") action: String,
        @Field("MobileNo") mobileNo: String,
        @Field("Email") email: String,
        @Field("Alertpertrip") alertPerTrip: String,
        @Field("LimitValue") limitValue: String,
        @Field("SpecificationName") alertName: String,
        @Field("notification_userId") selectedUserId: String,
        @Field("AlarmContent") alarmContent: String,
        @Field("SubCategoryId") subCategoryId: String,
        @Field("valid_day") validDay: String,
        @Field("valid_start_time") validStartTime: String,
        @Field("valid_end_time") validEndTime: String,
        @Field("alert_generation_on") alertGenerationOn: String,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("notification_sound_id") soundId: String?,
        @Field("based_on") basedOn: String,
        @Field("vehicle_group_ids") vehicleGroupIds: String,
        @Field("vehicle_type_ids") vehicleTypeIds: String,
        @Field("queue_duration") queueDuration: Int,
        @Field("eye_sensors_ids") eyeSensorsIds: String,
        @Field("digital_type_2") digitalType2: String,
        @Field("digital_type_3") digitalType3: String,
        @Field("g_sensor") gSensor: String,
        @Field("duration_value") durationValue: String,
        @Field("geofence_data_base_on") geofenceDataBaseOn: String,
        @Field("area_type") areaType: String,
        @Field("night_driving_speed") nightDrivingSpeed: String,
        @Field("severity_type_id") severityTypeId: String,
        @Field("overspeed_from_api") overSpeedFromApi: String,
        @Field("send_command_type") sendCommandType: Int,
        @Field("send_command_message") sendCommandMessage: String,
        @Field("immobilize_command") immobilizeCommand: String,
        @Field("buzzer_command") buzzerCommand: String,
        @Field("ivr_provider_id") ivrProviderId: String,
        @Field("ivr_mobile_no") ivrMobileNo: String,
        @Field("checkpoint_value") checkPointValue: String
    ): Single<ApiResponse<Any>>

    /**
     * A null companyId drops the CompanyId field from the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    suspend fun getBranch(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): ApiResponse<ArrayList<BranchItem>>

    @POST("mobileservice?method=getSchoolBusTripAttendanceSummaryStartAndEndCode")
    suspend fun getSchoolBusTripAttendanceSummaryStartAndEndCode(@Body param: RequestParam):
            ReportApiWrapper<ArrayList<TripAttendanceItem>>


    /**
     * The IMEI is returned inside a generic JsonObject, so callers must read the key themselves.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMobiGpsImeiNo")
    suspend fun getMobiGpsImeiNo(@Field("UserId") userId: Int): ApiResponse<JsonObject>

    /**
     * The operation name comes from the caller instead of being fixed in the annotation. Retrofit
     * appends it as "?method=<methodName>" to the bare path. Any operation that takes a JSON body
     * and returns a JsonObject can go through here without its own declaration.
     */
    @POST("mobileservice")
    suspend fun postMobileService(
        @Query("method") methodName: String,
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * VehicleId is nullable; when it is null the field is not sent at all.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRfidDataReport")
    suspend fun getRfidDataReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<RFIDDataItem>>

    /**
     * Any of the nullable fields that are null are omitted from the form, so the server sees them
     * as absent rather than empty.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getObjectOverview")
    suspend fun getObjectOverview(
        @Field("CompanyId") companyId: String?,
        @Field("branch_id") branchIds: String,
        @Field("DeviceTypeId") deviceTypeId: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<AddObjectOverview>>

    @POST("mobileservice?method=getSchoolBusVehicleTripDetailStartAndEndCode")
    suspend fun getSchoolBusVehicleTripDetailStartAndEndCode(@Body param: RequestParam):
            ReportApiWrapper<ArrayList<VehicleTripsDetailItem>>

    /**
     * The value passed here is sent under the form key "language_code".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRawData")
    fun getRawData(@Field("language_code") userId: String):
            Observable<ApiResponse<ScheduleCommandRawData>>

    @POST("mobileservice?method=getTollTravelDistanceDetail")
    suspend fun getTollTravelDistanceDetail(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<TollDistanceDetailItem>>

    @POST("mobileservice?method=isValidScheduleForSaveChangeTime")
    suspend fun isValidScheduleForSaveChangeTime(@Body jsonObject: JsonObject):
            ApiResponse<JsonObject>

    /**
     * As in getRfidDataReport, a null VehicleId is left out of the form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageSummaryReport")
    suspend fun getFuelUsageSummaryReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ):
            ApiResponse<ArrayList<FuelUsageSummaryItem>>

    /**
     * fromtime and totime are Longs so they can carry values beyond the Int range, such as epoch
     * times. The call returns a cold Observable, so nothing is sent until it is subscribed.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String,
        @Field("fromtime") fromTime: Long,
        @Field("totime") toTime: Long,
        @Field("channelid") channelId: String,
        @Field("ip_device_media_service") receiverIp: String,
        @Field("device_type") deviceType: String,
        @Field("imeino") imeiNo: Long,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Mode is always sent, while a null PoiId or any null audit field (Action, ScreenId,
     * ScreenType, SubAction, EntityId) is omitted.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    fun addPOIData(
        @Field("Mode") mode: String,
        @Field("PoiId") poiID: String?,
        @Field("EntityId") entityId: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?
    ): Single<ApiResponse<Any>>

    @POST("mobileservice?method=getLoadUnloadDetail")
    suspend fun getLoadUnloadDetail(@Body jsonObject: JsonObject):
            ReportApiWrapper<ArrayList<LoadingUnloadingDetailItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailReport")
    suspend fun getFuelEventDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelEventDetailItem>>

    /**
     * This returns the imported report-filter FilterItems, not welratec.trakzee.models.FilterItems.
     * No body parameter is declared, so the request carries no payload.
     */
    @POST("mobileservice?method=getBasedOnFilterData")
    suspend fun getBasedOnFilterData(): ApiResponse<ArrayList<FilterItems>>

    @POST("mobileservice?method=getFinalizeStudentDistanceInformation")
    suspend fun getFinalizeStudentDistanceInformation(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<FinalizeStudentDistanceItem>>

    @POST("mobileservice?method=getParentInformationChartWidgetData")
    suspend fun getParentInformationChartWidgetData(@Body jsonObject: JsonObject):
            ApiResponse<JobStatusItem>

    /**
     * The Single emits exactly one StatusCommandBean response or an error, and is not re-polled by
     * itself.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCommandStatus")
    fun getCommandStatus(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int
    ): Single<ApiResponse<StatusCommandBean>>

    @POST("mobileservice?method=getExpenseJob")
    suspend fun getExpenseJob(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("mobileservice?method=getPointOfInterestSummary")
    suspend fun getPointOfInterestSummary(@Body jsonObject: JsonObject):
            ReportApiWrapper<ArrayList<AddressWiseItem>>

    @POST("mobileservice?method=getTemporaryTrackingOverview")
    suspend fun getTemporaryTrackingOverview(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<TemporaryTrackingItem>>

    @POST("mobileservice?method=sendElockCommand")
    suspend fun sendElockCommand(@Body applyCommandObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getReminderData")
    suspend fun getReminderData(@Body jsonObject: JsonObject): ApiResponse<ReminderStatusAckItem>

    @POST("mobileservice?method=getExpenseSubTypeSummary")
    suspend fun getExpenseSubTypeSummary(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<ExpenseSubtypeSummaryItem>>

    /**
     * The nullable fields are dropped from the form when null, while branch_id and TireBrand are
     * always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireEventSummary")
    suspend fun getTireEventSummary(
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String,
        @Field("TireBrand") tireBrand: Int,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<TireEventSummaryItem>>

    @FormUrlEncoded
    @POST("mobileservice?method=getIdleDetailSummary")
    suspend fun getIdleDetailSummary(
        @Field("UserId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<IdleDetailItem>>
}
