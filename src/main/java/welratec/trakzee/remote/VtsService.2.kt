package welratec.trakzee.remote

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
import welratec.trakzee.masteradapter.LiveVehicleResponse
import welratec.trakzee.models.AdasVideoItem
import welratec.trakzee.models.AddEditCompanyItem
import welratec.trakzee.models.BaseLocationTripDetailItem
import welratec.trakzee.models.BatteryFaultSummaryItem
import welratec.trakzee.models.BatteryTemperatureDetailItem
import welratec.trakzee.models.BatteryTemperatureSummaryItem
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.models.FindNearByVehicle
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.JobLiveTrackingItems
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.ReminderTypeItem
import welratec.trakzee.models.ScheduleCommandHistoryItem
import welratec.trakzee.models.SchoolDetailModel
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripStatusItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.VorGenerateInvoiceItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.reports.school.parentnotification.ParentNotificationItem
import welratec.trakzee.vor.model.VehicleUtilizationDetailItem

/**
 * Retrofit builds the implementation of this interface, and every path is resolved against its
 * base URL. All endpoints except fetchChannelStatusXml share the "mobileservice" path, and the
 * "method" query value picks the operation, so that value must match exactly. Functions returning
 * Observable or Single start the request on each subscription and report failures through onError.
 * Suspend functions throw instead, and their nullable result must be null-checked by callers.
 */
interface VtsService {

    /**
     * Field names differ in case and style across endpoints, such as "user_id" against "UserId"
     * and "EntityId". They go out exactly as written, so copy them per endpoint rather than
     * normalising them. Int fields are sent through toString, so 0 is sent as "0" and is never
     * dropped.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationDetailReport")
    fun getVehicleUtilizationDetailReport(
        @Field("user_id") user_id: Int,
        @Field("company_id") company_id: Int,
        @Field("branch_id") branch_id: Int,
        @Field("vehicle_model_id") vehicle_model_id: Int,
        @Field("from_date_time") from_date_time: String,
        @Field("to_date_time") to_date_time: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<VehicleUtilizationDetailItem>>

    /**
     * The same server method is also called by getRentChargesForInvoice, which sends extra invoice
     * fields and passes duration as a String. The Boolean goes out as "true" or "false".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    fun getRentCharges(
        @Field("UserId") user_id: Int,
        @Field("vehicle_id") vehicleId: String,
        @Field("type") rentType: String,
        @Field("calculate_for_invoice") calculateForInvoice: Boolean,
        @Field("duration") duration: Int
    ): Observable<ApiResponse<VehicleRentItem>>

    /**
     * The JsonObject is serialized as the raw request body, so its keys form the whole contract.
     * Nothing here checks them at compile time.
     */
    @POST("mobileservice?method=getObjectModeWidgetData")
    suspend fun getObjectModeWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getSWMJobVehiclesStatus")
    suspend fun getSwmJobVehiclesStatus(@Body jsonObject: JsonObject): ApiResponse<VehicleRuntimeStatusWidgetBean>?

