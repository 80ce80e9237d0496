package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R

/** One stop of a vehicle in the stoppage detail. */
class StoppageDetailItem : ITableData, Serializable {
    @SerializedName("stop_no")
    var stopNo = ""

    /** The row's position, set when the rows arrive. */
    var stopNoTemp = 0

    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lon")
    var lon = 0.0

    @SerializedName("arrival_date")
    var arrivalDate = ""

    @SerializedName("arrival_time")
    var arrivalTime = ""

    @SerializedName("location")
    var location = ""

    @SerializedName("parking")
    var parking = ""

    /** The cells of the columns chosen last by getTitleItems, in their order. */
    override fun getTableRowData(): ArrayList<TableRowData> {
        val cells = listOf(
            TableRowData(arrivalDate, key = ARRIVAL_DATE),
            TableRowData(arrivalTime, key = ARRIVAL_TIME),
            TableRowData(location, true, LOCATION),
            TableRowData(parking, key = PARKING)
        )
        return cells.forTitles(titles)
    }

    companion object {
        const val ARRIVAL_DATE = "arrival_date"
        const val ARRIVAL_TIME = "arrival_time"
        const val LOCATION = "location"
        const val PARKING = "parking"

        private var titles = arrayListOf<TitleItem>()

        /** The columns the headers name (Header.name is a key), in order; the stop number is the fixed column. */
        fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
            val all = listOf(
                TitleItem(context.getString(R.string.arrival_date), key = ARRIVAL_DATE),
                TitleItem(context.getString(R.string.arrival_time), key = ARRIVAL_TIME),
                TitleItem(context.getString(R.string.location), 200, key = LOCATION),
                TitleItem(context.getString(R.string.parking), key = PARKING)
            )
            titles = headers.mapNotNullTo(ArrayList()) { header -> all.find { it.key == (header as Header).name } }
            return titles
        }
    }
}
