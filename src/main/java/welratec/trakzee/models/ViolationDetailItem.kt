/*
 * Maps one e-lock violation from the server's JSON fields and turns it into a table row whose
 * cells are matched to columns by key. getTitleItems builds the columns and keeps them in the
 * shared titles, and getTableRowData hands its cells to forTitles with that list, so the columns
 * must be built before the rows are drawn.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/** One e-lock violation of a vehicle in the violation detail. */
class ViolationDetailItem : ITableData, Serializable {
    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lon")
    var lon = 0.0

    @SerializedName("location")
    var location = ""

    @SerializedName("duration")
    var duration = ""

    @SerializedName("event_type")
    var eventType = ""

    @SerializedName("date")
    var date = ""

    @SerializedName("time")
    var time = ""

    /**
     * Date and time share one cell, joined by a space; for example, "d" and "t" give "d t".
     */
    override fun getTableRowData() = listOf(
        TableRowData("$date $time", key = "date_time"),
        TableRowData(eventType, key = "event_type"),
        TableRowData(duration, key = "duration"),
        TableRowData(location, true, "location")
    ).forTitles(titles)

    companion object {
        // Shared by every item, and empty until getTitleItems first runs.
        private var titles = arrayListOf<TitleItem>()

        /** The date and time column, then the columns the headers name, in order. */
        fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
            // Each call starts a new list, so calling again does not stack columns.
            titles = arrayListOf(TitleItem(context.getString(R.string.master_date_time), key = "date_time", isFixed = true))
            titles.addAll(listOf(
                TitleItem(context.getString(R.string.event_type), key = "event_type"),
                TitleItem(context.getString(R.string.duration), key = "duration"),
                TitleItem(context.getString(R.string.location), 200, key = "location")
            ).chosenBy(headers))
            return titles
        }
    }
}
