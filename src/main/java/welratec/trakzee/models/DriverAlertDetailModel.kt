/*
 * Models one driver alert row. getTitleItems rebuilds the shared titles list, and getTableRowData
 * passes its four cells through forTitles with that list. Titles must therefore exist before rows
 * are drawn, and one call changes them for every instance.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One alert of a driver in the driver alert detail. */
class DriverAlertDetailModel : ITableData {
    @SerializedName("alert_time")
    var alertTime = ""

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("alarm_category")
    var alarmCategory = ""

    @SerializedName("location")
    var location = ""

    /**
     * Builds a cell for all four keys whatever the headers chose. Each key equals a title key in
     * getTitleItems.
     */
    override fun getTableRowData() = listOf(
        TableRowData(alertTime, key = "alert_time"),
        TableRowData(vehicleNo, key = "vehicle_no"),
        TableRowData(alarmCategory, key = "alarm_category"),
        TableRowData(location, true, "location")
    ).forTitles(titles)

    companion object {
        private var titles = arrayListOf<TitleItem>()

        /** The alert time column, then the columns the headers name, in order. */
        fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
            // Builds a new list on each call, so columns from an earlier call do not pile up.
            titles = arrayListOf(TitleItem(context.getString(R.string.alert_generation_time), key = "alert_time", isFixed = true))
            titles.addAll(listOf(
                TitleItem(context.getString(R.string.master_object), key = "vehicle_no"),
                TitleItem(context.getString(R.string.alert_type), key = "alarm_category"),
                TitleItem(context.getString(R.string.location), 200, key = "location")
            ).chosenBy(headers))
            // Returns the companion's own list, not a copy, so a caller that edits it also changes
            // what forTitles receives.
            return titles
        }
    }
}
