package welratec.trakzee.remote

import com.google.gson.JsonObject

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.models.AccidentTypeItem
import welratec.trakzee.models.AcknowledgementHistoryDetailItem
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.AllocateEmergencyVehicleItem
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.CanFuelConsumptionSummaryItem
import welratec.trakzee.models.DayWiseWorkHourItem
import welratec.trakzee.models.ElockRequestItem
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.models.FuelStatusItem
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceToGeofenceDetailItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.ImmobilizeDetailItem
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.LoadingUnloadingSummaryItem
import welratec.trakzee.models.MonthlyTransportFeesCollectionItem
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.models.RegistrationItem
import welratec.trakzee.models.SchoolLiveTripItem
import welratec.trakzee.models.SendCommandItemAIS140
import welratec.trakzee.models.SnapshotListItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.SubAccountModel
import welratec.trakzee.models.SubLockDetailItem
import welratec.trakzee.models.SubWidgetV2
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.TemperatureDailyDetailItem
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.TripsSummaryDetailItem
import welratec.trakzee.models.TripsSummaryItem
import welratec.trakzee.models.UtilizationSummaryItem
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.reports.school.parentaccess.ParentAccessItem
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

// Retrofit endpoint declarations for reports, widgets and settings, each posting to the mobile service.
interface VtsService {

