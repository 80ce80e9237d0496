package welratec.trakzee.remote

import com.google.gson.JsonObject

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.DayWiseDistanceItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DigitalPortFuelDetailsItem
import welratec.trakzee.models.ElockViolationBean
import welratec.trakzee.models.ExpenseChartItem
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.models.FuelExpenseDetailItem
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.GeofenceToGeofenceSummery
import welratec.trakzee.models.GeofenceTypeModel
import welratec.trakzee.models.GeofenceVehicle
import welratec.trakzee.models.ImmobilizeItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.models.LabelReportCustomizeBean
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LoadChartReportItem
import welratec.trakzee.models.MaintenanceModeItem
import welratec.trakzee.models.ObjectDetailItem
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.PortDataBean
import welratec.trakzee.models.RPMStatusItem
import welratec.trakzee.models.RenameLabelModel
import welratec.trakzee.models.SchoolLiveTripDetailItem
import welratec.trakzee.models.SendCommandSummaryItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.TemperatureGraphModel
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.models.TodayJobStatusDetailItem
import welratec.trakzee.models.TodaysJobWasteSummaryItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripAttendanceDetailItem
import welratec.trakzee.models.TripJobData
import welratec.trakzee.models.WelratecTicket
import welratec.trakzee.models.UnplannedUsageSummaryItem
import welratec.trakzee.models.VorGenerateInvoiceItem
import welratec.trakzee.models.VorVehicleUtilizationModel
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WorkHourDetailItem
import welratec.trakzee.models.WorkHourVsFuelMileageItem
import welratec.trakzee.reports.school.tripfailure.model.TripFailureDetailItem
import welratec.trakzee.vor.model.VehicleModelItem

/**
 * Every endpoint posts to the same relative path and picks the server method through the "method"
 * query parameter. Retrofit resolves this path against the base URL, which must end in "/".
 * Suspend methods that return a body type throw HttpException on a non-2xx reply rather than
 * returning a wrapper.
 */
interface VtsService {

    @POST("mobileservice?method=getSensorPortsList")
    suspend fun getSensorPorts(): ApiResponse<ArrayList<PortDataBean>>

    /**
     * Report endpoints decode into ReportApiWrapper rather than ApiResponse. Swapping the wrapper
     * type changes how Gson maps the response body.
     */
    @POST("mobileservice?method=getSchoolBusUnplandeUsageSummaryStartAndEndCode")
    suspend fun getSchoolBusUnplannedUsageSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<UnplannedUsageSummaryItem>>

    @POST("mobileservice?method=getTemperatureChartData")
    suspend fun getTemperatureChartData(@Body jsonObject: JsonObject): ApiResponse<TemperatureGraphModel>

