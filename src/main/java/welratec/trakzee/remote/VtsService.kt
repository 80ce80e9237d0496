/*
 * Declares the Retrofit client for a vehicle-tracking server, followed by Kotlin helpers that fill
 * in its longer report, POI, login and streaming calls. Most members post to the relative path
 * mobileservice with a method query that names the server operation. Their input travels as a
 * caller-built JsonObject or RequestParam body, as form fields, or as multipart parts. Results
 * come back through suspend functions, RxJava Observable or Single, or a plain Retrofit Call, and
 * most are wrapped in ApiResponse, ReportApiWrapper or ApiResponseLogin. A few members reach other
 * addresses through absolute URLs, @Url arguments or relative paths outside mobileservice. The
 * interface holds no state, and the extension functions only rename and forward arguments, fixing
 * fields such as Action, SubAction and EntityId before Retrofit builds the request.
 */
package welratec.trakzee.remote

import android.os.Build
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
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
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import welratec.trakzee.base.RequestParam
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.masteradapter.LiveVehicleResponse
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.AcMisusedSummaryItem
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.models.AccidentTypeItem
import welratec.trakzee.models.AcknowledgementHistoryDetailItem
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.models.ActiveElockStatusBean
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AdasVideoItem
import welratec.trakzee.models.AddAlertOverViewItem
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.AddAnnouncementItem
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AddCompanyItem
import welratec.trakzee.models.AddDriverItem
import welratec.trakzee.models.AddEditCompanyItem
import welratec.trakzee.models.AddEditDriverItem
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AddObjectOverview
import welratec.trakzee.models.AddressWiseDetailItem
import welratec.trakzee.models.AddressWiseItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.AllocateEmergencyVehicleItem
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.AnnouncementOverViewSmartBusItem
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.AnnouncementReadItem
import welratec.trakzee.models.AppRule
import welratec.trakzee.models.AuthenticationTypeItem
import welratec.trakzee.models.BLEAccessoriesItem
import welratec.trakzee.models.BaseLocationTripDetailItem
import welratec.trakzee.models.BaseLocationTripItem
import welratec.trakzee.models.BatteryChargeDischargeDetailItem
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem
import welratec.trakzee.models.BatteryFaultDetailItem
import welratec.trakzee.models.BatteryFaultSummaryItem
import welratec.trakzee.models.BatteryGraphModel
import welratec.trakzee.models.BatteryHealthAnalyzerBean
import welratec.trakzee.models.BatteryTemperatureDetailItem
import welratec.trakzee.models.BatteryTemperatureSummaryItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CanFuelConsumptionDetailItem
import welratec.trakzee.models.CanFuelConsumptionGraphModel
import welratec.trakzee.models.CanFuelConsumptionSummaryItem
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.ChartBatteryUsage
import welratec.trakzee.models.CheckpointDistanceReportItem
import welratec.trakzee.models.CitizenAnnouncementItemNew
import welratec.trakzee.models.CloudDownloadItem
import welratec.trakzee.models.CommandHistory
import welratec.trakzee.models.CommandStatusAIS140
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.CreditItem
import welratec.trakzee.models.DashCamSnapshotItem
import welratec.trakzee.models.DashboardAdasDmsEventDistributionBean
import welratec.trakzee.models.DashboardFleetUsageBean
import welratec.trakzee.models.DashboardSOCBean
import welratec.trakzee.models.DashboardStatusBean
import welratec.trakzee.models.DayWiseDistanceItem
import welratec.trakzee.models.DayWiseWorkHourItem
import welratec.trakzee.models.DebitDetailItem
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.DeviceDataGraphItem
import welratec.trakzee.models.DeviceDataIntervalItem
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.DigitalPortFuelDetailsItem
import welratec.trakzee.models.DigitalPortFuelSummaryItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.models.DriverFilterItem
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.DriverJobDetailItem
import welratec.trakzee.models.DriverJobSummaryItem
import welratec.trakzee.models.ESimDataModel
import welratec.trakzee.models.EVParameterSummaryItem
import welratec.trakzee.models.EcoDrivingDetailItem
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.ElockHistory
import welratec.trakzee.models.ElockRequestItem
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.ElockViolationBean
import welratec.trakzee.models.EmergencyBusListItem
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.models.EventModel
import welratec.trakzee.models.EventWiseFuelUsageDetailModel
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.models.ExpenseChartItem
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.EyeBeaconListItem
import welratec.trakzee.models.FenceInsideTravel
import welratec.trakzee.models.FenceOutsideTravel
import welratec.trakzee.models.FenceTripSummery
import welratec.trakzee.models.FindNearByAddress
import welratec.trakzee.models.FindNearByVehicle
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.FuelAndTollExtraItem
import welratec.trakzee.models.FuelConsumptionFuelTypeItem
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.models.FuelDashboardItem
import welratec.trakzee.models.FuelDrainGraphModel
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.models.FuelExpenseDetailItem
import welratec.trakzee.models.FuelExpenseSummaryItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.models.FuelPriceItem
import welratec.trakzee.models.FuelSensorDetailItem
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.FuelStatusItem
import welratec.trakzee.models.FuelTripListItem
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceCategoryModel
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.models.GeofenceToGeofenceDetailItem
import welratec.trakzee.models.GeofenceToGeofenceSummery
import welratec.trakzee.models.GeofenceTypeModel
import welratec.trakzee.models.GeofenceVehicle
import welratec.trakzee.models.GeofenceVisitDetailItem
import welratec.trakzee.models.GeofenceVisitSummeryItem
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.HolidayAddingOverviewItem
import welratec.trakzee.models.IconItem
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.models.ImagePathItem
import welratec.trakzee.models.ImmobilizeDetailItem
import welratec.trakzee.models.ImmobilizeItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.models.InsideGeofenceItem
import welratec.trakzee.models.InspectionSummaryBean
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.JobDetailSummaryItem
import welratec.trakzee.models.JobFilterItem
import welratec.trakzee.models.JobFilterModel
import welratec.trakzee.models.JobFuelDetailItem
import welratec.trakzee.models.JobFuelSummaryItem
import welratec.trakzee.models.JobInformationBean
import welratec.trakzee.models.JobLiveTrackingItems
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobSummaryDetailItem
import welratec.trakzee.models.JobSummaryItem
import welratec.trakzee.models.JobSummaryWasteItem
import welratec.trakzee.models.JobTemperatureDetailItem
import welratec.trakzee.models.JobTemperatureSummaryItem
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.KYCDetailItem
import welratec.trakzee.models.KYCProofCategoryItem
import welratec.trakzee.models.LabelReportCustomizeBean
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LoadChartReportItem
import welratec.trakzee.models.LoadingUnloadingDetailItem
import welratec.trakzee.models.LoadingUnloadingSummaryItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.models.MaintenanceHistoryItem
import welratec.trakzee.models.MaintenanceModeItem
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem
import welratec.trakzee.models.MasterTemperatureSummaryItem
import welratec.trakzee.models.MonthlyTransportFeesCollectionItem
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.ObjectChargingPatternItem
import welratec.trakzee.models.ObjectDetailItem
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.models.ObjectGroupItem
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.ObjectJobDetailItem
import welratec.trakzee.models.ObjectJobSummaryItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.models.ObjectSummaryItem
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.models.OverSpeedDetailItem
import welratec.trakzee.models.OverSpeedSummaryItem
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.ParkingObjectBean
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PoiFindNearByItem
import welratec.trakzee.models.PortDataBean
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.PrimaryObjectItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.models.RPMStatusItem
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.models.RTODataModel
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.models.RecordingSummaryItem
import welratec.trakzee.models.RecordingWidgetItem
import welratec.trakzee.models.RegionData
import welratec.trakzee.models.RegistrationItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.ReminderTypeItem
import welratec.trakzee.models.RenameLabelModel
import welratec.trakzee.models.RequestedVehicleDateItem
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.models.ScheduleCommandEditData
import welratec.trakzee.models.ScheduleCommandHistoryItem
import welratec.trakzee.models.ScheduleCommandItem
import welratec.trakzee.models.ScheduleCommandRawData
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.SchoolDetailModel
import welratec.trakzee.models.SchoolLiveTripDetailItem
import welratec.trakzee.models.SchoolLiveTripItem
import welratec.trakzee.models.SearchedPlaceBean
import welratec.trakzee.models.SearchedPlaceCoordinatesBean
import welratec.trakzee.models.SendCommandHistoryAIS140Item
import welratec.trakzee.models.SendCommandItemAIS140
import welratec.trakzee.models.SendCommandSummaryItem
import welratec.trakzee.models.SendOtpToUserModel
import welratec.trakzee.models.SensorListItem
import welratec.trakzee.models.ShareJobHistoryItem
import welratec.trakzee.models.ShareJobItem
import welratec.trakzee.models.ShareLocationItem
import welratec.trakzee.models.ShareNearByLocationItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SnapshotListItem
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SubAccountModel
import welratec.trakzee.models.SubLockDetailItem
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.SubWidgetV2
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.TankMaterialItem
import welratec.trakzee.models.TemperatureDailyDetailItem
import welratec.trakzee.models.TemperatureDailySummaryItem
import welratec.trakzee.models.TemperatureDashboardItem
import welratec.trakzee.models.TemperatureGraphModel
import welratec.trakzee.models.TemperatureStatusItem
import welratec.trakzee.models.TemperatureTripDetailItem
import welratec.trakzee.models.TemperatureTripSummaryItem
import welratec.trakzee.models.TemporaryTrackingItem
import welratec.trakzee.models.TimeLineChartItem
import welratec.trakzee.models.TimeLineSensorItem
import welratec.trakzee.models.TireBrandFilterItem
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.models.TireEventSummaryItem
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.TirePressureDetailItem
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TireStatusNewItem
import welratec.trakzee.models.TodayJobStatusDetailItem
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.models.TodaysJobSummaryItem
import welratec.trakzee.models.TodaysJobWasteSummaryItem
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TrailerActivityDetailItem
import welratec.trakzee.models.TrailerActivitySummaryItem
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripAttendanceDetailItem
import welratec.trakzee.models.TripAttendanceItem
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripEVDetailItem
import welratec.trakzee.models.TripEVSummaryItem
import welratec.trakzee.models.TripJobData
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripStatusDetailItem
import welratec.trakzee.models.TripStatusItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.TripsSummaryDetailItem
import welratec.trakzee.models.TripsSummaryItem
import welratec.trakzee.models.UnitItem
import welratec.trakzee.models.UnplannedUsageDetailItem
import welratec.trakzee.models.UnplannedUsageSummaryItem
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.UtilizationSummaryItem
import welratec.trakzee.models.VehicleActivationOverviewItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.models.VehicleDateDeactivation
import welratec.trakzee.models.VehicleDeactivationOverviewItem
import welratec.trakzee.models.VehicleHaltAreaWidgetBean
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.models.VehicleTripsDetailItem
import welratec.trakzee.models.VehicleTripsItem
import welratec.trakzee.models.VideoListItem
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.models.VorGenerateInvoiceItem
import welratec.trakzee.models.VorInvoiceModel
import welratec.trakzee.models.VorLocationWiseModel
import welratec.trakzee.models.VorRentDataModel
import welratec.trakzee.models.VorVehiclePositionItem
import welratec.trakzee.models.VorVehicleUtilizationModel
import welratec.trakzee.models.WayPointItem
import welratec.trakzee.models.WelratecTicket
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.models.WorkHourDetailItem
import welratec.trakzee.models.WorkHourSummaryItem
import welratec.trakzee.models.WorkHourVsFuelMileageItem
import welratec.trakzee.models.hubspotTicket.EmailDetailProperties
import welratec.trakzee.reports.alertstatus.AlertStatusItem
import welratec.trakzee.reports.school.parentaccess.ParentAccessItem
import welratec.trakzee.reports.school.parentaccess.ParentAppUsageItem
import welratec.trakzee.reports.school.parentnotification.ParentNotificationDetailItem
import welratec.trakzee.reports.school.parentnotification.ParentNotificationItem
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceDetailItem
import welratec.trakzee.reports.school.studentdistance.model.FinalizeStudentDistanceItem
import welratec.trakzee.reports.school.tripfailure.model.TripFailureDetailItem
import welratec.trakzee.reports.school.tripfailure.model.TripFailureItem
import welratec.trakzee.reports.school.tripschedule.model.TripScheduleItem
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem
import welratec.trakzee.roomdatabase.language.LanguageItem
import welratec.trakzee.vor.model.RentDetailItem
import welratec.trakzee.vor.model.RentOverviewItem
import welratec.trakzee.vor.model.RentStatusItem
import welratec.trakzee.vor.model.RentSummaryItem
import welratec.trakzee.vor.model.VehicleModelItem
import welratec.trakzee.vor.model.VehicleUtilizationDetailItem
import welratec.trakzee.vor.model.VehicleUtilizationItem
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems








/**
 * Retrofit builds the implementation of this interface at runtime. Most members share the
 * mobileservice path and differ only in the method query value and in how the arguments are
 * encoded. Several names are overloaded, among them setStreamingStatus, getLiveTrackingData,
 * fetchLiveTrackingData, getAddAlertData, getClassifyTripStatus, getEngineTemperatureDetailReport
 * and setAnnouncementData. Kotlin picks among them by argument count, types and names, so a named
 * argument that exists in only one overload fixes which request is sent.
 */
interface VtsService {

    @POST("mobileservice?method=getSensorPortsList")
    suspend fun getSensorPorts(): ApiResponse<ArrayList<PortDataBean>>

    /**
     * The RequestParam object is serialized as the JSON body by the converter installed on the
     * Retrofit instance. The reply is read as ReportApiWrapper, the wrapper the other
     * StartAndEndCode school-bus reports use. The server method value reads
     * getSchoolBusUnplandeUsageSummaryStartAndEndCode, so search for that string rather than the
     * Kotlin name when matching server logs.
     */
    @POST("mobileservice?method=getSchoolBusUnplandeUsageSummaryStartAndEndCode")
    suspend fun getSchoolBusUnplannedUsageSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<UnplannedUsageSummaryItem>>

    /**
     * The caller assembles every key of the JSON body, so nothing here checks field names at
     * compile time. The reply holds one TemperatureGraphModel object, not a list of rows.
     */
    @POST("mobileservice?method=getTemperatureChartData")
    suspend fun getTemperatureChartData(@Body jsonObject: JsonObject): ApiResponse<TemperatureGraphModel>