    /**
     * Every method posts to the same path and differs only in the method query parameter, which
     * Retrofit keeps as part of the relative URL against the base URL. A suspend method sends its
     * request when it is called. It throws on a network failure or, because the declared type is
     * the body itself, on a non-2xx status.
     */
    @POST("mobileservice?method=getUnderWeightWidgetData")
    suspend fun getUnderWeightWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * EntityId is an Int and is sent as its decimal text. For example, 0 becomes "0".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    fun getPOISummaryFilterData(
        @Field("ScreenId") screenId: String,
        @Field("Action") action: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<POITypeBean>>>

    @POST("mobileservice?method=addMobileTrakzeeModifiedUserToolTipConfig")
    suspend fun addMobileTrakzeeModifiedUserToolTipConfig(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Report API
     * **/
    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    suspend fun getEventWiseFuelUsageSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<EventWiseFuelUsageSummaryModel>>

    @POST("mobileservice?method=generateOtpForAnnouncement")
    suspend fun generateOtpForAnnouncement(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getTpmsTabData")
    suspend fun getTpmsTabData(
        @Body jsonObject: JsonObject
    ): ApiResponse<TPMSItem>

    @POST("mobileservice?method=getOverstay")
    suspend fun getOverstay(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getEmailLogWidgetData")
    suspend fun getEmailLogWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getShareLocationRawData")
    suspend fun getShareLocationRawData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Report API
     * **/
    @FormUrlEncoded
    @POST("mobileservice?method=getAcDigitalInputSummaryReport")
    suspend fun getAcDigitalInputSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcSummaryItem>>

    @POST("mobileservice?method=uploadVehicleData")
    suspend fun uploadVehicleData(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * The returned Observable is cold. Nothing is posted until someone subscribes, and each new
     * subscription posts the request again. The Long times are sent as plain decimal text.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReplay")
    fun getReplay(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("project_id") projectId: Int,
        @Field("from_date_time") fromDateTime: Long,
        @Field("to_date_time") toDateTime: Long,
        @Field("advance_tracking") advanceTracking: String,
    ): Observable<ApiResponse<TripWisePlaybackItem>>

    /**
     * The RequestParam object is serialized by the converter as the JSON body, the same way a
     * JsonObject would be.
     */
    @POST("mobileservice?method=getElockRequestSummary")
    suspend fun getElockRequestSummary(
        @Body param: RequestParam
    ): ApiResponse<ArrayList<ElockRequestItem>>

    @POST("mobileservice?method=getDriverRatingDMSEvents")
    suspend fun getDriverRatingDMSEvents(
        @Body jsonObject: JsonObject
    ): ApiResponse<AdasDmsEventItem>

    @POST("mobileservice?method=getEfficiencyDetailReport")
    suspend fun getEfficiencyDetailReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ObjectEfficiencyDetailItem>>

    @POST("mobileservice?method=getOnOffJobDistanceWidgetData")
    suspend fun getOnOffJobDistanceWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * This report uses the PascalCase keys UserId, FromDate, ToDate and VehicleId, while the
     * neighbouring reports use user_id, from_date and to_date. Form keys are sent exactly as
     * written and are case-sensitive, so do not change them to match the other reports unless the
     * server changes too.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelStatusReport")
    suspend fun getFuelStatusReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelStatusItem>>

    @POST("mobileservice?method=saveUserDashboardDateFilter")
    suspend fun saveUserDashboardDateFilter(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>


    @FormUrlEncoded
    @POST("mobileservice?method=getSubUser")
    suspend fun getSubUser(
        @Field("company_id") companyId: String?,
        @Field("location_id") locationId: String?
    ): ApiResponse<ArrayList<SubAccountModel>>

    @POST("mobileservice?method=getTripCompletionRatioWidgetData")
    suspend fun getTripCompletionRatioWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getTollTaxInformation")
    suspend fun getTollTaxInformation(
        @Body jsonObject: JsonObject
    ): ApiResponse<TollTaxWidgetBean>

    @POST("mobileservice?method=getMonthlyTransportFeesCollectionReport")
    suspend fun getMonthlyTransportFeesCollectionReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<MonthlyTransportFeesCollectionItem>>

    @POST("mobileservice?method=getFillDrainDetail")
    suspend fun getFillDrainDetail(
        @Body fuelFillDrainDetailJson: JsonObject
    ): ApiResponse<FuelFillDrainWithGraphItem>

    @POST("mobileservice?method=getUtilizationReport")
    suspend fun getUtilizationReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<UtilizationSummaryItem>>

    @POST("mobileservice?method=getRecordingHistory")
    suspend fun getRecordingHistory(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<RecordingSummaryItem>>

    @POST("mobileservice?method=saveTemporaryTracking")
    suspend fun saveTemporaryTracking(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * This response is decoded into the ReportApiWrapper envelope, not ApiResponse. Changing the
     * declared type changes how the body is mapped, so callers must read the result through that
     * wrapper.
     */
    @POST("mobileservice?method=getTemperatureDailySummaryDetail")
    suspend fun getTemperatureDailySummaryDetail(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TemperatureDailyDetailItem>>

    @POST("mobileservice?method=setRecordingStatus")
    suspend fun setRecordingStatus(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getAllSmartBusTripData")
    suspend fun getAllSmartBusTripData(
        @Body param: RequestParam
    ): ApiResponse<SchoolLiveTripItem>

    @POST("mobileservice?method=getMissedStudentWidgetData")
    suspend fun getMissedStudentWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getEricssonPaymentData")
    suspend fun getEricssonPaymentData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * imei_no is a Long because a 15-digit value such as 100000000000000 is larger than the Int
     * maximum of 2,147,483,647. All numeric fields are form-encoded as decimal strings.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addInventoryCompanyObject")
    suspend fun addInventoryCompanyObject(
        @Field("user_id") userId: Int,
        @Field("imei_no") imeiNumber: Long,
        @Field("admin_entity_id") adminEntityId: Int,
        @Field("reseller_entity_id") resellerEntityId: Int,
        @Field("object_name") objectName: String,
        @Field("name") name: String,
        @Field("user_name") userName: String,
        @Field("password") password: String,
        @Field("mobile") mobileNumber: String,
        @Field("country") country: Int,
        @Field("state") state: Int,
        @Field("zone_name") zoneName: String,
        @Field("sim_card") simCard: Long,
        @Field("gps_device_model_id") gpsDeviceModelId: Int
    ): ApiResponse<RegistrationItem>

    /**
     * The "data" part carries the RequestBody with its own content type. The attachment part has
     * no name in its annotation because a MultipartBody.Part carries its own name, and Retrofit
     * rejects a name there. When attachmentFile is null, that part is left out, so an announcement
     * can be sent without a file.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(
        @Part("data") data: RequestBody,
        @Part attachmentFile: MultipartBody.Part?
    ): ApiResponse <Any>

    /**
     * Like the temperature detail report, this decodes into ReportApiWrapper rather than
     * ApiResponse.
     */
    @POST("mobileservice?method=getLoadUnloadSummary")
    suspend fun getLoadUnloadSummary(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<LoadingUnloadingSummaryItem>>

    @POST("mobileservice?method=getTripNotAllocatedWidgetData")
    suspend fun getTripNotAllocatedWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getReportVehicle")
    suspend fun getReportVehicle(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<VehicleItem>>

    @POST("mobileservice?method=getPaymentInfo")
    suspend fun getPaymentInfo(
        @Body jsonObject: JsonObject
    ): ApiResponse<PaymentInfo>

    @POST("mobileservice?method=getCanFuelConsumptionSummary")
    suspend fun getCanFuelConsumptionSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<CanFuelConsumptionSummaryItem>>

    @POST("mobileservice?method=getFaultyBattery")
    suspend fun getFaultyBattery(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=setUserLanguages")
    suspend fun setUserLanguages(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getElockViolationSummary")
    suspend fun getElockViolationSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ViolationSummaryItem>>

    @POST("mobileservice?method=getGeofenceToGeofenceTripDetail")
    suspend fun getGeofenceToGeofenceTripDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<GeofenceToGeofenceDetailItem>>

    @POST("mobileservice?method=getAverageDrivingWidgetData")
    suspend fun getAverageDrivingWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getSubLockDetailData")
    suspend fun getSubLockDetailData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SubLockDetailItem>>

    /**
     * Retrofit routes by the annotation, not the function name, so getUserCompany2 still calls
     * getUserCompany.
     */
    @POST("mobileservice?method=getUserCompany")
    suspend fun getUserCompany2(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<FilterItems>>

    /**
     * This JSON-body call still returns a cold Observable. The request is sent on subscription,
     * once for each subscriber.
     */
    @POST("mobileservice?method=getEventTypeDropDown")
    fun getEventTypeDropDown(
        @Body jsonObject: JsonObject
    ): Observable<ApiResponse<ArrayList<AccidentTypeItem>>>

    @POST("mobileservice?method=getS3ImageFromImagePath")
    suspend fun getS3ImageFromImagePath(
        @Body jsonObject: JsonObject
    ): ApiResponse<ImagePathItem>

    @POST("mobileservice?method=closeTicket")
    suspend fun closeTicket(
        @Body dataJson: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * The data type is Any, so the payload has no typed model. Callers must inspect whatever the
     * converter produces.
     */
    @POST("mobileservice?method=acknowledgeReminder")
    suspend fun acknowledgeReminder(
        @Body applyCommandObject: JsonObject
    ): ApiResponse<Any>

    @POST("mobileservice?method=getObjectTypeWidgetData")
    suspend fun getObjectTypeWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getSOSViolationWidgetData")
    suspend fun getSOSViolationWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getTireModelData")
    suspend fun getTireModelData(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<FilterItems>>

    /**
     * This also decodes into ReportApiWrapper. Keep it consistent with the callers that unwrap it.
     */
    @POST("mobileservice?method=getImmobilizeDetail")
    suspend fun getImmobilizeDetail(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<ImmobilizeDetailItem>>

    @POST("mobileservice?method=getTimeZoneOffsetList")
    suspend fun getTimeZoneOffsetList(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=sendCommandAIS140")
    suspend fun sendCommandAIS140(
        @Body jsonObject: JsonObject
    ): ApiResponse<SendCommandItemAIS140>

    /**
     * Report API
     * **/
    @POST("mobileservice?method=getDaywiseWorkHourReport")
    suspend fun getDaywiseWorkHourReport(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<DayWiseWorkHourItem>>

    @POST("mobileservice?method=getAllocatedEmergencyBusDetail")
    suspend fun getAllocatedEmergencyBusDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<AllocateEmergencyVehicleItem>

    @POST("mobileservice?method=getFuelSensorDetailDataV2")
    suspend fun getFuelSensorDetailDataV2(
        @Body jsonObject: JsonObject
    ): ApiResponse<SubWidgetV2>

    @POST("mobileservice?method=saveTrakzeeDriverRegistrationDetail")
    suspend fun saveTrakzeeDriverRegistrationDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * A null vehicleIds or redirectScreenId is left out of the body, not sent as the text "null".
     * Unlike the sibling reports, this one decodes a single AlternateVoltageDetailModel, not a
     * list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    suspend fun getEngineTemperatureDetailReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("redirect_screen_id") redirectScreenId: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("call_from") callFrom: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<AlternateVoltageDetailModel>

    /**
     * This takes a RequestParam body and decodes into ReportApiWrapper, the same as the summary
     * variant below.
     */
    @POST("mobileservice?method=getSmartSchoolTripsDetailStartAndEndCode")
    suspend fun getSmartSchoolTripsDetailStartAndEndCode(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TripsSummaryDetailItem>>

    @POST("mobileservice?method=getSnapShotList")
    suspend fun getSnapShotList(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SnapshotListItem>>

    @POST("mobileservice?method=getSmartSchoolTripsSummaryStartAndEndCode")
    suspend fun getSmartSchoolTripsSummaryStartAndEndCode(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TripsSummaryItem>>

    @POST("mobileservice?method=getParentAccessSummaryData")
    suspend fun getParentAccessSummaryData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ParentAccessItem>>

    /**
     * GeofenceId is a String field, so the value is form-encoded exactly as passed.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceRecord")
    fun getGeofenceRecord(
        @Field("UserId") userId: Int,
        @Field("GeofenceId") geofenceId: String
    ): Observable<ApiResponse<GeofenceBean>>

    /**
     * This is a cold Observable like getEventTypeDropDown. Resubscribing fetches the images again.
     */
    @POST("mobileservice?method=getCameraImages")
    fun getCameraImages(
        @Body jsonObject: JsonObject
    ): Observable<ApiResponse<Live2g4gImageItem>>

    @POST("mobileservice?method=getApplicationUsageWidgetData")
    suspend fun getApplicationUsageWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getAcknowledgementHistoryDetail")
    suspend fun getAcknowledgementHistoryDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AcknowledgementHistoryDetailItem>>

    @POST("mobileservice?method=getRequestStatus")
    suspend fun getRequestStatus(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    @FormUrlEncoded
    @POST("mobileservice?method=getMaintenanceType")
    suspend fun getMaintenanceType(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<SpinnerItem>>

}
