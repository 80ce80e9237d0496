/*
 * Fills each violation summary card. The title is the vehicle's name, and the detail is a count
 * line built through the count_value resource from the localized "violations" label and the item's
 * number.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.ItemViolationSummaryBinding
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The violation summary's cards: a vehicle and its violations. */
class ViolationSummaryCardAdapter :
    BaseRecyclerAdapter<ViolationSummaryItem, ItemViolationSummaryBinding>(ItemViolationSummaryBinding::inflate) {
    override fun bindItem(binding: ItemViolationSummaryBinding, item: ViolationSummaryItem, position: Int) {
        binding.tvTitle.text = item.vehicleName
        binding.tvDetail.text = context.getString(R.string.count_value, context.getString(R.string.violations), item.violations)
    }
}