    /**
     * Group rows are parsed as the generic DefaultItem, the same model returned by the
     * document-type, tank-type, state and country lookups. Callers can tell these results apart
     * only by which member they called.
     */
    @POST("mobileservice?method=getGeofenceGroupData")
    suspend fun getGeofenceGroupData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Currency units come back as SpinnerItem, the model most dropdown-style lookups in this
     * interface share.
     */
    @POST("mobileservice?method=getCurrencyUnit")
    suspend fun getCurrencyUnit(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Sends three form fields. Keys are case-sensitive strings, so UserId, email and invoice_no
     * must keep this exact spelling. The Observable is cold: nothing is sent until it is
     * subscribed, and each new subscription sends the email request again.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=sendEmailInvoice")
    fun sendEmailInvoice(
        @Field("UserId") userId: Int,
        @Field("email") email: String,
        @Field("invoice_no") invoiceNumber: Int
    ): Observable<ApiResponse<JsonObject>>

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

    /**
     * Writes vehicle data from a caller-built JSON body. The reply payload stays an untyped
     * JsonObject, so any key lookups are left to the caller.
     */
    @POST("mobileservice?method=saveVehicleData")
    suspend fun saveVehicleData(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * One of the dashboard widget calls that parse into WidgetBean. Only the method value and the
     * caller's JSON body differ between them, so one parser path serves them all.
     */
    @POST("mobileservice?method=getFuelWidgetData")
    suspend fun getFuelWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Companies are parsed as DefaultItem rows. getUserCompany2 posts to the same server method
     * but reads the reply as the report-filter FilterItems, so the member chosen decides the
     * model.
     */
    @POST("mobileservice?method=getUserCompany")
    suspend fun getUserCompany(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * IVR providers come back as SpinnerItem rows. The JSON body is passed through untouched.
     */
    @POST("mobileservice?method=getIvrProvider")
    suspend fun getIvrProvider(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Daily digital-port fuel rows arrive in ReportApiWrapper with DigitalPortFuelDetailsItem.
     * fetchDigitalPortFuelSummary uses the same wrapper with a different item type, so keep each
     * generic type in step with its own server method.
     */
    @POST("mobileservice?method=getDigitalPortFuelDailySummary")
    suspend fun getDigitalPortFuelDailySummary(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<DigitalPortFuelDetailsItem>>

    /**
     * Answers with one ExpenseChartItem for charting. getExpenseReport returns summary rows from a
     * different server method.
     */
    @POST("mobileservice?method=getExpenseChartData")
    suspend fun getExpenseChartData(@Body jsonObject: JsonObject): ApiResponse<ExpenseChartItem>

    /**
     * The user id is the only input and is sent as the form field UserId. The reply is a list of
     * RenameLabelModel entries.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserDefinedLabels")
    suspend fun getUserDefinedLabels(@Field("UserId") userId: Int): ApiResponse<ArrayList<RenameLabelModel>>

    /**
     * Stores a report view selection. The payload type is Any, so the reply data is not mapped to
     * a model and callers can only inspect it at runtime.
     */
    @POST("mobileservice?method=setReportViewSelection")
    suspend fun setReportViewSelection(@Body jsonObject: JsonObject): ApiResponse<Any>

    /**
     * Uses snake_case keys (user_id, project_id, screen_id, language_code), unlike most form calls
     * here, which use UserId and ScreenId. screen_id is an Int here, although ScreenId is a String
     * in the report calls. The reply stays an untyped JsonObject.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    suspend fun getHelpVideo(
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int,
        @Field("screen_id") screenId: Int,
        @Field("language_code") languageCode: String
    ): ApiResponse<JsonObject>

    /**
     * Tariff data in the shared WidgetBean shape; the caller supplies the whole JSON body.
     */
    @POST("mobileservice?method=getTariffWidgetData")
    suspend fun getTariffWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Failed-trip detail rows come in ReportApiWrapper. getTripFailedSummaryBusData returns the
     * summary level as plain ApiResponse rows.
     */
    @POST("mobileservice?method=getTripFailedDetailBusData")
    suspend fun getTripFailedDetailBusData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<TripFailureDetailItem>>

    /**
     * The reply is parsed as one flat TripJobData list, although the method value names a company
     * and branch breakdown.
     */
    @POST("mobileservice?method=getCompanyBranchWiseTripsInArray")
    suspend fun getCompanyBranchWiseTripsInArray(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TripJobData>>

    /**
     * Answers with a single GeofenceVehicle object rather than a list, so that one model holds
     * whatever the server returns for the geofence.
     */
    @POST("mobileservice?method=getGeofenceVehicleList")
    suspend fun getGeofenceVehicleList(@Body geofenceVehicle: JsonObject): ApiResponse<GeofenceVehicle>

    /**
     * SWM vehicle job detail rows are parsed as ObjectDetailItem. getSWMJobDetailSummary posts to
     * a different method and uses JobDetailSummaryItem.
     */
    @POST("mobileservice?method=getSWMVehicleJobDetailSummary")
    suspend fun getSWMVehicleJobDetailSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectDetailItem>>

    /**
     * Takes a RequestParam body and returns one SchoolLiveTripDetailItem. getAllSmartBusTripData
     * is the list-level counterpart and returns SchoolLiveTripItem.
     */
    @POST("mobileservice?method=getSmartBusTripData")
    suspend fun getSmartBusTripData(@Body param: RequestParam): ApiResponse<SchoolLiveTripDetailItem>

    /**
     * Running-trip data comes back in the shared WidgetBean model.
     */
    @POST("mobileservice?method=getRunningTripWidgetData")
    suspend fun getRunningTripWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Inactive-alert widget data, again parsed as WidgetBean from a caller-built body.
     */
    @POST("mobileservice?method=getInactiveAlertWidgetData")
    suspend fun getInactiveAlertWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * TireId is a non-null Int and is always sent. Action, ScreenId, ScreenType, SubAction and
     * EntityId are nullable Strings that Retrofit drops from the form when null, so a call with
     * only a tire id posts a one-field body.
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
     * Mixes snake_case date and vehicle keys with capitalised screen keys. vehicle_id is nullable
     * and left out when null. The getFuelEventSummaryData helper forwards here with Action set to
     * Open and EntityId set to 0.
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
     * Geofence types via Observable. Subscribing sends the POST, and disposing the subscription
     * before the reply arrives cancels the underlying call.
     */
    @POST("mobileservice?method=getGeofenceTypeData")
    fun getGeofenceTypeData(@Body jsonObject: JsonObject): Observable<ApiResponse<ArrayList<GeofenceTypeModel>>>

    /**
     * Posts with an empty body. fetchFenceOverstayStatus is a separate parameterless lookup on
     * getFenceOverstayStatus, so the two lists come from different server methods.
     */
    @POST("mobileservice?method=getOverstayStatus")
    suspend fun getOverstayStatus(): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * AdminId and ResellerId are nullable, and either can be left out of the form by passing null.
     * UserId is always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubReseller")
    suspend fun getSubReseller(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String?,
        @Field("ResellerId") resellerId: String?
    ): ApiResponse<ArrayList<SubResellerItem>>

    /**
     * Toll travel distance summary rows. getTollTravelDistanceDetail returns the detail list from
     * its own method.
     */
    @POST("mobileservice?method=getTollTravelDistanceSummary")
    suspend fun getTollTravelDistanceSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TollDistanceItem>>

    /**
     * Document types as DefaultItem rows. uploadMiniImage is the member here that sends a
     * document_type_id.
     */
    @POST("mobileservice?method=getDocumentType")
    suspend fun getDocumentType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Answers with one ElockViolationBean object. getElockViolationSummary and
     * getElockViolationDetail return list forms from other server methods.
     */
    @POST("mobileservice?method=getElockViolation")
    suspend fun getElockViolation(@Body jsonObject: JsonObject): ApiResponse<ElockViolationBean>

    /**
     * Today's SWM job summary is parsed as TodaysJobWasteSummaryItem rows. getSWMTodayJobSummary
     * is not a widget call, so it does not use WidgetBean.
     */
    @POST("mobileservice?method=getSWMTodayJobSummary")
    suspend fun getSWMTodayJobSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TodaysJobWasteSummaryItem>>

    /**
     * Command summary rows come back in ReportApiWrapper rather than ApiResponse.
     */
    @POST("mobileservice?method=getSendCommandData")
    suspend fun getSendCommandData(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<SendCommandSummaryItem>>

    /**
     * Attendance detail from a RequestParam body. getSchoolBusTripAttendanceSummaryStartAndEndCode
     * is the summary counterpart and uses the same wrapper.
     */
    @POST("mobileservice?method=getSchoolBusTripAttendanceDetailStartAndEndCode")
    suspend fun getSchoolBusTripAttendanceDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripAttendanceDetailItem>>

    /**
     * RPM status rows. getRpmSummaryReport and getRpmDetailSummaryReport cover the summary and
     * detail levels under their own method values.
     */
    @POST("mobileservice?method=getRPMStatusReport")
    suspend fun getRPMStatusReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RPMStatusItem>>

    /**
     * The Observable form of live tracking. The five screen fields are nullable and dropped when
     * null, while UserId and ProjectName are always sent. The non-suspend getLiveTrackingData
     * helper passes all five screen fields as null, so its form reads only UserId=…&ProjectName=….
     * fetchLiveTrackingData with the same fields is the suspend twin.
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

    /**
     * Unplanned-trip widget data in WidgetBean form.
     */
    @POST("mobileservice?method=getUnplannedTripWidgetData")
    suspend fun getUnplannedTripWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Day-wise distance rows. The caller's JSON body is posted unchanged.
     */
    @POST("mobileservice?method=getDaywiseDistanceOverview")
    suspend fun getDaywiseDistanceOverview(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<DayWiseDistanceItem>>

    /**
     * Tooltip data parsed as TooltipBean. getVehicleToolTipDataForMobile2 posts to the same server
     * method but parses TooltipBeanV2, so the caller picks the model by picking the member.
     */
    @POST("mobileservice?method=getVehicleToolTipDataForMobile")
    fun getVehicleToolTipDataForMobile(@Body jsonObject: JsonObject): Observable<ApiResponse<TooltipBean>>

    /**
     * Maintenance types as DefaultItem. getMaintenanceType uses a different server method, takes a
     * form UserId and returns SpinnerItem rows.
     */
    @POST("mobileservice?method=getUserMaintenanceType")
    suspend fun getUserMaintenanceType(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Checkpoint status rows come back in ReportApiWrapper.
     */
    @POST("mobileservice?method=getTrakzeeJobCheckPointStatusReport")
    suspend fun getTrakzeeJobCheckPointStatusReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<TodayJobStatusDetailItem>>

    /**
     * Requests an OTP tied to deletion and returns the reply as a raw JsonObject.
     * authenticateDeleteOtp posts to the companion authenticateDeleteOTP method.
     */
    @POST("mobileservice?method=generateOtpForDeleteAuthentication")
    suspend fun generateOtpForDeleteAuthentication(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Loads one alert specification for editing. AlarmSpecificationId is nullable and left out of
     * the form when null, and the reply parses into AddAlertSaveBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEditAlertData")
    fun getEditAlertData(
        @Field("UserId") userId: Int,
        @Field("AlarmSpecificationId") alertId: String?
    ): Observable<ApiResponse<AddAlertSaveBean>>

    /**
     * Work hour versus fuel mileage rows. The body is built entirely by the caller.
     */
    @POST("mobileservice?method=getWorkHourVsFuelMileage")
    suspend fun getWorkHourVsFuelMileage(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<WorkHourVsFuelMileageItem>>

    /**
     * Answers with a single LoadChartReportItem rather than a list of rows.
     */
    @POST("mobileservice?method=getLoadChartData")
    suspend fun getLoadChartData(@Body jsonObject: JsonObject): ApiResponse<LoadChartReportItem>

    /**
     * Schedule report status parsed as ObjectModeBean, the model the mode-style widgets share, for
     * example dashboardExpense and fetchFaultyDeviceWidget.
     */
    @POST("mobileservice?method=getScheduleReportStatusWidgetData")
    suspend fun getScheduleReportStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Ticket data arrives in one model. closeTicket and addReplyTicket are the members that write
     * to tickets.
     */
    @POST("mobileservice?method=getTickets")
    suspend fun getTickets(@Body dataJson: JsonObject): ApiResponse<WelratecTicket>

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

    /**
     * Reads the response to an activation command as an untyped JsonObject.
     * sendVehicleActivationCommand is the member that posts the command itself.
     */
    @POST("mobileservice?method=getResponseOfVehicleActivationCommand")
    suspend fun getResponseOfVehicleActivationCommand(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Expense dashboard data in ObjectModeBean form, not WidgetBean.
     */
    @POST("mobileservice?method=dashboardExpense")
    suspend fun dashboardExpense(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Uses the lowercase keys userId, fromDate, toDate and vehicleId. The nullable parameter
     * vehicleIdS is omitted when null. The getInactiveSummary helper forwards here by name,
     * spelling vehicleIdS exactly.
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

    /**
     * Tank types as DefaultItem rows.
     */
    @POST("mobileservice?method=getTankType")
    suspend fun getTankType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Swap icons are parsed as ObjectItem, the model getTrakzeeObjectList also returns.
     */
    @POST("mobileservice?method=getSwapIconList")
    suspend fun getSwapIconList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectItem>>

    /**
     * A parameterless Observable POST with an empty body. The reply is a single VehicleModelItem.
     */
    @POST("mobileservice?method=getVehicleModel")
    fun getVehicleModel(): Observable<ApiResponse<VehicleModelItem>>

    /**
     * Every field is required except EntityId, which is a nullable String here, unlike the Int
     * EntityId most reports use. The getFuelExpenseDetailData helper therefore passes it as the
     * text "0".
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

    /**
     * Tooltip data in TooltipBeanV2 form. getVehicleLiveTrackingData returns the same model from
     * another method.
     */
    @POST("mobileservice?method=getMobileTooltipData")
    suspend fun getMobileTooltipData(@Body jsonObject: JsonObject): ApiResponse<TooltipBeanV2>

    /**
     * Maintenance modes via Observable. Each subscription sends the request again.
     */
    @POST("mobileservice?method=getMaintenanceMode")
    fun getMaintenanceMode(@Body maintenanceTypeJson: JsonObject): Observable<ApiResponse<ArrayList<MaintenanceModeItem>>>

    /**
     * Immobilize overview rows in ReportApiWrapper. getImmobilizeDetail is the detail counterpart.
     */
    @POST("mobileservice?method=getImmobilizeOverview")
    suspend fun getImmobilizeOverview(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<ImmobilizeItem>>

    /**
     * Geofence-to-geofence summary rows. getGeofenceToGeofenceTripDetail returns the detail rows.
     */
    @POST("mobileservice?method=getGeofenceToGeofenceTripSummary")
    suspend fun getGeofenceToGeofenceTripSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<GeofenceToGeofenceSummery>>

    /**
     * Detail rows of the work hour report. getWorkHourReport returns the summary level.
     */
    @POST("mobileservice?method=getTrakzeeWorkHourReportDetail")
    suspend fun getTrakzeeWorkHourReportDetail(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<WorkHourDetailItem>>

    /**
     * Date formats come back as SpinnerItem rows.
     */
    @POST("mobileservice?method=getDateFormatList")
    suspend fun getDateFormatList(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Report label customization. getReportCustomization2 posts to the same server method with the
     * same model, so the two members send identical requests.
     */
    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization(
        @Body jsonObject: JsonObject
    ): ApiResponse<LabelReportCustomizeBean>

    /**
     * Sends UserId with from_date and to_date. The dates are sent exactly as given, so the caller
     * owns their format.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleUtilization")
    fun getVehicleUtilization(
        @Field("UserId") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorVehicleUtilizationModel>>>

    /**
     * Maintenance date lookup. The reply is an untyped JsonObject delivered through an Observable.
     */
    @POST("mobileservice?method=getVehicleMaintenanceDate")
    fun getVehicleMaintenanceDate(@Body maintenanceDate: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Alert detail cards in ReportApiWrapper. getCardViewAlertData returns the summary cards from
     * form fields.
     */
    @POST("mobileservice?method=getVehicleAlertDetail")
    suspend fun getVehicleAlertDetail(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<AlertDetailCardItem>>



    /**
     * Every field is non-null, so all eleven are always in the form. Company, branch and model ids
     * are Ints here, while getVehicleOnRentVehicleUtilizationSummaryReport takes them as nullable
     * Strings.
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
     * Shares the getChargesOfRent server method with getRentChargesForInvoice. This form sends
     * only five fields, with calculate_for_invoice written as the text true or false.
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
     * The return type is nullable, so the compiler makes callers use safe calls on the result.
     */
    @POST("mobileservice?method=getObjectModeWidgetData")
    suspend fun getObjectModeWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getSWMJobVehiclesStatus")
    suspend fun getSwmJobVehiclesStatus(@Body jsonObject: JsonObject): ApiResponse<VehicleRuntimeStatusWidgetBean>?

    @POST("mobileservice?method=isVehicleInMaintenance")
    fun isVehicleInMaintenance(@Body isMaintainceJSON: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Most fields are nullable and dropped when null. branch_id is a required String and is always
     * sent, even when it is empty. The result is nullable.
     */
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
     * Alert status reasons as SpinnerItem rows, with a nullable result.
     */
    @POST("mobileservice?method=getAlertStatusReasons")
    suspend fun getAlertStatusReasons(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>?

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertSound")
    fun getAlertSound(@Field("user_id") UserId: Int): Observable<ApiResponse<ArrayList<NotificationSoundBean>>>

    /**
     * The reply parses into AdasVideoItem and may be null at the type level.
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
     * Downloaded form data as a raw JsonObject, with a nullable return.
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
     * Saves the map type. The payload is typed Any, so no model is bound to it.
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
     * A form of twenty-four fields. UserId and group_id are Ints, and Mode, Action, EntityId,
     * ScreenId, ScreenType and geofence_type_id are required Strings, all always sent; the
     * nullable ones drop out when null. The addUpdateGeofenceData helper sets Mode and Action to
     * Add when the geofence id is blank or "0" and to Update otherwise. The Single emits once or
     * fails.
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
     * Verifies an OTP. authenticateOtp2 posts to the same method with a non-null return, and
     * authenticateOtpV2 uses a separate method whose reply has the login shape.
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
     * Nearby vehicle search via Observable. getNearByVehiclesFromAddress returns the same
     * FindNearByVehicle list from an address-based method.
     */
    @POST("mobileservice?method=getFindNearByData")
    fun getFindNearByData(@Body findByVehicle: JsonObject): Observable<ApiResponse<ArrayList<FindNearByVehicle>>>

    /**
     * Stay-away zone widget data as a nullable WidgetBean.
     */
    @POST("mobileservice?method=getStayAwayZoneWidgetData")
    suspend fun getStayAwayZoneWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @POST("mobileservice?method=getVehicleToolTipDataForMobile")
    fun getVehicleToolTipDataForMobile2(@Body jsonObject: JsonObject): Observable<ApiResponse<TooltipBeanV2>>

    /**
     * Vehicles filtered by maintenance, parsed as VehicleItems, the same model fetchVehicleData
     * returns.
     */
    @POST("mobileservice?method=getVehicleByMaintenance")
    fun getVehicleByMaintenance(@Body vehicleBymaintenanceDataJson: JsonObject): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * reseller_id and SubResellerId are nullable and omitted when null. fetchCompanies posts the
     * same three fields to the same method but has a non-null return.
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
     * Checks whether an IMEI is free in inventory. imei_no is a Long, so any leading zeros in a
     * typed IMEI are lost: "0123" is sent as 123. The checkInventoryIMEIAvailability helper wraps
     * this with an empty subreseller_id by default.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    fun checkInventoryImeiAvailability(
        @Field("imei_no") imei: Long,
        @Field("subreseller_id") subreseller_id: String
    ): Observable<ApiResponse<SignUpItem>>

    /**
     * company_id and branch_id are required Strings and are always sent. The five screen fields
     * are nullable.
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
     * An overload later in the interface posts to the same server method, adds call_from and
     * parses AlternatorVoltageSummaryModel rows. This one names its first parameter user_id and
     * the other names it userId, so named calls pick between them.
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

    /**
     * A GET against whatever URL the caller passes; an absolute URL replaces the base URL
     * entirely. The result is ChannelStatusXML with no ApiResponse wrapper, so the Retrofit
     * instance needs a converter that can produce that type.
     */
    @GET
    fun fetchChannelStatusXml(@Url url: String): Observable<ChannelStatusXML>

    /**
     * Fuel types as DefaultItem. getFuelTypes posts to getFuelTypes and returns
     * FuelConsumptionFuelTypeItem instead.
     */
    @POST("mobileservice?method=getFuelType")
    suspend fun getFuelType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>?



    @Multipart
    @POST("mobileservice?method=expense")
    suspend fun saveExpense(
        @Part("user_id") userId: Int,
        @Part("project_id") projectId: Int,
        @Part("mode") mode: Int,
        @Part("company_id") companyId: RequestBody,
        @Part("branch_id") branchId: RequestBody,
        @Part("vehicle_id") vehicleId: RequestBody,
        @Part("category_id") categoryId: Int,
        @Part("type_id") typeId: Int,
        @Part("sub_type_id") subTypeId: Int,
        @Part("sub_type_name") subTypeName: RequestBody,
        @Part("amount") amount: Double,
        @Part("description") description: RequestBody,
        @Part("from_date") fromDate: Long,
        @Part("to_date") toDate: Long,
        @Part("engine_hour") workHour: Int,
        @Part("odometer") odometer: Double,
        @Part("filled_liter") filledLiter: Double,
        @Part("expense_id") expenseId: Int,
        @Part("reference_no") referenceNumber: RequestBody,
        @Part("fuel_source_id") fuelSourceId: Int,
        @Part("fuel_source_name") fuelSourceName: RequestBody,
        @Part("fuel_type_id") fuelTypeId: Int,
        @Part("job_id") jobId: Int,
        @Part("job_allocation") jobAllocationId: Int,
        @Part("location") location: RequestBody,
        @Part("image_name") fileName: RequestBody?,
        @Part("path") filePath: RequestBody?,
        @Part expenseDocumentFile: MultipartBody.Part?
    ): ApiResponse<ExpenseOverViewItem>


    /**
     * Branches for a company via Observable. getBranch posts the same method as a suspend call,
     * while getBranchData uses the separate getBranchData method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    fun fetchBranches(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): Observable<ApiResponse<ArrayList<BranchItem>>>


    /**
     * The Kotlin parameter named type fills the BranchId field. getVehicleData posts the same
     * three fields to the same method as an Observable.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    suspend fun fetchVehicleData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") type: String?
    ): ApiResponse<ArrayList<VehicleItems>>


    /**
     * The reply is one DriverItem object. getDriverData posts the same server method with a JSON
     * body and parses DriverFilterItem instead.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverData")
    fun fetchDriverData(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?
    ): Observable<ApiResponse<DriverItem>>


    /**
     * company_id, branch_id and rent_status are nullable and left out when null, while the screen
     * fields are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleStatusReport")
    fun fetchVehicleOnRentStatusReport(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String?,
        @Field("branch_id") branchId: String?,
        @Field("rent_status") rentStatus: String?,

        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): Observable<ApiResponse<RentStatusItem>>


    /**
     * Besides UserId, Mode is the only required field. The Single delivers the untyped reply once.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDuplicateVehicleAlertType")
    fun fetchDuplicateVehicleAlertType(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("BranchId") branchId: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("AlarmCategoryId") alarmCategoryId: String?,
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alertId: String?,
    ): Single<ApiResponse<Any>>

    /**
     * The streaming overload that carries userId, eventBy and requestId. The stopMdvrLiveVideo
     * helper resolves to it because it names those parameters. channelId, deviceType and eventBy
     * drop out of the form when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("UserId") userId: Int,
        @Field("videotype") videoType: String,
        @Field("imeino") imeiNo: Long,
        @Field("vehicleid") vehicleId: Int,
        @Field("channelid") channelId: String?,
        @Field("device_type") deviceType: String?,
        @Field("event_by") eventBy: String?,
        @Field("request_id") requestId: Int,
        @Field("time") time: Int
    ): Observable<ApiResponse<JsonObject>>


    /**
     * The suspend twin of the Observable getLiveTrackingData, with the same seven fields. A call
     * with a single JsonObject reaches the other fetchLiveTrackingData overload instead, which
     * posts to getLiveTrackingDataV2.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    suspend fun fetchLiveTrackingData(
        @Field("UserId") userId: Int,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?,
        @Field("ProjectName") projectName: String
    ): ApiResponse<LiveTrackingItems>



    /**
     * The Kotlin parameter forWhich fills the For field. getImmobilizeAndSecurityHistory posts
     * identical fields to the same method, so both Singles send the same request.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    fun fetchImmobilizeAndSecurityHistory(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forWhich: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>



    /**
     * Cloud download summary from a RequestParam body. saveCloudDownloadReport posts a
     * RequestParamFilter body to a related method.
     */
    @POST("mobileservice?method=getCloudDownloadSummary")
    suspend fun fetchCloudDownloadSummary(@Body param: RequestParam): ApiResponse<ArrayList<CloudDownloadItem>>



    /**
     * Temperature detail rows, requested with a RequestParam body and returned in
     * ReportApiWrapper.
     */
    @POST("mobileservice?method=getMobileTemperatureDetailFromStartCode")
    suspend fun fetchMobileTemperatureDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureDetailItem>>

    /**
     * The detail-summary level of the same temperature report as fetchMobileTemperatureDetail,
     * also taking a RequestParam body.
     */
    @POST("mobileservice?method=getMobileTemperatureDetailSummaryFromStartCode")
    suspend fun fetchMobileTemperatureDetailSummary(@Body param: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureDetailSummaryItem>>


    /**
     * School bus actual trip detail. getSchoolBusActualTripSummaryStartAndEndCode is the summary
     * counterpart.
     */
    @POST("mobileservice?method=getSchoolBusActualTripDetailStartAndEndCode")
    suspend fun fetchSchoolBusActualTripDetail(@Body param: RequestParam): ReportApiWrapper<ArrayList<TripStatusDetailItem>>


    /**
     * Parent notification detail rows in ReportApiWrapper. getParentNotificationSummaryData
     * returns the summary as ApiResponse.
     */
    @POST("mobileservice?method=getParentNotificationDetailData")
    suspend fun fetchParentNotificationDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<ParentNotificationDetailItem>>


    /**
     * Address-wise detail rows. getPointOfInterestSummary returns the AddressWiseItem summary
     * rows.
     */
    @POST("mobileservice?method=getAddressWiseDetail")
    suspend  fun fetchAddressWiseDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<AddressWiseDetailItem>>


    /**
     * All three fields are Ints, with snake_case keys. The reply is an Observable list of schedule
     * rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleReport")
    fun fetchScheduleReport(
        @Field("screen_id") screenId: Int,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<ArrayList<ScheduleReportDetailItem>>>


    /**
     * E-lock unlock detail rows. getElockUnlockSummary gives the summary level.
     */
    @POST("mobileservice?method=getElockUnlockDetail")
    suspend fun fetchElockUnlockDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<LockUnlockDetailItem>>


    /**
     * Over-speed detail rows. getOverSpeedSummary returns the summary.
     */
    @POST("mobileservice?method=getOverSpeedDetail")
    suspend fun fetchOverSpeedDetail(@Body param: JsonObject): ApiResponse<ArrayList<OverSpeedDetailItem>>


    /**
     * Holiday overview rows. saveHoliday writes one holiday.
     */
    @POST("mobileservice?method=getHolidayOverview")
    suspend fun fetchHolidayOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<HolidayAddingOverviewItem>>


    /**
     * Academic-year transfer pending widget in WidgetBean form.
     */
    @POST("mobileservice?method=getAcademicYearTransferPendingWidgetData")
    suspend fun fetchAcademicYearTransferPendingWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    /**
     * Geofence visit detail rows. getVehicleGeofenceSummary gives the summary.
     */
    @POST("mobileservice?method=getVehicleGeofenceDetail")
    suspend fun fetchVehicleGeofenceDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<GeofenceVisitDetailItem>>



    /**
     * Driver event detail rows, using the AdasDmsObjectDetailItem model that getDetailVehicleEvent
     * returns for vehicle events.
     */
    @POST("mobileservice?method=getDetailDriverEvent")
    suspend fun fetchDriverEventDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>


    /**
     * The vehicle id goes into the pid field as a String, and a single ADASDetailModel comes back.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventDetail")
    suspend  fun fetchAdasEventDetail(
        @Field("pid") vehicleId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ADASDetailModel>

    /**
     * Digital port fuel summary in ReportApiWrapper. The daily rows come from
     * getDigitalPortFuelDailySummary.
     */
    @POST("mobileservice?method=getDigitalPortFuelSummary")
    suspend fun fetchDigitalPortFuelSummary(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<DigitalPortFuelSummaryItem>>


    /**
     * Uses lowercase keys, and the nullable vehicleId is omitted when null. The getIdleSummary
     * helper forwards here.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIdleSummary")
    suspend fun fetchIdleSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleIds: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<IdleSummaryItem>>


    /**
     * Resolves image paths into a list of ImagePathItem. getS3ImageFromImagePath returns a single
     * item.
     */
    @POST("mobileservice?method=getS3ImageArrFromImagePath")
    suspend fun fetchS3ImageArrFromImagePath(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ImagePathItem>>


    /**
     * Maintenance history detail rows. getMaintenanceHistory lists the overview rows.
     */
    @POST("mobileservice?method=getMaintenanceHistoryDetail")
    suspend fun fetchMaintenanceHistoryDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<MaintenanceHistoryDetailItem>>


    /**
     * Expired vehicles are parsed directly into ObjectExpiryItem, a model from the expiredobjects
     * database package.
     */
    @POST("mobileservice?method=getExpireVehicleData")
    suspend fun fetchExpiredVehicleData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ObjectExpiryItem>>


    /**
     * Vehicle deactivation overview rows.
     */
    @POST("mobileservice?method=getVehicleDeactivationOverviewData")
    suspend fun fetchVehicleDeactivationOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VehicleDeactivationOverviewItem>>


    /**
     * A GET of an arbitrary URL whose body parses into a bare JsonObject with no ApiResponse
     * wrapper. A relative URL resolves against the base URL.
     */
    @GET
    fun fetchJsonFromUrl(@Url url: String): Observable<JsonObject>


    /**
     * POSTs a JsonArray body to a caller-supplied URL. The reply is still parsed as ApiResponse
     * with an untyped payload.
     */
    @POST
    suspend fun postJsonArrayToUrl(@Url url: String, @Body jsonArray: JsonArray): ApiResponse<Any>


    /**
     * Alert filter types keyed by the lowercase userId field.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertFilterData")
    fun fetchAlertFilterData(
        @Field("userId") userId: Int
    ): Observable<ApiResponse<ArrayList<AlertTypeBean>>>


    /**
     * A login form of twenty-three fields. fcmKey and mobileIMEI are the only nullable ones and
     * vanish from the form when null; the rest are always sent, with booleans written as true or
     * false. The doLogin helper fills it with fixed values for the FCM, token and registration
     * fields. The reply parses as ApiResponseLogin, not ApiResponse.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogin")
    suspend fun loginUser(
        @Field("UserName") userName: String,
        @Field("Password") password: String,
        @Field("FCMKEY") fcmKey: String?,
        @Field("MobileIMEI") mobileIMEI: String?,
        @Field("project_id") projectId: Int,
        @Field("insert_fcm") insertFcm: Boolean,
        @Field("version") version: String,
        @Field("package") sPackage: String,
        @Field("devicetype") deviceType: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("is_access_token_required") isAccessTokenRequired: Boolean,
        @Field("is_encrypted_password") isEncryptedPassword: Boolean,
        @Field("first_time_login") firstTimeLogin: Boolean,
        @Field("EntityId") entityId: Int,
        @Field("sso_login_token") ssoLoginToken: String,

        @Field("separate_app_rules") separateAppRules: Boolean,
        @Field("device_model") deviceModel: String,
        @Field("device") device: String,
        @Field("application_name") appName: String,
        @Field("is_user_need_to_register") userNeedToRegister: Boolean
    ): ApiResponseLogin<ArrayList<LoginBean>>


    /**
     * Vehicles visible to the user. getUserVehicle posts the same method, while getReportVehicle
     * and getDriverElockVehicle return the same VehicleItem model from other methods.
     */
    @POST("mobileservice?method=getUserVehicle")
    suspend fun fetchUserVehicles(@Body userVehicleJson: JsonObject): ApiResponse<ArrayList<VehicleItem>>

    /**
     * Maintenance rows from a JSON body the caller builds.
     */
    @POST("mobileservice?method=getMaintenanceData")
    suspend fun fetchMaintenanceData(@Body maintenanceDataJson: JsonObject): ApiResponse<ArrayList<MaintenanceDetailItem>>


    /**
     * Stay-in-zone widget data as WidgetBean.
     */
    @POST("mobileservice?method=getStayInZoneWidgetData")
    suspend fun fetchStayInZoneWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    /**
     * Battery health is also delivered in the generic WidgetBean shape.
     */
    @POST("mobileservice?method=getBatteryHealth")
    suspend fun fetchBatteryHealth(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    /**
     * Despite the generate prefix, this reads a WidgetBean reply like the widget calls.
     */
    @POST("mobileservice?method=generateTripStatusInformation")
    suspend fun generateTripStatusInformation(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    /**
     * Battery temperature widget in WidgetBean form. getBatteryTemperatureReport returns graph
     * rows from another method.
     */
    @POST("mobileservice?method=getBatteryTemperature")
    suspend fun fetchBatteryTemperature(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    /**
     * Zone over-speed widget data.
     */
    @POST("mobileservice?method=getZoneOverSpeedWidgetData")
    suspend fun fetchZoneOverSpeedWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    /**
     * Minimum-load object widget data. fetchMaxLoadObjectWidgetData is its counterpart.
     */
    @POST("mobileservice?method=getMinLoadObjectWidgetData")
    suspend fun fetchMinLoadObjectWidget(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>


    /**
     * Event distribution uses its own bean rather than WidgetBean.
     */
    @POST("mobileservice?method=getAdasDmsEventDistributionWidgetData")
    suspend fun fetchAdasDmsEventDistributionWidget(@Body jsonObject: JsonObject): ApiResponse<DashboardAdasDmsEventDistributionBean>


    /**
     * Faulty device data in ObjectModeBean form.
     */
    @POST("mobileservice?method=getFaultyDeviceWidgetData")
    suspend fun fetchFaultyDeviceWidget(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>


    /**
     * Fleet usage parsed into DashboardFleetUsageBean.
     */
    @POST("mobileservice?method=getFleetUsagesWidgetData")
    suspend fun fetchFleetUsagesWidget(@Body jsonObject: JsonObject): ApiResponse<DashboardFleetUsageBean>


    /**
     * Alert list as SpinnerItem rows.
     */
    @POST("mobileservice?method=getAlertList")
    suspend fun fetchAlertList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>


    /**
     * SIM providers as SpinnerItem rows. The server method value is written in lowercase as
     * getSimproviderlist.
     */
    @POST("mobileservice?method=getSimproviderlist")
    suspend fun fetchSimProviderList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>


    /**
     * POI categories via Observable, parsed as PoiFindNearByItem.
     */
    @POST("mobileservice?method=getPOICategory")
    fun fetchPoiCategories(@Body poiType: JsonObject): Observable<ApiResponse<ArrayList<PoiFindNearByItem>>>


    /**
     * The trailing comma in the parameter list is allowed by Kotlin and changes nothing.
     * setParking posts to the older setParking method.
     */
    @POST("mobileservice?method=setParkingV2")
    fun setParkingV2(@Body parkingJson: JsonObject,): Observable<ApiResponse<JsonObject>>


    /**
     * Posts a device command with an untyped reply. getSendCommandResponse reads the outcome from
     * its own method.
     */
    @POST("mobileservice?method=sendCommand")
    fun sendCommand(@Body applyCommandObject: JsonObject,): Observable<ApiResponse<JsonObject>>


    /**
     * The data field carries JSON text as one form value, so its braces and quotes are
     * percent-encoded by form encoding. entityId is nullable and omitted when null.
     * insertScheduleCommandData builds data and leaves entityId null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveCommandSchedule")
    fun saveCommandSchedule(
        @Field("data") data: String,
        @Field("Action") actionName: String,
        @Field("EntityId") entityId: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String
    ): Observable<ApiResponse<Any>>


    /**
     * Updates the screen project and returns an untyped reply.
     */
    @POST("mobileservice?method=updateScreenProject")
    suspend fun updateScreenProject(@Body jsonObject: JsonObject,): ApiResponse<JsonObject>

    /**
     * Live streaming video list rows.
     */
    @POST("mobileservice?method=getLiveStreamingVideoList")
    suspend fun fetchLiveStreamingVideoList(@Body jsonObject: JsonObject,): ApiResponse<ArrayList<VideoListItem>>


    /**
     * Submits an OTP and answers with ApiResponseLogin and LoginBean rows, the same result shape
     * as loginUser.
     */
    @POST("mobileservice?method=authenticateOTPV2")
    suspend fun authenticateOtpV2(@Body jsonObject: JsonObject,): ApiResponseLogin<ArrayList<LoginBean>>

    /**
     * Saves a modified dashboard configuration. getUserDashboardWidgetRights reads the rights.
     */
    @POST("mobileservice?method=addModifiedUserDashboardConfig")
    suspend fun saveModifiedDashboardConfig(@Body dashboardWidgetRights: JsonObject,): ApiResponse<JsonObject>


    /**
     * Announcement sub-level data via Observable.
     */
    @POST("mobileservice?method=getAnnouncementSubLevelData")
    fun fetchAnnouncementSubLevelData(@Body subLevelUser: JsonObject,): Observable<ApiResponse<ArrayList<AddAnnouncementItem>>>


    /**
     * Vehicle trip data parsed as WidgetTooltipDataV2 rows.
     */
    @POST("mobileservice?method=getVehicleTripData")
    suspend fun fetchVehicleTripData(@Body jsonObject: JsonObject,): ApiResponse<ArrayList<WidgetTooltipDataV2>>


    /**
     * A suspend GET of a caller-supplied URL, parsed as ApiResponse with
     * JobWithMostMissedPointsItem. getSmartWasteTodayJobMissedPoint returns the same model through
     * a POST.
     */
    @GET
    suspend fun fetchJobWithMostMissedPointsFromUrl(@Url url: String,): ApiResponse<JobWithMostMissedPointsItem>


    /**
     * Beacon data in one EyeBeaconListItem.
     */
    @POST("mobileservice?method=getBeaconData")
    suspend fun fetchBeaconData(@Body jsonObject: JsonObject,): ApiResponse<EyeBeaconListItem>

    /**
     * Driver registration overview rows. getTrakzeeDriverRegistrationDetail and
     * saveTrakzeeDriverRegistrationDetail handle a single driver.
     */
    @POST("mobileservice?method=getTrakzeeDriverRegistrationOverview")
    suspend fun fetchTrakzeeDriverRegistrationOverview(@Body jsonObject: JsonObject,): ApiResponse<ArrayList<AddDriverItem>>


    /**
     * VehicleId and PoiId are Ints and PId is a String, all required. The getPOISummaryDetail
     * helper passes PId as an empty string, which is still sent because it is non-null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOIDetailSummaryData")
    suspend fun fetchTrakzeePoiDetailSummaryData(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: Int,
        @Field("PoiId") poiId: Int,
        @Field("PId") pId: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
    ): ApiResponse<ArrayList<POIDetailItem>>




    /**
     * Shares several vehicles' locations and answers with one ShareLocationItem.
     */
    @POST("mobileservice?method=sendLocationOfMultipleVehicle")
    suspend fun sendLocationOfMultipleVehicle(@Body jsonObject: JsonObject): ApiResponse<ShareLocationItem>

    /**
     * Object list for a user via Observable.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeObjectList")
    fun getTrakzeeObjectList(@Field("UserId") userId: Int): Observable<ApiResponse<ArrayList<ObjectItem>>>

    /**
     * Saves a holiday. The reply is untyped JSON.
     */
    @POST("mobileservice?method=saveHoliday")
    suspend fun saveHoliday(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Over-weight widget data. getUnderWeightWidgetData is its counterpart.
     */
    @POST("mobileservice?method=getOverWeightWidgetData")
    suspend fun getOverWeightWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Checkpoint distance overview rows.
     */
    @POST("mobileservice?method=getCheckPointDistanceReportOverview")
    suspend fun getCheckPointDistanceReportOverview(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CheckpointDistanceReportItem>>

    /**
     * The absolute URL in the annotation replaces the base URL, so this call goes to the public
     * geocoding find operation rather than the mobile service. The query values are appended in
     * declaration order, each URL-encoded. The reply is not wrapped in ApiResponse.
     * getPlaceCoordinates supplies the field list and the format.
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/find")
    suspend fun findPlaceCoordinates(
        @Query("magicKey") magicKey: String,
        @Query("text") searchedText: String,
        @Query("outFields") fields: String,
        @Query("f") format: String
    ): SearchedPlaceCoordinatesBean

    /**
     * Finalized student distance detail in ReportApiWrapper. getFinalizeStudentDistanceInformation
     * gives the summary.
     */
    @POST("mobileservice?method=getFinalizeStudentDistanceDetail")
    suspend fun getFinalizeStudentDistanceDetail(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<FinalizeStudentDistanceDetailItem>>

    /**
     * Tire event report via Observable. getObjectTireEventSummaryReport returns TireEventsModel
     * rows from another method.
     */
    @POST("mobileservice?method=getObjectTireEventReport")
    fun getObjectTireEventReport(@Body vehicleTireEventsObject: JsonObject): Observable<ApiResponse<ArrayList<EventModel>>>

    /**
     * The single job with the most missed points today. getSmartWasteTodayJobMostAlert returns the
     * same model for alerts.
     */
    @POST("mobileservice?method=getSmartWasteTodayJobMissedPoint")
    suspend fun getSmartWasteTodayJobMissedPoint(@Body jsonObject: JsonObject): ApiResponse<JobWithMostMissedPointsItem>

    /**
     * Saves a vehicle change. validateScheduleForVehicleChange posts
     * isValidScheduleForSaveChangeVehicle for the matching check.
     */
    @POST("mobileservice?method=saveChangeVehicleDetail")
    suspend fun saveChangeVehicleDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Reminder consideration types as SpinnerItem rows.
     */
    @POST("mobileservice?method=getReminderConsiderationType")
    suspend fun getReminderConsiderationType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Battery level chart parsed into ChartBatteryUsage.
     */
    @POST("mobileservice?method=getBatteryLevelChartData")
    suspend fun getBatteryLevelChartData(@Body jsonObject: JsonObject): ApiResponse<ChartBatteryUsage>

    /**
     * E-lock status summary rows.
     */
    @POST("mobileservice?method=getElockStatusSummary")
    suspend fun getElockStatusSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ElockStatusItem>>

    /**
     * Returns a Retrofit Call, so nothing is sent until execute or enqueue. A Call runs only once;
     * clone it to repeat the request. The reply parses as ApiResult, not ApiResponse.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPlayBackDataFlion")
    fun getPlayBackDataFlion(
        @Field("UserId") userId: Int, @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String, @Field("toDate") toDate: String
    ): Call<ApiResult>

    /**
     * Saves a cloud download report from a RequestParamFilter body, not a RequestParam.
     */
    @POST("mobileservice?method=saveCloudDownloadReport")
    suspend fun saveCloudDownloadReport(@Body param: RequestParamFilter): ApiResponse<JsonObject>

    /**
     * Attendants as DefaultItem rows.
     */
    @POST("mobileservice?method=getAttendantData")
    suspend fun getAttendantData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Read status of announcements in one AnnouncementReadItem.
     */
    @POST("mobileservice?method=getTrakzeeAnnouncementReadStatus")
    suspend fun getTrakzeeAnnouncementReadStatus(@Body jsonObject: JsonObject): ApiResponse<AnnouncementReadItem>

    /**
     * Driver status widget parsed into JobStatusItem rather than WidgetBean.
     */
    @POST("mobileservice?method=getDriverStatusWidgetData")
    suspend fun getDriverStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<JobStatusItem>

    /**
     * Road-fence alert data as SpinnerItem rows.
     */
    @POST("mobileservice?method=getAlertRoadFenceData")
    suspend fun getAlertRoadFenceData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Object types as SpinnerItem rows.
     */
    @POST("mobileservice?method=getObjectType")
    suspend fun getObjectType(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Model-wise device widget data.
     */
    @POST("mobileservice?method=getModelWiseDeviceWidgetData")
    suspend fun getModelWiseDeviceWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * A multipart ticket call. The five nullable parts (email, subject, content, path, image_name)
     * and the nullable file part are skipped when null, so any of them can be left out. The Int
     * and Boolean parts go through the installed converter.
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

    /**
     * Reads a command response as an untyped JsonObject.
     */
    @POST("mobileservice?method=getSendCommandResponse")
    suspend fun getSendCommandResponse(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Engine parameters in one HealthIssueItem, delivered via Observable.
     */
    @POST("mobileservice?method=getEngineParameter")
    fun getEngineParameter(@Body jsonObject: JsonObject): Observable<ApiResponse<HealthIssueItem>>

    /**
     * Outside-fence travel rows. fetchFenceInsideTravel gives the inside rows.
     */
    @POST("mobileservice?method=getFenceOutsideTravel")
    suspend fun getFenceOutsideTravel(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FenceOutsideTravel>>

    /**
     * company_id, branch_id and vehicle_model_id are nullable and left out when null. The screen
     * fields are always sent.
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

    /**
     * SWM checkpoint status rows.
     */
    @POST("mobileservice?method=getSWMCheckpointStatus")
    suspend fun getSWMCheckpointStatus(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TodaysJobDetailItem>>

    /**
     * Deactivates a vehicle and returns untyped JSON.
     */
    @POST("mobileservice?method=deactivateVehicle")
    suspend fun deactivateVehicle(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Posts an OTA response, and the reply lists AIS140 command history rows.
     */
    @POST("mobileservice?method=setResponseOfOTA")
    suspend fun setResponseOfOTA(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SendCommandHistoryAIS140Item>>

    /**
     * Job share history rows.
     */
    @POST("mobileservice?method=getShareJobHistory")
    suspend fun getShareJobHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ShareJobHistoryItem>>

    /**
     * Four members post to the setAnnouncementData method: this one, setAnnouncementSmartBusData,
     * setAnnouncementData2 and the overload that adds a file part. The three without a file send
     * the same single data part and differ only in the reply model.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(
        @Part("data") data: RequestBody
    ): ApiResponse<ArrayList<AnnouncementOverViewItem>>

    /**
     * Device data interval rows.
     */
    @POST("mobileservice?method=getDeviceDataIntervalUpdate")
    suspend fun getDeviceDataIntervalUpdate(@Body param: JsonObject): ApiResponse<ArrayList<DeviceDataIntervalItem>>

    /**
     * Geofence data keyed by the form field UserId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceData")
    suspend fun getGeofenceData(@Field("UserId") userId: Int): ApiResponse<ArrayList<GeofenceDataBean>>

    /**
     * Object status overview rows.
     */
    @POST("mobileservice?method=getObjectStatusOverview")
    suspend fun getObjectStatusOverview(@Body param: JsonObject): ApiResponse<ArrayList<ObjectStatusItem>>

    /**
     * Tire pressure detail in ReportApiWrapper. getVehicleTirePressureReport returns the summary.
     */
    @POST("mobileservice?method=getVehicleTirePressureDetail")
    suspend fun getVehicleTirePressureDetail(@Body param: JsonObject): ReportApiWrapper<ArrayList<TirePressureDetailItem>>

    /**
     * On/off job widget data.
     */
    @POST("mobileservice?method=getOnOffJobWidgetData")
    suspend fun getOnOffJobWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Adds vehicle activation data and answers with the overview rows.
     */
    @POST("mobileservice?method=addVehicleActivationOverviewData")
    suspend fun addVehicleActivationOverviewData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VehicleActivationOverviewItem>>

    /**
     * The model id is sent as a String, and one StatusOfGPSModel comes back.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStatusOfGPSModelCommand")
    suspend fun getStatusOfGPSModelCommand(@Field("gps_device_model_id") gpsDeviceModelId: String): ApiResponse<StatusOfGPSModel>

    /**
     * Countries as DefaultItem rows. getStateList returns states in the same model.
     */
    @POST("mobileservice?method=getCountryList")
    suspend fun getCountryList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Active e-lock status in one bean.
     */
    @POST("mobileservice?method=getElockActiveStatus")
    suspend fun getElockActiveStatus(@Body jsonObject: JsonObject): ApiResponse<ActiveElockStatusBean>

    /**
     * The payload is a plain String rather than a model.
     */
    @POST("mobileservice?method=getMobileNotificationPrivacyPolicyURL")
    suspend fun getMobileNotificationPrivacyPolicyURL(@Body jsonObject: JsonObject): ApiResponse<String>

    /**
     * Fuel fill/drain summary rows. getFillDrainDetail returns one item with its graph data.
     */
    @POST("mobileservice?method=getFillDrain")
    suspend fun getFillDrain(@Body fuelFillDrainJson: JsonObject): ApiResponse<ArrayList<FuelFillDrainSummaryItem>>

    /**
     * Application rules in one AppRule object.
     */
    @POST("mobileservice?method=getAppRule")
    suspend fun getAppRule(@Body jsonObject: JsonObject): ApiResponse<AppRule>

    /**
     * A relative path, so it resolves against the Retrofit instance's base URL rather than the
     * mobile service method query. All six query values are Strings, and key carries a credential
     * the caller supplies. The reply parses directly into WayPointItem.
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
     * distance_filter_condition and distance_filter_value are required Strings and are always
     * sent, while vehicleId is omitted when null.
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

    /**
     * Email detail rows.
     */
    @POST("mobileservice?method=getEmailDetail")
    suspend fun getEmailDetail(@Body dataJson: JsonObject): ApiResponse<ArrayList<EmailDetailProperties>>

    /**
     * Posts to the same setAnnouncementData method, with the reply parsed as the smart-bus
     * overview model.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementSmartBusData(
        @Part("data") data: RequestBody
    ): ApiResponse<ArrayList<AnnouncementOverViewSmartBusItem>>

    /**
     * based_on is an Int. The getIgnitionSummaryData helper always sends 0 there.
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
     * The vehicle id is a required Int here, while the summary call takes a nullable String.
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

    /**
     * Over-speed summary rows. fetchOverSpeedDetail gives the detail.
     */
    @POST("mobileservice?method=getOverSpeedSummary")
    suspend fun getOverSpeedSummary(@Body param: JsonObject): ApiResponse<ArrayList<OverSpeedSummaryItem>>

    /**
     * Top battery faults come back in WidgetBean form.
     */
    @POST("mobileservice?method=getTop5FaultsInBattery")
    suspend fun getTop5FaultsInBattery(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Battery health analyzer data in its own bean.
     */
    @POST("mobileservice?method=getBatteryHealthAnalyzerWidgetData")
    suspend fun getBatteryHealthAnalyzerWidgetData(@Body jsonObject: JsonObject): ApiResponse<BatteryHealthAnalyzerBean>

    /**
     * Returns a Call that the caller executes or enqueues, with a RequestParam body.
     */
    @POST("mobileservice?method=sendElockRequestAction")
    fun sendElockRequestAction(@Body param: RequestParam): Call<ApiResponse<JsonObject>>

    /**
     * Vehicle status widget data.
     */
    @POST("mobileservice?method=getVehicleStatusWidgetData")
    suspend fun getVehicleStatusWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Eleven required fields, with is_encrypted_password written as true or false. The
     * changePassword helper sends userName, screenId and deviceId as empty strings, which are
     * still present in the form.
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

    /**
     * Maintenance history overview rows. fetchMaintenanceHistoryDetail gives the detail.
     */
    @POST("mobileservice?method=getMaintenanceHistory")
    suspend fun getMaintenanceHistory(@Body jsonObject: JsonObject): ApiResponse<ArrayList<MaintenanceHistoryItem>>

    /**
     * Attendance widget data.
     */
    @POST("mobileservice?method=getAttendanceWidgetData")
    suspend fun getAttendanceWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Night-driving violation widget data.
     */
    @POST("mobileservice?method=getNightDrivingViolationWidgetData")
    suspend fun getNightDrivingViolationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Uses the getBranchData server method, separate from getBranch and fetchBranches.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    fun getBranchData(@Field("UserId") userId: Int, @Field("CompanyId") companyId: String?): Observable<ApiResponse<ArrayList<BranchItem>>>

    /**
     * trip_calculation_for and both distance filter fields are required Strings. The vehicle ids
     * are omitted when null.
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

    /**
     * Payment detail rows in ReportApiWrapper.
     */
    @POST("mobileservice?method=getPaymentDetailReport")
    suspend fun getPaymentDetailReport(@Body jsonObject: JsonObject): ReportApiWrapper<ArrayList<PaymentHistoryItem>>

    /**
     * License-to-driver data as SpinnerItem rows.
     */
    @POST("mobileservice?method=getTrakzeeLicenseToDriverData")
    suspend fun getTrakzeeLicenseToDriverData(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Alert status report rows.
     */
    @POST("mobileservice?method=getAlertStatusReport")
    suspend fun getAlertStatusReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AlertStatusItem>>

    /**
     * Parent information widget data. getParentInformationChartWidgetData gives the chart form.
     */
    @POST("mobileservice?method=getParentInformationWidgetData")
    suspend fun getParentInformationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Fleet maintenance reminder widget data.
     */
    @POST("mobileservice?method=getFleetMaintenanceReminderWidgetData")
    suspend fun getFleetMaintenanceReminderWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Posts with an empty body and returns tank materials.
     */
    @POST("mobileservice?method=getTankMaterialList")
    suspend fun getTankMaterialList(): ApiResponse<ArrayList<TankMaterialItem>>


    // Retrofit endpoints of the mobile service: digital port, fuel, trip, stop, POI, tire, alert,
    // job and widget data.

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

    /**
     * Fuel level chart parsed into FuelDrainGraphModel.
     */
    @POST("mobileservice?method=getFuelLevelChartData")
    suspend fun getFuelLevelChartData(@Body jsonObject: JsonObject): ApiResponse<FuelDrainGraphModel>

    /**
     * The server method ends in WidgetData while the Kotlin name does not.
     */
    @POST("mobileservice?method=getImmobilizeConfigWidgetData")
    suspend fun getImmobilizeConfigData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Saves the sorted OBD configuration and returns untyped JSON.
     */
    @POST("mobileservice?method=setSortedObdConfig")
    suspend fun setSortedObdConfig(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Fuel dashboard rows with a nullable result.
     */
    @POST("mobileservice?method=getFuelDashboard")
    suspend fun getFuelDashboard(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelDashboardItem>>?

    @POST("mobileservice?method=getTripVsTimeWidgetData")
    suspend fun getTripVsTimeWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Object groups for filters.
     */
    @POST("mobileservice?method=getObjectGroupData")
    suspend fun getObjectGroupData(@Body param: JsonObject): ApiResponse<ArrayList<ObjectGroupItem>>

    /**
     * eSIM data in one model, with a nullable result.
     */
    @POST("mobileservice?method=getEsimData")
    suspend fun getEsimData(@Body jsonObject: JsonObject): ApiResponse<ESimDataModel>?

    @POST("mobileservice?method=getFleetWorkLoadWidgetData")
    suspend fun getFleetWorkLoadWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Shares a job and answers with one ShareJobItem. getShareJobHistory lists past shares.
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
     * Alert count widget data.
     */
    @POST("mobileservice?method=getAlertCountWidgetData")
    suspend fun getAlertCountWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Saves tooltip customization via Observable.
     */
    @POST("mobileservice?method=saveTooltipCustomization")
    fun saveTooltipCustomization(@Body jsonObject: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Widget data for vehicles with more alerts. fetchDriverWithMoreAlertsWidgetData is the driver
     * counterpart.
     */
    @POST("mobileservice?method=getVehicleWithMoreAlertsWidgetData")
    suspend fun getVehicleWithMoreAlertsWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * trip_calculation_for and fuel_calculation_mode are required, and the getFuelTripSummary
     * helper sends both as empty strings. The result is nullable.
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

    @POST("mobileservice?method=getVehicleLiveTrackingData")
    suspend fun getVehicleLiveTrackingData(@Body jsonObject: JsonObject): ApiResponse<TooltipBeanV2>

    /**
     * Posts to getBatteryTripReport, as getBatteryTripSummary does, but parses TripEVDetailItem
     * rows. Which parse fits depends on what the server returns for the body sent.
     */
    @POST("mobileservice?method=getBatteryTripReport")
    suspend fun getBatteryTripDetail(@Body jsonObject: JsonObject): ApiResponse<ArrayList<TripEVDetailItem>>

    /**
     * SWM job detail summary rows as JobDetailSummaryItem.
     */
    @POST("mobileservice?method=getSWMJobDetailSummary")
    suspend fun getSWMJobDetailSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<JobDetailSummaryItem>>

    /**
     * Tooltip widget rights and configuration as raw JSON.
     */
    @POST("mobileservice?method=getTrakzeeToolTipWidgetRightsAndConfig")
    suspend fun getTrakzeeToolTipWidgetRightsAndConfig(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Driver behavior widget data.
     */
    @POST("mobileservice?method=getDriverBehaviorWidgetData")
    suspend fun getDriverBehaviorWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Saves a time change. isValidScheduleForSaveChangeTime runs the matching check.
     */
    @POST("mobileservice?method=saveChangeTimeDetail")
    suspend fun saveChangeTimeDetail(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * The device communication log is parsed as CommandHistory rows.
     */
    @POST("mobileservice?method=getDeviceCommunicationLog")
    suspend fun getDeviceCommunicationLog(@Body jsonObject: JsonObject): ApiResponse<ArrayList<CommandHistory>>

    /**
     * Sends an activation command and answers with one DefaultItem.
     */
    @POST("mobileservice?method=sendVehicleActivationCommand")
    suspend fun sendVehicleActivationCommand(@Body jsonObject: JsonObject): ApiResponse<DefaultItem>

    /**
     * Parking via the older method. setParkingV2 posts to setParkingV2.
     */
    @POST("mobileservice?method=setParking")
    fun setParking(@Body parkingJson: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Shift list as SpinnerItem rows. fetchShiftGroupList lists the groups.
     */
    @POST("mobileservice?method=getShiftList")
    suspend fun getShiftList(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Point-not-allocated widget data.
     */
    @POST("mobileservice?method=getPointNotAllocatedWidgetData")
    suspend fun getPointNotAllocatedWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * PoiTypeId is an Int, while driver_ids and selection_on are nullable and omitted when null.
     * The getPOISummaryReport helper passes its geofenceId argument as PoiTypeId.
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
    @POST("mobileservice?method=getAlertGeofenceData")
    fun getAlertGeofenceData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?,
        @Field("alert_type_id") alertTypeId: Int,
    ): Observable<ApiResponse<ArrayList<AlertGeofenceBean>>>

    /**
     * Vehicles eligible for payment, with a nullable result.
     */
    @POST("mobileservice?method=getPaymentVehicle")
    suspend fun getPaymentVehicle(@Body jsonObject: JsonObject): ApiResponse<PaymentVehicleItem>?

    @POST("mobileservice?method=resendOTP")
    suspend fun resendOTP(@Body jsonObject: JsonObject): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getInspectionSummary")
    suspend fun getInspectionSummary(@Body jsonObject: JsonObject): ApiResponse<InspectionSummaryBean>

    /**
     * Vehicle event summary. getSummaryDriverEvent returns the same model for drivers.
     */
    @POST("mobileservice?method=getSummaryVehicleEvent")
    suspend fun getSummaryVehicleEvent(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>?

    @POST("mobileservice?method=getEmergencyTripWidgetData")
    suspend fun getEmergencyTripWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * A single data field carrying text. saveCommandSchedule posts a similar data field plus the
     * screen fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveSchedule")
    fun saveSchedule(@Field("data") data: String): Observable<ApiResponse<Any>>

    /**
     * Stoppage summary with lowercase keys. fetchStopPageDetailSummary gives the per-vehicle
     * detail.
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
     * Tire brands keyed by UserId. The trailing comma is allowed by Kotlin.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireBrandData")
    suspend fun getTireBrandData(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<TireBrandFilterItem>>?

    @POST("mobileservice?method=getGeofenceTripReportData")
    suspend fun getGeofenceTripReportData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FenceTripSummery>>

    /**
     * The Int parameter named tireId fills the TireBrand field. branch_id is required and always
     * sent.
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
     * E-lock history rows with a nullable result.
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
     * Immobilize port widget data.
     */
    @POST("mobileservice?method=getImmobilizePortWidgetData")
    suspend fun getImmobilizePortWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Fuel consumption rows, with a nullable result.
     */
    @POST("mobileservice?method=getTrakzeeFuelConsumption")
    suspend fun getTrakzeeFuelConsumption(@Body fuelConsumptionJson: JsonObject): ApiResponse<ArrayList<FuelConsumptionItem>>?

    @POST("mobileservice?method=getSWMVehicleHaltArea")
    suspend fun getSWMVehicleHaltArea(@Body jsonObject: JsonObject): ApiResponse<VehicleHaltAreaWidgetBean>

    /**
     * Fuel sources as DefaultItem rows. saveExpense sends a fuel_source_id.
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
     * SWM filters as JobFilterModel. getSwmStatusFilter returns the nested JobFilterModel.Status
     * rows.
     */
    @POST("mobileservice?method=getSWMFilter")
    suspend fun getSWMFilter(@Body jsonObject: JsonObject): ApiResponse<ArrayList<JobFilterModel>>

    /**
     * Speed versus distance as a widget. getSpeedVsDistanceReport returns report rows.
     */
    @POST("mobileservice?method=getSpeedVsDistance")
    suspend fun getSpeedVsDistance(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Primary object rows.
     */
    @POST("mobileservice?method=getPrimaryObjectList")
    suspend fun getPrimaryObjectList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<PrimaryObjectItem>>

    /**
     * Trailer activity detail from a RequestParam body. getTrailerActivitySummary gives the
     * summary.
     */
    @POST("mobileservice?method=getTrailerActivityDetailResponse")
    suspend fun getTrailerActivityDetailResponse(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TrailerActivityDetailItem>>

    /**
     * Trailer allocation widget data, with a nullable result.
     */
    @POST("mobileservice?method=getTrailerAllocationWidgetData")
    suspend fun getTrailerAllocationWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>?

    @GET("https://build.example:8443/CERP/jsp/GetHubspotID.jsp")
    suspend fun getHubspotId(@Query("customer_name") name: String): ApiResponse<JsonObject>?

    @POST("mobileservice?method=getVehicleTirePressureReport")
    suspend fun getVehicleTirePressureReport(@Body param: JsonObject): ApiResponse<ArrayList<ObjectTirePressureSummaryItem>>

    /**
     * The Kotlin name differs from the server method value vehicleCostReport.
     */
    @POST("mobileservice?method=vehicleCostReport")
    suspend fun getVehicleCostReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<VehicleCostSummaryItem>>

    /**
     * Fuel abnormal summary rows. getFuelAbnormalDetail gives the detail.
     */
    @POST("mobileservice?method=getFuelAbnormalSummary")
    suspend fun getFuelAbnormalSummary(@Body jsonObject: JsonObject): ApiResponse<ArrayList<FuelAbnormalSummaryItem>>

    /**
     * The short getAddAlertData overload with eight fields; AlarmSpecificationId and EntityId are
     * dropped when null. The long overload adds every alert setting, and Kotlin picks by argument
     * count and names.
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
     * Posts to the same getUserVehicle method as fetchUserVehicles.
     */
    @POST("mobileservice?method=getUserVehicle")
    suspend fun getUserVehicle(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<VehicleItem>>

    /**
     * The server method value is expenseReport, while the Kotlin name adds get.
     */
    @POST("mobileservice?method=expenseReport")
    suspend fun getExpenseReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseSummaryItem>>

    /**
     * Uses the same annotation string as getBatteryFaultReport but parses detail rows instead of
     * summary rows.
     */
    @POST("mobileservice?method=getBatteryFaultReport ")
    suspend fun getBatteryFaultReport2(@Body jsonObject: JsonObject): ApiResponse<ArrayList<BatteryFaultDetailItem>>

    /**
     * The vehicle id is a required Int. The getFuelTripDetail helper calls this member with named
     * arguments.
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


    // Retrofit endpoint declarations for reports, widgets and settings, each posting to the mobile service.

    @POST("mobileservice?method=getUnderWeightWidgetData")
    suspend fun getUnderWeightWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Sends only the five screen fields and no UserId. The getPOISummaryFilterData helper sends
     * ScreenId as an empty string.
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

    /**
     * Saves the modified tooltip configuration.
     */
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

    /**
     * Requests an OTP for announcements and returns untyped JSON.
     */
    @POST("mobileservice?method=generateOtpForAnnouncement")
    suspend fun generateOtpForAnnouncement(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * One TPMSItem. getTPMSChartData returns a list of the same model.
     */
    @POST("mobileservice?method=getTpmsTabData")
    suspend fun getTpmsTabData(
        @Body jsonObject: JsonObject
    ): ApiResponse<TPMSItem>

    /**
     * Overstay widget data in WidgetBean form. getOverstayStatus is the status lookup.
     */
    @POST("mobileservice?method=getOverstay")
    suspend fun getOverstay(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Email log widget data in ObjectModeBean, like getSMSLogWidgetData.
     */
    @POST("mobileservice?method=getEmailLogWidgetData")
    suspend fun getEmailLogWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * Share location raw data as SpinnerItem rows.
     */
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

    /**
     * Uploads vehicle data from a JSON body.
     */
    @POST("mobileservice?method=uploadVehicleData")
    suspend fun uploadVehicleData(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * from_date_time and to_date_time are Longs, sent as plain digits. advance_tracking is a
     * String. The trailing comma is allowed.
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

    /** Saves the user's playback settings (the keys the playback screen reads) and answers them. */
    @POST("mobileservice?method=savePlaybackSetting")
    suspend fun savePlaybackSetting(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Takes a RequestParam body but replies in plain ApiResponse, not ReportApiWrapper.
     */
    @POST("mobileservice?method=getElockRequestSummary")
    suspend fun getElockRequestSummary(
        @Body param: RequestParam
    ): ApiResponse<ArrayList<ElockRequestItem>>

    /**
     * DMS events for driver rating. getDriverRatingADASEvents returns the ADAS counterpart in the
     * same model.
     */
    @POST("mobileservice?method=getDriverRatingDMSEvents")
    suspend fun getDriverRatingDMSEvents(
        @Body jsonObject: JsonObject
    ): ApiResponse<AdasDmsEventItem>

    /**
     * Efficiency detail rows. fetchEfficiencySummary gives the summary.
     */
    @POST("mobileservice?method=getEfficiencyDetailReport")
    suspend fun getEfficiencyDetailReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ObjectEfficiencyDetailItem>>

    /**
     * On/off job distance widget data.
     */
    @POST("mobileservice?method=getOnOffJobDistanceWidgetData")
    suspend fun getOnOffJobDistanceWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Uses capitalised FromDate, ToDate and VehicleId keys. The getFuelStatus helper forwards
     * here.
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

    /**
     * Saves the dashboard date filter.
     */
    @POST("mobileservice?method=saveUserDashboardDateFilter")
    suspend fun saveUserDashboardDateFilter(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>


    /**
     * company_id and location_id are nullable and left out when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubUser")
    suspend fun getSubUser(
        @Field("company_id") companyId: String?,
        @Field("location_id") locationId: String?
    ): ApiResponse<ArrayList<SubAccountModel>>

    /**
     * Trip completion ratio widget data. getTripFailureRatioWidgetData is the failure counterpart.
     */
    @POST("mobileservice?method=getTripCompletionRatioWidgetData")
    suspend fun getTripCompletionRatioWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Toll tax data in its own bean.
     */
    @POST("mobileservice?method=getTollTaxInformation")
    suspend fun getTollTaxInformation(
        @Body jsonObject: JsonObject
    ): ApiResponse<TollTaxWidgetBean>

    /**
     * Monthly transport fee rows.
     */
    @POST("mobileservice?method=getMonthlyTransportFeesCollectionReport")
    suspend fun getMonthlyTransportFeesCollectionReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<MonthlyTransportFeesCollectionItem>>

    /**
     * One fill/drain item with graph data. getFillDrain returns the summary rows.
     */
    @POST("mobileservice?method=getFillDrainDetail")
    suspend fun getFillDrainDetail(
        @Body fuelFillDrainDetailJson: JsonObject
    ): ApiResponse<FuelFillDrainWithGraphItem>

    /**
     * Utilization summary rows.
     */
    @POST("mobileservice?method=getUtilizationReport")
    suspend fun getUtilizationReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<UtilizationSummaryItem>>

    /**
     * Recording history rows. getRecordingUrl returns a single item of the same model.
     */
    @POST("mobileservice?method=getRecordingHistory")
    suspend fun getRecordingHistory(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<RecordingSummaryItem>>

    /**
     * Saves temporary tracking. getTemporaryTrackingOverview lists the entries.
     */
    @POST("mobileservice?method=saveTemporaryTracking")
    suspend fun saveTemporaryTracking(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Daily temperature detail from a RequestParam body. getTemperatureDailySummary gives the
     * summary.
     */
    @POST("mobileservice?method=getTemperatureDailySummaryDetail")
    suspend fun getTemperatureDailySummaryDetail(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TemperatureDailyDetailItem>>

    /**
     * Sets the recording status and returns untyped JSON.
     */
    @POST("mobileservice?method=setRecordingStatus")
    suspend fun setRecordingStatus(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Takes a RequestParam body and returns one SchoolLiveTripItem.
     */
    @POST("mobileservice?method=getAllSmartBusTripData")
    suspend fun getAllSmartBusTripData(
        @Body param: RequestParam
    ): ApiResponse<SchoolLiveTripItem>

    /**
     * Missed-student widget data.
     */
    @POST("mobileservice?method=getMissedStudentWidgetData")
    suspend fun getMissedStudentWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Payment data as SpinnerItem rows. getPaymentData posts another payment method with the same
     * model.
     */
    @POST("mobileservice?method=getEricssonPaymentData")
    suspend fun getEricssonPaymentData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Fourteen required fields. imei_no and sim_card are Longs, so leading zeros are dropped, and
     * country, state and the entity ids are Ints. The reply parses into RegistrationItem.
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
     * The unnamed file part is skipped when null, so passing null sends the same parts as the
     * data-only overload. Kotlin selects this overload when a second argument is given.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(
        @Part("data") data: RequestBody,
        @Part attachmentFile: MultipartBody.Part?
    ): ApiResponse <Any>

    /**
     * Loading/unloading summary in ReportApiWrapper. getLoadUnloadDetail gives the detail.
     */
    @POST("mobileservice?method=getLoadUnloadSummary")
    suspend fun getLoadUnloadSummary(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<LoadingUnloadingSummaryItem>>

    /**
     * Trip-not-allocated widget data.
     */
    @POST("mobileservice?method=getTripNotAllocatedWidgetData")
    suspend fun getTripNotAllocatedWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Vehicles available for reports, in the VehicleItem model.
     */
    @POST("mobileservice?method=getReportVehicle")
    suspend fun getReportVehicle(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<VehicleItem>>

    /**
     * Payment information in one model.
     */
    @POST("mobileservice?method=getPaymentInfo")
    suspend fun getPaymentInfo(
        @Body jsonObject: JsonObject
    ): ApiResponse<PaymentInfo>

    /**
     * CAN fuel consumption summary rows. getCanFuelConsumptionDetail and getCanFuelChartData give
     * the detail and the chart.
     */
    @POST("mobileservice?method=getCanFuelConsumptionSummary")
    suspend fun getCanFuelConsumptionSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<CanFuelConsumptionSummaryItem>>

    /**
     * Faulty battery widget data.
     */
    @POST("mobileservice?method=getFaultyBattery")
    suspend fun getFaultyBattery(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Saves the user's languages. getUserLanguage reads them.
     */
    @POST("mobileservice?method=setUserLanguages")
    suspend fun setUserLanguages(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * E-lock violation summary rows. getElockViolationDetail gives the detail.
     */
    @POST("mobileservice?method=getElockViolationSummary")
    suspend fun getElockViolationSummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ViolationSummaryItem>>

    /**
     * Geofence-to-geofence detail rows.
     */
    @POST("mobileservice?method=getGeofenceToGeofenceTripDetail")
    suspend fun getGeofenceToGeofenceTripDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<GeofenceToGeofenceDetailItem>>

    /**
     * Average driving widget data.
     */
    @POST("mobileservice?method=getAverageDrivingWidgetData")
    suspend fun getAverageDrivingWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Sub-lock detail rows.
     */
    @POST("mobileservice?method=getSubLockDetailData")
    suspend fun getSubLockDetailData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SubLockDetailItem>>

    /**
     * Same server method as getUserCompany, but parsed as the report-filter FilterItems.
     */
    @POST("mobileservice?method=getUserCompany")
    suspend fun getUserCompany2(@Body loginRequestJson: JsonObject): ApiResponse<ArrayList<FilterItems>>

    /**
     * Event types via Observable, parsed as AccidentTypeItem.
     */
    @POST("mobileservice?method=getEventTypeDropDown")
    fun getEventTypeDropDown(
        @Body jsonObject: JsonObject
    ): Observable<ApiResponse<ArrayList<AccidentTypeItem>>>

    /**
     * A single ImagePathItem for one path.
     */
    @POST("mobileservice?method=getS3ImageFromImagePath")
    suspend fun getS3ImageFromImagePath(
        @Body jsonObject: JsonObject
    ): ApiResponse<ImagePathItem>

    /**
     * Closes a ticket.
     */
    @POST("mobileservice?method=closeTicket")
    suspend fun closeTicket(
        @Body dataJson: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Acknowledges a reminder. The payload is typed Any.
     */
    @POST("mobileservice?method=acknowledgeReminder")
    suspend fun acknowledgeReminder(
        @Body applyCommandObject: JsonObject
    ): ApiResponse<Any>

    /**
     * Object type widget data.
     */
    @POST("mobileservice?method=getObjectTypeWidgetData")
    suspend fun getObjectTypeWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * SOS violation widget data.
     */
    @POST("mobileservice?method=getSOSViolationWidgetData")
    suspend fun getSOSViolationWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Tire models as report-filter FilterItems.
     */
    @POST("mobileservice?method=getTireModelData")
    suspend fun getTireModelData(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<FilterItems>>

    /**
     * Immobilize detail rows in ReportApiWrapper.
     */
    @POST("mobileservice?method=getImmobilizeDetail")
    suspend fun getImmobilizeDetail(
        @Body jsonObject: JsonObject
    ): ReportApiWrapper<ArrayList<ImmobilizeDetailItem>>

    /**
     * Time zone offsets as SpinnerItem rows.
     */
    @POST("mobileservice?method=getTimeZoneOffsetList")
    suspend fun getTimeZoneOffsetList(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Sends an AIS140 command. getCommandStatusAis140 reads its status.
     */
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

    /**
     * Allocated emergency bus detail. getChangeVehicleDetail returns the same model.
     */
    @POST("mobileservice?method=getAllocatedEmergencyBusDetail")
    suspend fun getAllocatedEmergencyBusDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<AllocateEmergencyVehicleItem>

    /**
     * Fuel sensor detail in SubWidgetV2, the model fetchSecurityData also returns.
     */
    @POST("mobileservice?method=getFuelSensorDetailDataV2")
    suspend fun getFuelSensorDetailDataV2(
        @Body jsonObject: JsonObject
    ): ApiResponse<SubWidgetV2>

    /**
     * Saves one driver's registration.
     */
    @POST("mobileservice?method=saveTrakzeeDriverRegistrationDetail")
    suspend fun saveTrakzeeDriverRegistrationDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * This overload carries call_from and returns AlternateVoltageDetailModel. The other overload
     * on the same server method drops call_from, names its first parameter user_id instead of
     * userId, and returns EngineTemperatureDetailModel. redirect_screen_id is omitted when null.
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
     * Smart school trip detail in ReportApiWrapper from a RequestParam body.
     */
    @POST("mobileservice?method=getSmartSchoolTripsDetailStartAndEndCode")
    suspend fun getSmartSchoolTripsDetailStartAndEndCode(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TripsSummaryDetailItem>>

    /**
     * Snapshot list rows.
     */
    @POST("mobileservice?method=getSnapShotList")
    suspend fun getSnapShotList(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SnapshotListItem>>

    /**
     * Smart school trip summary. getSmartSchoolTripsDetailStartAndEndCode gives the detail.
     */
    @POST("mobileservice?method=getSmartSchoolTripsSummaryStartAndEndCode")
    suspend fun getSmartSchoolTripsSummaryStartAndEndCode(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<TripsSummaryItem>>

    /**
     * Parent access summary rows. getParentAppUsageDetailData gives the detail.
     */
    @POST("mobileservice?method=getParentAccessSummaryData")
    suspend fun getParentAccessSummaryData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ParentAccessItem>>

    /**
     * GeofenceId is a String here, while the detail calls take it as an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceRecord")
    fun getGeofenceRecord(
        @Field("UserId") userId: Int,
        @Field("GeofenceId") geofenceId: String
    ): Observable<ApiResponse<GeofenceBean>>

    /**
     * Camera images via Observable, in one Live2g4gImageItem.
     */
    @POST("mobileservice?method=getCameraImages")
    fun getCameraImages(
        @Body jsonObject: JsonObject
    ): Observable<ApiResponse<Live2g4gImageItem>>

    /**
     * Application usage widget data in ObjectModeBean form.
     */
    @POST("mobileservice?method=getApplicationUsageWidgetData")
    suspend fun getApplicationUsageWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * Acknowledgement history detail. fetchAcknowledgementHistory gives the summary.
     */
    @POST("mobileservice?method=getAcknowledgementHistoryDetail")
    suspend fun getAcknowledgementHistoryDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AcknowledgementHistoryDetailItem>>

    /**
     * Request status as untyped JSON.
     */
    @POST("mobileservice?method=getRequestStatus")
    suspend fun getRequestStatus(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * A form UserId only; the trailing comma is allowed. The reply is SpinnerItem rows, unlike
     * getUserMaintenanceType.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMaintenanceType")
    suspend fun getMaintenanceType(
        @Field("UserId") userId: Int,
    ): ApiResponse<ArrayList<SpinnerItem>>


    // Remote endpoint declarations for reports, summaries, widgets, uploads and related requests.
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
     * Trailer activity summary from a RequestParam body.
     */
    @POST("mobileservice?method=getTrailerActivitySummaryResponse")
    suspend fun getTrailerActivitySummary(@Body request: RequestParam): ReportApiWrapper<ArrayList<TrailerActivitySummaryItem>>

    /**
     * The Kotlin name differs from the server method value
     * getMobileTemperatureSummaryFromStartCode.
     */
    @POST("mobileservice?method=getMobileTemperatureSummaryFromStartCode")
    suspend fun getMasterTemperatureSummary(@Body request: RequestParam): ReportApiWrapper<ArrayList<MasterTemperatureSummaryItem>>

    /**
     * The overload without call_from. A named call that uses user_id reaches this one.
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
     * ProjectId is a required Int, and CompanyId is omitted when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertTypeData")
    fun getAlertTypeData(
        @Field("UserId") UserId: Int,
        @Field("CompanyId") CompanyId: String?,
        @Field("ProjectId") ProjectId: Int
    ): Observable<ApiResponse<ArrayList<AddAlertTypeBean>>>

    /**
     * RPM summary rows.
     */
    @POST("mobileservice?method=getRPMSummaryReport")
    suspend fun getRpmSummaryReport(@Body param: JsonObject): ApiResponse<ArrayList<RPMSummaryItem>>

    /**
     * All four fields are required, and the trailing comma is allowed. The reply is one
     * PathDataModel.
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
     * Marks announcements read, with an untyped payload.
     */
    @POST("mobileservice?method=updateReadStatusOfAnnouncement")
    fun updateAnnouncementReadStatus(@Body param: JsonObject): Observable<ApiResponse<Any>>

    /**
     * The streaming overload that carries the receiver address. All seven fields are non-null and
     * always sent. The reply is a bare JsonObject with no ApiResponse wrapper.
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

    /**
     * Fleet renewal reminder widget data.
     */
    @POST("mobileservice?method=getFleetRenewalReminderWidgetData")
    suspend fun getFleetRenewalReminderWidgetData(@Body param: JsonObject): ApiResponse<WidgetBean>

    /**
     * Default object number as SpinnerItem rows.
     */
    @POST("mobileservice?method=getTrakzeeDefaultObjectNumber")
    suspend fun getTrakzeeDefaultObjectNumber(@Body param: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Seat belt violation widget data.
     */
    @POST("mobileservice?method=getSeatBeltViolationWidgetData")
    suspend fun getSeatBeltViolationWidgetData(@Body param: JsonObject): ApiResponse<WidgetBean>

    /**
     * Analog data summary rows. fetchAnalogDataDetailReport gives the per-port detail.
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

    /**
     * Adds a mini reminder. addMiniReminder2 posts to the same method.
     */
    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder(@Body param: JsonObject): ApiResponse<JsonObject>

    /**
     * Non-stop driving violation widget data.
     */
    @POST("mobileservice?method=getNonStopDrivingViolationWidgetData")
    suspend fun getNonStopDrivingViolationWidgetData(@Body param: JsonObject): ApiResponse<WidgetBean>

    /**
     * Parsed into the nested JobFilterModel.Status type.
     */
    @POST("mobileservice?method=getSWMStatusFilter")
    suspend fun getSwmStatusFilter(@Body jsonObject: JsonObject): ApiResponse<ArrayList<JobFilterModel.Status>>

    /**
     * Records live streaming history via Observable.
     */
    @POST("mobileservice?method=setLiveStreamingHistory")
    fun setLiveStreamingHistory(@Body param: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Speed versus distance report rows. VehicleId is nullable.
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
     * POIs within range as FindNearByAddress rows. getPOIByCategory returns the same model.
     */
    @POST("mobileservice?method=getPOIInRange")
    fun getPoiInRange(@Body findByAddress: JsonObject): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    /**
     * BLE accessory rows.
     */
    @POST("mobileservice?method=getBleAccessoriesData")
    suspend fun getBleAccessoriesData(@Body param: JsonObject): ApiResponse<ArrayList<BLEAccessoriesItem>>

    /**
     * The Kotlin parameter named reminder fills the path part. The document file part is skipped
     * when null.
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

    /**
     * Fuel sensor detail rows. getFuelSensorDetailDataV2 returns SubWidgetV2 instead.
     */
    @POST("mobileservice?method=getFuelSensorDetailData")
    suspend fun getFuelSensorDetailData(@Body param: JsonObject): ApiResponse<ArrayList<FuelSensorDetailItem>>

    /**
     * Temperature trip detail from a RequestParam body. getTemperatureTripSummary gives the
     * summary.
     */
    @POST("mobileservice?method=getTemperatureTripDetail")
    suspend fun getTemperatureTripDetail(@Body request: RequestParam): ReportApiWrapper<ArrayList<TemperatureTripDetailItem>>

    /**
     * Deletes user data. generateOtpForDeleteAuthentication and authenticateDeleteOtp post the
     * related OTP methods.
     */
    @POST("mobileservice?method=deleteUserData")
    suspend fun deleteUserData(@Body param: JsonObject): ApiResponse<JsonObject>

    /**
     * The Observable form of the getVehicleData method. fetchVehicleData is the suspend form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    fun getVehicleData(
        @Field("UserId") UserId: Int,
        @Field("CompanyId") CompanyId: String?,
        @Field("BranchId") BranchId: String?
    ): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * Fleet driver reminder widget data.
     */
    @POST("mobileservice?method=getFleetDriverReminderWidgetData")
    suspend fun getFleetDriverReminderWidgetData(@Body param: JsonObject): ApiResponse<WidgetBean>

    /**
     * School details for announcements. getSchoolDetails returns the same model from another
     * method.
     */
    @POST("mobileservice?method=getSchoolDetailsAnnouncement")
    suspend fun getSchoolDetailsAnnouncement(@Body param: JsonObject): ApiResponse<SchoolDetailModel>

    /**
     * EV parameter report in ReportApiWrapper. getEvParameterFaultList lists the faults.
     */
    @POST("mobileservice?method=getEVParameterReport")
    suspend fun getEvParameterReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<EVParameterSummaryItem>>

    /**
     * The dates are sent as given, and the trailing comma is allowed.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInvoiceData")
    fun getInvoiceData(
        @Field("UserId") UserId: Int,
        @Field("from_date") FromDate: String,
        @Field("to_date") ToDate: String,
    ): Observable<ApiResponse<ArrayList<VorInvoiceModel>>>

    /**
     * The list type argument is nullable, so the payload can be null and callers must check it
     * before iterating.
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
    ): Observable<ApiResponse<ArrayList<CreditItem>?>>

    /**
     * AIS140 command status in one model.
     */
    @POST("mobileservice?method=getResponseOfSendCommandAIS140")
    suspend fun getCommandStatusAis140(@Body jsonObject: JsonObject): ApiResponse<CommandStatusAIS140>

    /**
     * Announcement rows.
     */
    @POST("mobileservice?method=getAnnouncementData")
    suspend fun getAnnouncementData(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AnnouncementItem>>

    /**
     * Expense category types. saveExpense sends category_id, type_id and sub_type_id.
     */
    @POST("mobileservice?method=expenseType")
    suspend fun getExpenseTypes(@Body jsonObject: JsonObject): ApiResponse<ArrayList<ExpenseCategoryTypeItem>>

    /**
     * reseller_id and SubResellerId are omitted when null. getGpsDeviceModelList sends the same
     * fields as an Observable.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    suspend fun getGpsDeviceModels(
        @Field("UserId") UserId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?
    ): ApiResponse<ArrayList<DeviceTypeItem>>

    /**
     * SWM vehicle job summary rows.
     */
    @POST("mobileservice?method=getSWMVehicleJobSummary")
    suspend fun getSwmVehicleJobSummary(@Body param: JsonObject): ApiResponse<ArrayList<ObjectSummaryItem>>

    /**
     * Six nullable fields default to "". A default empty string is non-null, so it is still sent
     * as an empty field, while an explicit null drops the field. The getRagScore helper passes
     * company_id and vehicle_id and leaves the others at "".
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
     * The Observable twin of getGpsDeviceModels.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    fun getGpsDeviceModelList(
        @Field("UserId") UserId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?
    ): Observable<ApiResponse<ArrayList<DeviceTypeItem>>>

    /**
     * Same setAnnouncementData method, parsed as the waste overview model.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData2(
        @Part("data") jsonObject: RequestBody
    ): ApiResponse<ArrayList<AnnouncementOverViewWasteItem>>

    /**
     * Job list rows.
     */
    @POST("mobileservice?method=getTrakzeeJobList")
    suspend fun getTrakzeeJobList(@Body param: JsonObject): ApiResponse<ArrayList<JobFilterItem>>

    /**
     * The server method value is reminderReport.
     */
    @POST("mobileservice?method=reminderReport")
    suspend fun getReminderReport(@Body param: JsonObject): ApiResponse<ArrayList<ReminderStatusReportItem>>

    /**
     * Updates the FCM token from a RequestParam body.
     */
    @POST("mobileservice?method=updateFcmToken")
    suspend fun updateFcmToken(@Body param: RequestParam): ApiResponse<Any>

    /**
     * AC digital input detail for one vehicle.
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

    /**
     * RPM detail summary rows.
     */
    @POST("mobileservice?method=getRPMDetailSummaryReport")
    suspend fun getRpmDetailSummaryReport(@Body jsonObject: JsonObject): ApiResponse<ArrayList<RPMDetailSummaryItem>>

    /**
     * Vehicle job summary in ReportApiWrapper. fetchVehicleJobDetailReport gives the detail.
     */
    @POST("mobileservice?method=getTrakzeeVehicleJobSummaryReport")
    suspend fun getTrakzeeVehicleJobSummaryReport(@Body param: JsonObject): ReportApiWrapper<ArrayList<ObjectJobSummaryItem>>

    /**
     * The suspend overload taking vehicle_ids. getSchoolLiveVehicleData posts the same three
     * fields with defaults.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    suspend fun getLiveTrackingData(
        @Field("UserId") UserId: Int,
        @Field("vehicle_ids") vehicle_ids: String,
        @Field("ProjectName") ProjectName: String
    ): ApiResponse<LiveTrackingItems>

    /**
     * Recording widget data in its own item.
     */
    @POST("mobileservice?method=getRecordingWidgetData")
    suspend fun getRecordingWidgetData(@Body param: JsonObject): ApiResponse<RecordingWidgetItem>

    /**
     * driver_id, alarm_category_id and company_id are all required Ints.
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
     * Rent summary. company_id, branch_id and vehicle_model_id are omitted when null.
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
     * The server method value begins with an uppercase L. The five screen fields are nullable.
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
     * getAdmin2 posts the same single field to the same method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdmin(@Field("UserId") userId: Int): ApiResponse<ArrayList<AdminItem>>

    /**
     * Vehicle KYC data via Observable. updateVehicleKycData writes it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleKycData")
    fun getVehicleKycData(
        @Field("user_id") user_id: Int,
        @Field("ProjectId") ProjectId: Int,
        @Field("vehicle_id") vehicle_id: Int
    ): Observable<ApiResponse<KYCDetailItem>>

    /**
     * Distance classification in its own bean.
     */
    @POST("mobileservice?method=getDistanceClassificationWidgetData")
    suspend fun getDistanceClassificationWidgetData(@Body param: JsonObject): ApiResponse<DistanceClassificationBean>

    /**
     * The server method value is the generic getData. One field identifies the schedule command.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getData")
    fun getScheduleCommandData(
        @Field("schedule_command_id") scheduleCommandId: Int
    ): Observable<ApiResponse<ScheduleCommandEditData>>

    /**
     * imeiNo is a Long, and date is sent as given.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCameraFileList")
    fun getCameraFileList(
        @Field("userId") userId: Int,
        @Field("date") date: String,
        @Field("imeiNo") imeiNo: Long,
        @Field("type") type: String
    ): Observable<ApiResponse<DashCamSnapshotItem>>

    /**
     * Vehicle event detail rows.
     */
    @POST("mobileservice?method=getDetailVehicleEvent")
    suspend fun getDetailVehicleEvent(@Body jsonObject: JsonObject): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>

    /**
     * Data frequency widget in ObjectModeBean form.
     */
    @POST("mobileservice?method=getDataFrequencyWidgetData")
    suspend fun getDataFrequencyWidgetData(@Body param: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Device data interval chart in one item.
     */
    @POST("mobileservice?method=getDeviceDataIntervalChart")
    suspend fun getDeviceDataIntervalChart(@Body param: JsonObject): ApiResponse<DeviceDataGraphItem>

    /**
     * Load-in-transit widget data.
     */
    @POST("mobileservice?method=getLoadInTransitWidgetData")
    suspend fun getLoadInTransitWidgetData(@Body param: JsonObject): ApiResponse<WidgetBean>

    /**
     * Share location rights as untyped JSON.
     */
    @POST("mobileservice?method=getShareLocationRights")
    suspend fun getShareLocationRights(@Body body: JsonObject): ApiResponse<JsonObject>


    /**
     * ai_port_id is a required Int that selects the analog port.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataDetailReport")
    suspend fun fetchAnalogDataDetailReport(
        @Field("user_id") user_id: Int,
        @Field("vehicle_id") vehicle_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("ai_port_id") ai_port_id: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AnalogDataDetailItem>>

    /**
     * ac_misuse_based_on and ac_misuse_duration are omitted when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcMisusedDetailReport")
    suspend fun fetchAcMisusedDetailReport(
        @Field("user_id") user_id: Int,
        @Field("vehicle_id") vehicle_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("Action") action: String,
        @Field("ac_misuse_based_on") ac_misuse_based_on: String?,
        @Field("ac_misuse_duration") ac_misuse_duration: String?,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcMisusedDetailItem>>

    /**
     * Stoppage detail for one vehicle.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageDetailSummary")
    suspend fun fetchStopPageDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<StoppageDetailItem>>


    /**
     * SMS and mail summary rows. getSmsEmailDetailReport gives the detail.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsMailSummaryReport")
    suspend fun fetchSmsMailSummaryReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<SMSEmailSummayModel>>

    /**
     * company_id and branch_id are required, while AlertId and the screen fields are omitted when
     * null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertDataOverview")
    suspend fun fetchAddAlertDataOverview(
        @Field("UserId") userId: Int,
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("AlertId") alertId: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String?
    ): ApiResponse<ArrayList<AddAlertOverViewItem>>

    /**
     * driver_ids, alarm_category_ids and vehicle_id are omitted when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverAlertReport")
    suspend fun fetchDriverAlertReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("driver_ids") driver_ids: String?,
        @Field("alarm_category_ids") alarm_category_ids: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DriverAlertSummaryModel>>

    /**
     * Every field is required, so all twelve are always sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEcoDrivingSummary")
    suspend fun fetchEcoDrivingSummary(
        @Field("user_id") user_id: Int,
        @Field("company_id") company_id: String,
        @Field("branch_id") branch_id: String,
        @Field("driver_id") driver_id: String,
        @Field("rating") rating: String,
        @Field("from_date_time") from_date_time: String,
        @Field("to_date_time") to_date_time: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<EcoDrivingSummaryItem>

    /**
     * Acknowledgement history summary rows.
     */
    @POST("mobileservice?method=getAcknowledgementHistory")
    suspend fun fetchAcknowledgementHistory(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AcknowledgementHistoryItem>>

    /**
     * Temperature dashboard rows.
     */
    @POST("mobileservice?method=getTemperatureDashboard")
    suspend fun fetchTemperatureDashboard(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<TemperatureDashboardItem>>

    /**
     * Tire status in ReportApiWrapper.
     */
    @POST("mobileservice?method=getTireStatus")
    suspend fun fetchTireStatus(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<TireStatusNewItem>>

    /**
     * Temperature status rows.
     */
    @POST("mobileservice?method=getTemperatureStatus")
    suspend fun fetchTemperatureStatus(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<TemperatureStatusItem>>

    /**
     * Timeline sensor rows. getTimelineChartData gives the chart.
     */
    @POST("mobileservice?method=getTimelineSensorData")
    suspend fun fetchTimelineSensorData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<TimeLineSensorItem>>

    /**
     * Requested vehicle data in one item.
     */
    @POST("mobileservice?method=getRequestedVehicleData")
    suspend fun fetchRequestedVehicleData(
        @Body jsonObject: JsonObject
    ): ApiResponse<RequestedVehicleDateItem>

    /**
     * E-lock battery status in one bean.
     */
    @POST("mobileservice?method=getElockBatteryStatus")
    suspend fun fetchElockBatteryStatus(
        @Body jsonObject: JsonObject
    ): ApiResponse<ElockBatteryStatusBean>

    /**
     * Sensor detail as one dropdown item.
     */
    @POST("mobileservice?method=getSensorDetailData")
    suspend fun fetchSensorDetailData(
        @Body jsonObject: JsonObject
    ): ApiResponse<FuelSensorDropDownItem>

    /**
     * Maximum-load object widget data.
     */
    @POST("mobileservice?method=getMaxLoadObjectWidgetData")
    suspend fun fetchMaxLoadObjectWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Fuel versus distance widget data.
     */
    @POST("mobileservice?method=getFuelVsDistanceWidgetData")
    suspend fun fetchFuelVsDistanceWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Widget data for drivers with more alerts.
     */
    @POST("mobileservice?method=getDriverWithMoreAlertsWidgetData")
    suspend fun fetchDriverWithMoreAlertsWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Devices versus project widget data in ObjectModeBean form.
     */
    @POST("mobileservice?method=getDevicesVsProjectWidgetData")
    suspend fun fetchDevicesVsProjectWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * Tracking widgets parsed as TooltipBean.
     */
    @POST("mobileservice?method=getTrackingWidgets")
    suspend fun fetchTrackingWidgets(
        @Body jsonObject: JsonObject
    ): ApiResponse<TooltipBean>

    /**
     * Security data in SubWidgetV2 form.
     */
    @POST("mobileservice?method=getSecurityData")
    suspend fun fetchSecurityData(
        @Body jsonObject: JsonObject
    ): ApiResponse<SubWidgetV2>

    /**
     * Work efficiency widget data.
     */
    @POST("mobileservice?method=getWorkEfficiencyWidget")
    suspend fun fetchWorkEfficiencyWidget(
        @Body jsonObject: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Web versus mobile users widget data in ObjectModeBean form.
     */
    @POST("mobileservice?method=getWebVsMobileUsersWidgetData")
    suspend fun fetchWebVsMobileUsersWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * Violation log widget data in ObjectModeBean form.
     */
    @POST("mobileservice?method=getViolationLogWidgetData")
    suspend fun fetchViolationLogWidgetData(
        @Body jsonObject: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * RTO data in one model.
     */
    @POST("mobileservice?method=getRTOData")
    suspend fun fetchRtoData(
        @Body jsonObject: JsonObject
    ): ApiResponse<RTODataModel>

    /**
     * Efficiency summary rows.
     */
    @POST("mobileservice?method=getEfficiencySummary")
    suspend fun fetchEfficiencySummary(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<EfficiencySummaryItem>>

    /**
     * Posts with an empty body.
     */
    @POST("mobileservice?method=getSensorsList")
    suspend fun fetchSensorsList(): ApiResponse<ArrayList<SensorListItem>>

    /**
     * Object charging pattern rows.
     */
    @POST("mobileservice?method=getObjectChargingPatternReport ")
    suspend fun fetchObjectChargingPatternReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ObjectChargingPatternItem>>

    /**
     * Copy-from-group options as SpinnerItem rows.
     */
    @POST("mobileservice?method=getCopyFromGroup")
    suspend fun fetchCopyFromGroup(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Adds report_type on top of the summary form and parses detail rows.
     * getEventWiseFuelUsageSummaryReport posts to the same method without report_type.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    suspend fun fetchEventWiseFuelUsageSummaryReport(
        @Field("user_id") user_id: Int,
        @Field("from_date") from_date: String,
        @Field("to_date") to_date: String,
        @Field("vehicle_id") vehicle_id: String?,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("report_type") report_type: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<EventWiseFuelUsageDetailModel>>

    /**
     * Same method and fields as getCompany, with a non-null return.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun fetchCompanies(
        @Field("userId") userId: Int,
        @Field("reseller_id") resellerId: String?,
        @Field("SubResellerId") subResellerId: String?
    ): ApiResponse<ArrayList<CompanyDataItem>>

    /**
     * The payload is a plain String.
     */
    @POST("mobileservice?method=getSSOLogin")
    suspend fun fetchSsoLogin(
        @Body jsonObject: JsonObject
    ): ApiResponse<String>

    /**
     * School bus trip summary. getSchoolBusVehicleTripDetailStartAndEndCode gives the detail.
     */
    @POST("mobileservice?method=getSchoolBusVehicleTripSummaryStartAndEndCode")
    suspend fun fetchSchoolBusTripSummary(
        @Body param: RequestParam
    ): ReportApiWrapper<ArrayList<VehicleTripsItem>>

    /**
     * Fuel and toll extras in one item.
     */
    @POST("mobileservice?method=getFuelAndTollExtraData")
    suspend fun fetchFuelAndTollExtraData(
        @Body jsonObject: JsonObject
    ): ApiResponse<FuelAndTollExtraItem>

    /**
     * SWM job summary rows.
     */
    @POST("mobileservice?method=getSWMJobSummary")
    suspend fun fetchSwmJobSummary(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<JobSummaryWasteItem>>

    /**
     * Expense detail as raw JSON.
     */
    @POST("mobileservice?method=getNewExpenseDetailReport")
    suspend fun fetchNewExpenseDetailReport(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Parsed into the nested ExpenseSubtypeSummaryDetailItem type.
     */
    @POST("mobileservice?method=getExpenseSubTypeDetail")
    suspend fun fetchExpenseSubTypeDetail(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>

    /**
     * Inside-fence travel rows.
     */
    @POST("mobileservice?method=getFenceInsideTravel")
    suspend fun fetchFenceInsideTravel(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<FenceInsideTravel>>

    /**
     * Posts to the same addMiniReminder method as addMiniReminder.
     */
    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder2(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Shift groups as SpinnerItem rows.
     */
    @POST("mobileservice?method=getShiftGroupList")
    suspend fun fetchShiftGroupList(
        @Body param: JsonObject
    ): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * The JSON-body overload, which posts to getLiveTrackingDataV2. getLiveTrackingNewData calls
     * it.
     */
    @POST("mobileservice?method=getLiveTrackingDataV2")
    suspend fun fetchLiveTrackingData(
        @Body jsonObject: JsonObject
    ): ApiResponse<LiveTrackingItems>

    /**
     * Checks whether a vehicle change fits the schedule.
     */
    @POST("mobileservice?method=isValidScheduleForSaveChangeVehicle")
    suspend fun validateScheduleForVehicleChange(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Same method as authenticateOtp, with a non-null return.
     */
    @POST("mobileservice?method=authenticateOTP")
    suspend fun authenticateOtp2(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Sends an e-lock authentication OTP.
     */
    @POST("mobileservice?method=sendElockAuthenticationOtp")
    suspend fun sendElockAuthenticationOtp(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Verifies the delete OTP.
     */
    @POST("mobileservice?method=authenticateDeleteOTP")
    suspend fun authenticateDeleteOtp(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Posts with an empty body.
     */
    @POST("mobileservice?method=getFenceOverstayStatus")
    suspend fun fetchFenceOverstayStatus(): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Fuel price in one item.
     */
    @POST("mobileservice?method=getFuelPrice")
    suspend fun fetchFuelPrice(@Body jsonObject: JsonObject): ApiResponse<FuelPriceItem>

    /**
     * Vehicle job detail in ReportApiWrapper.
     */
    @POST("mobileservice?method=getTrakzeeVehicleJobDetailReport")
    suspend fun fetchVehicleJobDetailReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<ObjectJobDetailItem>>

    /**
     * Posts with an empty body.
     */
    @POST("mobileservice?method=getSeverityTypes")
    suspend fun fetchSeverityTypes(): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Actual job summary. getTrakzeeActualJobDetailReport gives the detail.
     */
    @POST("mobileservice?method=getTrakzeeActualJobSummaryReport")
    suspend fun fetchActualJobSummaryReport(
        @Body param: JsonObject
    ): ReportApiWrapper<ArrayList<JobSummaryItem>>

    /**
     * Annotation order does not matter to Retrofit. The parameter component fills
     * breakdown_type_id, and the image part is skipped when null.
     */
    @POST("mobileservice?method=breakdownUploadImages")
    @Multipart
    suspend fun uploadBreakdownImages(
        @Part("maintenance_id") maintenance_id: Int,
        @Part("breakdown_type_id") component: Int,
        @Part("path") pathBody: RequestBody,
        @Part("name") nameBody: RequestBody,
        @Part attchaImage: MultipartBody.Part?
    ): ApiResponse<JsonObject>

    /**
     * Verifies an AIS OTP.
     */
    @POST("mobileservice?method=verifyOtpAIS")
    suspend fun verifyOtpAis(
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * Returns a Call that is sent only on execute or enqueue. All nine fields are required, and
     * the trailing comma is allowed.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogout")
    fun logout(
        @Field("MobileIMEI") MobileIMEI: String,
        @Field("FCMKEY") FCMKEY: String,
        @Field("AppName") AppName: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int,
        @Field("sso_login_token") sso_login_token: String,
    ): Call<ApiResult>

    /**
     * Annotation order does not matter. The reply is a bare ApiResult via Observable.
     */
    @POST("mobileservice?method=getToConnectStatus")
    @FormUrlEncoded
    fun fetchToConnectStatus(@Field("activationkey") activationkey: String): Observable<ApiResult>


    /**
     * Sends two Int fields. getCompanyData posts the same fields with ResellerId defaulting to 0.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun fetchCompanyRights(
        @Field("UserId") userId: Int,
        @Field("ResellerId") resellerId: Int
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * CompanyId, VehicleId and BranchId are omitted when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserData")
    fun fetchUserData(
        @Field("UserId") UserId: Int,
        @Field("CompanyId") CompanyId: String?,
        @Field("VehicleId") VehicleId: String?,
        @Field("BranchId") BranchId: String?
    ): Observable<ApiResponse<ArrayList<UserBean>>>


    /**
     * Announcement targets.
     */
    @POST("mobileservice?method=getAnnouncementFor")
    suspend fun fetchAnnouncements(
        @Body jsonObject: JsonObject
    ): ApiResponse<ArrayList<AnnouncementForItem>>


    /**
     * ProjectId is a String here. The server method value spells Possition with a double s.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehiclesCurrentPossition")
    fun fetchVehiclesCurrentPosition(
        @Field("UserId") userId: Int,
        @Field("ProjectId") projectId: String,
        @Field("vehicle_id") vehicleId: String
    ): Observable<ApiResponse<VorVehiclePositionItem>>


    /**
     * Adds or edits maintenance via Observable.
     */
    @POST("mobileservice?method=addEditMaintenance")
    fun saveMaintenance(@Body addMaintenance: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Requests a password reset via Observable.
     */
    @POST("mobileservice?method=forgotPassword")
    fun forgotPassword(@Body forgotPasswordObject: JsonObject): Observable<ApiResponse<JsonObject>>


    /**
     * company_id is omitted when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceCommand")
    fun fetchDeviceCommand(
        @Field("user_id") user_id: Int,
        @Field("company_id") company_id: String?,
        @Field("device_type_id") device_type_id: Int
    ): Observable<ApiResponse<DeviceCommandModel>>

    /**
     * Vehicles per device type as NameValueModel rows. getDeviceType uses the same model.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceBasedVehicle")
    fun fetchDeviceBasedVehicles(
        @Field("user_id") user_id: Int,
        @Field("company_id") company_id: String?,
        @Field("device_type_id") device_type_id: Int
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    /**
     * Data carries one text value. getObjectDetail reads the object back.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addEditObjectDetail")
    suspend fun saveObjectDetail(
        @Field("UserId") userId: Int,
        @Field("Data") data: String
    ): ApiResponse<JsonObject>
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

    /**
     * Sends an OTP to the user and answers with SendOtpToUserModel.
     */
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


    /**
     * Job information in its own bean.
     */
    @POST("mobileservice?method=getJobInformationWidgetData")
    suspend fun getJobInformationWidgetData(@Body jsonObject: JsonObject):
            ApiResponse<JobInformationBean>

    /**
     * Temperature trip summary from a RequestParam body.
     */
    @POST("mobileservice?method=getTemperatureTripSummary")
    suspend fun getTemperatureTripSummary(@Body param: RequestParam):
            ReportApiWrapper<ArrayList<TemperatureTripSummaryItem>>

    /**
     * About-us information.
     */
    @POST("mobileservice?method=getAboutUsInfo")
    suspend fun getAboutUsInfo(@Body jsonObject: JsonObject):

            ApiResponse<AboutUsItem>

    /**
     * A second member on the charge/discharge method, parsing summary rows instead of detail rows.
     */
    @POST("mobileservice?method=getBatteryChargeDischargeHistoryReport ")
    suspend fun getBatteryChargeDischargeHistoryReport2(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<BatteryChargeDischargeSummaryItem>>

    /**
     * Same method and fields as getResellers.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    suspend fun getResellers2(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String?
    ): ApiResponse<ArrayList<ResellerItem>>

    /**
     * An absolute URL to the public geocoding suggest operation, replacing the base URL. The reply
     * is a bare SearchedPlaceBean.
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/suggest")
    suspend fun getSearchedPlaceSuggestions(
        @Query("text") searchedText: String,
        @Query("f") format: String
    ):
            SearchedPlaceBean

    /**
     * The short getClassifyTripStatus overload. The long one adds trip_status, location and
     * trip_name.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun getClassifyTripStatus(
        @Field("imei_no") imeiNo: Long,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Travel detail with graph in one item.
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

    /**
     * Saves an allocated emergency bus.
     */
    @POST("mobileservice?method=saveAllocatedEmergencyBusDetail")
    suspend fun saveAllocatedEmergencyBusDetail(@Body jsonObject: JsonObject):
            ApiResponse<JsonObject>

    /**
     * Geofence visit summary rows.
     */
    @POST("mobileservice?method=getVehicleGeofenceSummary")
    suspend fun getVehicleGeofenceSummary(@Body jsonObject: JsonObject):

            ApiResponse<ArrayList<GeofenceVisitSummeryItem>>

    /**
     * The model FilterItems is fully qualified because the imported FilterItems names the
     * report-filter type.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakZeeFilterData")
    suspend fun getTrakZeeFilterData(@Field("UserId") userId: Int):
            ApiResponse<ArrayList<welratec.trakzee.models.FilterItems>>

    /**
     * Updates the password reminder count.
     */
    @POST("mobileservice?method=updateReminderCountForPassword")
    suspend fun updateReminderCountForPassword(@Body jsonObject: JsonObject):
            ApiResponse<JsonObject>

    /**
     * Address book overstay violation widget data.
     */
    @POST("mobileservice?method=getAddressBookOverStayViolationWidgetData")
    suspend fun getAddressBookOverStayViolationWidgetData(@Body jsonObject: JsonObject):
            ApiResponse<WidgetBean>

    /**
     * Idle widget data. getIdleAlertWidgetData is a separate method.
     */
    @POST("mobileservice?method=getIdleWidgetData")
    suspend fun getIdleWidgetData(@Body jsonObject: JsonObject): ApiResponse<WidgetBean>

    /**
     * Schedules as SpinnerItem rows.
     */
    @POST("mobileservice?method=getScheduleList")
    suspend fun getScheduleList(@Body jsonObject: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Job fuel summary. getJobFuelDetailReport gives the detail.
     */
    @POST("mobileservice?method=getTrakzeeActualJobFuelSummaryReport")
    suspend fun getTrakzeeActualJobFuelSummaryReport(@Body param: JsonObject):
            ReportApiWrapper<ArrayList<JobFuelSummaryItem>>

    /**
     * Fuel abnormal detail rows.
     */
    @POST("mobileservice?method=getFuelAbnormalDetail")
    suspend fun getFuelAbnormalDetail(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<FuelAbnormalDetailsItem>>

    /**
     * E-lock vehicles for a driver, as VehicleItem rows.
     */
    @POST("mobileservice?method=getDriverElockVehicle")
    suspend fun getDriverElockVehicle(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<VehicleItem>>

    /**
     * Location-wise chart data via Observable.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLocationWiseChart")
    fun getLocationWiseChart(
        @Field("UserId") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<ArrayList<VorLocationWiseModel>>>

    /**
     * request_id is an Int, and the reply is untyped JSON.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVideoHistoryFileList")
    fun getVideoHistoryFileList(
        @Field("request_id") requestId: Int,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Posts the getDriverData method with a JSON body, while fetchDriverData sends form fields.
     */
    @POST("mobileservice?method=getDriverData")
    suspend fun getDriverData(@Body param: JsonObject): ApiResponse<DriverFilterItem>

    /**
     * Sends an unlock request.
     */
    @POST("mobileservice?method=sendUnlockRequest")
    suspend fun sendUnlockRequest(@Body jsonObject: JsonObject): ApiResponse<JsonObject>

    /**
     * device_model_id is omitted when null, and is_analog_digital is written as true or false.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPortSpecification")
    suspend fun getPortSpecification(
        @Field("UserId") userId: Int,
        @Field("device_model_id") deviceModelId: String?,
        @Field("is_analog_digital") isAnalogDigital: Boolean
    ): ApiResponse<ArrayList<PortSpecificationItem>>

    /**
     * Generates a keypad OTP.
     */
    @POST("mobileservice?method=generateKeypadOTP")
    suspend fun generateKeypadOTP(@Body applyCommandObject: JsonObject):
            ApiResponse<JsonObject>

    /**
     * Temperature widget data.
     */
    @POST("mobileservice?method=getTemperatureWidgetData")
    suspend fun getTemperatureWidgetData(@Body jsonObject: JsonObject):
            ApiResponse<WidgetBean>

    /**
     * SMS log widget data in ObjectModeBean form.
     */
    @POST("mobileservice?method=getSMSLogWidgetData")
    suspend fun getSMSLogWidgetData(@Body jsonObject: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * company_id is omitted when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceType")
    fun getDeviceType(
        @Field("company_id") companyId: String?
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    /**
     * A fifty-seven-field alert form. Only AlarmSpecificationId and notification_sound_id are
     * nullable; every other field, empty strings included, is always sent. UserLoginId,
     * queue_duration and send_command_type are Ints. The parameter action fills AlertAction, while
     * actionName fills Action.
     */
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
     * The suspend form of the getBranch method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    suspend fun getBranch(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String?
    ): ApiResponse<ArrayList<BranchItem>>

    /**
     * Trip attendance summary from a RequestParam body.
     */
    @POST("mobileservice?method=getSchoolBusTripAttendanceSummaryStartAndEndCode")
    suspend fun getSchoolBusTripAttendanceSummaryStartAndEndCode(@Body param: RequestParam):
            ReportApiWrapper<ArrayList<TripAttendanceItem>>


    /**
     * Returns the IMEI data as untyped JSON.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMobiGpsImeiNo")
    suspend fun getMobiGpsImeiNo(@Field("UserId") userId: Int): ApiResponse<JsonObject>

    /**
     * The method name becomes the query value: methodName "getRegion" posts to
     * mobileservice?method=getRegion. Retrofit URL-encodes the value, and the reply is always
     * untyped JSON.
     */
    @POST("mobileservice")
    suspend fun postMobileService(
        @Query("method") methodName: String,
        @Body jsonObject: JsonObject
    ): ApiResponse<JsonObject>

    /**
     * RFID report rows. The getRIFDData helper forwards here.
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
     * branch_id is required, while the other fields are omitted when null.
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

    /**
     * School bus vehicle trip detail from a RequestParam body.
     */
    @POST("mobileservice?method=getSchoolBusVehicleTripDetailStartAndEndCode")
    suspend fun getSchoolBusVehicleTripDetailStartAndEndCode(@Body param: RequestParam):
            ReportApiWrapper<ArrayList<VehicleTripsDetailItem>>

    /**
     * The Kotlin parameter named userId fills language_code, so the caller passes a language code
     * there.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRawData")
    fun getRawData(@Field("language_code") userId: String):
            Observable<ApiResponse<ScheduleCommandRawData>>

    /**
     * Toll distance detail rows.
     */
    @POST("mobileservice?method=getTollTravelDistanceDetail")
    suspend fun getTollTravelDistanceDetail(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<TollDistanceDetailItem>>

    /**
     * Checks whether a time change fits the schedule.
     */
    @POST("mobileservice?method=isValidScheduleForSaveChangeTime")
    suspend fun isValidScheduleForSaveChangeTime(@Body jsonObject: JsonObject):
            ApiResponse<JsonObject>

    /**
     * Fuel usage summary. The getFuelUsageSummary helper forwards here.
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
     * The streaming overload with a time window. fromtime and totime are Longs sent as plain
     * digits.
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
     * Mode is required, and the six other fields are omitted when null. The name differs in case
     * from addPoiData.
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

    /**
     * Loading/unloading detail in ReportApiWrapper.
     */
    @POST("mobileservice?method=getLoadUnloadDetail")
    suspend fun getLoadUnloadDetail(@Body jsonObject: JsonObject):
            ReportApiWrapper<ArrayList<LoadingUnloadingDetailItem>>

    /**
     * vehicle_id is a required String here.
     */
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

    /**
     * Finalized student distance rows.
     */
    @POST("mobileservice?method=getFinalizeStudentDistanceInformation")
    suspend fun getFinalizeStudentDistanceInformation(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<FinalizeStudentDistanceItem>>

    /**
     * Parent information chart in JobStatusItem form.
     */
    @POST("mobileservice?method=getParentInformationChartWidgetData")
    suspend fun getParentInformationChartWidgetData(@Body jsonObject: JsonObject):
            ApiResponse<JobStatusItem>

    /**
     * Command status delivered once via Single.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCommandStatus")
    fun getCommandStatus(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int
    ): Single<ApiResponse<StatusCommandBean>>

    /**
     * Expense jobs as DefaultItem rows. saveExpense sends a job_id.
     */
    @POST("mobileservice?method=getExpenseJob")
    suspend fun getExpenseJob(@Body jsonObject: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Address-wise summary in ReportApiWrapper.
     */
    @POST("mobileservice?method=getPointOfInterestSummary")
    suspend fun getPointOfInterestSummary(@Body jsonObject: JsonObject):
            ReportApiWrapper<ArrayList<AddressWiseItem>>

    /**
     * Temporary tracking overview rows.
     */
    @POST("mobileservice?method=getTemporaryTrackingOverview")
    suspend fun getTemporaryTrackingOverview(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<TemporaryTrackingItem>>

    /**
     * Sends an e-lock command.
     */
    @POST("mobileservice?method=sendElockCommand")
    suspend fun sendElockCommand(@Body applyCommandObject: JsonObject): ApiResponse<JsonObject>

    /**
     * Reminder data in one item.
     */
    @POST("mobileservice?method=getReminderData")
    suspend fun getReminderData(@Body jsonObject: JsonObject): ApiResponse<ReminderStatusAckItem>

    /**
     * Expense subtype summary. fetchExpenseSubTypeDetail gives the detail.
     */
    @POST("mobileservice?method=getExpenseSubTypeSummary")
    suspend fun getExpenseSubTypeSummary(@Body jsonObject: JsonObject):
            ApiResponse<ArrayList<ExpenseSubtypeSummaryItem>>

    /**
     * tireBrand fills TireBrand, and branch_id is required.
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

    /**
     * Uses the capitalised UserId key, while fetchIdleSummary uses lowercase userId.
     */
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

    /**
     * The trailing comma is allowed, and the result is nullable.
     */
    @POST("mobileservice?method=getFleetBatteryStatus")
    suspend fun getFleetBatteryStatus(
        @Body jsonObject: JsonObject,
    ): ApiResponse<WidgetBean>?

    @FormUrlEncoded
    @POST("mobileservice?method=getPOIData")
    fun getPoiData(@Field("PoiId") poiId: String?): Observable<ApiResponse<POIDataBean>>

    /**
     * Nearby vehicles from an address via Observable.
     */
    @POST("mobileservice?method=getNearByVehiclesFromAddress")
    fun getNearByVehiclesFromAddress(@Body findByVehicle: JsonObject):
            Observable<ApiResponse<ArrayList<FindNearByVehicle>>>

    /**
     * Job status summary with a nullable result.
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

    /**
     * Service providers as DefaultItem rows.
     */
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
     * The job with the most alerts today.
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
     * EV fault list as DefaultItem rows.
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
     * Job temperature detail in ReportApiWrapper.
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
     * Work hour summary rows.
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
     * Logs an e-lock unlock.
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

    /**
     * Carries no Retrofit annotations, only a Kotlin signature with defaults. Omitting the last
     * four arguments supplies sensorType, moduleId, viewName and pageNo. The result is typed Any,
     * so callers must check or cast it.
     */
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
     * Both defaults are non-null, so a call with only userId still sends vehicle_ids and
     * ProjectName. It posts the same three fields as the suspend getLiveTrackingData.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    suspend fun getSchoolLiveVehicleData(
        @Field("UserId") userId: Int,
        @Field("vehicle_ids") vehicleId: String = "0",
        @Field("ProjectName") projectName: String = "School"
    ): ApiResponse<LiveTrackingItems>

    /**
     * Unannotated, with sensorType, moduleId, viewName and pageNo defaulted. The result is typed
     * Any.
     */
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
     * The format defaults to json, so one argument is enough. It uses the same URL as
     * getSearchedPlaceSuggestions.
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/suggest")
    suspend fun getSearchedPlace(
        @Query("text") searchedText: String,
        @Query("f") format: String = "json"
    ): SearchedPlaceBean

    /**
     * Unannotated. moduleId, viewName, searchText and pageNo default when omitted, and the result
     * is typed Any.
     */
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

    /**
     * Unannotated. projectName defaults to an empty string together with the module defaults.
     */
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

    /**
     * Unannotated. The defaults fill moduleId, viewName and pageNo.
     */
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

    /**
     * Unannotated, with module defaults and an Any result.
     */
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

    /**
     * Unannotated. Its name differs in case from getSpeedVsDistance.
     */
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
     * ResellerId defaults to 0 and, being non-null, is always sent. It posts the getCompanyRights
     * method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyData(
        @Field("UserId") userId: Int,
        @Field("ResellerId") resellerId: Int = 0
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * Unannotated. searchText defaults to an empty string.
     */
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
     * An unannotated overload of getCompanyData with a String projectId. Its Observable result is
     * typed Any.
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

    /**
     * Unannotated, with module defaults.
     */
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
     * Unannotated and non-suspend, returning Observable<Any>.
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

    /**
     * Unannotated, with module defaults.
     */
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
     * Every field has a non-null default, so a call with no arguments still sends all eight
     * fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDashCamLiveVideo")
    fun getDashCamLiveVideo(
        @Field("userId") userId: Int = 121231, @Field("vehicleTypeId") vehicleTypeId: String = "live", @Field("vehicle") vehicle: String = "dashcam",
        @Field("channelNo") channelNo: Long = 862798050145099, @Field("ResolutionId") ResolutionId: String = "01", @Field("LogType") LogType: String = "",
        @Field("StreamType") StreamType: Int = 0, @Field("HttpTimeout") HttpTimeout: Int = 1000
    ): Observable<Any>

    /**
     * pageNo is a String here, defaulting to "0".
     */
    suspend fun getTireEventDetailData(
        userId: Int,
        vehicleId: String,
        moduleId: String = "2672",
        viewName: String = "Overview",
        searchText: String = "",
        pageNo: String = "0"
    ): Any

    /**
     * Unannotated. status defaults to Open.
     */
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
     * Unannotated. startDate comes first here, before userId.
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

    /**
     * Unannotated, returning Observable<Any>.
     */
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
     * Unannotated. userType is a nullable Int.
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

    /**
     * Unannotated, with module defaults.
     */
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

    /**
     * Unannotated. fromDate and toDate are Ints here.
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

    /**
     * Unannotated. confirmedStatus takes the last position where the others put pageNo.
     */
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

    /**
     * Unannotated, with module defaults.
     */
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
     * Unannotated. viewName defaults to Detail.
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

    /**
     * Unannotated, with module defaults.
     */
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

    /**
     * Unannotated, returning Observable<Any>.
     */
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
     * Unannotated. searchText has no default here.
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

    /**
     * Unannotated, returning Observable<Any>.
     */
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

    /**
     * Unannotated, with module defaults.
     */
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

    /**
     * Unannotated, returning Observable<Any>.
     */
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
     * Unannotated. It has no userId parameter.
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

// Request helpers that fill in the default arguments of the VtsService calls.

fun VtsService.insertScheduleCommandData(
    deviceId: String,
    commandType: String,
    commandValue: String,
    action: String = "2746",
    remark: String = "Detail",
    token: String = ""
) = saveCommandSchedule(
    data = JsonObject().apply {
        // Keys are copied as given. With deviceId "7", commandType "SMS" and commandValue "ON",
        // data becomes {"device_id":"7","command_type":"SMS","command_value":"ON"}.
        addProperty("device_id", deviceId)
        // A String value is stored as a JSON string, so "12" stays quoted.
        addProperty("command_type", commandType)
        // JsonObject keeps insertion order, so this key is written last in the text.
        addProperty("command_value", commandValue)
    }.toString(),
    actionName = "Add",
    entityId = null,
    screenId = action,
    screenType = remark,
    subAction = ""
)

/**
 * Forwards to fetchEventWiseFuelUsageSummaryReport. With the defaults the form holds
 * report_type=detail, Action=Open, an empty SubAction and EntityId=0. companyId fills user_id.
 */
suspend fun VtsService.getEventWiseFuelUsageDetail(
    companyId: Int,
    vehicleId: String,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    reportType: String = "detail",
    action: String = "2580",
    remark: String = "Overview",
    page: Int = 0
) = fetchEventWiseFuelUsageSummaryReport(
    user_id = companyId,
    from_date = startDate,
    to_date = endDate,
    vehicle_id = vehicleId,
    report_type = reportType,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Non-suspend, it returns the setStreamingStatus Observable that has userId and eventBy. imei
 * "8612" becomes 8612L, while a non-digit makes toLong throw NumberFormatException.
 * loginUserId.toInt keeps the low 32 bits, so 4294967297L becomes 1. eventBy is null, so event_by
 * is left out.
 */
fun VtsService.stopMdvrLiveVideo(
    companyId: Int,
    imei: String,
    loginUserId: Long,
    channelNo: Int,
    action: String,
    deviceType: String = "mdvr",
    token: String = "",
    id: Int = 0,
    interval: Int = 1000
) = setStreamingStatus(
    userId = loginUserId.toInt(),
    videoType = action,
    imeiNo = imei.toLong(),
    vehicleId = 0,
    channelId = channelNo.toString(),
    deviceType = deviceType,
    eventBy = null,
    requestId = id,
    time = interval
)

/**
 * Forwards by name to getEventWiseFuelUsageSummaryReport, the form without report_type. action
 * fills ScreenId and remark fills ScreenType.
 */
suspend fun VtsService.getEventWiseFuelUsageSummary(
    companyId: Int,
    vehicleId: String,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    action: String = "2576",
    remark: String = "Overview",
    page: Int = 0
) = getEventWiseFuelUsageSummaryReport(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleIds = vehicleId,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Forwards to getFuelEventDetailReport with Action Open and EntityId 0. companyId fills user_id.
 */
suspend fun VtsService.getFuelEventDetailData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "1448",
    remark: String = "Overview",
    token: String = "",
    pageNo: Int = 0
) = getFuelEventDetailReport(
    userId = companyId,
    vehicleId = vehicleId,
    fromDate = startDate,
    toDate = endDate,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Forwards to getFuelEventSummaryReport. vehicleId is non-null here, so vehicle_id is always sent.
 */
suspend fun VtsService.getFuelEventSummaryData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "1447",
    remark: String = "Overview",
    pageNo: Int = 0
) = getFuelEventSummaryReport(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleId = vehicleId,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Shares its name with the member. Inside, the named arguments match only the member, and Kotlin
 * prefers members, so this does not call itself. entityId is sent as the text "0".
 */
suspend fun VtsService.getFuelExpenseDetailData(
    companyId: Int,
    vehicleId: Int,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "3521",
    remark: String = "Overview",
    token: String = "",
    page: String
) = getFuelExpenseDetailData(
    userId = companyId,
    vehicleId = vehicleId,
    fromDate = startDate,
    toDate = endDate,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = "0"
)

/**
 * Shares its name with the member. Named arguments such as vehicleIds match the member, which
 * wins. EntityId is 0.
 */
suspend fun VtsService.getFuelExpenseSummaryData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "3520",
    remark: String = "Overview",
    pageNo: Int = 0
) = getFuelExpenseSummaryData(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleIds = vehicleId,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Forwards to getFuelStatusReport with Action Open. action fills ScreenId.
 */
suspend fun VtsService.getFuelStatus(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "1443",
    remark: String = "Overview",
    pageNo: Int = 0
) = getFuelStatusReport(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleIds = vehicleId,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * The member with the same name is chosen inside, because its parameter names match.
 */
suspend fun VtsService.getFuelTripDetail(
    companyId: Int,
    vehicleId: Int,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "3288",
    remark: String = "Overview",
    token: String = "",
    pageNo: Int = 0
) = getFuelTripDetail(
    userId = companyId,
    vehicleId = vehicleId,
    fromDate = startDate,
    toDate = endDate,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * The member is chosen inside. mode and fuelCalculationMode are empty strings and are still sent.
 */
suspend fun VtsService.getFuelTripSummary(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    userType: String,
    groupId: String,
    action: String = "3287",
    remark: String = "Overview",
    pageNo: Int = 0
) = getFuelTripSummary(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleIds = vehicleId,
    mode = "",
    fuelCalculationMode = "",
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Forwards to getFuelUsageDetailReport. The String vehicleId fills the nullable VehicleId field
 * and is never null here.
 */
suspend fun VtsService.getFuelUsageDetail(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "1971",
    remark: String = "Overview",
    token: String = "",
    pageNo: Int = 0
) = getFuelUsageDetailReport(
    userId = companyId,
    vehicleId = vehicleId,
    fromDate = startDate,
    toDate = endDate,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Forwards to getFuelUsageSummaryReport with Action Open and EntityId 0.
 */
suspend fun VtsService.getFuelUsageSummary(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "1970",
    remark: String = "Overview",
    pageNo: Int = 0
) = getFuelUsageSummaryReport(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleIds = vehicleId,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Forwards to getGeofenceDetailSummaryData. pId is an empty string and is still sent.
 */
suspend fun VtsService.getGeofenceDetailDetail(
    companyId: Int,
    geofenceId: Int,
    vehicleId: Int,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    action: String = "2318",
    remark: String = "Overview",
    token: String = "",
    page: Int = 0
) = getGeofenceDetailSummaryData(
    userId = companyId,
    vehicleId = vehicleId,
    geofenceId = geofenceId,
    fromDate = startDate,
    toDate = endDate,
    pId = "",
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * driverIds and selectionOn are null, so driver_ids and selection_on are left out of the form.
 */
suspend fun VtsService.getGeofenceSummaryReportData(
    companyId: Int,
    vehicleId: String,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    appUserId: String,
    userType: String,
    action: String = "2317",
    remark: String = "Overview",
    page: Int = 0
) = getTrakzeeGeofenceSummaryData(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleId = vehicleId,
    driverIds = null,
    selectionOn = null,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Forwards to getIdleDetailSummary. vehicleID fills VehicleId.
 */
suspend fun VtsService.getIdleDetailSummaryReport(
    companyId: Int,
    vehicleID: Int,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "1247",
    remark: String = "Overview",
    token: String = "",
    page: Int = 0
) = getIdleDetailSummary(
    userId = companyId,
    vehicleId = vehicleID,
    fromDate = startDate,
    toDate = endDate,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * idleTime sits between endDate and timeZone. fetchIdleSummary has no field for either, so neither
 * is sent.
 */
suspend fun VtsService.getIdleSummary(
    companyId: Int,
    vehicleID: String,
    startDate: String,
    endDate: String,
    idleTime: String,
    timeZone: String,
    action: String = "1246",
    remark: String = "Overview",
    page: Int = 0
) = fetchIdleSummary(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleIds = vehicleID,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * deviceId fills vehicle_id in getIgnitionDigitalPortDetailReport.
 */
suspend fun VtsService.getIgnitionDetail(
    companyId: Int,
    deviceId: Int,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "1971",
    remark: String = "Overview",
    token: String = "",
    pageNo: Int = 0
) = getIgnitionDigitalPortDetailReport(
    userId = companyId,
    vehicleId = deviceId,
    fromDate = startDate,
    toDate = endDate,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * based_on is always sent as 0.
 */
suspend fun VtsService.getIgnitionSummaryData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    tripId: Int = 0,
    action: String = "1427",
    remark: String = "Overview",
    pageNo: Int = 0
) = getIgnitionDigitalPortSummaryReport(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleId = vehicleId,
    baseOn = 0,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Inside, the named arguments match the member, which Kotlin prefers.
 */
suspend fun VtsService.getInactiveDetailData(
    companyId: Int,
    vehicleId: Int,
    startDate: String,
    endDate: String,
    timeZone: String,
    action: String = "1327",
    remark: String = "Overview",
    token: String = "",
    page: Int = 0
) = getInactiveDetailData(
    userId = companyId,
    vehicleId = vehicleId,
    fromDate = startDate,
    toDate = endDate,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Passes vehicleIdS with the member's spelling. The member is chosen.
 */
suspend fun VtsService.getInactiveSummary(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "1328",
    remark: String = "Overview",
    page: Int = 0
) = getInactiveSummary(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleIdS = vehicleId,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Non-suspend, so it resolves to the Observable overload. The five screen fields are null, so only
 * UserId and ProjectName are sent, with Token filling ProjectName.
 */
fun VtsService.getLiveTrackingData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    Token: String = "flitrackpro"
) = getLiveTrackingData(
    userId = companyId,
    action = null,
    screenId = null,
    screenType = null,
    subAction = null,
    entityId = null,
    projectName = Token
)

/**
 * A single JsonObject matches only the fetchLiveTrackingData overload that takes a body, which
 * posts to getLiveTrackingDataV2.
 */
suspend fun VtsService.getLiveTrackingNewData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    Token: String = "flitrackpro"
) = fetchLiveTrackingData(
    JsonObject().apply {
        // An Int value is stored as a JSON number, so companyId 5 is written as 5, not "5".
        addProperty("UserId", companyId)
        // vehicleId is a String, so vehicle_ids stays quoted.
        addProperty("vehicle_ids", vehicleId)
        addProperty("ProjectName", Token)
    }
)

/**
 * imageData and imageName may be null; addPoiData has no field for them, so they are not sent. The
 * capitalised AppUserId and EventType must be spelled that way in named arguments.
 */
fun VtsService.addPoiData(
    companyId: String,
    address: String,
    geofenceType: String,
    latitude: String,
    longitude: String,
    radius: String,
    status: String,
    userId: String,
    loginUserType: String,
    AppUserId: String,
    imageData: String?,
    imageName: String?,
    action: String = "1199",
    remark: String = "Detail",
    EventType: String = ""
) = addPoiData(
    CompanyId = companyId,
    PoiTypeId = geofenceType,
    PlaceName = address,
    Description = null,
    Latitude = latitude,
    Longitude = longitude,
    Tolerance = radius,
    Mode = "Add",
    PoiId = null,
    ResellerId = null,
    Action = "Add",
    EntityId = userId,
    ScreenId = action,
    ScreenType = remark,
    SubAction = EventType
)

/**
 * Here fromTime and toTime come before geofenceId, the reverse of getGeofenceDetailDetail. Both
 * helpers forward their arguments by name.
 */
suspend fun VtsService.getPOISummaryDetail(
    companyId: Int,
    fromTime: String,
    toTime: String,
    geofenceId: Int,
    vehicleId: Int,
    startDate: String,
    endDate: String,
    action: String = "0",
    remark: String = "Overview",
    token: String = "",
    page: Int = 0
) = fetchTrakzeePoiDetailSummaryData(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleId = vehicleId,
    poiId = geofenceId,
    pId = "",
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * djId, subReseller and SelectedGRESA default to null, but required parameters sit between them. A
 * caller relying on those defaults must therefore pass latitude and every later argument by name.
 * The arguments reach addNewGeofenceData by name; those it has no field for are not sent.
 */
fun VtsService.addUpdateGeofenceData(
    companyId: Int,
    geofenceId: String,
    geofenceName: String,
    geofenceTypeId: String,
    categoryId: String,
    address: String,
    radius: String,
    djId: String? = null,
    subReseller: String? = null,
    latitude: String,
    longitude: String,
    city: String,
    status: Int,
    state: String,
    country: String,
    SelectedGRESA: String? = null,
    userId: String,
    action: String = "1205",
    remark: String = "Detail",
    loginUserType: String,
    AppUserId: String,
    ispoi: String,
    isfence: String,
    isBuffer: String
) = addNewGeofenceData(
    UserId = companyId,
    GeofenceName = geofenceName,
    GeofenceAccess = null,
    Description = null,
    Tolerance = radius,
    GeofencePoint = "$latitude,$longitude",
    GeofenceType = null,
    Region = null,
    GeofenceID = geofenceId,
    CompanyId = companyId.toString(),
    Mode = if (geofenceId.isBlank() || geofenceId == "0") "Add" else "Update",
    geofence_color_code = null,
    group_id = 0,
    group_name = null,
    Action = if (geofenceId.isBlank() || geofenceId == "0") "Add" else "Update",
    SubAction = null,
    EntityId = userId,
    ScreenId = action,
    ScreenType = remark,
    geofence_category_id = categoryId,
    geofence_type_id = geofenceTypeId,
    contact_no = null,
    addressValue = address,
    ResellerId = subReseller
)

/**
 * Inside, the named screenId argument matches the member. ScreenId and SubAction are sent as empty
 * strings.
 */
fun VtsService.getPOISummaryFilterData(
    companyId: String,
    action: String = "Open",
    remark: String = "Detail",
    token: String = "",
    page: Int = 0
) = getPOISummaryFilterData(
    screenId = "",
    action = action,
    screenType = remark,
    subAction = "",
    entityId = 0
)

/**
 * token has no default and follows defaulted parameters, so it must be passed by name. Only
 * passwordNew is sent; cnfpassword is not compared with it here.
 */
suspend fun VtsService.changePassword(
    companyId: Int,
    passwordCurrent: String,
    passwordNew: String,
    cnfpassword: String,
    userId: Int = 0,
    action: String = "Update",
    appUserId: String = "0",
    remark: String = "Detail",
    from: String = "From Tree",
    token: String,
    isEncrypted: Boolean = false
) = changePassword(
    userId = companyId,
    userName = "",
    oldPassword = passwordCurrent,
    newPassword = passwordNew,
    entityId = userId,
    action = action,
    screenId = "",
    screenType = remark,
    subAction = from,
    deviceId = "",
    isEncryptedPassword = isEncrypted
)

/**
 * fromTime, geofenceId and toTime are interleaved; they are passed to getTrakzeePOISummaryData by
 * name, so this order need not match it.
 */
suspend fun VtsService.getPOISummaryReport(
    companyId: Int,
    vehicleId: String,
    appUserId: String,
    fromTime: String,
    geofenceId: Int,
    toTime: String,
    startDate: String,
    endDate: String,
    timezone: String,
    action: String = "2316",
    remark: String = "Overview",
    page: Int = 0
) = getTrakzeePOISummaryData(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleId = vehicleId,
    poiTypeId = geofenceId,
    driverIds = null,
    selectionOn = null,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Differs from the member only in case. The default subResellerId "" is non-null, so
 * subreseller_id is sent empty.
 */
fun VtsService.checkInventoryIMEIAvailability(
    imeiNumber: Long,
    subResellerId: String = ""
) = checkInventoryImeiAvailability(imeiNumber, subResellerId)

/**
 * fields is a single comma-separated list, spaces included, sent as one value, and outputFormat
 * asks for json. address and appKey may be null; a null is sent as an empty string.
 */
suspend fun VtsService.getPlaceCoordinates(
    address: String?,
    appKey: String?,
    fields: String = "Subregion, Region, PlaceName, Match_addr, Country, Addr_type, City, Place_addr",
    outputFormat: String = "json"
) = findPlaceCoordinates(
    magicKey = appKey.orEmpty(),
    searchedText = address.orEmpty(),
    fields = fields,
    format = outputFormat
)

/**
 * type fills both Mode and Action, and geofenceId fills both PoiId and EntityId. The other fields
 * are null, so the form holds seven fields: CompanyId, Mode, PoiId, Action, EntityId, ScreenId and
 * ScreenType.
 */
fun VtsService.deletePoiData(
    companyId: String,
    geofenceId: String,
    appUserId: String,
    type: String = "Delete",
    action: String = "1199",
    remark: String = "Detail",
    token: String = ""
) = addPoiData(
    CompanyId = companyId,
    PoiTypeId = null,
    PlaceName = null,
    Description = null,
    Latitude = null,
    Longitude = null,
    Tolerance = null,
    Mode = type,
    PoiId = geofenceId,
    ResellerId = null,
    Action = type,
    EntityId = geofenceId,
    ScreenId = action,
    ScreenType = remark,
    SubAction = null
)

/**
 * Forwards to getRfidDataReport with Action Open and EntityId 0.
 */
suspend fun VtsService.getRIFDData(
    companyId: Int,
    vehicleId: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    appUserId: String,
    action: String = "1785",
    remark: String = "Overview",
    pageNo: Int = 0
) = getRfidDataReport(
    userId = companyId,
    fromDate = startDate,
    toDate = endDate,
    vehicleIds = vehicleId,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)

/**
 * Arguments go to loginUser by name. latitude, longitude, appVersionCode, isRememberMe and
 * ipAddress have no field there, so they are not sent.
 * isAutoLogin and ipAddress have no default but follow defaulted ones, so callers have to pass
 * them by name. deviceModel and deviceBrand read Build.MODEL and Build.BRAND on each call.
 * isEncrypted defaults to true here but to false in changePassword.
 */
suspend fun VtsService.doLogin(
    userName: String,
    password: String,
    latitude: String,
    longitude: String,
    appVersionCode: Int,
    isMobileRequest: Boolean = true,
    versionApp: String = "2.87.0",
    appName: String = "com.example.tracker",
    mobileBrowserDevInfo: String = "android",
    action: String = "Login",
    deviceIdentifier: String = "0",
    reason: String = "Detail",
    from: String = "",
    isUserLogin: Boolean = true,
    isRememberMe: Boolean = false,
    isAutoLogin: Boolean,
    userId: Int = 0,
    ipAddress: String,
    isEncrypted: Boolean = true,
    deviceModel: String = Build.MODEL,
    deviceBrand: String = Build.BRAND,
    appType: String = "trakzee",
    isNewApi: Boolean = true
) = loginUser(
    userName = userName,
    password = password,
    fcmKey = null,
    mobileIMEI = null,
    projectId = welratec.trakzee.extra.Constants.defaultProjectId,
    insertFcm = isMobileRequest,
    version = versionApp,
    sPackage = appName,
    deviceType = mobileBrowserDevInfo,
    action = action,
    screenId = deviceIdentifier,
    screenType = reason,
    subAction = from,
    isAccessTokenRequired = isUserLogin,
    isEncryptedPassword = isEncrypted,
    firstTimeLogin = isAutoLogin,
    entityId = userId,
    ssoLoginToken = "",
    separateAppRules = isNewApi,
    deviceModel = deviceModel,
    device = deviceBrand,
    appName = appType,
    userNeedToRegister = false
)

/**
 * Token and DisplaySetting are required and capitalised, so named-argument callers must use these
 * exact spellings.
 */
suspend fun VtsService.getRagScore(
    companyId: Int,
    vehicleId: String,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    appUserId: String,
    userType: String,
    timeZone: String,
    Token: String,
    DisplaySetting: String,
    action: String = "2205",
    remark: String = "Overview",
    pageNo: Int = 0
) = getRagScoreReport(
    UserId = companyId,
    FromDate = startDate,
    ToDate = endDate,
    company_id = companyId.toString(),
    vehicle_id = vehicleId,
    Action = "Open",
    SubAction = "",
    ScreenId = action,
    ScreenType = remark,
    EntityId = 0
)

/**
 * companyId fills both user_id and company_id, the latter as text, so 12 becomes "12". branchId
 * and driverId are null and left out. eventId fills adas_event_id.
 */
suspend fun VtsService.getADASEventSummary(
    companyId: Int,
    vehicleId: String,
    fromTime: String,
    toTime: String,
    startDate: String,
    endDate: String,
    timeZone: String,
    eventId: String,
    action: String = "2831",
    remark: String = "Overview",
    token: String = "",
    pageNo: Int = 0
) = getAdasEventSummary(
    userId = companyId,
    companyId = companyId.toString(),
    branchId = null,
    driverId = null,
    adasEventId = eventId,
    fromDateTime = startDate,
    toDateTime = endDate,
    action = "Open",
    subAction = "",
    screenId = action,
    screenType = remark,
    entityId = 0
)
