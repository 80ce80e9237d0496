/*
 * Models one fuel usage event row. Its cells are matched to the titles by position alone, since
 * neither the cells nor the titles carry a key and no headers choose columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One event of an object's fuel usage: what, when and how much fuel. */
class EventWiseFuelUsageDetailModel : ITableData {
    @SerializedName("event")
    var event = ""

    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("end_time")
    var endTime = ""

    /**
     * Shown as Kotlin's Double text, so 2.5 gives "2.5" and 3.0 gives "3.0".
     */
    @SerializedName("fuel_used")
    var fuelUsed = 0.0

    /** The cells in the order of getTitleItems. */
    override fun getTableRowData() =
        arrayListOf(TableRowData(event), TableRowData(startTime), TableRowData(endTime), TableRowData(fuelUsed.toString()))

    companion object {
        // The four titles line up with the four cells by index, so adding a column means adding a
        // cell at the same index. Event is the fixed first column, and only fuel used is typed
        // DOUBLE.
        fun getTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.event), isFixed = true),
            TitleItem(context.getString(R.string.start_time)),
            TitleItem(context.getString(R.string.end_time)),
            TitleItem(context.getString(R.string.fuel_used), fieldDataType = FieldDataType.DOUBLE)
        )
    }
}
