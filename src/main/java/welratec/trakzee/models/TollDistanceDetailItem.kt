/*
 * Holds one toll passage row decoded by Gson. It turns the row into report cells and titles
 * through the companion's columns, in one order.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** One toll that a vehicle passed, in the toll distance detail. */
class TollDistanceDetailItem : ITableData {
    /**
     * sr_no is a String here, listed under the column labelled master_no.
     */
    @SerializedName("sr_no") var srNo = ""
    @SerializedName("toll_name") var tollName = ""
    @SerializedName("date_time") var dateTime = ""
    /**
     * distance and amount are Strings whose Columns declare DOUBLE. Each stays empty when its key
     * is missing.
     */
    @SerializedName("distance") var distance = ""
    @SerializedName("amount") var amount = ""

    override fun getTableRowData() = columns.cells(this)

    companion object {
        val columns = ReportColumns(
            Column("sr_no", R.string.master_no),
            Column("toll_name", R.string.toll_name),
            Column("date_time", R.string.master_date_time),
            Column("distance", R.string.distance, FieldDataType.DOUBLE),
            Column("amount", R.string.toll_amount, FieldDataType.DOUBLE)
        )

        fun getTitleItems(context: Context, headers: List<*>) = columns.getTitleItems(context, headers)
    }
}
