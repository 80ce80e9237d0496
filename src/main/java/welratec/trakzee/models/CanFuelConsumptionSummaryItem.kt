/*
 * Holds one vehicle's CAN fuel summary that Gson parses, and renders it as a table row of nine
 * cells. getTitleItems picks the titles through chooseTitles, with the vehicle column fixed first,
 * and stores the result in the companion. getTableRowData passes those stored titles and this
 * item's cells to cellsOf, so the rows follow the last titles built. Nothing is stored until
 * getTitleItems runs.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/** One vehicle's fuel consumption from its CAN bus: the levels and places at start and end, and what was used how. */
class CanFuelConsumptionSummaryItem : ITableData, Serializable {
    /**
     * vehicleId is the only field with no cell.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("start_fuel")
    var startFuel = 0.0

    @SerializedName("start_location")
    var startLocation = ""

    @SerializedName("end_fuel")
    var endFuel = 0.0

    @SerializedName("end_location")
    var endLocation = ""

    /**
     * Its cell and title key is running_fuel_consumption, not this JSON name. The wastage, idle
     * and total fields likewise use their own keys, and each cell key must equal its title key
     * exactly.
     */
    @SerializedName("running_fuel")
    var runningFuel = 0.0

    @SerializedName("theoretical_fuel_wastage")
    var theoreticalFuelWastage = 0.0

    @SerializedName("idle_fuel_wastage")
    var idleFuelWastage = 0.0

    @SerializedName("total_fuel")
    var totalFuel = 0.0

    /**
     * The numbers become text through Double.toString with no rounding here; for example, 12.5
     * shows as 12.5 and 3.0 as 3.0.
     */
    override fun getTableRowData() = cellsOf(titles, listOf(
        TableRowData(vehicleNo, key = "vehicle_no"),
        TableRowData(startFuel.toString(), key = "start_fuel"),
        TableRowData(startLocation, key = "start_location"),
        TableRowData(endFuel.toString(), key = "end_fuel"),
        TableRowData(endLocation, key = "end_location"),
        TableRowData(runningFuel.toString(), key = "running_fuel_consumption"),
        TableRowData(theoreticalFuelWastage.toString(), key = "theoratical_fuel_wastage"),
        TableRowData(idleFuelWastage.toString(), key = "idle_fuel_consumption"),
        TableRowData(totalFuel.toString(), key = "total_fuel_consumed")
    ))

    companion object {
        // This is shared across all items and replaced on each getTitleItems call.
        private var titles = listOf<TitleItem>()

        // Only the vehicle column is fixed, and every fuel column is typed DOUBLE.
        fun getTitleItems(context: Context, headers: List<*>) = chooseTitles(
            TitleItem(context.getString(R.string.master_object), key = "vehicle_no", isFixed = true), listOf(
                TitleItem(context.getString(R.string.start_fuel), key = "start_fuel", fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.start_location), key = "start_location"),
                TitleItem(context.getString(R.string.end_fuel), key = "end_fuel", fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.end_location), key = "end_location"),
                TitleItem(context.getString(R.string.running_fuel), key = "running_fuel_consumption", fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.theoretical_fuel_wastage), key = "theoratical_fuel_wastage", fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.idle_fuel), key = "idle_fuel_consumption", fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.total_fuel), key = "total_fuel_consumed", fieldDataType = FieldDataType.DOUBLE)
            ), headers
        ).also { titles = it }
    }
}
