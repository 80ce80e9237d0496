/*
 * Shows one card per driver alert summary row. The driver's name is the title, and the alarm
 * category and its alert count are formatted together through the count_value string resource.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayoutDriverAlertSummaryBinding
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The driver alert summary's cards: a driver, an alert category and how many. */
class DriverSummaryCardAdapter :
    BaseRecyclerAdapter<DriverAlertSummaryModel, LayoutDriverAlertSummaryBinding>(LayoutDriverAlertSummaryBinding::inflate) {
    override fun bindItem(binding: LayoutDriverAlertSummaryBinding, item: DriverAlertSummaryModel, position: Int) {
        binding.tvTitle.text = item.driver
        // The context here is the base adapter's, since this class takes no context of its own.
        binding.tvDetail.text = context.getString(R.string.count_value, item.alarmCategory, item.alertCount)
    }
}
