/*
 * Models one object's fuel usage summary row. Its three cells line up with the three titles by
 * position only, with no keys and no choice by headers, so both lists must keep the same order.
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

/** One object's fuel usage over its events. */
class EventWiseFuelUsageSummaryModel : ITableData, Serializable {
    /**
     * Parsed but given no cell.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("object_number")
    var objectNumber = ""

    /**
     * Shown as integer text, so 4 gives "4".
     */
    @SerializedName("events")
    var events = 0

    /**
     * Shown as Kotlin's Double text, so 10.0 gives "10.0".
     */
    @SerializedName("fuel_used")
    var fuelUsed = 0.0

    /** The cells in the order of getTitleItems. */
    override fun getTableRowData() =
        arrayListOf(TableRowData(objectNumber), TableRowData(events.toString()), TableRowData(fuelUsed.toString()))

    companion object {
        // All three columns are always present; the first is fixed.
        fun getTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.master_object), isFixed = true),
            TitleItem(context.getString(R.string.events), fieldDataType = FieldDataType.INT),
            TitleItem(context.getString(R.string.fuel_used), fieldDataType = FieldDataType.DOUBLE)
        )
    }
}
