/*
 * Shows one card per vehicle in the stoppage summary. The vehicle number is plain text, while the
 * stop count, total duration and maximum speed are each placed into their own string resource.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.ItemStoppageSummaryBinding
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The stoppage summary's cards: a vehicle's stops, their duration and its top speed. */
class StoppageSummaryCardAdapter :
    BaseRecyclerAdapter<StopSummaryItem, ItemStoppageSummaryBinding>(ItemStoppageSummaryBinding::inflate) {
    override fun bindItem(binding: ItemStoppageSummaryBinding, item: StopSummaryItem, position: Int) {
        binding.tvVehicleNo.text = item.vehicleNumber
        // The context used here is the base adapter's, since this class receives none itself.
        binding.tvStops.text = context.getString(R.string.stops_value, item.stops)
        binding.tvDuration.text = context.getString(R.string.duration_value, item.duration)
        binding.tvMaxSpeed.text = context.getString(R.string.max_speed_value, item.maxspeed)
    }
}
