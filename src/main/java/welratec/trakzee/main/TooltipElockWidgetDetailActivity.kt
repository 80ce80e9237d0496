/*
 * Shows the e-lock of one vehicle: the label from the widget passed in, plus the status, battery
 * level and history that the view model loads. Three separate observers each fill their own part
 * of the screen, and each handles its own error. The single fetchElockDetail call with the vehicle
 * id is the only request this screen makes.
 */
package welratec.trakzee.main

import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipElockWidgetDetailBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.models.ElockHistory
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.viewmodel.TooltipWidgetViewModel
import welratec.trakzee.widget.BaseActivity

/** The e-lock widget of the live view: the vehicle's e-lock state and battery now, and its history. */
class TooltipElockWidgetDetailActivity :
    BaseActivity<ActivityTooltipElockWidgetDetailBinding>(ActivityTooltipElockWidgetDetailBinding::inflate) {

    private val viewModel: TooltipWidgetViewModel by viewModels()
    /**
     * Each history row reads as the time, a colon, then the status.
     */
    private val adapter = TextRowAdapter<ElockHistory> { "${it.dateTime}: ${it.status}" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are cast with as?, so a missing or wrongly typed extra gives null instead of
        // a crash. The label is then empty, and the vehicle id falls back below.
        val widget = intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2
        val tooltip = intent.getSerializableExtra("tooltip_data") as? TooltipBeanV2
        binding.tvLabel.text = widget?.label
        binding.rvHistory.adapter = adapter
        viewModel.elockStatus.observe(this) { result ->
            when (result) {
                is Result.Success -> binding.tvStatus.text = "${getString(R.string.status)}: ${result.data.status}"
                is Result.Error -> result.handleError(this)
            }
        }
        viewModel.elockBattery.observe(this) { result ->
            when (result) {
                is Result.Success -> binding.tvBattery.text = getString(R.string.battery_level, result.data.batteryLevel)
                is Result.Error -> result.handleError(this)
            }
        }
        viewModel.elockHistory.observe(this) { result ->
            when (result) {
                is Result.Success -> adapter.setItems(result.data)
                is Result.Error -> result.handleError(this)
            }
        }
        // Without the tooltip data, the request still goes out with vehicle id 0.
        viewModel.fetchElockDetail(tooltip?.vehicleInfo?.vehicleId ?: 0)
    }
}
