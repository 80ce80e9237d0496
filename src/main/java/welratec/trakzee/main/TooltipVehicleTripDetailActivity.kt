package welratec.trakzee.main

import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.adapter.card.SectionItemCardAdapter
import welratec.trakzee.adapter.card.SecurityCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipVehicleTripDetailBinding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseActivity

/**
 * A vehicle's trips, opened by the live view's trip widget with "vehicleId" and "tooltipWidgetData":
 * the widget's heading, a card for each trip that the server reports for the vehicle, and the items
 * of the trip tapped.
 */
class TooltipVehicleTripDetailActivity :
    BaseActivity<ActivityTooltipVehicleTripDetailBinding>(ActivityTooltipVehicleTripDetailBinding::inflate) {
    private val tooltipViewModel by viewModels<TooltipViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton()
        (intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2)?.let {
            setToolbarTitle(it.label.orEmpty())
            binding.tvDescription.text = it.description
        }
        val details = SectionItemCardAdapter(this) {}
        binding.rvTripDetail.adapter = details
        val trips = SecurityCardAdapter(this) { details.addAll(it.widgets.orEmpty()) }
        binding.rvTrips.adapter = trips
        tooltipViewModel.vehicleTripData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> trips.addAll(result.data)
                is Result.Error -> result.handleApiError(this)
            }
        }
        showProgress()
        tooltipViewModel.fetchVehicleTripData(intent.getIntExtra("vehicleId", 0))
    }
}
