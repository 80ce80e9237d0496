/*
 * Binds each alert detail card: the alert's start time becomes the title, and its location and
 * comment together become the detail text.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemAlertDetailBinding
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The alert detail's cards: when an alert started, where, and its comment. */
class ObjectAlertDetailCardAdapter(context: Context) :
    BaseRecyclerAdapter<AlertDetailCardItem, ItemAlertDetailBinding>(ItemAlertDetailBinding::inflate) {
    override fun bindItem(binding: ItemAlertDetailBinding, item: AlertDetailCardItem, position: Int) {
        binding.tvTitle.text = item.eventStartDateTime
        // The location and comment are the two format arguments of the two_values string resource,
        // so that resource decides how they are joined.
        binding.tvDetail.text = context.getString(R.string.two_values, item.location, item.comment)
    }
}
