/*
 * Shares a vehicle's location as a link that lasts a chosen number of hours. The share button
 * starts disabled and is enabled only when the rights request returns is_share_allowed as true. A
 * press with a positive whole number of hours sends the vehicle, its IMEI and its coordinates from
 * the intent. The result shows the link and opens the system share chooser with it.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityShareLocationBinding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * Shares a vehicle's location, opened from the live view's options with the vehicle ("vehicleId",
 * "imeiNo", "vehicle_number") and where it stands ("lat", "long", "location"). When the user holds
 * the right, the server makes a link valid for the hours entered; the link is shown and handed to
 * the share sheet.
 */
class ShareLocationActivity : BaseActivity<ActivityShareLocationBinding>(ActivityShareLocationBinding::inflate) {
    private val tooltipViewModel by viewModels<TooltipViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(intent.getStringExtra("vehicle_number") ?: getString(R.string.share_location))
        // A missing id falls back to "0", which is used for both the rights check and the share.
        val vehicleId = intent.getStringExtra("vehicleId") ?: "0"
        binding.tvLocation.text = intent.getStringExtra("location")
        // The button stays disabled until the rights answer arrives, so no share can be sent
        // before then; an error answer leaves it disabled.
        binding.btnShare.isEnabled = false
        // A missing is_share_allowed key and a false value both leave the button disabled.
        tooltipViewModel.shareLocationRights.observe(this) { result ->
            when (result) {
                is Result.Success -> binding.btnShare.isEnabled = result.data.get("is_share_allowed")?.asBoolean == true
                is Result.Error -> result.handleApiError(this)
            }
        }
        tooltipViewModel.shareLocationResult.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> {
                    // The link is shown on screen as well as shared, together with the hours the
                    // server returns.
                    binding.tvLink.text = getString(R.string.shared_link, result.data.link, result.data.hours)
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, result.data.link), getString(R.string.share_location)))
                }
                is Result.Error -> result.handleApiError(this)
            }
        }
        binding.btnShare.setOnClickListener {
            // Empty text or a non-integer such as "1.5" gives null, and 0 or negative hours are
            // refused too, so only values like 1, 2 and so on are sent.
            val hours = binding.etHours.text.toString().toIntOrNull()
            if (hours == null || hours <= 0) {
                showMessage(getString(R.string.please_enter_hours))
            } else {
                showProgress()
                // Missing coordinates are sent as 0.0, and a missing IMEI as an empty string.
                tooltipViewModel.shareLocation(vehicleId, intent.getStringExtra("imeiNo").orEmpty(),
                    intent.getDoubleExtra("lat", 0.0), intent.getDoubleExtra("long", 0.0), hours)
            }
        }
        tooltipViewModel.fetchShareLocationRights(vehicleId)
    }
}
