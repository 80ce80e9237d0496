/*
 * Binds each PaymentHistoryItem into a payment history card through BaseRecyclerAdapter's
 * bindItem. A tap on the total goes to a TotalClickIntegration, the same type the payment table
 * reports to.
 */
package welratec.trakzee.adapter

import welratec.trakzee.R
import welratec.trakzee.databinding.LayoutPaymentHistoryBinding
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.reports.payment.TotalClickIntegration
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The payment report's cards: an invoice; a tap on its total of objects lists them. */
class PaymentOverviewAdapter(private val listener: TotalClickIntegration) :
    BaseRecyclerAdapter<PaymentHistoryItem, LayoutPaymentHistoryBinding>(LayoutPaymentHistoryBinding::inflate) {
    override fun bindItem(binding: LayoutPaymentHistoryBinding, item: PaymentHistoryItem, position: Int) {
        binding.tvEntityName.text = item.entityName
        // The invoice number and date fill the invoice_value format in that order.
        binding.tvInvoice.text = context.getString(R.string.invoice_value, item.invoiceNo, item.invoiceDate)
        binding.tvAmount.text = item.amount
        // This shows how many objects the invoice holds, not an amount; a tap on it hands the
        // whole item to the listener.
        binding.tvTotal.text = context.getString(R.string.total_objects_value, item.objectList.size)
        binding.tvTotal.setOnClickListener { listener.onTotalClick(item) }
    }
}
