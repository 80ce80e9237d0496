/*
 * Binds each violation detail to a two-line card. The title joins the item's date and time, and
 * the detail joins its event type and location, both through the same two_values string resource.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemViolationDetailBinding
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The violation detail's cards: when, the event and where. */
class ViolationDetailCardAdapter(context: Context) :
    BaseRecyclerAdapter<ViolationDetailItem, ItemViolationDetailBinding>(ItemViolationDetailBinding::inflate) {
    override fun bindItem(binding: ItemViolationDetailBinding, item: ViolationDetailItem, position: Int) {
        binding.tvTitle.text = context.getString(R.string.two_values, item.date, item.time)
        binding.tvDetail.text = context.getString(R.string.two_values, item.eventType, item.location)
    }
}
