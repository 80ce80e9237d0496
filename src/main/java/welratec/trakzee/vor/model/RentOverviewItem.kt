/*
 * Models the rent overview answer and each rent row inside it. It also gives the table library the
 * row's cells and the column headers, in one shared order.
 */
package welratec.trakzee.vor.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.FieldDataType
import com.welratec.report.overview.interfaces.ITableData
import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem
import welratec.trakzee.R

/** The rent overview's answer (its rows in rentOverView), and one rent: a vehicle let out for a span. */
class RentOverviewItem : ITableData {
    /**
     * Filled only on the outer answer object; on a row item it stays an empty list.
     */
    @SerializedName("rent_overview")
    var rentOverView = ArrayList<RentOverviewItem>()

    @SerializedName("company_name")
    var companyName = ""

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("start_date")
    var startDate = ""

    @SerializedName("end_date")
    var endDate = ""

    /**
     * Stays 0.0 when the server omits the field, so the cell then shows "0.0".
     */
    @SerializedName("rent_amount")
    var rentAmount = 0.0

    @SerializedName("attachment_path")
    var attachmentPath = ""

    @SerializedName("invoice_attachment_path")
    var invoiceAttachmentPath = ""

    /** The value of a column, in the order of getHeaders; an attachment by its file name. */
    fun getValueAt(column: Int): Comparable<*> = values()[column]

    /**
     * The single source of column order: it must match getHeaders and the ATTACHMENT/INVOICE
     * indices. Paths keep only the part after the last '/'. For example, "files/rent/a12.pdf"
     * becomes "a12.pdf", a path with no '/' stays whole, and "" stays "".
     */
    private fun values() = listOf<Comparable<*>>(companyName, vehicleNo, startDate, endDate, rentAmount,
        attachmentPath.substringAfterLast('/'), invoiceAttachmentPath.substringAfterLast('/'))

    /**
     * Each cell is the value's toString, so a rentAmount of 1500.0 shows as "1500.0".
     */
    override fun getTableRowData() = values().mapTo(ArrayList()) { TableRowData(it.toString()) }

    /**
     * Joins all seven cell values with single spaces, in column order.
     */
    override fun toString() = values().joinToString(" ")

    companion object {
        // Indices into values(): 5 is the attachment file name and 6 is the invoice file name.
        const val ATTACHMENT = 5
        const val INVOICE = 6

        fun getHeaders(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.company), isFixed = true),
            TitleItem(context.getString(R.string.vehicle)),
            TitleItem(context.getString(R.string.rent_start)),
            TitleItem(context.getString(R.string.rent_end)),
            TitleItem(context.getString(R.string.rent_amount), fieldDataType = FieldDataType.DOUBLE),
            TitleItem(context.getString(R.string.attachment), isSortable = false),
            TitleItem(context.getString(R.string.invoice), isSortable = false)
        )
    }
}
