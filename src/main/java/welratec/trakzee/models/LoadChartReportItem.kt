/*
 * Holds a vehicle's load readings as Gson parses them: the outer object carries a list under
 * load_data, and each LoadData reading is one report row whose cells come from the companion's
 * shared columns.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's load sensor readings over the dates asked. */
class LoadChartReportItem {
    @SerializedName("load_data") var loadData = ArrayList<LoadData>()

    /** One reading: the load at a time. */
    class LoadData : ITableData, Serializable {
        @SerializedName("date") var date = ""
        @SerializedName("load") var load = 0f

        override fun getTableRowData() = columns.cells(this)

        companion object {
            // Both keys match LoadData's JSON names; load is a Float, but its column is typed
            // DOUBLE.
            val columns = ReportColumns(Column("date", R.string.date), Column("load", R.string.load, FieldDataType.DOUBLE))

            fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
        }
    }
}
