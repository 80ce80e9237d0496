/*
 * Maps one vehicle's violation count from the server's JSON into a table row whose cells are
 * matched to columns by key. getTitleItems stores the columns in the shared titles, and
 * getTableRowData then passes them to forTitles, so the columns must be built first.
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

/** One vehicle's e-lock violations in the violation summary. */
class ViolationSummaryItem : ITableData, Serializable {
    @SerializedName("vehicle_id")
    var vehicleId = ""

    @SerializedName("vehicle_name")
    var vehicleName = ""

    @SerializedName("violations")
    var violations = 0

    /**
     * The count becomes text here, although its column is typed INT.
     */
    override fun getTableRowData() = listOf(
        TableRowData(vehicleName, key = "vehicle_name"),
        TableRowData(violations.toString(), key = "violations")
    ).forTitles(titles)

    companion object {
        private var titles = arrayListOf<TitleItem>()

        /** The vehicle column, then the columns the headers name, in order. */
        fun getTitleItems(context: Context, headers: List<*>): ArrayList<TitleItem> {
            // The vehicle column is fixed and comes first, whatever headers holds.
            titles = arrayListOf(TitleItem(context.getString(R.string.master_object), key = "vehicle_name", isFixed = true))
            titles.addAll(listOf(
                TitleItem(context.getString(R.string.violations), key = "violations", fieldDataType = FieldDataType.INT)
            ).chosenBy(headers))
            return titles
        }
    }
}