    @POST("mobileservice?method=getGeofenceGroupData")
    suspend fun getGeofenceGroupData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("mobileservice?method=getCurrencyUnit")
    suspend fun getCurrencyUnit(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * This returns an RxJava Observable, so Retrofit needs an RxJava call adapter registered or
     * the call cannot be created. The Observable is cold: nothing is sent until subscription, and
     * every subscribe, retry or resubscribe posts again.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=sendEmailInvoice")
    fun sendEmailInvoice(
        @Field("UserId") userId: Int,
        @Field("email") email: String,
        @Field("invoice_no") invoiceNumber: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Form fields are sent with the key spelled exactly as annotated. A null value, such as
     * VehicleId here, drops the field entirely instead of sending it empty. Int values go out
     * through toString, so EntityId 7 becomes "7".
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageDetailReport")
    suspend fun getFuelUsageDetailReport(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: String?,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelUsageDetailItem>>

    @POST("mobileservice?method=saveVehicleData")
    suspend fun saveVehicleData(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getFuelWidgetData")
    suspend fun getFuelWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getUserCompany")
    suspend fun getUserCompany(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("mobileservice?method=getIvrProvider")
    suspend fun getIvrProvider(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getDigitalPortFuelDailySummary")
    suspend fun getDigitalPortFuelDailySummary(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<DigitalPortFuelDetailsItem>>

    @POST("mobileservice?method=getExpenseChartData")
    suspend fun getExpenseChartData(@Body jsonObject: JsonObject): ApiResponse<ExpenseChartItem>

    @FormUrlEncoded
    @POST("mobileservice?method=getUserDefinedLabels")
    suspend fun getUserDefinedLabels(@Field("UserId") userId: Int): ApiResponse<ArrayList<RenameLabelModel>>

    /**
     * With Any as the payload type, Gson decodes the data into maps, lists, strings or booleans.
     * Every JSON number comes back as a Double, so 3 arrives as 3.0.
     */
    @POST("mobileservice?method=setReportViewSelection")
    suspend fun setReportViewSelection(@Body jsonObject: JsonObject): ApiResponse<Any>

    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    suspend fun getHelpVideo(
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
        @Field("screen_id") screenId: Int,
        @Field("language_code") languageCode: String
    ): ApiResponse<JsonObject>

    @POST("mobileservice?method=getTariffWidgetData")
    suspend fun getTariffWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getTripFailedDetailBusData")
    suspend fun getTripFailedDetailBusData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<TripFailureDetailItem>>

    @POST("mobileservice?method=getCompanyBranchWiseTripsInArray")
    suspend fun getCompanyBranchWiseTripsInArray(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TripJobData>>

    @POST("mobileservice?method=getGeofenceVehicleList")
    suspend fun getGeofenceVehicleList(@Body geofenceVehicle: JsonObject): ApiResponse<GeofenceVehicle>

    @POST("mobileservice?method=getSWMVehicleJobDetailSummary")
    suspend fun getSWMVehicleJobDetailSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectDetailItem>>

    /**
     * RequestParam is serialized as the JSON body by the converter, in the same way as the
     * JsonObject bodies.
     */
    @POST("mobileservice?method=getSmartBusTripData")
    suspend fun getSmartBusTripData(@Body param: RequestParam): ApiResponse<SchoolLiveTripDetailItem>

    @POST("mobileservice?method=getRunningTripWidgetData")
    suspend fun getRunningTripWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getInactiveAlertWidgetData")
    suspend fun getInactiveAlertWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Every field except TireId is nullable. Any of them that is null is left out of the form
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireEventDetail")
    suspend fun getTireEventDetail(
        @Field("TireId") tireId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<TireEventDetailItem>>

    /**
     * Within this one form, the date, user and vehicle keys are snake_case while Action,
     * SubAction, ScreenId, ScreenType and EntityId are PascalCase. Keys differ between methods too
     * (UserId, user_id, userId), so field names cannot be copied from one method to another.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventSummaryReport")
    suspend fun getFuelEventSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelEventSummaryItem>>

    /**
     * The request is made when the Observable is subscribed, not when this method is called.
     */
    @POST("mobileservice?method=getGeofenceTypeData")
    fun getGeofenceTypeData(@Body jsonObject: JsonObject): Observable<ApiResponse<ArrayList<GeofenceTypeModel>>>

    @POST("mobileservice?method=getOverstayStatus")
    suspend fun getOverstayStatus(): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * AdminId and ResellerId are omitted when null, so only the fields that are set reach the
     * server.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubReseller")
    suspend fun getSubReseller(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String?,
        @Field("ResellerId") resellerId: String?
    ): ApiResponse<ArrayList<SubResellerItem>>

    @POST("mobileservice?method=getTollTravelDistanceSummary")
    suspend fun getTollTravelDistanceSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TollDistanceItem>>

    @POST("mobileservice?method=getDocumentType")
    suspend fun getDocumentType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("mobileservice?method=getElockViolation")
    suspend fun getElockViolation(@Body jsonObject: JsonObject): ApiResponse<ElockViolationBean>

    @POST("mobileservice?method=getSWMTodayJobSummary")
    suspend fun getSWMTodayJobSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TodaysJobWasteSummaryItem>>

    @POST("mobileservice?method=getSendCommandData")
    suspend fun getSendCommandData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<SendCommandSummaryItem>>

    @POST("mobileservice?method=getSchoolBusTripAttendanceDetailStartAndEndCode")
    suspend fun getSchoolBusTripAttendanceDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripAttendanceDetailItem>>

    @POST("mobileservice?method=getRPMStatusReport")
    suspend fun getRPMStatusReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RPMStatusItem>>

    /**
     * Each subscription to this Observable posts a new request. Repeated tracking calls therefore
     * come from resubscribing, not from a single stream.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    fun getLiveTrackingData(
        @Field("UserId") userId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?,
        @Field("ProjectName") projectName: String
    ): Observable<ApiResponse<LiveTrackingItems>>

    @POST("mobileservice?method=getUnplannedTripWidgetData")
    suspend fun getUnplannedTripWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=getDaywiseDistanceOverview")
    suspend fun getDaywiseDistanceOverview(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<DayWiseDistanceItem>>

    @POST("mobileservice?method=getVehicleToolTipDataForMobile")
    fun getVehicleToolTipDataForMobile(@Body jsonObject: JsonObject): Observable<ApiResponse<TooltipBean>>

    @POST("mobileservice?method=getUserMaintenanceType")
    suspend fun getUserMaintenanceType(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("mobileservice?method=getTrakzeeJobCheckPointStatusReport")
    suspend fun getTrakzeeJobCheckPointStatusReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<TodayJobStatusDetailItem>>

    @POST("mobileservice?method=generateOtpForDeleteAuthentication")
    suspend fun generateOtpForDeleteAuthentication(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * If alertId is null, AlarmSpecificationId is omitted from the form instead of being sent
     * empty.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEditAlertData")
    fun getEditAlertData(
        @Field("UserId") userId: Int,
        @Field("AlarmSpecificationId") alertId: String?
    ): Observable<ApiResponse<AddAlertSaveBean>>

    @POST("mobileservice?method=getWorkHourVsFuelMileage")
    suspend fun getWorkHourVsFuelMileage(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<WorkHourVsFuelMileageItem>>

    @POST("mobileservice?method=getLoadChartData")
    suspend fun getLoadChartData(@Body jsonObject: JsonObject): ApiResponse<LoadChartReportItem>

    @POST("mobileservice?method=getScheduleReportStatusWidgetData")
    suspend fun getScheduleReportStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    @POST("mobileservice?method=getTickets")
    suspend fun getTickets(@Body dataJson: JsonObject): ApiResponse<WelratecTicket>

    /**
     * In a multipart request each part is its own body. Int and Double parts are not RequestBody,
     * so the registered converter encodes them; with Gson, 5 is sent as "5" and 12.0 as "12.0",
     * both with a JSON content type. String values arrive as prebuilt RequestBody, so the caller
     * chooses their media type. Part names are sent exactly as written.
     */
    @Multipart
    @POST("mobileservice?method=saveEditRentInvoice")
    fun saveEditRentInvoice(
        @Part("invoice_number") invoiceNumber: Int,
        @Part("rent_time") rentTime: RequestBody,
        @Part("return_time") returnTime: RequestBody,
        @Part("total_amount") totalAmount: Double,
        @Part("vehicle_data") vehicleData: RequestBody,
        @Part("company_logo_image_id") companyLogoImageId: Int,
        @Part("address") address: RequestBody,
        @Part("initial_rent_duration") initialRentDuration: RequestBody,
        @Part("tax") tax: Double,
        @Part("type") type: RequestBody,
        @Part("travel_duration") travelDuration: RequestBody,
        @Part("charges") charges: Double,
        @Part("contact_no") contactNo: RequestBody,
        @Part("diffrence_amount") diffrenceAmount: Double,
        @Part("name") name: RequestBody,
        @Part("initial_payment") initialPayment: Double,
        @Part("no_of_vehicles") noOfVehicles: Int,
        @Part("email") email: RequestBody,
        @Part("travel_distance") travelDistance: RequestBody,
        @Part("vehicle_name") vehicleName: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part("duration") duration: RequestBody,
    ): Observable<ApiResponse<VorGenerateInvoiceItem>>

    @POST("mobileservice?method=getResponseOfVehicleActivationCommand")
    suspend fun getResponseOfVehicleActivationCommand(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=dashboardExpense")
    suspend fun dashboardExpense(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * The user, date and vehicle keys here are lower camel case, unlike the PascalCase UserId used
     * by other forms.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveSummary")
    suspend fun getInactiveSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIdS: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<InactiveSummaryItem>>

    @POST("mobileservice?method=getTankType")
    suspend fun getTankType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    @POST("mobileservice?method=getSwapIconList")
    suspend fun getSwapIconList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectItem>>

    /**
     * This has no parameters, so it is sent as a POST with an empty body. The request runs once
     * per subscription.
     */
    @POST("mobileservice?method=getVehicleModel")
    fun getVehicleModel(): Observable<ApiResponse<VehicleModelItem>>

    /**
     * vehicleId is a non-null Int here, so the field is always sent. EntityId, in contrast, is
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelExpenseDetailData")
    suspend fun getFuelExpenseDetailData(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String?,
    ): ApiResponse<ArrayList<FuelExpenseDetailItem>>

    @POST("mobileservice?method=getMobileTooltipData")
    suspend fun getMobileTooltipData(@Body jsonObject: JsonObject): ApiResponse<TooltipBeanV2>

    @POST("mobileservice?method=getMaintenanceMode")
    fun getMaintenanceMode(@Body maintenanceTypeJson: JsonObject): Observable<ApiResponse<ArrayList<MaintenanceModeItem>>>

    @POST("mobileservice?method=getImmobilizeOverview")
    suspend fun getImmobilizeOverview(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<ImmobilizeItem>>

    @POST("mobileservice?method=getGeofenceToGeofenceTripSummary")
    suspend fun getGeofenceToGeofenceTripSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<GeofenceToGeofenceSummery>>

    @POST("mobileservice?method=getTrakzeeWorkHourReportDetail")
    suspend fun getTrakzeeWorkHourReportDetail(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<WorkHourDetailItem>>

    @POST("mobileservice?method=getDateFormatList")
    suspend fun getDateFormatList(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization(
        @Body jsonObject: JsonObject
    ): ApiResponse<LabelReportCustomizeBean>

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleUtilization")
    fun getVehicleUtilization(
        @Field("UserId") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorVehicleUtilizationModel>>>

    @POST("mobileservice?method=getVehicleMaintenanceDate")
    fun getVehicleMaintenanceDate(@Body maintenanceDate: JsonObject): Observable<ApiResponse<JsonObject>>

    @POST("mobileservice?method=getVehicleAlertDetail")
    suspend fun getVehicleAlertDetail(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<AlertDetailCardItem>>

}
