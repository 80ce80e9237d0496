package welratec.trakzee.remote

import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import welratec.trakzee.base.RequestParam
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AddCompanyItem
import welratec.trakzee.models.AddEditDriverItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.AuthenticationTypeItem
import welratec.trakzee.models.BaseLocationTripItem
import welratec.trakzee.models.BatteryChargeDischargeDetailItem
import welratec.trakzee.models.BatteryGraphModel
import welratec.trakzee.models.CanFuelConsumptionDetailItem
import welratec.trakzee.models.CanFuelConsumptionGraphModel
import welratec.trakzee.models.CitizenAnnouncementItemNew
import welratec.trakzee.models.DashboardStatusBean
import welratec.trakzee.models.DebitDetailItem
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.DriverJobDetailItem
import welratec.trakzee.models.DriverJobSummaryItem
import welratec.trakzee.models.EcoDrivingDetailItem
import welratec.trakzee.models.FindNearByAddress
import welratec.trakzee.models.FuelConsumptionFuelTypeItem
import welratec.trakzee.models.FuelExpenseSummaryItem
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.IconItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.InsideGeofenceItem
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobSummaryDetailItem
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.models.KYCProofCategoryItem
import welratec.trakzee.models.LabelReportCustomizeBean
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.ScheduleCommandItem
import welratec.trakzee.models.SendOtpToUserModel
import welratec.trakzee.models.ShareNearByLocationItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.TemperatureDailySummaryItem
import welratec.trakzee.models.TimeLineChartItem
import welratec.trakzee.models.UnitItem
import welratec.trakzee.models.UnplannedUsageDetailItem
import welratec.trakzee.models.VehicleDateDeactivation
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.reports.school.parentaccess.ParentAppUsageItem
import welratec.trakzee.reports.school.tripfailure.model.TripFailureItem

