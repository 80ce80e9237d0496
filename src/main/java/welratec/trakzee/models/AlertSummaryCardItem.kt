/*
 * Holds one alert-summary row that Gson parses from the snake_case JSON names, and turns it into
 * table cells. getTitleItems builds the column titles and stores them in the companion.
 * getTableRowData then pairs each item's cells with those stored titles, so the titles must be
 * built before rows are rendered.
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

/** One vehicle's alerts of one type in the alert summary. */
class AlertSummaryCardItem : ITableData, Serializable {
    @SerializedName("vehicle_id")
    var vehicleId = 0

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("alert_type_id")
    var alertTypeId = 0

    @SerializedName("alert_type")
    var alertType = ""

    @SerializedName("alert_count")
    var alertCount = 0

    /**
     * The cell keys match the title keys built below; until getTitleItems runs, titles is empty.
     */
    override fun getTableRowData() = listOf(
        TableRowData(vehicleNo, key = "vehicle_no"),
        TableRowData(alertType, key = "alert_type"),
        TableRowData(alertCount.toString(), key = "alert_count")
    ).forTitles(titles)

    companion object {
        // One list is shared by every item and is replaced on each getTitleItems call.
        private var titles = arrayListOf<TitleItem>()

        /** The vehicle column, then the columns the headers name, in order. */
        fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
            // The vehicle column comes first and is fixed, and it is added apart from the header
            // choice.
            titles = arrayListOf(TitleItem(context.getString(R.string.master_object), key = "vehicle_no", isFixed = true))
            titles.addAll(listOf(
                TitleItem(context.getString(R.string.alert_type), key = "alert_type"),
                TitleItem(context.getString(R.string.alert_count), key = "alert_count", fieldDataType = FieldDataType.INT)
            ).chosenBy(headers))
            return titles
        }
    }
}
