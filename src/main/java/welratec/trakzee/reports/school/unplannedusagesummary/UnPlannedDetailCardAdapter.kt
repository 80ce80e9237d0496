/*
 * A list adapter binds one unplanned usage detail row per card, adding units to the distance and
 * duration. Tapping a card opens the activity class given to the constructor, passing the vehicle,
 * speed unit and time window as extras.
 */
package welratec.trakzee.reports.school.unplannedusagesummary

import android.content.Intent
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemUnplannedUsageDetailCardBinding
import welratec.trakzee.extension.formatDistanceUnit
import welratec.trakzee.extension.formatSpeedUnit
import welratec.trakzee.models.UnplannedUsageDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * newPlaybackDesign is the activity started on tap; UnplannedUsageSummaryDetailReport supplies it
 * from the preference activityName.
 */
class UnPlannedDetailCardAdapter(private val newPlaybackDesign: Class<*>) :
    BaseRecyclerAdapter<UnplannedUsageDetailItem, ItemUnplannedUsageDetailCardBinding>(
        ItemUnplannedUsageDetailCardBinding::inflate
    ) {
    override fun bindItem(
        binding: ItemUnplannedUsageDetailCardBinding,
        item: UnplannedUsageDetailItem,
        position: Int
    ) {
        binding.tripNoText.text = item.tripNo.toString()
        binding.tripStartTimeText.text = item.tripStartTime
        binding.tripStartLocationText.text = item.tripStartLocation
        binding.tripEndTimeText.text = item.tripEndTime
        binding.tripEndLocationText.text = item.tripEndLocation
        // The raw distance is followed by a space and the unit that formatDistanceUnit picks from
        // outputScaling.
        binding.distanceText.text =
            "${item.distance} ${formatDistanceUnit(item.outputScaling)}"
        binding.durationText.text =
            "${item.duration} ${context.getString(R.string.duration_unit)}"
        binding.cardLayout.setOnClickListener {
            // A vehicleId of 0 makes the tap do nothing. The extras match the table playback
            // handler in UnplannedUsageSummaryDetailReport, so both paths launch the screen with
            // the same keys, and datePosition is fixed at 1.
            if (item.vehicleId != 0) {
                context.startActivity(
                    Intent(context, newPlaybackDesign)
                        .putExtra(
                            "vehicleId",
                            item.vehicleId
                        )
                        .putExtra(
                            "vehicleNo",
                            item.vehicleNo
                        )
                        .putExtra("imeiNo", item.imeiNo)
                        .putExtra(
                            "speedUnit", formatSpeedUnit(item.outputScaling)
                        )
                        .putExtra("vehicleType", "Default")
                        .putExtra("from", item.startMillis)
                        .putExtra("to", item.endMillis)
                        .putExtra("datePosition", 1)
                )
            }
        }
    }
}
