/*
 * The battery health and the level chart are fetched through TooltipViewModel and drawn as each
 * result arrives. The chart is fetched again for every range picked in the date dialog, while the
 * health figures load once.
 */
package welratec.trakzee.main

import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityBatteryUsageBinding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * A vehicle's battery, opened by the live view's battery widget with "tooltipWidgetData",
 * "vehicle_id", "vehicle_number" and, when known, "imeiNo": the widget, the battery's health
 * figures, and its level over the period chosen (today at first) as a chart.
 */
class BatteryUsageActivity : BaseActivity<ActivityBatteryUsageBinding>(ActivityBatteryUsageBinding::inflate) {
    private val tooltipViewModel by viewModels<TooltipViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(intent.getStringExtra("vehicle_number").orEmpty())
        // A missing "vehicle_id" or "imeiNo" extra falls back to 0, and both fetches are still
        // sent with that 0.
        val vehicleId = intent.getIntExtra("vehicle_id", 0)
        val imeiNo = intent.getLongExtra("imeiNo", 0L)
        (intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2)?.let {
            binding.tvLabel.text = "${it.label}: ${it.description}"
        }
        // Each health row is written as "label: value".
        val health = TextRowAdapter<Pair<String, String>> { "${it.first}: ${it.second}" }
        binding.rvHealth.adapter = health
        // Labels and values are paired by position; zip stops at the shorter list, so any extra
        // label or value is not shown.
        tooltipViewModel.batteryHealthData.observe(this) { result ->
            when (result) {
                is Result.Success -> health.setItems(result.data.label.zip(result.data.value))
                is Result.Error -> result.handleApiError(this)
            }
        }
        // The progress shown before each chart fetch is hidden on every result, whether it
        // succeeded or failed.
        tooltipViewModel.batteryLevelChartData.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> binding.chartBattery.setData(result.data)
                is Result.Error -> result.handleApiError(this)
            }
        }
        binding.btnDate.setOnClickListener {
            // A new range only refetches the chart; the health rows stay as they are.
            ReportDateDialogFilter(this) { _, from, to ->
                showProgress()
                tooltipViewModel.fetchBatteryLevelChart(vehicleId, imeiNo, from, to)
            }.show()
        }
        tooltipViewModel.fetchBatteryHealth(vehicleId, imeiNo)
        showProgress()
        tooltipViewModel.fetchBatteryLevelChart(vehicleId, imeiNo, fromCalendar, toCalendar)
    }
}
