/*
 * Models one row counting a driver's alerts of one category. getTitleItems replaces the shared
 * titles with the fixed driver column plus the columns chosen by the headers. getTableRowData
 * filters its three cells through forTitles with that list. Build titles before rows, because the
 * list starts empty and each call changes the titles of every row.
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

/** One driver's alerts of one category in the driver alert summary. */
class DriverAlertSummaryModel : ITableData, Serializable {
    /**
     * Parsed but given no cell, like alarmCategoryId and companyId.
     */
    @SerializedName("driver_id")
    var driverId = 0

    @SerializedName("driver")
    var driver = ""

    @SerializedName("alarm_category_id")
    var alarmCategoryId = 0

    @SerializedName("alarm_category")
    var alarmCategory = ""

    @SerializedName("company_id")
    var companyId = 0

    @SerializedName("alert_count")
    var alertCount = 0

    /**
     * alertCount becomes text, so 7 gives "7"; its title carries the INT data type.
     */
    override fun getTableRowData() = listOf(
        TableRowData(driver, key = "driver"),
        TableRowData(alarmCategory, key = "alarm_category"),
        TableRowData(alertCount.toString(), key = "alert_count")
    ).forTitles(titles)

    companion object {
        private var titles = arrayListOf<TitleItem>()

        /** The driver column, then the columns the headers name, in order. */
        fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
            titles = arrayListOf(TitleItem(context.getString(R.string.driver), key = "driver", isFixed = true))
            titles.addAll(listOf(
                TitleItem(context.getString(R.string.alert_type), key = "alarm_category"),
                TitleItem(context.getString(R.string.alert_count), key = "alert_count", fieldDataType = FieldDataType.INT)
            ).chosenBy(headers))
            // The same list the companion keeps, not a copy.
            return titles
        }
    }
}
