/*
 * Turns one vehicle's fuel expense totals into a table row of vehicle, expense count, fuel filled
 * and amount. getTitleItems fixes the vehicle title, passes the other three with the user's
 * headers to chooseTitles and stores the result in the companion's titles, which getTableRowData
 * hands to cellsOf. Rows read whatever list was stored last, and it is empty before the first
 * call.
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

/** One vehicle's fuel expenses: how many, the fuel filled and what it cost. */
class FuelExpenseSummaryItem : ITableData, Serializable {
    @SerializedName("vehicle_id")
    var vehicleID = 0

    @SerializedName("vehicle")
    var vehicle = ""

    /** The entity whose expenses these are. */
    @SerializedName("p_id")
    var pId = ""

    @SerializedName("expense_count")
    var expenseCount = 0

    @SerializedName("filled_liter")
    var filledLiter = 0.0

    @SerializedName("amount")
    var amount = 0.0

    /**
     * vehicleID and pId get no cell. The count prints as an Int string (3 gives "3") and the
     * totals as Double strings (250 gives "250.0").
     */
    override fun getTableRowData() = cellsOf(titles, listOf(
        TableRowData(vehicle, key = "vehicle"),
        TableRowData(expenseCount.toString(), key = "expense_count"),
        TableRowData(filledLiter.toString(), key = "filled_liter"),
        TableRowData(amount.toString(), key = "amount")
    ))

    companion object {
        private var titles = listOf<TitleItem>()

        fun getTitleItems(context: Context, headers: List<*>) = chooseTitles(
            TitleItem(context.getString(R.string.master_object), key = "vehicle", isFixed = true), listOf(
                TitleItem(context.getString(R.string.expenses), key = "expense_count", fieldDataType = FieldDataType.INT),
                TitleItem(context.getString(R.string.filled), key = "filled_liter", fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.amount), key = "amount", fieldDataType = FieldDataType.DOUBLE)
            ), headers
        ).also { titles = it }
    }
}
