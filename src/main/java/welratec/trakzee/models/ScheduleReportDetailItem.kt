package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A report's schedule: the address the report is mailed to. */
class ScheduleReportDetailItem {
    @SerializedName("email")
    var email = ""
}
