/*
 * A list adapter shows one unplanned usage summary per vehicle: the trip count, the distance and
 * duration with their units, and the driver.
 */
package welratec.trakzee.reports.school.unplannedusagesummary

import welratec.trakzee.R
import welratec.trakzee.databinding.ItemUnplannedUsageSummaryCardBinding
import welratec.trakzee.extension.formatDistanceUnit
import welratec.trakzee.models.UnplannedUsageSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class UnPlannedUsageSummaryCardAdapter :
    BaseRecyclerAdapter<UnplannedUsageSummaryItem, ItemUnplannedUsageSummaryCardBinding>(
        ItemUnplannedUsageSummaryCardBinding::inflate
    ) {
    override fun bindItem(
        binding: ItemUnplannedUsageSummaryCardBinding,
        item: UnplannedUsageSummaryItem,
        position: Int
    ) {
        binding.vehicleText.text = item.vehicle
        binding.totalTripsText.text = item.totalTrips.toString()
        // The distance and duration labels get their unit suffixes here, while the driver is shown
        // exactly as it comes.
        binding.distanceView.setValue(
            "${item.distance} ${formatDistanceUnit(item.outputScaling)}"
        )
        binding.durationView.setValue(
            "${item.duration} ${context.getString(R.string.duration_unit)}"
        )
        binding.driverView.setValue(item.driver)
    }
}
