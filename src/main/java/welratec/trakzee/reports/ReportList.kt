/*
 * Maps each report key to an Entry that holds a title string resource and either a fragment class
 * or a function that builds an Intent. Callers look up or iterate the one shared map and get back
 * only a class or a factory. Creating the fragment, or calling the factory with a Context and
 * starting the activity, happens outside this object. The map is built once, the first time the
 * object is accessed. The Intent factories run again on every call, so extras that depend on the
 * clock or on resources are computed at launch time. In every entry listed here, exactly one of
 * fragment and intent is non-null.
 */
package welratec.trakzee.reports

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import java.util.Calendar
import welratec.trakzee.R
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.reports.addgeofence.AddGeofenceSummary
import welratec.trakzee.reports.addpoi.AddPOISummary
import welratec.trakzee.reports.checkpointdistancebus.CheckpointDistanceBusReportFragment
import welratec.trakzee.reports.geofanceaddress.FenceInsideTravelSummery
import welratec.trakzee.reports.geofanceaddress.FenceOutSideTravelSummery
import welratec.trakzee.reports.geofanceaddress.GeofenceTripSummery
import welratec.trakzee.reports.geofanceaddress.baselocationtrip.BaseLocationTripSummery
import welratec.trakzee.reports.geofanceaddress.geofencetogeofence.GeoFenceToGeofenceSummery
import welratec.trakzee.reports.geofanceaddress.geofencevist.GeoFenceVisitSummery
import welratec.trakzee.reports.geofence.GeoFenceMapActivity
import welratec.trakzee.reports.poisummary.PoiSummary
import welratec.trakzee.reports.canfuelconsumption.CanFuelConsumptionSummary
import welratec.trakzee.reports.digitalportfuel.DigitalPortFuelSummary
import welratec.trakzee.reports.eventwisefuelusage.EventWiseFuelUsageSummary
import welratec.trakzee.reports.fueldashboard.FuelDashboardSummary
import welratec.trakzee.reports.fueleconomy.FuelEconomySummary
import welratec.trakzee.reports.fuelevent.FuelEventSummary
import welratec.trakzee.reports.fuelexpense.FuelExpenseSummary
import welratec.trakzee.reports.jobfuel.JobFuelSummary
import welratec.trakzee.reports.addannouncement.AnnouncementOverViewFragment
import welratec.trakzee.reports.addannouncement.AnnouncementOverViewSmartBusFragment
import welratec.trakzee.reports.addannouncement.AnnouncementOverViewWasteFragment
import welratec.trakzee.reports.addcompany.AddCompanyFragment
import welratec.trakzee.reports.addcompany.AddCompanyOverviewFragment
import welratec.trakzee.reports.clouddownload.CloudDownloadSummary
import welratec.trakzee.reports.credit.Credit
import welratec.trakzee.reports.devicedata.DeviceDataIntervalReportFragment
import welratec.trakzee.reports.maintenance.MaintenanceOverview
import welratec.trakzee.reports.objectexpiry.ObjectExpirySummary
import welratec.trakzee.reports.payment.PaymentHistory
import welratec.trakzee.reports.recordinghistory.RecordingHistory
import welratec.trakzee.reports.reminderacknowledgementhistory.AcknowledgementHistory
import welratec.trakzee.reports.reminderstatus.ReminderStatus
import welratec.trakzee.reports.rfid.RFID
import welratec.trakzee.reports.stoppage.StoppageSummary
import welratec.trakzee.reports.vehicledeactivation.VehicleDeactivationOverviewFragment
import welratec.trakzee.reports.ac.AcSummary
import welratec.trakzee.reports.acmisused.AcMisUsedSummary
import welratec.trakzee.reports.analogdata.AnalogDataSummary
import welratec.trakzee.reports.chart.loadchart.LoadSensorChart
import welratec.trakzee.reports.chart.temperature.TemperatureChart
import welratec.trakzee.reports.chart.tirepressure.TirePressureChart
import welratec.trakzee.reports.digitalport.DigitalPortSummary
import welratec.trakzee.reports.ecodriving.EcoDrivingSummary
import welratec.trakzee.reports.efficiency.EfficiencySummary
import welratec.trakzee.reports.evparameter.EVParameterSummary
import welratec.trakzee.reports.inactive.InactiveSummary
import welratec.trakzee.reports.overspeed.OverSpeedSummary
import welratec.trakzee.reports.ragscore.RagScore
import welratec.trakzee.reports.rpm.RPMStatus
import welratec.trakzee.reports.rpm.RPMSummary
import welratec.trakzee.reports.school.studentdistance.FinalizeStudentDistanceInformationReport
import welratec.trakzee.reports.school.tripattendance.TripAttendanceSummaryReport
import welratec.trakzee.reports.school.tripfailure.TripFailureSummaryReport
import welratec.trakzee.reports.school.tripstatus.TripStatusSummaryReport
import welratec.trakzee.reports.school.unplannedusagesummary.UnplannedUsageSummaryReport
import welratec.trakzee.reports.school.vehicleTrips.VehicleTripsSummaryReport
import welratec.trakzee.reports.speedvsdistance.SpeedVSDistance
import welratec.trakzee.reports.temperaturedashboard.TemperatureDashboard
import welratec.trakzee.reports.temperaturestatus.TemperatureStatusSummary
import welratec.trakzee.reports.temperaturetrip.TemperatureTripSummary
import welratec.trakzee.reports.tolldistance.TollDistanceSummary
import welratec.trakzee.reports.trailer.TrailerActivitySummary
import welratec.trakzee.reports.travelsummary.TravelSummary
import welratec.trakzee.reports.tripev.TripEVSummary
import welratec.trakzee.reports.tripsummary.TripSummary
import welratec.trakzee.reports.adas.ADASSummary
import welratec.trakzee.reports.adas.AdasDmsObjectSummary
import welratec.trakzee.reports.alert.AlertSummary
import welratec.trakzee.reports.driveralert.DriverAlertSummary
import welratec.trakzee.reports.violation.ViolationSummary
import welratec.trakzee.vor.reports.rentoverview.RentOverview
import welratec.trakzee.reports.batterychargedischarge.BatteryChargeDischargeSummary
import welratec.trakzee.reports.batteryfault.BatteryFaultSummary
import welratec.trakzee.reports.tireevent.TireEventSummary
import welratec.trakzee.reports.tirepressure.ObjectTirePressureSummary
import welratec.trakzee.reports.tirestatus.TireStatus
import welratec.trakzee.reports.tirestatus.TireStatusNew
import welratec.trakzee.reports.vehicletireallocation.VehicleTireAllocationSummary
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.reports.immobilize.ImmobilizeSummary
import welratec.trakzee.reports.lockunlock.LockUnlockSummary
import welratec.trakzee.reports.schedulecommand.ScheduleCommandFragment
import welratec.trakzee.reports.schedulecommand.SendCommandHistoryActivity
import welratec.trakzee.reports.sendcommand.SendCommandSummary
import welratec.trakzee.reports.sendcommandais140.SendCommandHistoryAIS140Activity
import welratec.trakzee.reports.smsemail.SMSEmailSummary
import welratec.trakzee.reports.temporarytracking.TemporaryTrackingSummary
import welratec.trakzee.reports.driverjob.DriverJobSummary
import welratec.trakzee.reports.job.JobSummary
import welratec.trakzee.reports.jobtemperaturesummary.JobTemperatureSummary
import welratec.trakzee.reports.objectjob.ObjectJobSummary
import welratec.trakzee.reports.todaysjobsummary.TodaysJobSummary

