/*
 * Holds the ADAS event detail as Gson reads it: a list of AdasEventDetail rows, each able to turn
 * itself into keyed table cells. The companion's getTitleItems builds the column titles and stores
 * them in a shared field, and every row's getTableRowData passes that field to forTitles.
 * getTitleItems must therefore run before rows are rendered, or rows see the empty initial list or
 * an older table's titles. The vehicle column always leads, and the headers choose which of the
 * six other columns follow.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/** The ADAS event detail: a vehicle's events. */
class ADASDetailModel {
    /**
     * The default empty list stays in place when the response lacks this key, so callers can
     * iterate without a null check in that case.
     */
    @SerializedName("adas_event_detail")
    var adasEventDetail = ArrayList<AdasEventDetail>()

    /**
     * lat, lng, imagePath and videoPath travel with the row but get no text cell; the image and
     * video cells are left empty.
     */
    class AdasEventDetail : ITableData, Serializable {
        @SerializedName("lat")
        var lat = 0.0

        @SerializedName("lng")
        var lng = 0.0

        @SerializedName("location")
        var location = ""

        @SerializedName("adas_event")
        var adasEvent = ""

        @SerializedName("event_start_time")
        var eventStartTime = ""

        @SerializedName("event_end_time")
        var eventEndTime = ""

        @SerializedName("image_path")
        var imagePath = ""

        @SerializedName("video_path")
        var videoPath = ""

        @SerializedName("vehicle_number")
        var vehicleNumber = ""

        // Builds seven cells in the same order as the full candidate title list, each tagged with
        // its column key. The location, image and video cells are built with true as the second
        // argument, and the image and video cells carry empty text.
        override fun getTableRowData() = listOf(
            TableRowData(vehicleNumber, key = "vehicle_number"),
            TableRowData(adasEvent, key = "adas_event"),
            TableRowData(eventStartTime, key = "event_start_time"),
            TableRowData(eventEndTime, key = "event_end_time"),
            TableRowData(location, true, LOCATION),
            TableRowData("", true, IMAGE),
            TableRowData("", true, VIDEO)
        ).forTitles(titles)

        companion object {
            // The same constant keys both the location title and the location cell, which keeps
            // the two matched.
            const val LOCATION = "location"
            /** The keys of the image and video columns, which are also ADASImageVideoActivity's "imageVideoType". */
            const val IMAGE = "image"
            const val VIDEO = "video"
            // One companion field shared by every AdasEventDetail. It is replaced on each
            // getTitleItems call, so all rows follow whichever titles were built last.
            private var titles = arrayListOf<TitleItem>()

            /** The vehicle column, then the columns the headers name, in order. */
            fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
                // A new list is created on each call, so titles from an earlier call never pile up
                // in front of this one.
                titles = arrayListOf(TitleItem(context.getString(R.string.`object`), key = "vehicle_number", isFixed = true))
                // The candidate order here matches the cell order in getTableRowData; keep the two
                // in step when adding or moving a column.
                titles.addAll(listOf(
                    TitleItem(context.getString(R.string.adas_event), key = "adas_event"),
                    TitleItem(context.getString(R.string.start_time), key = "event_start_time"),
                    TitleItem(context.getString(R.string.end_time), key = "event_end_time"),
                    TitleItem(context.getString(R.string.location), 200, key = LOCATION),
                    TitleItem(context.getString(R.string.image), isSortable = false, key = IMAGE),
                    TitleItem(context.getString(R.string.video), isSortable = false, key = VIDEO)
                ).chosenBy(headers))
                // Returns the very list now held in titles, so changing it later also changes what
                // every row passes to forTitles.
                return titles
            }
        }
    }
}
