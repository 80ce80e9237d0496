/*
 * Holds one alert of a vehicle as Gson reads it and renders it as three keyed cells. It also
 * offers its coordinates as a map LatLng. getTitleItems stores the titles in a companion field
 * that getTableRowData reads, so it must run before the rows are bound. The start time column is
 * fixed first, and the headers pick the location and comment columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/** One alert of a vehicle in the alert detail. */
class AlertDetailCardItem : ITableData, Serializable {
    /**
     * lat and lng default to 0.0, so a response missing both places position at 0.0, 0.0.
     */
    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lng")
    var lng = 0.0

    @SerializedName("location")
    var location = ""

    @SerializedName("event_start_date_time")
    var eventStartDateTime = ""

    @SerializedName("comment")
    var comment = ""

    /**
     * Builds a new LatLng on each read, so it reflects any later change to lat or lng.
     */
    val position get() = LatLng(lat, lng)

    /**
     * Cells follow the candidate title order: start time, location, then comment.
     */
    override fun getTableRowData() = listOf(
        TableRowData(eventStartDateTime, key = "event_start_date_time"),
        TableRowData(location, true, "location"),
        TableRowData(comment, key = "comment")
    ).forTitles(titles)

    companion object {
        // Shared by every alert row and replaced on each getTitleItems call; it is empty before
        // the first call.
        private var titles = arrayListOf<TitleItem>()

        /** The start time column, then the columns the headers name, in order. */
        fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
            // A fresh list each call, headed by the fixed start time column.
            titles = arrayListOf(TitleItem(context.getString(R.string.master_event_start_time), key = "event_start_date_time", isFixed = true))
            // Keep this order the same as the cell order in getTableRowData.
            titles.addAll(listOf(
                TitleItem(context.getString(R.string.location), 200, key = "location"),
                TitleItem(context.getString(R.string.comment), key = "comment")
            ).chosenBy(headers))
            // Returns the same list object that every row reads.
            return titles
        }
    }
}
