/*
 * Holds one ADAS / DMS event as Gson reads it, including a nested list of image files, and renders
 * it as six keyed cells. getTitleItems writes its titles into a companion field that every row's
 * getTableRowData passes to forTitles, so it must run before the table binds rows. The VIDEO and
 * DOWNLOAD keys are the ones ADASDmsObjectDetailAdapter uses to find its cells and sends to its
 * listener as the tap type. The driver column is always first, and the headers pick the other
 * five.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/** One ADAS / DMS event of a vehicle: where and when, its driver, video and images. */
class AdasDmsObjectDetailItem : ITableData, Serializable {
    @SerializedName("lat")
    var lat = 0.0

    /**
     * Read from the JSON name "lon", where several other models in this package use "lng".
     */
    @SerializedName("lon")
    var lon = 0.0

    @SerializedName("location")
    var location = ""

    @SerializedName("event_id")
    var eventId = ""

    @SerializedName("event_name")
    var eventName = ""

    @SerializedName("event_time")
    var eventTime = ""

    @SerializedName("driver")
    var driver = ""

    /**
     * videoUrl has no text cell of its own; the video column is empty text that its adapter fills.
     */
    @SerializedName("video_url")
    var videoUrl = ""

    /**
     * Stays an empty list when the key is absent; the images have no column.
     */
    @SerializedName("image_list")
    var imageList = ArrayList<Image>()

    /**
     * One image file: the name it is listed under and where it is fetched from.
     */
    class Image : Serializable {
        @SerializedName("file_name")
        var fileName = ""

        @SerializedName("file_url")
        var fileUrl = ""
    }

    /** The video and download columns hold no text: their adapter labels them. */
    override fun getTableRowData() = listOf(
        TableRowData(driver, key = "driver"),
        TableRowData(eventName, key = "event_name"),
        TableRowData(eventTime, key = "event_time"),
        TableRowData(location, true, "location"),
        TableRowData("", true, VIDEO),
        TableRowData("", true, DOWNLOAD)
    ).forTitles(titles)

    /**
     * Keys and titles are shared by all rows of this type.
     */
    companion object {
        // Key of the video column, and also the type string that ADASDmsObjectDetailAdapter passes
        // to its listener.
        const val VIDEO = "video"
        // Key of the download column, used the same way as VIDEO.
        const val DOWNLOAD = "download"
        // Replaced by each getTitleItems call and read by every row; it starts out empty.
        private var titles = arrayListOf<TitleItem>()

        /** The driver column, then the columns the headers name, in order. */
        fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
            // A fresh list each call, with the fixed driver column at its head.
            titles = arrayListOf(TitleItem(context.getString(R.string.master_driver), key = "driver", isFixed = true))
            // The candidate order matches the cell order in getTableRowData and should stay that
            // way.
            titles.addAll(listOf(
                TitleItem(context.getString(R.string.event_name), key = "event_name"),
                TitleItem(context.getString(R.string.event_time), key = "event_time"),
                TitleItem(context.getString(R.string.location), 200, key = "location"),
                TitleItem(context.getString(R.string.video), isSortable = false, key = VIDEO),
                TitleItem(context.getString(R.string.download), isSortable = false, key = DOWNLOAD)
            ).chosenBy(headers))
            // Returns the same list object that the rows read.
            return titles
        }
    }
}
