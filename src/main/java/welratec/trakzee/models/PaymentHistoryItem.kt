/*
 * Holds one invoice as a report row. columns is built empty, so its columns come from the
 * title-key pairs that getTitleItems passes along with the caller's headers.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R

/** An invoice: whom it is for, its amount and the objects it pays for. */
class PaymentHistoryItem : ITableData {
    @SerializedName("entity_name")
    var entityName = ""

    @SerializedName("invoice_no")
    var invoiceNo = ""

    @SerializedName("invoice_date")
    var invoiceDate = ""

    @SerializedName("amount")
    var amount = ""

    /**
     * A list of strings; the total-objects column is keyed on its JSON name through TOTAL.
     */
    @SerializedName("object_list")
    var objectList = arrayListOf<String>()

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // Public, and equal to objectList's JSON name.
        const val TOTAL = "object_list"
        private val columns = ReportColumns()

        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(
            context, headers, R.string.entity_name to "entity_name", R.string.invoice_no to "invoice_no",
            R.string.invoice_date to "invoice_date", R.string.amount to "amount", R.string.total_objects to TOTAL
        )
    }
}
