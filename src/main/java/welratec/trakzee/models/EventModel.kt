package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One event of a tire's log: what happened, when, and where. */
class EventModel : ITableData {
    @SerializedName("event") var event = ""
    @SerializedName("date") var date = ""
    @SerializedName("location") var location = ""

    /** The text of the column at this position of getTitleItems. */
    fun getColumnValue(column: Int) = listOf(event, date, location).getOrElse(column) { "" }

    override fun getTableRowData() = arrayListOf(TableRowData(event), TableRowData(date), TableRowData(location))

    companion object {
        fun getTitleItems(context: Context) = arrayListOf(TitleItem(context.getString(R.string.event), isFixed = true),
            TitleItem(context.getString(R.string.date)), TitleItem(context.getString(R.string.location), 200))
    }
}
