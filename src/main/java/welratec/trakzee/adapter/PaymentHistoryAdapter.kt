package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.reports.payment.TotalClickIntegration

/** The payment table: a tap on an invoice's total of objects lists them. */
class PaymentHistoryAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: TotalClickIntegration
) : BaseTableAdapter<PaymentHistoryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    init {
        setOnCellClickListener(PaymentHistoryItem.TOTAL) { listener.onTotalClick(it) }
    }
}
