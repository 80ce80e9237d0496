/*
 * Maps one vehicle's ADAS and DMS event counts from JSON and renders three keyed cells.
 * getTitleItems stores the titles in a companion field that getTableRowData reads, so titles must
 * be built before rows are bound. The vehicle column is fixed first, and the headers choose
 * between the two count columns.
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

/** A vehicle's row of the ADAS / DMS object summary. */
class AdasDmsObjectSummaryItem : ITableData, Serializable {
    /**
     * vehicleID and entityId travel with the row but get no cell.
     */
    @SerializedName("vehicle_id")
    var vehicleID: Int = 0

    @SerializedName("vehicle_no")
    var vehicleNo: String = ""

    @SerializedName("entity_id")
    var entityId: String = ""

    /**
     * Both counts default to 0 when absent and are shown as text; their titles are typed INT.
     */
    @SerializedName("adas_events")
    var adasEvents = 0

    @SerializedName("dms_events")
    var dmsEvents = 0

    /**
     * Cells follow the candidate title order: vehicle, then ADAS, then DMS counts.
     */
    override fun getTableRowData() = listOf(
        TableRowData(vehicleNo, key = "vehicle_no"),
        TableRowData(adasEvents.toString(), key = "adas_events"),
        TableRowData(dmsEvents.toString(), key = "dms_events")
    ).forTitles(titles)

    companion object {
        // Shared by every summary row; it is empty until getTitleItems runs.
        private var titles = arrayListOf<TitleItem>()

        /** The vehicle column, then the columns the headers name, in order. */
        fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
            // A new list on each call, so earlier titles are not carried over.
            titles = arrayListOf(TitleItem(context.getString(R.string.master_object), key = "vehicle_no", isFixed = true))
            // The order must stay the same as the cell order in getTableRowData.
            titles.addAll(listOf(
                TitleItem(context.getString(R.string.adas_events), key = "adas_events", fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.dms_events), key = "dms_events", fieldDataType = FieldDataType.INT)
            ).chosenBy(headers))
            // The returned list is the one the rows read from.
            return titles
        }
    }
}
