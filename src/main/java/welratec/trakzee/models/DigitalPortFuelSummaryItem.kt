/*
 * Models one vehicle's two-engine summary row parsed by Gson. getTitleItems builds a fixed vehicle
 * title plus three titles per engine and passes them with the headers to chooseTitles. It stores
 * the result in the shared titles. getTableRowData then passes those titles and all seven cells to
 * cellsOf. Call getTitleItems before building rows, because rows built earlier see the empty list,
 * and one call changes the titles of every row.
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

/** One vehicle's two engines, as their digital ports tell: how often each was on, the fuel it used and for how long. */
class DigitalPortFuelSummaryItem : ITableData, Serializable {
    /**
     * Parsed but given no cell.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("on_count_engine1")
    var onCountEngine1 = 0

    @SerializedName("consumption_engine1")
    var consumptionEngine1 = 0.0

    @SerializedName("duration_engine1")
    var durationEngine1 = ""

    @SerializedName("on_count_engine2")
    var onCountEngine2 = 0

    @SerializedName("consumption_engine2")
    var consumptionEngine2 = 0.0

    @SerializedName("duration_engine2")
    var durationEngine2 = ""

    /**
     * The cell keys differ from the JSON names. For example, on_count_engine1 feeds
     * no_of_times_on_engine1, so that each key equals the title key built below.
     */
    override fun getTableRowData() = cellsOf(titles, listOf(
        TableRowData(vehicleNo, key = "vehicle_no"),
        TableRowData(onCountEngine1.toString(), key = "no_of_times_on_engine1"),
        TableRowData(consumptionEngine1.toString(), key = "fuel_consumption_engine1"),
        TableRowData(durationEngine1, key = "duration_cost_engine1"),
        TableRowData(onCountEngine2.toString(), key = "no_of_times_on_engine2"),
        TableRowData(consumptionEngine2.toString(), key = "fuel_consumption_engine2"),
        TableRowData(durationEngine2, key = "duration_cost_engine2")
    ))

    companion object {
        private var titles = listOf<TitleItem>()

        // For engine 1 and then engine 2, flatMap makes three titles each, six in all. Engine 1
        // gives no_of_times_on_engine1, fuel_consumption_engine1 and duration_cost_engine1, then
        // the same keys follow ending in 2. The engine number is also passed as the format
        // argument of each string resource.
        fun getTitleItems(context: Context, headers: List<*>) = chooseTitles(
            TitleItem(context.getString(R.string.master_object), key = "vehicle_no", isFixed = true),
            (1..2).flatMap { engine ->
                listOf(
                    TitleItem(context.getString(R.string.engine_on_count, engine), key = "no_of_times_on_engine$engine", fieldDataType = FieldDataType.INT),
                    TitleItem(context.getString(R.string.engine_consumption, engine), key = "fuel_consumption_engine$engine", fieldDataType = FieldDataType.DOUBLE),
                    TitleItem(context.getString(R.string.engine_duration, engine), key = "duration_cost_engine$engine")
                )
            }, headers
        ).also { titles = it }
    }
}
