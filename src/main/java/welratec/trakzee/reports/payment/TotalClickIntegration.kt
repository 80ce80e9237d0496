/*
 * Callback carrying the payment row whose total was tapped.
 */
package welratec.trakzee.reports.payment

import welratec.trakzee.models.PaymentHistoryItem

interface TotalClickIntegration {
    fun onTotalClick(item: PaymentHistoryItem)
}
