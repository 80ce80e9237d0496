package welratec.trakzee.remote

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AllocateEmergencyVehicleItem
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.FindNearByVehicle
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.models.JobFuelDetailItem
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobTemperatureDetailItem
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.ParkingObjectBean
import welratec.trakzee.models.RegionData
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.TodaysJobSummaryItem
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.models.VorRentDataModel
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WorkHourSummaryItem
import welratec.trakzee.reports.school.tripschedule.model.TripScheduleItem
import welratec.trakzee.roomdatabase.language.LanguageItem
import welratec.trakzee.vor.model.RentOverviewItem
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

interface VtsService {

    /**
     * The JsonObject is serialized by Gson as the raw request body, so the caller decides every
     * key name. Nothing here checks them. As a suspend call, a non-2xx response is thrown as an
     * exception instead of being returned.
     */
    @POST("mobileservice?method=getFleetBatteryStatus")
    suspend fun getFleetBatteryStatus(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>?

    @FormUrlEncoded
    @POST("mobileservice?method=getPOIData")
    fun getPoiData(@Field("PoiId") poiId: String?): Observable<ApiResponse<POIDataBean>>

    /**
     * Observable calls are cold: no request is sent until subscription, and each new subscriber
     * sends the request again. Share the stream if several observers need one result.
     */
    @POST("mobileservice?method=getNearByVehiclesFromAddress")
    fun getNearByVehiclesFromAddress(@Body findByVehicle: JsonObject):
            Observable<ApiResponse<ArrayList<FindNearByVehicle>>>

    /**
     * Report endpoints like this one return ReportApiWrapper instead of ApiResponse. Callers must
     * unwrap the matching envelope type, because swapping one for the other changes how Gson
     * parses the body.
     */
    @POST("mobileservice?method=getTrakzeeJobStatusSummaryReport")
    suspend fun getJobStatusSummaryReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<TodaysJobSummaryItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailMapData")
    suspend fun getGeofenceDetailMapData(
            @Field("UserId") userId: Int,
            @Field("VehicleId") vehicleId: Int,
            @Field("GeofenceId") geofenceId: Int,
            @Field("ArrivalTime") arrivalTime: Long,
            @Field("DepartureTIme") departureTIme: Long
    ): ApiResponse<GeofenceMapDetailItem>?

    @POST("mobileservice?method=clearToken")
    suspend fun clearToken(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getBizaoPaymentData")
    suspend fun getPaymentData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getRentData")
    fun getRentData(
        @Field("UserId") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorRentDataModel>>>

    @POST("mobileservice?method=getServiceProvider")
    suspend fun getServiceProviders(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getSystemLogSummaryData")
    suspend fun getSystemLogSummary(
            @Field("userId") userId: Int,
            @Field("vehicleId") vehicleIds: String?,
            @Field("Action") action: String,
            @Field("SubAction") subAction: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SystemLogReportItem>>?

    @POST("mobileservice?method=getUserLanguage")
    suspend fun getUserLanguage(@Body jsonObject: JsonObject): ApiResponse<ArrayList<LanguageItem>>?

    @POST("mobileservice?method=getTooltipOptions")
    suspend fun getTooltipOptions(@Body jsonObject: JsonObject): ApiResponse<SingleVehicleOptionItem>?

    @POST("mobileservice?method=addEditCompanyDetail")
    suspend fun addEditCompanyDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    suspend fun checkInventoryImeiAvailability(
        @Field("imei_no") imeiNumber: Long,
        @Field("subreseller_id") subResellerId: String
    ): ApiResponse<SignUpItem>?

    @POST("mobileservice?method=redirectToOnlinePayment")
    suspend fun redirectToOnlinePayment(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @FormUrlEncoded
    @POST("mobileservice?method=sendSMSCommandToDevice")
    fun sendSmsCommandToDevice(
        @Field("gps_device_model_id") gpsDeviceModelId: String,
        @Field("admin_id") adminId: String,
        @Field("reseller_id") resellerId: String,
        @Field("company_id") companyId: String,
        @Field("apn") apn: String,
        @Field("username") userName: String,
        @Field("password") password: String,
        @Field("sim_number") simNumber: String
    ): Observable<ApiResponse<Any>>

    /**
     * Same JSON-body pattern. The request keys are whatever the caller puts into the JsonObject,
     * so compile-time checks cannot catch a missing key.
     */
    @POST("mobileservice?method=getSmartWasteTodayJobMostAlert")
    suspend fun getSmartWasteTodayJobMostAlert(@Body jsonObject: JsonObject): ApiResponse<JobWithMostMissedPointsItem>?

    @POST("mobileservice?method=getOverSpeedWidgetData")
    suspend fun getOverSpeedWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getAnnouncementDropdownData")
    suspend fun getAnnouncementDropdownData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AddAnnouncementItemNew>>?

    @POST("mobileservice?method=getTripScheduleSummaryBusData")
    suspend fun getTripScheduleSummaryBusData(
        @Body jsonObject: JsonObject,
    ): ApiResponse<ArrayList<TripScheduleItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureSummaryReport")
    suspend fun getEngineTemperatureSummaryReport(
            @Field("user_id") userId: Int,
            @Field("from_date") fromDate: String,
            @Field("to_date") toDate: String,
            @Field("vehicle_id") vehicleIds: String?,
            @Field("Action") action: String,
            @Field("SubAction") subAction: String,
            @Field("call_from") callFrom: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AlternatorVoltageSummaryModel>>?

    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(@Field("vehicleid") vehicleId: Int,
                           @Field("videotype") videoType: String,
                           @Field("channelid") channelId: String?,
                           @Field("ip_device_media_service") receiverIp: String?,
                           @Field("device_type") deviceType: String?,
                           @Field("imeino") imeiNo: Long,
                           @Field("UserId") userId: Int
                           ):Observable<ApiResponse<JsonObject>>

    /**
     * Returns the shared DefaultItem list type also used by other dropdown-style lookups. Moving
     * this to a dedicated model would touch every caller that treats these lists alike.
     */
    @POST("mobileservice?method=getEVParameterFaultList")
    suspend fun getEvParameterFaultList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @POST("mobileservice?method=setScheduleExpire")
    suspend fun setScheduleExpire(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @FormUrlEncoded
    @POST("mobileservice?method=getParkingMapObjectData")
    fun getParkingMapObjectData(
            @Field("UserId") userId: Int,
            @Field("fcm_key") fcmKey: String,
            @Field("Action") action: String?,
            @Field("ScreenId") screenId:String?,
            @Field("ScreenType") screenType:String?,
            @Field("SubAction") subAction:String?,
            @Field("EntityId") entityId:Int?,
    ): Observable<ApiResponse<ArrayList<ParkingObjectBean>>>

    /**
     * Another ReportApiWrapper endpoint. It keeps the report envelope while the neighbouring
     * lookups use ApiResponse.
     */
    @POST("mobileservice?method=getJobTemperatureDetailReport")
    suspend fun getJobTemperatureDetailReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<JobTemperatureDetailItem>>?

    @POST("mobileservice?method=getRegion")
    suspend fun getRegion(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RegionData>>?

    @GET
    suspend fun getJobStatusByUrl(@Url url: String): ApiResponse<JobStatusItem>?

    @POST("mobileservice?method=getTripFailureRatioWidgetData")
    suspend fun getTripFailureRatioWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentOverViewReport")
    fun getVehicleOnRentOverViewReport(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("company_id") companyId: String?,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<RentOverviewItem>>

    /**
     * This report endpoint is declared with ApiResponse, not ReportApiWrapper. Its callers read
     * the plain envelope, and switching the type would change how Gson parses the body.
     */
    @POST("mobileservice?method=getTrakzeeWorkHourReport")
    suspend fun getWorkHourReport(@Body param: JsonObject): ApiResponse<ArrayList<WorkHourSummaryItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getObjectDetail")
    suspend fun getObjectDetail(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int
    ): ApiResponse<AddEditObjectItem>?

    @POST("mobileservice?method=getUserBranch")
    suspend fun getUserBranch(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<FilterItems>>?

    @POST("mobileservice?method=endRunningJob")
    suspend fun endRunningJob(@Body param: RequestParam): ApiResponse<JsonObject>?

    @FormUrlEncoded
    @POST("mobileservice?method=getSmsEmailDetailReport")
    suspend fun getSmsEmailDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SMSEmailDetailModel>>?

    @POST("mobileservice?method=getTrakzeeActualJobFuelDetailReport")
    suspend fun getJobFuelDetailReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<JobFuelDetailItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getDoorCommandStatus")
    fun getDoorCommandStatus(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
    ): Single<ApiResponse<StatusCommandBean>>


    /**
     * The result is an untyped JsonObject, so callers read the fields by name. A changed response
     * field shows up only at runtime.
     */
    @POST("mobileservice?method=addELockUnlockLog")
    suspend fun addElockUnlockLog(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getElockUnlockSummary")
    suspend fun getElockUnlockSummary(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<LockUnlockSummaryItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailSummaryData")
    suspend fun getGeofenceDetailSummaryData(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("GeofenceId") geofenceId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("PId") pId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<GeofenceReportDetailItem>>?

    @POST("mobileservice?method=getObjectTireReport")
    suspend fun getObjectTireReport(@Body vehicleTireObject: JsonObject): ApiResponse<ArrayList<VehicleTireAllocationTireSummaryModel>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getReminderStatusReport")
    suspend fun getReminderStatusReport(
        @Field("UserId") userId: Int,
        @Field("StatusId") statusId: String?,
        @Field("MaintenanceId") maintenanceId: String?,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<ReminderStatusItem>>?

    @POST("mobileservice?method=getChangeVehicleDetail")
    suspend fun getChangeVehicleDetail(@Body jsonObject: JsonObject): ApiResponse<AllocateEmergencyVehicleItem>?

    @POST("mobileservice?method=getColorList")
    suspend fun getColorList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @POST("mobileservice?method=getFuelEconomyDetail")
    suspend fun getFuelEconomyDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelEconomyDetailsItem>>?

    @POST("mobileservice?method=getSmartWasteJobStatus")
    suspend fun getSmartWasteJobStatus(@Body jsonObject: JsonObject): ApiResponse<JobStatusItem>?
}
