/*
 * Binds each VehicleTripsDetailItem into a trip card: trip number and name, the status text
 * coloured by its status id, start and end times with their locations, the total, visited and
 * missed counts, and the delay followed by a unit label. Tapping the card opens the school trip
 * detail screen, but only when both the vehicle id and the actual trip id are non-zero.
 */
package welratec.trakzee.reports.school.vehicleTrips

import androidx.core.content.ContextCompat
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemVehicleTripsStatusDetailCardBinding
import welratec.trakzee.enums.EnumTripStatus
import welratec.trakzee.models.VehicleTripsDetailItem
import welratec.trakzee.school.SchoolTripDetailActivity
import welratec.trakzee.widget.BaseRecyclerAdapter

class VehicleTripsDetailCard :
    BaseRecyclerAdapter<VehicleTripsDetailItem, ItemVehicleTripsStatusDetailCardBinding>(
        ItemVehicleTripsStatusDetailCardBinding::inflate
    ) {

    override fun bindItem(
        binding: ItemVehicleTripsStatusDetailCardBinding,
        item: VehicleTripsDetailItem,
        position: Int
    ) {
        binding.apply {
            tvTripNumber.text = item.tripNo
            tvTripName.text = item.tripNameType
            tvTripStatus.text = item.tripStatus
            // The colour comes from tripStatusId through EnumTripStatus.fromId, while the text
            // comes from tripStatus, so the two fields must agree for the label to match its
            // colour.
            tvTripStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    EnumTripStatus.fromId(item.tripStatusId).statusColor
                )
            )

            tvStartTime.text = item.tripStartTime
            tvStartLocation.text = item.tripStartLocation

            tvEndTime.text = item.tripEndTime
            tvEndLocation.text = item.tripEndLocation

            // The counts are turned into strings; the delay string is joined to the unit with a
            // space, so "12" shows as "12" followed by the delay_unit text.
            total.value = item.total.toString()
            visited.value = item.visited.toString()
            missed.value = item.missed.toString()
            tripDelay.value = item.tripDelay + " " + context.getString(R.string.delay_unit)

            cardContainer.setOnClickListener {
                openTripDetail(item)
            }
        }
    }

    /**
     * A zero vehicle id or a zero trip id means there is no trip to open, so the tap is ignored,
     * the same rule the detail activity's playback icon uses.
     */
    private fun openTripDetail(item: VehicleTripsDetailItem) {
        if (item.vehicleId != 0 && item.actualTripId != 0) {
            SchoolTripDetailActivity.start(
                context,
                item.actualTripId,
                item.vehicleId,
                true
            )
        }
    }
}
