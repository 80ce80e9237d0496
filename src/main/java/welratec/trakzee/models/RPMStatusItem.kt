package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** A vehicle's engine RPM now, and its band (the status). */
class RPMStatusItem : ReportRow() {
    @SerializedName("status")
    var status = ""

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("rpm")
    var rpm = 0

    @SerializedName("date_time")
    var dateTime = ""

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = columns(RPMStatusItem::class.java, headers, listOf(
            TitleItem(context.getString(R.string.master_object), key = "vehicle_no"),
            TitleItem(context.getString(R.string.rpm), key = "rpm", fieldDataType = com.welratec.report.overview.FieldDataType.INT),
            TitleItem(context.getString(R.string.master_date_time), key = "date_time")
        ), TitleItem(context.getString(R.string.status), key = "status", isFixed = true))
    }
}
