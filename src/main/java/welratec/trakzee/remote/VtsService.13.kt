package welratec.trakzee.remote

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.Query

/**
 * Suspend members must be called from a coroutine, and Observable members do nothing until
 * subscribed. Most results are typed Any, so callers must cast to the expected model.
 */
interface VtsService {

    suspend fun getScheduleCommandSummaryData(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        searchText: String = "",
        moduleId: String = "2745",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    suspend fun getAlternateVoltageDetail(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        projectName: String,
        sensorType: String = "battery",
        moduleId: String = "2681",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    /**
     * These are form fields. With no vehicle_ids given, "0" is sent and ProjectName is "School".
     */
    suspend fun getSchoolLiveVehicleData(
        @Field("UserId") userId: Int,
        @Field("vehicle_ids") vehicleId: String = "0",
        @Field("ProjectName") projectName: String = "School"
    ): ApiResponse<LiveTrackingItems>

    suspend fun getAlternateVoltageSummary(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        sensorType: String = "battery",
        moduleId: String = "2680",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    /**
     * The search text goes out as the "text" query parameter, and "f" defaults to "json". Retrofit
     * URL-encodes both values.
     */
    suspend fun getSearchedPlace(
        @Query("text") searchedText: String,
        @Query("f") format: String = "json"
    ): SearchedPlaceBean

    suspend fun getAnalogDataDetail(
        userId: Int,
        resellerId: Int,
        startDate: String,
        endDate: String,
        sensorId: Int,
        fromDate: String,
        moduleId: String = "1398",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Any

    suspend fun getSmsEmailDetail(
        userId: Int,
        resellerId: Int,
        startDate: String,
        endDate: String,
        vehicleIds: String,
        projectName: String = "",
        moduleId: String = "1245",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    suspend fun getAnalogDataSummary(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        moduleId: String = "1397",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    suspend fun getSmsEmailSummary(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        moduleId: String = "1244",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    suspend fun getCardViewAlertData(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        moduleId: String = "2326",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    suspend fun getSpeedVSDistance(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        moduleId: String = "1259",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    /**
     * This overload and the one below share a name. A call with only userId, or with userId and an
     * Int, resolves here. The other overload needs a String projectId as its second argument.
     */
    fun getCompanyData(
        @Field("UserId") userId: Int,
        @Field("ResellerId") resellerId: Int = 0
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    suspend fun getStopPageDetailSummary(
        userId: Int,
        resellerId: Int,
        startDate: String,
        endDate: String,
        vehicleIds: String,
        moduleId: String = "1218",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Any

    /**
     * This is picked when the second argument is a String, and it returns Observable<Any> rather
     * than a typed ApiResponse.
     */
    fun getCompanyData(
        userId: Int,
        projectId: String,
        status: String = "Open",
        viewName: String = "Detail",
        searchText: String = "",
        pageNo: Int = 0,
        isRoleRightsOnly: Boolean = false
    ): Observable<Any>

    suspend fun getStoppageSummary(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        moduleId: String = "1217",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    /**
     * The default moduleId "1228" is also the default of getDebitSummary and getTravelSummary.
     * Changing the value in one of these doesn't change the others.
     */
    fun getCredit(
        userId: Int,
        startDate: String,
        endDate: String,
        vehicleIds: String,
        projectName: String,
        moduleId: String = "1228",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Observable<Any>

    suspend fun getSystemLogReportData(
        userId: Int,
        startDate: String,
        endDate: String,
        vehicleIds: String,
        moduleId: String = "1288",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    /**
     * The channelNo default is above Int.MAX_VALUE (2,147,483,647), so this parameter has to stay
     * Long. Unlike the other members, the parameter names here start with a capital letter, and
     * every argument has a default, so a call with no arguments is valid.
     */
    fun getDashCamLiveVideo(
        userId: Int = 121231, vehicleTypeId: String = "live", vehicle: String = "dashcam",
        channelNo: Long = 862798050145099, ResolutionId: String = "01", LogType: String = "",
        StreamType: Int = 0, HttpTimeout: Int = 1000
    ): Observable<Any>

    /**
     * pageNo is a String here, so an Int page counter must be converted first.
     */
    suspend fun getTireEventDetailData(
        userId: Int,
        vehicleId: String,
        moduleId: String = "2672",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: String = "0"
    ): Any

    fun getDebitDetail(
        userId: Int,
        startDate: String,
        endDate: String,
        status: String = "Open",
        moduleId: String = "1327",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Observable<Any>

    /**
     * startDate and endDate come before userId here, unlike most members. Positional calls copied
     * from another member would put values in the wrong slots. pageNo is a String here, not an
     * Int.
     */
    suspend fun getTireEventSummaryData(
        startDate: String,
        endDate: String,
        userId: Int,
        fromDate: String,
        toDate: String,
        moduleId: String = "2671",
        viewName: String = "Overview",
        pageNo: String = "0"
    ): Any

    fun getDebitSummary(
        userId: Int,
        startDate: String,
        endDate: String,
        vehicleIds: String,
        projectName: String,
        moduleId: String = "1228",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Observable<Any>

    /**
     * This has the same parameter order as getTireEventSummaryData: dates first, then userId, with
     * pageNo as a String.
     */
    suspend fun getTireStatusData(
        startDate: String,
        endDate: String,
        userId: Int,
        fromDate: String,
        toDate: String,
        moduleId: String = "1760",
        viewName: String = "Overview",
        pageNo: String = "0"
    ): Any

    /**
     * userType is nullable, unlike the other Int parameters, so callers may pass null.
     */
    suspend fun getDigitalPortDetailItem(
        userId: Int,
        userType: Int?,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        moduleId: String = "1286",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Any

    suspend fun getTravelDetailData(
        userId: Int,
        resellerId: Int,
        startDate: String,
        endDate: String,
        vehicleIds: String,
        moduleId: String = "1229",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Any

    suspend fun getDigitalPortSummary(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        moduleId: String = "1285",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    /**
     * searchText and sortOrder are required but come after the defaulted pageNo. To keep the
     * pageNo default, callers must pass these two by name; positional callers must also supply
     * pageNo.
     */
    suspend fun getTravelSummary(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        moduleId: String = "1228",
        viewName: String = "Overview",
        pageNo: Int = 0,
        searchText: String,
        sortOrder: String
    ): Any

    /**
     * fromDate and toDate are Int here, while the other members take them as String, so the same
     * caller values can't be passed unchanged.
     */
    suspend fun getDriverAlertDetail(
        userId: Int,
        resellerId: Int,
        startDate: String,
        endDate: String,
        fromDate: Int,
        toDate: Int,
        vehicleIds: String,
        moduleId: String = "2333",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Any

    suspend fun getTripDetail(
        userId: Int,
        resellerId: Int,
        startDate: String,
        endDate: String,
        vehicleIds: String,
        moduleId: String = "1362",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0,
        sortOrder: String = ""
    ): Any

    suspend fun getReminderStatus(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        sortOrder: String,
        searchedText: String,
        moduleId: String = "2055",
        viewName: String = "Overview",
        confirmedStatus: Int = 0
    ): Any

    suspend fun getAcDetail(
        userId: Int,
        resellerId: Int,
        startDate: String,
        endDate: String,
        vehicleIds: String,
        moduleId: String = "1430",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Any

    /**
     * viewName defaults to "Detail" here, while most members default to "Overview".
     * getCompanyData's String overload also defaults to "Detail".
     */
    fun getRentDetail(
        userId: Int,
        resellerId: Int,
        treeId: Int,
        startDate: String,
        endDate: String,
        vehicleIds: String,
        projectName: String = "",
        moduleId: String = "2739",
        viewName: String = "Detail",
        pageNo: Int = 0
    ): Observable<Any>

    suspend fun getAcMisusedDetail(
        userId: Int,
        resellerId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        moduleId: String = "1363",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Any

    fun getRentOverviewData(
        userId: Int,
        startDate: String,
        endDate: String,
        vehicleIds: String,
        projectName: String,
        moduleId: String = "2737",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Observable<Any>

    /**
     * searchText has no default here, unlike most members that take it.
     */
    suspend fun getAcMisusedSummary(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        projectName: String,
        searchText: String,
        moduleId: String = "1361",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    fun getRentStatus(
        userId: Int,
        startDate: String,
        endDate: String,
        vehicleIds: String,
        projectName: String,
        moduleId: String = "2743",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Observable<Any>

    suspend fun getAcSummary(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        moduleId: String = "1374",
        viewName: String = "Overview",
        pageNo: Int = 0
    ): Any

    fun getRentSummary(
        userId: Int,
        startDate: String,
        endDate: String,
        fromDate: String,
        toDate: String,
        vehicleIds: String,
        projectName: String,
        moduleId: String = "2738",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Observable<Any>

    /**
     * Unlike the others, this has no userId. Only dates and paging are sent.
     */
    suspend fun getAdasDetailData(
        startDate: String,
        endDate: String,
        moduleId: String = "2833",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: Int = 0
    ): Any
}
