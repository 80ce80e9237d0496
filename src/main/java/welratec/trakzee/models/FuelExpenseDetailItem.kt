/*
 * Turns one fuel expense into a table row of date, fuel filled and amount. getTitleItems fixes the
 * date title, passes the rest with the user's headers to chooseTitles and stores the result in the
 * shared titles, which getTableRowData hands to cellsOf. Build titles first, since every row reads
 * whatever list was stored last, and that list is empty before the first call.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** One fuel expense: its date, the fuel filled, what it cost and its bill ("--": none). */
class FuelExpenseDetailItem : ITableData {
    @SerializedName("expense_date")
    var expenseDate = ""

    @SerializedName("filled_liter")
    var filledLiter = 0.0

    @SerializedName("amount")
    var amount = 0.0

    /** The bill's file path, which the server turns into a link. */
    @SerializedName("download_bill")
    var downloadBill = "--"

    /**
     * Cell keys match the title keys. Doubles print through toString, so 40 litres reads "40.0".
     * downloadBill gets no cell.
     */
    override fun getTableRowData() = cellsOf(titles, listOf(
        TableRowData(expenseDate, key = "expense_date"),
        TableRowData(filledLiter.toString(), key = "filled_liter"),
        TableRowData(amount.toString(), key = "amount")
    ))

    companion object {
        private var titles = listOf<TitleItem>()

        fun getTitleItems(context: Context, headers: List<*>) = chooseTitles(
            TitleItem(context.getString(R.string.expense_date), key = "expense_date", isFixed = true), listOf(
                TitleItem(context.getString(R.string.filled), key = "filled_liter", fieldDataType = FieldDataType.DOUBLE),
                TitleItem(context.getString(R.string.amount), key = "amount", fieldDataType = FieldDataType.DOUBLE)
            ), headers
        ).also { titles = it }
    }
}