/**
 * The reports that the report list offers, in order: each report's key, its title and its summary
 * fragment, or else the Intent (with the extras it reads) of a screen that nothing else opens. A
 * report issue adds its line here.
 */
object ReportList {
    /**
     * Holds one report's title resource id and how to open the report. The class does not stop
     * both fragment and intent from being null, or both from being set, so code that reads an
     * Entry decides which one wins. In this file every entry with a null fragment has an intent
     * factory, and every other entry leaves intent at its null default. The factory takes a
     * Context because building an Intent and resolving a string both need one. The trailing-lambda
     * form Entry(title, null) { ... } fills the intent parameter.
     */
    class Entry(val title: Int, val fragment: Class<out Fragment>?, val intent: ((Context) -> Intent)? = null)

    /**
     * LinkedHashMap keeps the pairs in the order they are written, so iterating reports lists them
     * in this order. If a key appeared twice, the later Entry would replace the earlier one but
     * keep the earlier position, and nothing would report it. Lookups must use each key exactly as
     * written. A key does not have to match its title resource or class name: for example,
     * "address_summary" shows R.string.poi_summary. Only Class references are stored, so no
     * fragment is created while the map is built.
     */
    val reports: LinkedHashMap<String, Entry> = linkedMapOf(
        "stoppage_summary" to Entry(R.string.stoppage_summary, StoppageSummary::class.java),
        "geofence_summary" to Entry(R.string.geofence_summary, AddGeofenceSummary::class.java),
        "address_summary" to Entry(R.string.poi_summary, AddPOISummary::class.java),
        "address_visit_summary" to Entry(R.string.poi_visits, PoiSummary::class.java),
        "geofence_visit_summary" to Entry(R.string.geofence_visit_summery, GeoFenceVisitSummery::class.java),
        "fence_inside_travel_summary" to Entry(R.string.fence_inside_travel, FenceInsideTravelSummery::class.java),
        "fence_outside_travel_summary" to Entry(R.string.fence_outside_travel, FenceOutSideTravelSummery::class.java),
        "geofence_trip_summery" to Entry(R.string.geofence_trip_summery, GeofenceTripSummery::class.java),
        "base_location_trip_summery" to Entry(R.string.base_location_trip_summery, BaseLocationTripSummery::class.java),
        "geofence_to_geofence_summary" to Entry(R.string.geofence_to_geofence_trip_summery, GeoFenceToGeofenceSummery::class.java),
        "setting_checkpoint_distance" to Entry(R.string.checkpoint_distance, CheckpointDistanceBusReportFragment::class.java),
        "geofence_map" to Entry(R.string.geofence_map, null) {
            /**
             * The chained putExtra calls return the same Intent, which becomes the lambda's
             * result. The first extra is a default-constructed GeofenceReportDetailItem, so that
             * type must be Parcelable or Serializable for this putExtra overload to resolve. The
             * geofence name is the same string resource used as the entry's title. Because it is
             * resolved through the passed Context at call time, it follows that Context's current
             * locale.
             */
            Intent(it, GeoFenceMapActivity::class.java).putExtra("geofenceDetailData", GeofenceReportDetailItem())
                .putExtra("geofenceName", it.getString(R.string.geofence_map))
        },
        "add_company" to Entry(R.string.add_company, AddCompanyFragment::class.java),
        "company_overview" to Entry(R.string.company_overview, AddCompanyOverviewFragment::class.java),
        "announcement_overview" to Entry(R.string.drawer_2910, AnnouncementOverViewFragment::class.java),
        "announcement_overview_smart_bus" to Entry(R.string.announcements_school_bus, AnnouncementOverViewSmartBusFragment::class.java),
        "announcement_overview_waste" to Entry(R.string.announcements_waste, AnnouncementOverViewWasteFragment::class.java),
        "credit_report" to Entry(R.string.CREDIT_REPORT, Credit::class.java),
        "payment_overview" to Entry(R.string.payment, PaymentHistory::class.java),
        "object_expiry_summary" to Entry(R.string.OBJECT_EXPIRY_SUMMARY, ObjectExpirySummary::class.java),
        "vehicle_deactivation" to Entry(R.string.vehicle_deactivation, VehicleDeactivationOverviewFragment::class.java),
        "maintenance_detail" to Entry(R.string.drawer_001110, MaintenanceOverview::class.java),
        "reminder_status" to Entry(R.string.REMINDER_STATUS, ReminderStatus::class.java),
        "acknowledgement_history" to Entry(R.string.acknowledgement_history, AcknowledgementHistory::class.java),
        "rfid_summary" to Entry(R.string.rfid_summary, RFID::class.java),
        "device_data_interval_summary" to Entry(R.string.device_data_update, DeviceDataIntervalReportFragment::class.java),
        "cloud_download" to Entry(R.string.cloud_download, CloudDownloadSummary::class.java),
        "recording_history" to Entry(R.string.recording_history, RecordingHistory::class.java),
        "travel_summary" to Entry(R.string.travel_summary, TravelSummary::class.java),
        "trip_summary" to Entry(R.string.trip_summary, TripSummary::class.java),
        "inactive_summary" to Entry(R.string.inactive_report, InactiveSummary::class.java),
        "over_speed_summary" to Entry(R.string.overspeed_summary, OverSpeedSummary::class.java),
        "speed_vs_distance" to Entry(R.string.SPEED_VS_DISTANCE, SpeedVSDistance::class.java),
        "toll_distance_summary" to Entry(R.string.toll_distance_summary, TollDistanceSummary::class.java),
        "driver_rating_summary" to Entry(R.string.eco_driving_summary, EcoDrivingSummary::class.java),
        "efficiency_summary" to Entry(R.string.efficiency_summary, EfficiencySummary::class.java),
        "rag_score" to Entry(R.string.RAG_SCORE, RagScore::class.java),
        "trip_ev_summary" to Entry(R.string.ev_trip_summary, TripEVSummary::class.java),
        "trailer_activity_summary" to Entry(R.string.trailer_activity, TrailerActivitySummary::class.java),
        "alert_summary" to Entry(R.string.alert_summary, AlertSummary::class.java),
        "driver_alert_summary" to Entry(R.string.driver_alert_summary, DriverAlertSummary::class.java),
        "violation_summary" to Entry(R.string.violation_summary, ViolationSummary::class.java),
        "adas_event_wise_summary" to Entry(R.string.adas_summary, ADASSummary::class.java),
        "adas_dms_object_summary" to Entry(R.string.adas_dms_events, AdasDmsObjectSummary::class.java),
        "rent_overview" to Entry(R.string.rent_overview, RentOverview::class.java),
        "fuel_dashboard" to Entry(R.string.fuel_dashboard, FuelDashboardSummary::class.java),
        "fuel_economy_summary" to Entry(R.string.fuel_economy_summary, FuelEconomySummary::class.java),
        "fuel_event_summary" to Entry(R.string.fuel_event_summary, FuelEventSummary::class.java),
        "fuel_expense_summary" to Entry(R.string.fuel_expense_summary, FuelExpenseSummary::class.java),
        "event_wise_fuel_usage_summary" to Entry(R.string.event_wise_fuel_usage_summary, EventWiseFuelUsageSummary::class.java),
        "can_fuel_consumption_summary" to Entry(R.string.can_fuel_consumption_summary, CanFuelConsumptionSummary::class.java),
        "digital_port_fuel_summary" to Entry(R.string.digital_port_fuel_summary, DigitalPortFuelSummary::class.java),
        "job_fuel_summary" to Entry(R.string.job_fuel_summary, JobFuelSummary::class.java),
        "job_summary" to Entry(R.string.job_summary, JobSummary::class.java),
        "job_temperature_summary" to Entry(R.string.job_temperature_summary, JobTemperatureSummary::class.java),
        "object_job_summary" to Entry(R.string.object_job_summary, ObjectJobSummary::class.java),
        "driver_job_summary" to Entry(R.string.driver_job_summary, DriverJobSummary::class.java),
        "todays_job_summary" to Entry(R.string.todays_job_status, TodaysJobSummary::class.java),
        "ac_summary" to Entry(R.string.ac_summary, AcSummary::class.java),
        "ac_misused_summary" to Entry(R.string.ac_misused_summary, AcMisUsedSummary::class.java),
        "analog_summary" to Entry(R.string.analog_summary, AnalogDataSummary::class.java),
        "digital_port_summary" to Entry(R.string.digital_port_summary, DigitalPortSummary::class.java),
        "rpm_status" to Entry(R.string.rpm_status, RPMStatus::class.java),
        "rpm_summary" to Entry(R.string.rpm_summary, RPMSummary::class.java),
        "ev_parameter_summary" to Entry(R.string.ev_parameter_status, EVParameterSummary::class.java),
        "temperature_dashboard" to Entry(R.string.temperature_dashboard, TemperatureDashboard::class.java),
        "temperature_status_summary" to Entry(R.string.temperature_status, TemperatureStatusSummary::class.java),
        "temperature_trip_summary" to Entry(R.string.temperature_trip_summary, TemperatureTripSummary::class.java),
        "load_chart" to Entry(R.string.load_chart_label, LoadSensorChart::class.java),
        "temperature_chart" to Entry(R.string.temperature_chart, TemperatureChart::class.java),
        "tire_pressure_chart" to Entry(R.string.tire_pressure, TirePressureChart::class.java),
        "finalize_student_distance_info" to Entry(R.string.finalize_student_distance_information, FinalizeStudentDistanceInformationReport::class.java),
        "trip_attendance" to Entry(R.string.attendance, TripAttendanceSummaryReport::class.java),
        "trip_failure_summary" to Entry(R.string.trip_failure_summary, TripFailureSummaryReport::class.java),
        "trip_status" to Entry(R.string.trip_status, TripStatusSummaryReport::class.java),
        "unplanned_usage_summary" to Entry(R.string.unplanned_usage_summary, UnplannedUsageSummaryReport::class.java),
        "vehicle_trips" to Entry(R.string.vehicle_trips, VehicleTripsSummaryReport::class.java),
        "battery_charge_discharge_summary" to Entry(R.string.battery_charge_discharge_history, BatteryChargeDischargeSummary::class.java),
        "battery_fault_summary" to Entry(R.string.battery_fault_summary, BatteryFaultSummary::class.java),
        "tire_event_summary" to Entry(R.string.TIRE_EVENT_SUMMARY, TireEventSummary::class.java),
        "object_tire_pressure_summary" to Entry(R.string.object_tire_pressure, ObjectTirePressureSummary::class.java),
        "tire_status" to Entry(R.string.TIRE_STATUS, TireStatus::class.java),
        "tire_status_new" to Entry(R.string.tire_status_new, TireStatusNew::class.java),
        "vehicle_tire_allocation_summary" to Entry(R.string.vehicle_tire, VehicleTireAllocationSummary::class.java),
        "immobilize_summery" to Entry(R.string.immobilize_summary, ImmobilizeSummary::class.java),
        "lock_unlock_summary" to Entry(R.string.lock_unlock_summary, LockUnlockSummary::class.java),
        "schedule_command" to Entry(R.string.schedule_command, ScheduleCommandFragment::class.java),
        "send_command" to Entry(R.string.send_command, SendCommandSummary::class.java),
        "sms_email_summary" to Entry(R.string.sms_email_summary, SMSEmailSummary::class.java),
        "temporary_tracking" to Entry(R.string.temporary_tracking, TemporaryTrackingSummary::class.java),
        // the vehicle and device command histories, whose openers are missing: every vehicle (0), today
        "command_history" to Entry(R.string.command_history, null) {
            // "vehicleId" is put as the String "0", not as a number. The receiving activity must
            // therefore read it with a string getter; reading it with getIntExtra or getLongExtra
            // would return that getter's default instead. The next entry does the opposite and
            // passes its id as a Long.
            Intent(it, SendCommandHistoryActivity::class.java).putExtra("vehicleId", "0")
        },
        "send_command_history_ais_140" to Entry(R.string.send_command_history_ais140, null) {
            // Both times are read when the factory is called, not when the map is built. So
            // opening the screen at 14:30 sends "from" as what DateUtility.startOfDay gives for
            // that moment and "to" as 14:30 of the same day, both formatted by
            // DateUtility.formatDateTime. "to" uses a separate Calendar.getInstance(), so its
            // value does not depend on whether startOfDay changes the Calendar it receives.
            // "imeiNo" is a Long, so the activity has to read it with getLongExtra.
            Intent(it, SendCommandHistoryAIS140Activity::class.java).putExtra("imeiNo", 0L)
                .putExtra("from", DateUtility.formatDateTime(DateUtility.startOfDay(Calendar.getInstance())))
                .putExtra("to", DateUtility.formatDateTime(Calendar.getInstance()))
        },
    )
}
