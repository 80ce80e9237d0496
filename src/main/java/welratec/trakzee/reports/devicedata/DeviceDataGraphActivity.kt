/*
 * Reads the object id, title parts and time range from the intent and shows the range as the
 * toolbar subtitle. It then asks ReportViewModel for the device data graph while a loader shows.
 * The reply comes through reportData, whose observer hides the loader and either passes a
 * DeviceDataGraphItem to the chart or reports the error.
 */
package welratec.trakzee.reports.devicedata

import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityReportGraphBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.DeviceDataGraphItem
import welratec.trakzee.viewmodel.ReportViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.reportchart.DeviceDataReportChart

/**
 * The data graph of an object ("entity_id", with its "vehicle_brand" and "vehicle_model") over the
 * dates of the device data report ("from", "to"): the intervals between its data, as the server gives them.
 */
class DeviceDataGraphActivity : BaseActivity<ActivityReportGraphBinding>(ActivityReportGraphBinding::inflate) {
    private val viewModel: ReportViewModel by viewModels()
    val chart by lazy { DeviceDataReportChart(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        // A missing brand or model extra shows as the text null in the title, since string
        // templates print null that way.
        setToolbarTitle("${intent.getStringExtra("vehicle_brand")} - ${intent.getStringExtra("vehicle_model")}")
        // A missing "from" or "to" extra leaves that calendar at epoch time 0.
        fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
        toCalendar.timeInMillis = intent.getLongExtra("to", 0)
        supportActionBar?.subtitle = "${DateUtility.formatDate("dd-MM-yyyy HH:mm", fromCalendar.time)} - " +
            DateUtility.formatDate("dd-MM-yyyy HH:mm", toCalendar.time)
        binding.root.addView(chart)
        viewModel.reportData.observe(this) { result ->
            hideLoader()
            when (result) {
                is Result.Success -> chart.setData(result.data as DeviceDataGraphItem)
                is Result.Error -> result.handleError(this)
            }
        }
        showLoader(true)
        // A missing entity_id extra sends 0.
        viewModel.getDeviceDataGraph(intent.getIntExtra("entity_id", 0), fromCalendar, toCalendar)
    }
}
