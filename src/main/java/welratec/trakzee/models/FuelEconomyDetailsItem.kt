/*
 * Models one fuel economy row. getTitleItems picks titles from the headers through chooseTitles
 * and saves them in the companion, and getTableRowData passes those saved titles with all four
 * cells to cellsOf. Call getTitleItems before building rows, and note that the saved titles are
 * shared by every instance.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One trip of a vehicle's fuel economy: its span, distance, fuel and mileage. */
class FuelEconomyDetailsItem : ITableData {
    /**
     * Parsed but given no cell, like toMillis.
     */
    @SerializedName("from_millis")
    var fromMillis = 0L

    @SerializedName("to_millis")
    var toMillis = 0L

    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("distance")
    var distance = 0.0

    @SerializedName("consumption")
    var consumption = 0.0

    @SerializedName("mileage")
    var mileage = 0.0

    /**
     * Numbers become Kotlin Double text, so a distance of 12.0 gives "12.0". Each key equals a
     * title key below.
     */
    override fun getTableRowData() = cellsOf(titles, listOf(
        TableRowData(startTime, key = "start_time"),
        TableRowData(distance.toString(), key = "distance"),
        TableRowData(consumption.toString(), key = "consumption"),
        TableRowData(mileage.toString(), key = "mileage")
    ))

    companion object {
        private var titles = listOf<TitleItem>()

        // The start time column is fixed and titled with the date string. The other three columns
        // are typed DOUBLE.
        fun getTitleItems(context: Context, headers: List<*>) = chooseTitles(
            TitleItem(context.getString(R.string.master_date), key = "start_time", isFixed = true), listOf(
                TitleItem(context.getString(R.string.distance), key = "distance", fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.consumption), key = "consumption", fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.mileage), key = "mileage", fieldDataType = FieldDataType.DOUBLE)
            ), headers
        ).also { titles = it }
    }
}
