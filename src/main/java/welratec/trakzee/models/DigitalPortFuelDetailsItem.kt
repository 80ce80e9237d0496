/*
 * Models one engine event row. getTitleItems picks titles through chooseTitles and saves the
 * result in the companion. getTableRowData hands those saved titles, with a cell for every column,
 * to cellsOf. Call getTitleItems before building rows, because rows built earlier see the empty
 * list; the saved titles are shared by every instance.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One engine event of a vehicle's day: which, when, for how long and the fuel it used. */
class DigitalPortFuelDetailsItem : ITableData {
    @SerializedName("event")
    var event = ""

    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("duration")
    var duration = ""

    @SerializedName("consumption")
    var consumption = 0.0

    /**
     * Builds a cell for each of the four columns, each keyed like a title below. consumption is
     * shown as Kotlin's Double text: 1.5 gives "1.5" and 2.0 gives "2.0".
     */
    override fun getTableRowData() = cellsOf(titles, listOf(
        TableRowData(event, key = "event"),
        TableRowData(startTime, key = "start_time"),
        TableRowData(duration, key = "duration"),
        TableRowData(consumption.toString(), key = "consumption")
    ))

    companion object {
        // Empty until getTitleItems runs. Each call replaces it for all rows at once.
        private var titles = listOf<TitleItem>()

        fun getTitleItems(context: Context, headers: List<*>) = chooseTitles(
            TitleItem(context.getString(R.string.event), key = "event", isFixed = true), listOf(
                TitleItem(context.getString(R.string.start_time), key = "start_time"),
                TitleItem(context.getString(R.string.duration), key = "duration"),
                TitleItem(context.getString(R.string.consumption), key = "consumption", fieldDataType = FieldDataType.DOUBLE)
            ), headers
        ).also { titles = it }
    }
}
