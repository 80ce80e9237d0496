/*
 * Holds the ADAS event summary that Gson reads into AdasEventSummary rows, each rendering four
 * keyed cells. getTitleItems writes the titles into a companion field that getTableRowData reads,
 * so it must be called before rows are drawn. The event column is fixed in front, and the vehicle,
 * driver and count columns follow as the headers pick them.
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

/** The ADAS event summary: a row a vehicle and ADAS event. */
class ADASSummaryModel {
    /**
     * Keeps its default empty list when the response has no such key.
     */
    @SerializedName("adas_event_summary")
    var adasEventSummary = ArrayList<AdasEventSummary>()

    class AdasEventSummary : ITableData, Serializable {
        /** The vehicle's id, which the detail asks by. */
        @SerializedName("pid")
        var pId = ""

        @SerializedName("driver")
        var driver = ""

        @SerializedName("adas_event")
        var adasEvent = ""

        @SerializedName("vehicle_no")
        var vehicleNo = ""

        // Kept as an Int and turned into text only for its cell; its title is typed INT, unlike
        // the text columns.
        @SerializedName("event_count")
        var eventCount = 0

        // Four cells in candidate title order. pId is carried on the row but given no cell.
        override fun getTableRowData() = listOf(
            TableRowData(adasEvent, key = "adas_event"),
            TableRowData(vehicleNo, key = "vehicle_no"),
            TableRowData(driver, key = "driver"),
            TableRowData(eventCount.toString(), key = "event_count")
        ).forTitles(titles)

        companion object {
            // Shared by every summary row and replaced by each getTitleItems call; until the first
            // call it is empty.
            private var titles = arrayListOf<TitleItem>()

            /** The event column, then the columns the headers name, in order. */
            fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
                // A fresh list each call, so earlier titles are discarded rather than appended to.
                titles = arrayListOf(TitleItem(context.getString(R.string.adas_event), key = "adas_event", isFixed = true))
                // Listed in the same order as the cells above, which has to hold when columns are
                // added.
                titles.addAll(listOf(
                    TitleItem(context.getString(R.string.master_object), key = "vehicle_no"),
                    TitleItem(context.getString(R.string.driver), key = "driver"),
                    TitleItem(context.getString(R.string.event_count), key = "event_count", fieldDataType = FieldDataType.INT)
                ).chosenBy(headers))
                // The returned list is the same object the rows read from.
                return titles
            }
        }
    }
}
