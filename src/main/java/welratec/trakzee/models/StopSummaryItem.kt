/*
 * Holds one vehicle's stoppage totals and builds its own titles and cells, not through
 * ReportColumns. getTitleItems stores the chosen titles in a companion field that every row
 * shares. getTableRowData passes its four cells and those titles to forTitles, so titles must be
 * requested first, and a later call changes every row.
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

/** One vehicle's stops in the stoppage summary. */
class StopSummaryItem : ITableData, Serializable {
    /**
     * vehicleID has no cell, so it never shows in the table.
     */
    @SerializedName("vehicle_id")
    var vehicleID = 0

    @SerializedName("vehicle_no")
    var vehicleNumber = ""

    @SerializedName("stops")
    var stops = 0

    @SerializedName("duration")
    var duration = ""

    @SerializedName("max_speed")
    var maxspeed = ""

    /** The cells of the columns chosen last by getTitleItems, in their order. */
    override fun getTableRowData(): ArrayList<TableRowData> {
        // These keys are the same constants that getTitleItems gives its titles; for example, a
        // stops value of 0 becomes the cell "0".
        val cells = listOf(
            TableRowData(vehicleNumber, key = VEHICLE),
            TableRowData(stops.toString(), key = STOPS),
            TableRowData(duration, key = DURATION),
            TableRowData(maxspeed, key = MAX_SPEED)
        )
        return cells.forTitles(titles)
    }

    companion object {
        const val VEHICLE = "vehicle_no"
        const val STOPS = "stops"
        const val DURATION = "duration"
        const val MAX_SPEED = "max_speed"

        /**
         * This field is shared by every row and replaced on each getTitleItems call.
         */
        private var titles = arrayListOf<TitleItem>()

        /** The vehicle column, then the columns the headers name (Header.name is a key), in order. */
        fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
            val all = listOf(
                TitleItem(context.getString(R.string.stops), key = STOPS, fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.duration), key = DURATION),
                TitleItem(context.getString(R.string.max_speed), key = MAX_SPEED, fieldDataType = FieldDataType.INT)
            )
            // The vehicle title is built anew each time and is always first and fixed, whatever
            // the headers hold.
            titles = arrayListOf(TitleItem(context.getString(R.string.master_object), key = VEHICLE, isFixed = true))
            // A header whose name matches no key is skipped, and a repeated name adds that title
            // twice. An element that is not a Header throws ClassCastException.
            headers.forEach { header -> all.find { it.key == (header as Header).name }?.let { titles.add(it) } }
            return titles
        }
    }
}
