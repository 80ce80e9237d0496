package welratec.trakzee.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.BatteryFaultDetailItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CommandHistory
import welratec.trakzee.models.DashboardSOCBean
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.ESimDataModel
import welratec.trakzee.models.ElockHistory
import welratec.trakzee.models.EmergencyBusListItem
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.FenceTripSummery
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.models.FuelDashboardItem
import welratec.trakzee.models.FuelDrainGraphModel
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.models.GeofenceCategoryModel
import welratec.trakzee.models.InspectionSummaryBean
import welratec.trakzee.models.JobDetailSummaryItem
import welratec.trakzee.models.JobFilterModel
import welratec.trakzee.models.ObjectGroupItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PrimaryObjectItem
import welratec.trakzee.models.ShareJobItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.TireBrandFilterItem
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TrailerActivityDetailItem
import welratec.trakzee.models.TripEVDetailItem
import welratec.trakzee.models.TripEVSummaryItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.models.VehicleHaltAreaWidgetBean
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.vor.model.RentDetailItem

// Retrofit endpoints of the mobile service: digital port, fuel, trip, stop, POI, tire, alert,
// job and widget data.
interface VtsService {

    /**
     * Form-encoded request: a null vehicleIds or propertyId drops that field from the body instead
     * of sending an empty value. Field keys go out exactly as written, and their casing differs
     * between endpoints ("UserId", "userId", "user_id"), so keep each key as it is when copying
     * parameters between methods.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortDetail")
    suspend fun getDigitalPortDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleIds: Int?,
        @Field("PropertyId") propertyId: String?,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DigitalPortDetailItem>>?

    @POST("mobileservice?method=getUserCustomization")
    suspend fun getUserCustomization(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    @POST("mobileservice?method=getFuelLevelChartData")
    suspend fun getFuelLevelChartData(@Body jsonObject: JsonObject): ApiResponse<FuelDrainGraphModel>

    /**
     * The function name drops "Widget"; the server method name in the query string is what selects
     * the handler.
     */
    @POST("mobileservice?method=getImmobilizeConfigWidgetData")
    suspend fun getImmobilizeConfigData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    @POST("mobileservice?method=setSortedObdConfig")
    suspend fun setSortedObdConfig(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * For suspend calls, a non-2xx status throws HttpException rather than returning an
     * ApiResponse. Callers need a try/catch around these calls.
     */
    @POST("mobileservice?method=getFuelDashboard")
    suspend fun getFuelDashboard(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelDashboardItem>>?

    @POST("mobileservice?method=getTripVsTimeWidgetData")
    suspend fun getTripVsTimeWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * The request keys live only in the caller-built JsonObject. Nothing here checks them.
     */
    @POST("mobileservice?method=getObjectGroupData")
    suspend fun getObjectGroupData(@Body param: JsonObject): ApiResponse<ArrayList<ObjectGroupItem>>

    /**
     * eSIM data is decoded into ESimDataModel; the nullable return type lets callers treat a
     * missing result as absent.
     */
    @POST("mobileservice?method=getEsimData")
    suspend fun getEsimData(@Body jsonObject: JsonObject): ApiResponse<ESimDataModel>?

    @POST("mobileservice?method=getFleetWorkLoadWidgetData")
    suspend fun getFleetWorkLoadWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Sharing a job is a write. Calling it again sends another share request.
     */
    @POST("mobileservice?method=shareJob")
    suspend fun shareJob(@Body jsonObject: JsonObject): ApiResponse<ShareJobItem>?

    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentDetailReport")
    fun getVehicleOnRentDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("company_id") companyId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<RentDetailItem>>

    /**
     * Dashboard widgets in this interface share the WidgetBean response type. Only the server
     * method differs between them.
     */
    @POST("mobileservice?method=getAlertCountWidgetData")
    suspend fun getAlertCountWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Observable return types need an RxJava call adapter registered on the Retrofit instance.
     * Nothing is sent until the Observable is subscribed, and each subscription sends the request
     * again.
     */
    @POST("mobileservice?method=saveTooltipCustomization")
    fun saveTooltipCustomization(@Body jsonObject: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Ranking widget of vehicles by alerts; the response is WidgetBean.
     */
    @POST("mobileservice?method=getVehicleWithMoreAlertsWidgetData")
    suspend fun getVehicleWithMoreAlertsWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * The parameter named mode is sent under the key "trip_calculation_for", and vehicle ids go as
     * one string under "vehicleId", not the "vehicle_id" used by getFuelTripDetail.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripSummary")
    suspend fun getFuelTripSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("trip_calculation_for") mode: String,
        @Field("fuel_calculation_mode") fuelCalculationMode: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelTripSummaryItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    fun getHelpVideo(
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
        @Field("screen_id") screenId: Int,
        @Field("language_code") languageCode: String
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Live tracking data is decoded into TooltipBeanV2.
     */
    @POST("mobileservice?method=getVehicleLiveTrackingData")
    suspend fun getVehicleLiveTrackingData(@Body jsonObject: JsonObject): ApiResponse<TooltipBeanV2>

    /**
     * Calls the same server method as getBatteryTripSummary. Only the request body and the
     * declared item type differ, so Gson maps the response to TripEVDetailItem here and to
     * TripEVSummaryItem there. A body that asks for one shape while the other type is declared
     * leaves fields unmapped.
     */
    @POST("mobileservice?method=getBatteryTripReport")
    suspend fun getBatteryTripDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TripEVDetailItem>>

    /**
     * Job detail summary rows are decoded into JobDetailSummaryItem.
     */
    @POST("mobileservice?method=getSWMJobDetailSummary")
    suspend fun getSWMJobDetailSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<JobDetailSummaryItem>>

    /**
     * Rights and config come back as a raw JsonObject, so the caller reads keys by name.
     */
    @POST("mobileservice?method=getTrakzeeToolTipWidgetRightsAndConfig")
    suspend fun getTrakzeeToolTipWidgetRightsAndConfig(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Driver behaviour widget; same response type as the alert count widget.
     */
    @POST("mobileservice?method=getDriverBehaviorWidgetData")
    suspend fun getDriverBehaviorWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Write call: the change takes effect on the server when the request succeeds, with no local
     * state updated here.
     */
    @POST("mobileservice?method=saveChangeTimeDetail")
    suspend fun saveChangeTimeDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Command log entries map to CommandHistory.
     */
    @POST("mobileservice?method=getDeviceCommunicationLog")
    suspend fun getDeviceCommunicationLog(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CommandHistory>>

    /**
     * Sends an activation command to a vehicle. Repeating the call sends the command again.
     */
    @POST("mobileservice?method=sendVehicleActivationCommand")
    suspend fun sendVehicleActivationCommand(@Body jsonObject: JsonObject): ApiResponse<DefaultItem>

    /**
     * Cold Observable: subscribing twice saves the parking state twice.
     */
    @POST("mobileservice?method=setParking")
    fun setParking(@Body parkingJson: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Shift list items reuse SpinnerItem so they can feed a picker directly.
     */
    @POST("mobileservice?method=getShiftList")
    suspend fun getShiftList(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Widget for points not allocated; the response shape is shared with the other widgets.
     */
    @POST("mobileservice?method=getPointNotAllocatedWidgetData")
    suspend fun getPointNotAllocatedWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * driverIds and selectionOn are optional; when null they are left out of the body. PoiTypeId
     * is always sent as a number.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOISummaryData")
    suspend fun getTrakzeePOISummaryData(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: String?,
        @Field("PoiTypeId") poiTypeId: Int,
        @Field("driver_ids") driverIds: String?,
        @Field("selection_on") selectionOn: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<POISummaryItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getTimeZoneData")
    suspend fun getTimeZoneData(@Field("UserId") userId: Int): ApiResponse<ArrayList<DeviceTimezoneItem>>?

    @POST("mobileservice?method=getSOCStatus")
    suspend fun getSOCStatus(@Body jsonObject: JsonObject): ApiResponse<DashboardSOCBean>?

    @POST("mobileservice?method=getFuelEconomySummary")
    suspend fun getFuelEconomySummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelEconomySummaryItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    suspend fun getBranchData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
    ): ApiResponse<ArrayList<BranchItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertGeofenceData")
    fun getAlertGeofenceData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("alert_type_id") alertTypeId: Int,
    ): Observable<ApiResponse<ArrayList<AlertGeofenceBean>>>

    /**
     * Payment vehicle data arrives as one PaymentVehicleItem, not a list.
     */
    @POST("mobileservice?method=getPaymentVehicle")
    suspend fun getPaymentVehicle(@Body jsonObject: JsonObject): ApiResponse<PaymentVehicleItem>?

    @POST("mobileservice?method=resendOTP")
    suspend fun resendOTP(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getInspectionSummary")
    suspend fun getInspectionSummary(@Body jsonObject: JsonObject): ApiResponse<InspectionSummaryBean>

    /**
     * Summary per vehicle of ADAS/DMS events, decoded as a list of AdasDmsObjectSummaryItem.
     */
    @POST("mobileservice?method=getSummaryVehicleEvent")
    suspend fun getSummaryVehicleEvent(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>?

    @POST("mobileservice?method=getEmergencyTripWidgetData")
    suspend fun getEmergencyTripWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * The whole schedule goes in one form field, "data", so the caller must serialise it to a
     * string first. The payload is typed Any, so Gson decodes it into maps and lists, not a model.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveSchedule")
    fun saveSchedule(@Field("data") data: String): Observable<ApiResponse<Any>>

    /**
     * This endpoint expects the user id under lowercase "userId", unlike the "UserId" key used by
     * the fuel and POI summaries.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageSummary")
    suspend fun getStopPageSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<StopSummaryItem>>?

    @POST("mobileservice?method=getEmergencyVehicles")
    suspend fun getEmergencyVehicles(@Body jsonObject: JsonObject): ApiResponse<ArrayList<EmergencyBusListItem>>

    /**
     * The trailing comma after the only parameter is allowed in Kotlin and changes nothing in the
     * request.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireBrandData")
    suspend fun getTireBrandData(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<TireBrandFilterItem>>?

    @POST("mobileservice?method=getGeofenceTripReportData")
    suspend fun getGeofenceTripReportData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FenceTripSummery>>

    /**
     * Unlike the other report calls, this one sends no user id; scope comes from CompanyId and
     * branch_id. branchId is required, and the nullable fields are left out when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireStatusData")
    suspend fun getTireStatusData(
        @Field("CompanyId") companyId: String?,
        @Field("branch_id") branchId: String,
        @Field("TireBrand") tireId: Int,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<TireStatusItem>>

    /**
     * E-lock history entries are decoded straight into ElockHistory with no extra paging fields.
     */
    @POST("mobileservice?method=getElockHistory")
    suspend fun getElockHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ElockHistory>>?

    @POST("mobileservice?method=getBatteryTripReport")
    suspend fun getBatteryTripSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TripEVSummaryItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceCategories")
    fun getGeofenceCategories(
        @Field("user_id") userId: Int
    ): Observable<ApiResponse<ArrayList<GeofenceCategoryModel>>>

    /**
     * Same widget response shape as getImmobilizeConfigData, but a different server method.
     */
    @POST("mobileservice?method=getImmobilizePortWidgetData")
    suspend fun getImmobilizePortWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Sends the fuel-consumption filter JSON unchanged; the body name has no effect on the
     * request.
     */
    @POST("mobileservice?method=getTrakzeeFuelConsumption")
    suspend fun getTrakzeeFuelConsumption(@Body fuelConsumptionJson: JsonObject): ApiResponse<ArrayList<FuelConsumptionItem>>?

    @POST("mobileservice?method=getSWMVehicleHaltArea")
    suspend fun getSWMVehicleHaltArea(@Body jsonObject: JsonObject): ApiResponse<VehicleHaltAreaWidgetBean>

    /**
     * Fuel sources reuse DefaultItem, the same type as the activation-command reply.
     */
    @POST("mobileservice?method=getFuelSources")
    suspend fun getFuelSources(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getCardViewAlertData")
    suspend fun getCardViewAlertData(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AlertSummaryCardItem>>

    /**
     * Filter options for job screens come back as JobFilterModel entries.
     */
    @POST("mobileservice?method=getSWMFilter")
    suspend fun getSWMFilter(@Body jsonObject: JsonObject): ApiResponse<ArrayList<JobFilterModel>>

    /**
     * The speed-versus-distance chart uses WidgetBean, not a chart-specific model.
     */
    @POST("mobileservice?method=getSpeedVsDistance")
    suspend fun getSpeedVsDistance(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Primary objects are returned as a list, which may be empty when nothing matches.
     */
    @POST("mobileservice?method=getPrimaryObjectList")
    suspend fun getPrimaryObjectList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<PrimaryObjectItem>>

    /**
     * The only endpoint here that takes a RequestParam body and returns ReportApiWrapper instead
     * of ApiResponse. Callers must unwrap it differently from the other report calls.
     */
    @POST("mobileservice?method=getTrailerActivityDetailResponse")
    suspend fun getTrailerActivityDetailResponse(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TrailerActivityDetailItem>>

    /**
     * Nullable return on a widget call, unlike the other widget endpoints here.
     */
    @POST("mobileservice?method=getTrailerAllocationWidgetData")
    suspend fun getTrailerAllocationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @GET("https://build.example:8443/CERP/jsp/GetHubspotID.jsp")
    suspend fun getHubspotId(@Query("customer_name") name: String): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getVehicleTirePressureReport")
    suspend fun getVehicleTirePressureReport(@Body param: JsonObject): ApiResponse<ArrayList<ObjectTirePressureSummaryItem>>

    /**
     * The server method is "vehicleCostReport", not the Kotlin function name. Search by the query
     * string when tracing this call.
     */
    @POST("mobileservice?method=vehicleCostReport")
    suspend fun getVehicleCostReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VehicleCostSummaryItem>>

    /**
     * Abnormal fuel events are summarised per item in FuelAbnormalSummaryItem.
     */
    @POST("mobileservice?method=getFuelAbnormalSummary")
    suspend fun getFuelAbnormalSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelAbnormalSummaryItem>>

    /**
     * Returns a Single, so the request runs once per subscription and delivers one value or an
     * error. A null alertId or entityId is left out of the form body, not sent blank.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun getAddAlertData(
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?,
        @Field("UserLoginId") userId: Int,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
    ): Single<ApiResponse<Any>>

    /**
     * Despite the parameter name, this only fetches the user's vehicles. It sends whatever
     * JsonObject the caller passes.
     */
    @POST("mobileservice?method=getUserVehicle")
    suspend fun getUserVehicle(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<VehicleItem>>

    /**
     * The server method is "expenseReport"; the function adds the "get" prefix.
     */
    @POST("mobileservice?method=expenseReport")
    suspend fun getExpenseReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseSummaryItem>>

    /**
     * The query string is sent exactly as written, including every character inside the quotes.
     */
    @POST("mobileservice?method=getBatteryFaultReport ")
    suspend fun getBatteryFaultReport2(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryFaultDetailItem>>

    /**
     * Takes a single numeric vehicle under "vehicle_id", while the summary endpoints take vehicle
     * ids as a string.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripDetail")
    suspend fun getFuelTripDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelTripListItem>>

}
