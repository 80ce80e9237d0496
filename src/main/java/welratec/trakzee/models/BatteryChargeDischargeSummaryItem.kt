/*
 * Holds one vehicle's battery charge and discharge counts as Gson parses them, and renders them as
 * a table row of seven shared columns led by the vehicle number.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One vehicle's battery charge and discharge events in the battery charge/discharge summary. */
class BatteryChargeDischargeSummaryItem : ITableData, Serializable {
    /**
     * vehicleId has no Column below.
     */
    @SerializedName("vehicle_id") var vehicleId = 0
    @SerializedName("vehicle_no") var vehicleNo = ""
    /**
     * The counts arrive as text, and their columns are typed INT.
     */
    @SerializedName("total_charging_event") var totalEventCharging = ""
    @SerializedName("total_discharging_event") var totalEventDischarging = ""
    /**
     * The field names differ from the JSON names: min_charging_event fills eventPerDayMin and
     * max_charging_event fills eventPerDayMax. The alarm totals fill faultCharging and
     * faultDischarging.
     */
    @SerializedName("min_charging_event") var eventPerDayMin = ""
    @SerializedName("max_charging_event") var eventPerDayMax = ""
    @SerializedName("total_charging_alarm") var faultCharging = ""
    @SerializedName("total_discharging_alarm") var faultDischarging = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // The keys are the JSON names, not the Kotlin field names.
        val columns = ReportColumns(
            Column("vehicle_no", R.string.master_object),
            Column("total_charging_event", R.string.total_charging_event, FieldDataType.INT),
            Column("total_discharging_event", R.string.total_discharging_event, FieldDataType.INT),
            Column("min_charging_event", R.string.min_charging_event, FieldDataType.INT),
            Column("max_charging_event", R.string.max_charging_event, FieldDataType.INT),
            Column("total_charging_alarm", R.string.total_charging_alarm, FieldDataType.INT),
            Column("total_discharging_alarm", R.string.total_discharging_alarm, FieldDataType.INT)
        )

        // The titles use the same columns the rows use.
        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
