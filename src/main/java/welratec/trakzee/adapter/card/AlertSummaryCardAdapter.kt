/*
 * Binds each alert summary into a card through BaseRecyclerAdapter's bindItem, titled by the
 * vehicle number, with the alert type and its count filled into one formatted line.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.ItemAlertSummaryBinding
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The alert summary's cards: a vehicle, an alert type and how many. */
class AlertSummaryCardAdapter :
    BaseRecyclerAdapter<AlertSummaryCardItem, ItemAlertSummaryBinding>(ItemAlertSummaryBinding::inflate) {
    override fun bindItem(binding: ItemAlertSummaryBinding, item: AlertSummaryCardItem, position: Int) {
        binding.tvTitle.text = item.vehicleNo
        // Alert type and count fill count_value in that order.
        binding.tvDetail.text = context.getString(R.string.count_value, item.alertType, item.alertCount)
    }
}