interface VtsService {
    /**
     * Digital Port Summary
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortSummary")
    suspend fun getDigitalPortSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIdS: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<DigitalPortSummaryItem>>

    /**
     * Debit summary report
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDebitReport")
    fun getDebitReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<DebitSummaryItem>>>

    @POST("mobileservice?method=sendOtpToUser")
    suspend fun sendOtpToUser(
        @Body jsonObject: JsonObject
    ): ApiResponse<SendOtpToUserModel>

    /**
     * AC Misused Summary
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedSummaryReport")
    suspend fun getAcMisusedSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ac_misuse_based_on") acMisuseBasedOn: String?,
        @Field("ac_misuse_duration") acMisuseDuration: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<AcMisusedSummaryItem>>

    /**
     * geta all mini reminder
     * @param jsonObject
     */
    @POST("mobileservice?method=getMiniReminder")
    suspend fun getMiniReminder(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ReminderOverviewItem>>

    /**
     * get fuel types
     * @param jsonObject
     */
    @POST("mobileservice?method=getFuelTypes")
    suspend fun getFuelTypes(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<FuelConsumptionFuelTypeItem>>

    /**
     * Geofence Summary
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceSummaryData")
    suspend fun getTrakzeeGeofenceSummaryData(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: String?,
        @Field("driver_ids") driverIds: String?,
        @Field("selection_on") selectionOn: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<GeofenceSummaryReportItem>>

    /**
     * get all jobs in listing
     * @param jsonObject
     */
    @POST("mobileservice?method=getSWMLiveTrackingJobData")
    suspend fun getSWMLiveTrackingJobData(
        @Body jsonObject: JsonObject
    ): ApiResponse<JobDetailItem>

    /**
     * get trip summary
     * @param jsonObject
     */
    @POST("mobileservice?method=getVehicleGeofenceTripSummary")
    suspend fun getVehicleGeofenceTripSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<BaseLocationTripItem>>

    /**
     * get driver rating
     * @param jsonObject
     */
    @POST("mobileservice?method=getDriverRatingADASEvents")
    suspend fun getDriverRatingADASEvents(
        @Body jsonObject: JsonObject
    ): ApiResponse<AdasDmsEventItem>

    /**
     * get widget data
     * @param jsonObject
     */
    @POST("mobileservice?method=getInactiveDeviceWidgetData")
    suspend fun getInactiveDeviceWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * Time Line Chart
     */
    @POST("mobileservice?method=getTimelineChartData")
    suspend fun getTimelineChartData(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<TimeLineChartItem>>

    /**
     * Driver Job Summary Report
     */
    @POST("mobileservice?method=getTrakzeeDriverJobSummaryReport")
    suspend fun getTrakzeeDriverJobSummaryReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<DriverJobSummaryItem>>

    /**
     * Temperature Summary
     */
    @POST("mobileservice?method=getTemperatureDailySummary")
    suspend fun getTemperatureDailySummary(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TemperatureDailySummaryItem>>

    /**
     * Fuel Expense Summary
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelExpenseSummaryData")
    suspend fun getFuelExpenseSummaryData(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<FuelExpenseSummaryItem>>

    // Clssify Manual Status
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun getClassifyTripStatus(
        @Field("imei_no") imeiNo: Long,
        @Field("trip_status") tripStatus: Int,
        @Field("location") location: String,
        @Field("trip_name") tripName: String,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * get zone over stay violation widget list
     * @param jsonObject
     */
    @POST("mobileservice?method=getZoneOverStayViolationWidgetData")
    suspend fun getZoneOverStayViolationWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * verify immobilize password
     * @param jsonObject
     */
    @POST("mobileservice?method=verifyImmobilizePassword")
    suspend fun verifyImmobilizePassword(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * get recording url
     * @param jsonObject
     */
    @POST("mobileservice?method=getRecordingUrl")
    suspend fun getRecordingUrl(
        @Body jsonObject: JsonObject
    ): ApiResponse<RecordingSummaryItem>

    /**
     * get driver registration detail
     * @param jsonObject
     */
    @POST("mobileservice?method=getTrakzeeDriverRegistrationDetail")
    suspend fun getTrakzeeDriverRegistrationDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<AddEditDriverItem>

    /**get AlertPOI Data
     * @param userId
     * @param companyId optional
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertPOIData")
    fun getAlertPOIData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): Observable<ApiResponse<ArrayList<AlertPOIBean>>>

    /**
     * Ignition Digital Port Detail Report
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortDetailReport")
    suspend fun getIgnitionDigitalPortDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<IgnitionDetailItem>>

    /**
     * Driver Job Detail Report
     */
    @POST("mobileservice?method=getTrakzeeDriverJobDetailReport")
    suspend fun getTrakzeeDriverJobDetailReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<DriverJobDetailItem>>

    /**
     * getCitizenAnnouncementDropDown
     */
    @POST("mobileservice?method=getCitizienAnnouncementDropDown")
    suspend fun getCitizenAnnouncementDropdown(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<CitizenAnnouncementItemNew>>

    /**
     * get all admin list of user
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdmin2(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<AdminItem>>

    /*
     * set user wise vehicle type icon
     */
    @POST("mobileservice?method=setUserWiseVehicleTypeIcon")
    suspend fun setUserWiseVehicleTypeIcon(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<IconItem>>

    /**
     * Debit detail report
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDebitDetailReport")
    fun getDebitDetailReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<ArrayList<DebitDetailItem>>>

    /**
     * ADAS Event Summary Report
     * @param user_id as userId
     * @param company_id as companyId
     * @param branch_id as branchId
     * @param driver_id as driverId
     * @param adas_event_id as adasEventId
     * @param from_date as fromDateTime
     * @param to_date as toDateTime
     * @param Action as action
     * @param ScreenId as screenId
     * @param ScreenType as screenType
     * @param SubAction as subAction
     * @param EntityId as entityId
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventSummary")
    suspend fun getAdasEventSummary(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("driver_id") driverId: String?,
        @Field("adas_event_id") adasEventId: String?,
        @Field("from_date") fromDateTime: String,
        @Field("to_date") toDateTime: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ADASSummaryModel>

    /**
     * get getUnwantedFleetUsage widget data
     * @param jsonObject
     */
    @POST("mobileservice?method=getUnwantedFleetUsage")
    suspend fun getUnwantedFleetUsage(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * save User feedback
     */
    @POST("mobileservice?method=saveUserFeedBack")
    suspend fun saveUserFeedBack(
        @Body feedbackData: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * get report customization for report titles
     * @param jsonObject
     */
    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization2(
        @Body jsonObject: JsonObject
    ): ApiResponse<LabelReportCustomizeBean>

    /**
     * get get Transporter List as spinner data
     */
    @POST("mobileservice?method=getTransporterList")
    suspend fun getTransporterList(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * get Reseller
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    suspend fun getResellers(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String?,
    ): ApiResponse<ArrayList<ResellerItem>>

    /**
     * Unplanned Usage Detail
     */
    @POST("mobileservice?method=getSchoolBusUnplandeUsageDetailStartAndEndCode")
    suspend fun getSchoolBusUnplandeUsageDetailStartAndEndCode(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<UnplannedUsageDetailItem>>

    /**
     * getPOIByCategory
     * @param findByPoi
     */
    @POST("mobileservice?method=getPOIByCategory")
    fun getPOIByCategory(
        @Body findByPoi: JsonObject
    ): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    /**
     * get company detail for overview screen
     * @param jsonObject
     */
    @POST("mobileservice?method=getCompanyOverview")
    suspend fun getCompanyOverview(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AddCompanyItem>>

    /**
     * Parent Access App Usage
     * @param jsonObject
     */
    @POST("mobileservice?method=getParentAppUsageDetailData")
    suspend fun getParentAppUsageDetailData(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<ParentAppUsageItem>>

    /**
     * get unit data
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUnitData")
    suspend fun getUnitData(
        @Field("UserId") userId: Int,
    ): ApiResponse<UnitItem>

    /**
     * Battery Charge Discharge History
     * @param jsonObject
     */
    @POST("mobileservice?method=getBatteryChargeDischargeHistoryReport ")
    suspend fun getBatteryChargeDischargeHistoryReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<BatteryChargeDischargeDetailItem>>

    /**
     * Actual Job Detail Report
     */
    @POST("mobileservice?method=getTrakzeeActualJobDetailReport")
    suspend fun getTrakzeeActualJobDetailReport(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<JobSummaryDetailItem>>

    /**'
     * getBillingAmount
     */
    @POST("mobileservice?method=getBillingAmount")
    suspend fun getBillingAmount(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * getTPMSChartData
     * @param jsonObject
     */
    @POST("mobileservice?method=getTPMSChartData")
    suspend fun getTPMSChartData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<TPMSItem>>

    /**
     * Job Temperature Summary Report
     */
    @POST("mobileservice?method=getJobTemperatureSummaryReport")
    suspend fun getJobTemperatureSummaryReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<JobTemperatureSummaryItem>>

    /**
     * getSummaryDriverEvent
     * @param jsonObject
     */
    @POST("mobileservice?method=getSummaryDriverEvent")
    suspend fun getSummaryDriverEvent(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>

    /**
     * get overview data
     * @param user_id as userId
     * @param company_id as companyId
     * @param device_type_id as deviceTypeId
     * @param Action as action
     * @param ScreenId as screenId
     * @param ScreenType as screenType
     * @param SubAction as subAction
     * @param EntityId as entityId
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getOverviewData")
    suspend fun getOverviewData(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("device_type_id") deviceTypeId: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<ScheduleCommandItem>>

    /**
     * getCanFuelChartData
     * @param jsonObject
     */
    @POST("mobileservice?method=getCanFuelChartData")
    suspend fun getCanFuelChartData(
        @Body jsonObject: JsonObject
    ): ApiResponse<CanFuelConsumptionGraphModel>

    /**
     * set streaming status
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String,
        @Field("device_type") deviceType: String?,
        @Field("imeino") imeiNo: Long,
        @Field("channelid") channelid: String,
        @Field("event_by") eventBy: String?,
        @Field("request_id") requestId: Int,
        @Field("time") time: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Get Fuel Details
     */
    @POST("mobileservice?method=getCanFuelConsumptionDetail")
    suspend fun getCanFuelConsumptionDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<CanFuelConsumptionDetailItem>>

    /**
     * isVehicleInsideGeofence
     */
    @POST("mobileservice?method=isVehicleInsideGeofence")
    suspend fun isVehicleInsideGeofence(
        @Body jsonObject: JsonObject
    ): ApiResponse<InsideGeofenceItem>

    /**
     * get getObjectGroupWidgetData  listing
     */
    @POST("mobileservice?method=getObjectGroupWidgetData")
    suspend fun getObjectGroupWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<JobStatusItem>

    /**
     * get proof category dropdown data
     * @param userId
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getProofCategoryDropdownData")
    fun getProofCategoryDropdownData(
        @Field("user_id") userId: Int
    ): Observable<ApiResponse<KYCProofCategoryItem>>

    /**
     * getTripFailedSummaryBusData
     * @param jsonObject
     */
    @POST("mobileservice?method=getTripFailedSummaryBusData")
    suspend fun getTripFailedSummaryBusData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<TripFailureItem>>

    /**
     * getAISFormDataVehicleDeactivation
     */
    @POST("mobileservice?method=getAISFormDataVehicleDeactivation")
    suspend fun getAISFormDataVehicleDeactivation(
        @Body jsonObject: JsonObject
    ): ApiResponse<VehicleDateDeactivation>

    /**
     * Share Location
     * @param jsonObject as ShareLocation
     * @return Response object
     */
    @POST("mobileservice?method=shareLocation")
    suspend fun shareLocation(
        @Body jsonObject: JsonObject
    ): ApiResponse<ShareNearByLocationItem>

    /**
     * Immo And Security History Dialog
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    fun getImmobilizeAndSecurityHistory(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forWhich: String,
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    /**
     * get Authentication Type item to compare authentication type
     */
    @POST("mobileservice?method=getAuthenticationType")
    suspend fun getAuthenticationType(
        @Body jsonObject: JsonObject
    ): ApiResponse<AuthenticationTypeItem>

    /**
     * get Eco Driving Status Data
     * @param pid as pId
     * @param Action as action
     * @param ScreenId as screenId
     * @param ScreenType as screenType
     * @param SubAction as subAction
     * @param EntityId as entityId
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEcoDrivingDetail")
    suspend fun getEcoDrivingDetail(
        @Field("pid") pId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<EcoDrivingDetailItem>

    /**
     * get getFleetStatusWidgetData
     */
    @POST("mobileservice?method=getFleetStatusWidgetData")
    suspend fun getFleetStatusWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<DashboardStatusBean>

    /**
     * Ac Battery Temp Report
     */
    @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<BatteryGraphModel>>

    /**'
     * getIdleAlertWidgetData
     */
    @POST("mobileservice?method=getIdleAlertWidgetData")
    suspend fun getIdleAlertWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>
}
