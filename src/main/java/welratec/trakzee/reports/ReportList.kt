package welratec.trakzee.reports

import androidx.fragment.app.Fragment
import welratec.trakzee.R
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

/**
 * The reports that the report list offers, in order: each report's key, its title and its summary
 * fragment. A report issue adds its line here.
 */
object ReportList {
    class Entry(val title: Int, val fragment: Class<out Fragment>)

    val reports: LinkedHashMap<String, Entry> = linkedMapOf(
        "stoppage_summary" to Entry(R.string.stoppage_summary, StoppageSummary::class.java),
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
    )
}
