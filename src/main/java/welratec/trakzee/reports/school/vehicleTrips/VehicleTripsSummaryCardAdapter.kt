/*
 * Binds each VehicleTripsItem into a summary card that shows the vehicle name, total trips,
 * on-time and delay values, distance with its unit label, and total alerts. Tapping the vehicle
 * name opens a bottom sheet listing the driver, school and branch taken from the same item.
 */
package welratec.trakzee.reports.school.vehicleTrips

import welratec.trakzee.R
import welratec.trakzee.databinding.ItemVehicleTripsSummaryCardBinding
import welratec.trakzee.extension.outputScalingLabel
import welratec.trakzee.extra.ReportBottomSheetDialog
import welratec.trakzee.models.VehicleInfoItem
import welratec.trakzee.models.VehicleTripsItem
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleTripsSummaryCardAdapter :
    BaseRecyclerAdapter<VehicleTripsItem, ItemVehicleTripsSummaryCardBinding>(
        ItemVehicleTripsSummaryCardBinding::inflate
    ) {
    override fun bindItem(
        binding: ItemVehicleTripsSummaryCardBinding,
        item: VehicleTripsItem,
        position: Int
    ) {
        binding.apply {
            tvName.text = item.vehicle
            // The total is converted to a string, while the on-time, delay and alert values are
            // assigned as they are.
            tripsTotal.text = item.total.toString()
            tripsSummaryView.value = item.onTime
            delayView.value = item.delay
            // The unit label is picked from the item's outputScaling, so an item with scaling X
            // shows "<totalDistance> <label for X>".
            distanceKm.value = "${item.totalDistance} ${outputScalingLabel(item.outputScaling)}"
            speedingView.value = item.totalAlerts
            // Only the name view gets a listener here; the rest of the card has no click handling
            // in this adapter.
            tvName.setOnClickListener {
                showVehicleInfo(item)
            }
        }
    }

    /**
     * Builds three rows in a fixed order (driver, school, branch), each holding a label string,
     * the matching value from the item and an icon, and shows them under the trip_status title.
     */
    private fun showVehicleInfo(item: VehicleTripsItem) {
        val items = arrayListOf(
            VehicleInfoItem(
                context.getString(R.string.driver),
                item.driver,
                R.drawable.ic_driver
            ),
            VehicleInfoItem(
                context.getString(R.string.school),
                item.company,
                R.drawable.ic_school
            ),
            VehicleInfoItem(
                context.getString(R.string.branch),
                item.branch,
                R.drawable.ic_branch
            ),
        )
        ReportBottomSheetDialog(context, context.getString(R.string.trip_status), items).show()
    }
}
