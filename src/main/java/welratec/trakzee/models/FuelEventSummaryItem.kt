/*
 * Models one vehicle's fuel fill and drain row. Its five cells match the five titles by position
 * only, with no keys and no choice by headers, so both lists must keep the same order.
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

/** One vehicle's fuel events: how many fills and drains, and how much. */
class FuelEventSummaryItem : ITableData, Serializable {
    /**
     * Parsed but given no cell.
     */
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("fill_count")
    var fillCount = 0

    @SerializedName("fill")
    var fill = 0.0

    @SerializedName("drain_count")
    var drainCount = 0

    @SerializedName("drain")
    var drain = 0.0

    /** The cells in the order of getTitleItems. */
    override fun getTableRowData() = arrayListOf(
        TableRowData(vehicleNo), TableRowData(fillCount.toString()), TableRowData(fill.toString()),
        TableRowData(drainCount.toString()), TableRowData(drain.toString())
    )

    companion object {
        // Counts are typed INT and amounts DOUBLE, matching the cells at the same index: a
        // fillCount of 3 shows "3", and a fill of 12.5 shows "12.5".
        fun getTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.master_object), isFixed = true),
            TitleItem(context.getString(R.string.fills), fieldDataType = FieldDataType.INT),
            TitleItem(context.getString(R.string.filled), fieldDataType = FieldDataType.DOUBLE),
            TitleItem(context.getString(R.string.drains), fieldDataType = FieldDataType.INT),
            TitleItem(context.getString(R.string.drained), fieldDataType = FieldDataType.DOUBLE)
        )
    }
}
