/*
 * Holds one CAN fuel-consumption span that Gson parses, and renders it as a table row.
 * getTitleItems builds the titles and stores them in the companion. getTableRowData hands each
 * row's cells to cellsOf together with those stored titles, so the titles must be built first.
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

/** One span of a vehicle's CAN fuel consumption: when, where and how much. */
class CanFuelConsumptionDetailItem : ITableData, Serializable {
    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("end_time")
    var endTime = ""

    @SerializedName("location")
    var location = ""

    /**
     * Its cell key is total_fuel_consumed, which matches the title key rather than this JSON name.
     */
    @SerializedName("total_fuel")
    var totalFuel = 0.0

    override fun getTableRowData() = cellsOf(titles, listOf(
        TableRowData(startTime, key = "start_time"),
        TableRowData(endTime, key = "end_time"),
        TableRowData(location, key = "location"),
        TableRowData(totalFuel.toString(), key = "total_fuel_consumed")
    ))

    companion object {
        // This is shared by every item and stays empty until getTitleItems runs.
        private var titles = listOf<TitleItem>()

        // Start time is the fixed first column, and it is passed apart from the list the headers
        // choose from.
        fun getTitleItems(context: Context, headers: List<*>) = chooseTitles(
            TitleItem(context.getString(R.string.start_time), key = "start_time", isFixed = true), listOf(
                TitleItem(context.getString(R.string.end_time), key = "end_time"),
                TitleItem(context.getString(R.string.location), key = "location"),
                TitleItem(context.getString(R.string.total_fuel), key = "total_fuel_consumed", fieldDataType = FieldDataType.DOUBLE)
            ), headers
        ).also { titles = it }
    }
}
