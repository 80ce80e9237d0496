/*
 * Turns rent overview items into the shared fixed table's rows. It adds one thing per row: click
 * listeners on the two attachment columns, which pass the tapped item to the OnIconClickListener
 * given to the constructor.
 */
package welratec.trakzee.vor.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.vor.model.RentOverviewItem

/** The rent overview's table: a tap on a row's attachment or invoice cell tells the listener. */
class RentOverviewAdapter(
    fixTableLayout: FixTableLayout,
    titleItems: ArrayList<*>,
    bottomTextItems: ArrayList<String>,
    cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<RentOverviewItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    interface OnIconClickListener {
        fun onAttachmentClick(item: RentOverviewItem)
        fun onInvoiceAttachmentClick(item: RentOverviewItem)
    }

    init {
        // A listener is set only when the path is not empty, so a cell with no file does nothing
        // on tap. The cells are indexed by ATTACHMENT (5) and INVOICE (6), which must match the
        // column order of RentOverviewItem.values. The item is asserted non-null.
        setRowBinder { _, cells, item ->
            if (item!!.attachmentPath.isNotEmpty()) cells[RentOverviewItem.ATTACHMENT].setOnClickListener { listener.onAttachmentClick(item) }
            if (item.invoiceAttachmentPath.isNotEmpty()) cells[RentOverviewItem.INVOICE].setOnClickListener { listener.onInvoiceAttachmentClick(item) }
        }
    }
}