    @POST("mobileservice?method=isVehicleInMaintenance")
    fun isVehicleInMaintenance(@Body isMaintainceJSON: JsonObject): Observable<ApiResponse<JsonObject>>

    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummary")
    suspend fun getPoiSummary(
        @Field("UserId") UserId: Int,
        @Field("CompanyId") CompanyId: String?,
        @Field("branch_id") branch_id: String,
        @Field("PoiType") PoiType: String?,
        @Field("Action") Action: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?,
        @Field("EntityId") EntityId: String?,
    ): ApiResponse<ArrayList<POIItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyRights(
        @Field("UserId") UserId: Int,
        @Field("ScreenId") ScreenId: String,
        @Field("Action") Action: String,
        @Field("ScreenType") ScreenType: String,
        @Field("SubAction") SubAction: String,
        @Field("EntityId") EntityId: Int,
        @Field("is_from_alert") isFromAlert: Boolean
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * The result is a list, and an empty server list is a valid outcome that is separate from a
     * null response.
     */
    @POST("mobileservice?method=getAlertStatusReasons")
    suspend fun getAlertStatusReasons(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertSound")
    fun getAlertSound(@Field("user_id") UserId: Int): Observable<ApiResponse<ArrayList<NotificationSoundBean>>>

    /**
     * The returned AdasVideoItem carries whatever URL the server produced. This interface does no
     * URL handling of its own.
     */
    @POST("mobileservice?method=getTransformedVideoUrl")
    suspend fun getTransformedVideoUrl(@Body jsonObject: JsonObject): ApiResponse<AdasVideoItem>?

    @POST("mobileservice?method=validateExpression")
    suspend fun validateExpression(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @Multipart
    @POST("mobileservice?method=updateVehicleKycData")
    fun updateVehicleKycData(
        @Part("user_id") userId: Int,
        @Part("ProjectId") projectId: Int,
        @Part("vehicle_id") vehicleId: Int,
        @Part("address_proof_type") addressProofType: Int,
        @Part("address_proof_proof_no") addressProofNo: RequestBody,
        @Part("identity_proof_type") identityProofType: Int,
        @Part("identity_proof_proof_no") identityProofNo: RequestBody,
        @Part("vehicle_proof_type") vehicleProofType: Int,
        @Part("vehicle_proof_proof_no") vehicleProofNo: RequestBody,
        @Part addressProofFile: MultipartBody.Part?,
        @Part identityProofFile: MultipartBody.Part?,
        @Part vehicleProofFile: MultipartBody.Part?,
    ): Observable<ApiResponse<Any>>

    /**
     * These JSON-body endpoints return a loosely typed JsonObject or a nullable wrapper, so
     * callers have to read the fields they need by key.
     */
    @POST("mobileservice?method=downloadFormData")
    suspend fun downloadFormData(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=saveUserCustomization")
    suspend fun saveUserCustomization(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getMiniReminderType")
    suspend fun getMiniReminderType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ReminderTypeItem>>?

    @POST("mobileservice?method=getBatteryFaultReport ")
    suspend fun getBatteryFaultReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryFaultSummaryItem>>?

    @POST("mobileservice?method=getUserDashboardWidgetRights")
    suspend fun getUserDashboardWidgetRights(@Body feedbackData: JsonObject): ApiResponse<WidgetRightsItem>?

    @POST("mobileservice?method=getInspectionSubmission")
    suspend fun getInspectionSubmission(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getVehicleGeofenceTripDetail")
    suspend fun getVehicleGeofenceTripDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BaseLocationTripDetailItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getTripDetail")
    suspend fun getTripDetail(
        @Field("UserId") UserId: Int,
        @Field("vehicle_id") vehicle_id: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") Action: String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("SubAction") SubAction: String,
        @Field("EntityId") EntityId: Int,
        @Field("trip_calculation_for") trip_calculation_for: String
    ): ApiResponse<ArrayList<TripListItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getSingleVehicleLiveData")
    suspend fun getSingleVehicleLiveData(@Field("vehicle_id") userId: Int): ApiResponse<LiveVehicleResponse>?

    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleHistoryData")
    suspend fun getScheduleHistoryData(
        @Field("user_id") user_id: Int,
        @Field("schedule_command_id") schedule_command_id: Int,
        @Field("from_date") from_date: String?,
        @Field("to_date") to_date: String?
    ): ApiResponse<ArrayList<ScheduleCommandHistoryItem>>?

    @POST("mobileservice?method=getObjectTireEventSummaryReport")
    suspend fun getObjectTireEventSummaryReport(@Body vehicleTireEventsObject: JsonObject): ApiResponse<ArrayList<TireEventsModel>>?

    @POST("mobileservice?method=getSWMAllJobData")
    fun getSwmAllJobData(@Body jsonObject: JsonObject): Observable<ApiResponse<JobLiveTrackingItems>>

    /**
     * ApiResponse<Any> leaves the payload untyped, so only the wrapper fields can be relied on
     * without a cast.
     */
    @POST("mobileservice?method=setUserMapType")
    suspend fun setUserMapType(@Body jsonObject: JsonObject): ApiResponse<Any>?

    @POST("mobileservice?method=getCompanyDetail")
    suspend fun getCompanyDetail(@Body jsonObject: JsonObject): ApiResponse<AddEditCompanyItem>?

    @POST("mobileservice?method=getActivityList")
    suspend fun getActivityList(@Body jsonObject: JsonObject): ApiResponse<SingleVehicleOptionItem>?

    @POST("mobileservice?method=getSchoolDetails")
    suspend fun getSchoolDetails(@Body jsonObject: JsonObject): ApiResponse<SchoolDetailModel>?

    @POST("mobileservice?method=getElockViolationDetail")
    suspend fun getElockViolationDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ViolationDetailItem>>?

    @POST("mobileservice?method=getSchoolBusActualTripSummaryStartAndEndCode")
    suspend fun getSchoolBusActualTripSummaryStartAndEndCode(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripStatusItem>>?

    @POST("mobileservice?method=getAcMisUsedWidgetData")
    suspend fun getAcMisUsedWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @FormUrlEncoded
    @POST("mobileservice?method=getInvoiceBillData")
    fun getInvoiceBillData(
        @Field("UserId") userId: Int,
        @Field("Invoice_no") invoiceNo: Int,
        @Field("out_side_geofence_vehicle_id") vehicleId: String
    ): Observable<ApiResponse<InvoiceDataModel>>

    /**
     * This returns a Single because one request yields one result. All nullable fields are dropped
     * from the form when null. Mode, Action, EntityId, ScreenId, ScreenType and geofence_type_id
     * are non-null and therefore always sent. group_id is always sent as a number.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addNewGeofenceData")
    fun addNewGeofenceData(
        @Field("UserId") UserId: Int,
        @Field("GeofenceName") GeofenceName: String?,
        @Field("GeofenceAccess") GeofenceAccess: String?,
        @Field("Description") Description: String?,
        @Field("Tolerance") Tolerance: String?,
        @Field("GeofencePoint") GeofencePoint: String?,
        @Field("GeofenceType") GeofenceType: String?,
        @Field("Region") Region: String?,
        @Field("GeofenceID") GeofenceID: String?,
        @Field("CompanyId") CompanyId: String?,
        @Field("Mode") Mode: String,
        @Field("geofence_color_code") geofence_color_code: String?,
        @Field("group_id") group_id: Int,
        @Field("group_name") group_name: String?,
        @Field("Action") Action: String,
        @Field("SubAction") SubAction: String?,
        @Field("EntityId") EntityId: String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("geofence_category_id") geofence_category_id: String?,
        @Field("geofence_type_id") geofence_type_id: String,
        @Field("contact_no") contact_no: String?,
        @Field("address") addressValue: String?,
        @Field("ResellerId") ResellerId: String?
    ): Single<ApiResponse<Any>>

    /**
     * The OTP payload goes in the JSON body rather than the query string, so it does not appear in
     * the request URL.
     */
    @POST("mobileservice?method=authenticateOTP")
    suspend fun authenticateOtp(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getTrips")
    suspend fun getTrips(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @POST("mobileservice?method=getSmartWasteCheckPointStatus")
    suspend fun getSmartWasteCheckPointStatus(@Body jsonObject: JsonObject): ApiResponse<JobStatusItem>?

    @POST("mobileservice?method=addAlertComment")
    suspend fun addAlertComment(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getStateList")
    suspend fun getStateList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getPOISummaryFilterData")
    suspend fun getPoiSummaryFilterData(@Field("UserId") user_id: Int): ApiResponse<ArrayList<POITypeBean>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripData")
    fun getClassifyTripData(
        @Field("imei_no") imei_no: Long,
        @Field("trip_id") trip_id: Int,
        @Field("location") location: String,
        @Field("user_id") user_id: Int,
        @Field("project_id") project_id: Int
    ): Observable<ApiResponse<TripClasiificationDetailItem>>

    /**
     * Each subscription to this Observable issues a fresh HTTP request. Sharing one subscription
     * avoids duplicate calls.
     */
    @POST("mobileservice?method=getFindNearByData")
    fun getFindNearByData(@Body findByVehicle: JsonObject): Observable<ApiResponse<ArrayList<FindNearByVehicle>>>

    /**
     * This returns the same WidgetBean type as the other widget endpoints, so the same parsing
     * code can consume it.
     */
    @POST("mobileservice?method=getStayAwayZoneWidgetData")
    suspend fun getStayAwayZoneWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getVehicleToolTipDataForMobile")
    fun getVehicleToolTipDataForMobile2(@Body jsonObject: JsonObject): Observable<ApiResponse<TooltipBeanV2>>

    /**
     * The maintenance filter is carried entirely by the JSON body. An empty result list means no
     * vehicle matched.
     */
    @POST("mobileservice?method=getVehicleByMaintenance")
    fun getVehicleByMaintenance(@Body vehicleBymaintenanceDataJson: JsonObject): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * This endpoint expects "userId" in camel case, unlike the "UserId" used elsewhere. Form keys
     * are case-sensitive. When reseller_id or SubResellerId is null, that key is left out.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun getCompany(
        @Field("userId") UserId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") SubResellerId: String?
    ): ApiResponse<ArrayList<CompanyDataItem>>?

    @POST("mobileservice?method=getParentNotificationSummaryData")
    suspend fun getParentNotificationSummaryData(@Body parentNotificationSummaryJson: JsonObject): ApiResponse<ArrayList<ParentNotificationItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    fun getRentChargesForInvoice(
        @Field("UserId") user_id: Int,
        @Field("vehicle_id") vehicleId: String,
        @Field("type") rentType: String,
        @Field("calculate_for_invoice") calculate_for_invoice: Boolean,
        @Field("invoice_no") invoice_no: Int,
        @Field("return_time") return_time: String,
        @Field("rent_time") rent_time: String,
        @Field("duration_date") duration_date: String,
        @Field("initial_payment") initial_payment: Double,
        @Field("duration") duration: String,
    ): Observable<ApiResponse<VehicleRentItem>>

    /**
     * The IMEI is a Long because a 15-digit value such as 999,999,999,999,999 overflows Int, whose
     * maximum is 2,147,483,647. Long holds it easily, since its maximum is about 9.22 × 10^18.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    fun checkInventoryImeiAvailability(
        @Field("imei_no") imei: Long,
        @Field("subreseller_id") subreseller_id: String
    ): Observable<ApiResponse<SignUpItem>>

    /**
     * company_id and branch_id are non-null Strings and are always sent. The nullable audit
     * fields, from Action to EntityId, are left out when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceSummaryData")
    suspend fun getGeofenceSummaryData(
        @Field("UserId") UserId: Int,
        @Field("company_id") company_id: String,
        @Field("branch_id") branch_id: String,
        @Field("Action") Action: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?,
        @Field("EntityId") EntityId: String?,
    ): ApiResponse<ArrayList<GeofenceSummaryItem>>?

    @POST("mobileservice?method=saveUserWiseSensorPortsList")
    suspend fun saveUserWiseSensorPortsList(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureSummaryReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryTemperatureSummaryItem>>?

    @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureDetailReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryTemperatureDetailItem>>?

    @POST("mobileservice?method=getTrips")
    suspend fun getTripsDefault(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    fun addPoiData(
        @Field("CompanyId") CompanyId: String?,
        @Field("PoiTypeId") PoiTypeId: String?,
        @Field("PlaceName") PlaceName: String?,
        @Field("Description") Description: String?,
        @Field("Latitude") Latitude: String?,
        @Field("Longitude") Longitude: String?,
        @Field("Tolerance") Tolerance: String?,
        @Field("Mode") Mode: String?,
        @Field("PoiId") PoiId: String?,
        @Field("ResellerId") ResellerId: String?,
        @Field("Action") Action: String?,
        @Field("EntityId") EntityId: String?,
        @Field("ScreenId") ScreenId: String?,
        @Field("ScreenType") ScreenType: String?,
        @Field("SubAction") SubAction: String?
    ): Single<ApiResponse<Any>>

    /**
     * vehicle_id is the only nullable field here. When it is null the key is omitted rather than
     * sent empty. Dates pass through as the caller formats them.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureSummaryReport")
    suspend fun getEngineTemperatureSummaryReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("Action") Action: String,
        @Field("SubAction") SubAction: String,
        @Field("ScreenId") ScreenId: String,
        @Field("ScreenType") ScreenType: String,
        @Field("EntityId") EntityId: Int,
    ): ApiResponse<ArrayList<EngineTempretureSummaryModel>>?

    @Multipart
    @POST("mobileservice?method=saveRentInvoice")
    fun saveRentInvoice(
        @Part("UserId") userId: Int,
        @Part file: MultipartBody.Part?,
        @Part("Name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("contact_no") contactNo: RequestBody,
        @Part("address") address: RequestBody,
        @Part("type") type: RequestBody,
        @Part("duration") duration: Int,
        @Part("charges") chargePerHourOrDayOrMonth: Double,
        @Part("initial_payment") initialPayment: Double,
        @Part("Id_proof") Id_proof: RequestBody,
        @Part("vehicle_id") vehicle_id: RequestBody,
        @Part("company_id") company_id: Int,
        @Part("out_side_geofence_vehicle_id") out_side_geofence_vehicle_id: RequestBody
    ): Observable<ApiResponse<VorGenerateInvoiceItem>>

    @GET
    fun fetchChannelStatusXml(@Url url: String): Observable<ChannelStatusXML>

    /**
     * An empty fuel-type list is a valid response and is separate from a null result.
     */
    @POST("mobileservice?method=getFuelType")
    suspend fun getFuelType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?
}
