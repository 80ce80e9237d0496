/*
 * Holds one fuel event record filled by Gson and exposes it as a report table row. getTableRowData
 * returns cells in a fixed order with no keys. The companion's getTitleItems builds the header
 * list separately, so cells and headers line up only by position, and reordering either list means
 * changing the other.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.extra.Utility

class FuelEventDetailItem : ITableData, Serializable {

    /**
     * Gson uses the no-argument constructor, so the "--" and 0 initial values remain when the JSON
     * lacks a key.
     */
    @SerializedName("lat")
    var lat = 0.0

    @SerializedName("lng")
    var lng = 0.0

    @SerializedName("action")
    var action = "--"

    @SerializedName("date_time")
    var dateTime = "--"

    @SerializedName("location")
    var location = "--"

    @SerializedName("start_percentage")
    var startPercentage = 0

    @SerializedName("start_val")
    var startVal = 0.0

    @SerializedName("end_val")
    var endVal = 0.0

    @SerializedName("end_percentage")
    var endPercentage = 0

    @SerializedName("diff_percentage")
    var diffPercentage = 0

    @SerializedName("difference")
    var difference = 0.0

    /**
     * Numbers become text with toString, so an Int shows as "45" and a Double as "12.5" or "3.0",
     * with no fixed decimals. lat and lng are not shown as cells. They only feed
     * Utility.LocationCell.isClickable, whose result is the location cell's second argument.
     */
    override fun getTableRowData(): ArrayList<TableRowData> {
        return arrayListOf(
            TableRowData(action),
            TableRowData(dateTime),
            TableRowData(
                location,
                Utility.LocationCell.isClickable(location, lat, lng)
            ),
            TableRowData(startPercentage.toString()),
            TableRowData(endPercentage.toString()),
            TableRowData(diffPercentage.toString()),
            TableRowData(startVal.toString()),
            TableRowData(endVal.toString()),
            TableRowData(difference.toString())
        )
    }

    companion object {
        fun getTitleItems(context: Context): ArrayList<TitleItem> {
            return ArrayList<TitleItem>().apply {
                add(TitleItem(context.getString(R.string.v0)))
                add(TitleItem(context.getString(R.string.Fs)))
                add(TitleItem(context.getString(R.string.hr)))
                // From here the columns set gravity to Gravity.END, which Android resolves to the
                // trailing edge for the layout direction.
                add(
                    TitleItem(
                        context.getString(R.string.jJ),
                        gravity = Gravity.END
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.Jg),
                        gravity = Gravity.END
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.Ed),
                        gravity = Gravity.END
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.iJ),
                        gravity = Gravity.END
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.Ig),
                        gravity = Gravity.END
                    )
                )
                add(
                    TitleItem(
                        context.getString(R.string.Dd),
                        gravity = Gravity.END
                    )
                )
                add(TitleItem(context.getString(R.string.Zr)))
            }
        }
    }
}
