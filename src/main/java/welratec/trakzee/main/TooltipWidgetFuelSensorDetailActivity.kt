/*
 * Shows fuel sensor detail for one vehicle. onCreate takes the vehicle id and tooltip data from
 * the intent, asks TooltipViewModel to fetch the sensor details and shows a loader until a result
 * arrives. The observer hides the loader on every emission, then appends successful data to the
 * list adapter or shows the API error.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import welratec.trakzee.adapter.tooltip.TooltipFuelSensorDetailAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipWidgetFuelSensorBinding
import welratec.trakzee.extension.showApiError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.widget.BaseActivity

class TooltipWidgetFuelSensorDetailActivity :
    BaseActivity<ActivityTooltipWidgetFuelSensorBinding>(ActivityTooltipWidgetFuelSensorBinding::inflate) {

    private val viewModel: TooltipViewModel by viewModels()
    private var vehicleId: Int = 0
    private var tooltipData: WidgetTooltipData = WidgetTooltipData()
    private lateinit var adapter: TooltipFuelSensorDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = TooltipFuelSensorDetailAdapter()
        // A missing vehicleId extra becomes 0, and that value is still sent to the fetch.
        vehicleId = intent.getIntExtra("vehicleId", 0)
        // The tooltip extra is required: if it is missing or of another type, the !! throws a
        // NullPointerException and onCreate does not finish.
        tooltipData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipData
        }!!
        viewModel.fetchFuelSensorDetail(vehicleId)
        showLoading()
        observeApiData()
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.tvTitle.text = tooltipData.label
        binding.rvFuelSensor.adapter = adapter
    }

    private fun observeApiData() {
        viewModel.fuelSensorDetailData.observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> {
                    adapter.addData(it.data)
                }

                is Result.Error -> {
                    it.showApiError(this@TooltipWidgetFuelSensorDetailActivity)
                }

                // A null value only hides the loader and leaves the list unchanged.
                null -> {}
            }
        }
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }
}
