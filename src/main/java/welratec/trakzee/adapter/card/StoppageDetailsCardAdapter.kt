/*
 * Shows each stop of a stoppage detail report as a card. The stop number, the arrival date with
 * time, and the parking time are formatted through string resources read from the given activity,
 * and the location is shown as it is.
 */
package welratec.trakzee.adapter.card

import android.app.Activity
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemStoppageDetailBinding
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The stoppage detail's cards: a stop's number, arrival, place and parking time. */
class StoppageDetailsCardAdapter(private val activity: Activity) :
    BaseRecyclerAdapter<StoppageDetailItem, ItemStoppageDetailBinding>(ItemStoppageDetailBinding::inflate) {
    override fun bindItem(binding: ItemStoppageDetailBinding, item: StoppageDetailItem, position: Int) {
        binding.tvStopNo.text = activity.getString(R.string.stop_no_value, item.stopNo)
        // Arrival date and time fill a single arrival_value string, so both values appear on one
        // line.
        binding.tvArrival.text = activity.getString(R.string.arrival_value, item.arrivalDate, item.arrivalTime)
        binding.tvLocation.text = item.location
        binding.tvParking.text = activity.getString(R.string.parking_value, item.parking)
    }
}
