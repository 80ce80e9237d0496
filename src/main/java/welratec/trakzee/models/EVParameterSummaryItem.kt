package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import java.io.Serializable
import welratec.trakzee.R
import welratec.trakzee.models.ReportColumns.Column

/** A vehicle's EV parameters at a time: the value of each parameter, by its id. */
class EVParameterSummaryItem : ITableData, Serializable {
    @SerializedName("date_time") var dateTime = ""
    @SerializedName("vehicle_no") var vehicleNo = ""
    @SerializedName("values") var values = HashMap<String, String>()

    /** The cells of the columns that the headers name, then the value of each parameter chosen. */
    override fun getTableRowData() = columns.cells(this).apply {
        parameters.mapTo(this) { TableRowData(values[it.key].orEmpty(), key = it.key) }
    }

    companion object {
        val columns = ReportColumns(Column("date_time", R.string.master_date_time), Column("vehicle_no", R.string.master_object))

        /** The parameters' columns chosen last. */
        private var parameters = listOf<TitleItem>()

        /** The date, the columns the headers name, then a column for each parameter (its id is the key). */
        fun getTitleItems(context: Context, headers: List<*>, chosen: List<DefaultItem>): ArrayList<TitleItem> {
            parameters = chosen.map { TitleItem(it.name, key = it.id.toString()) }
            return ArrayList(columns.getTitleItems(context, headers)).apply { addAll(parameters) }
        }
    }
}
