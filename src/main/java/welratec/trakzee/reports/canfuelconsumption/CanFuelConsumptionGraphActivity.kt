/*
 * Reads the vehicle id, title and time range from the intent and shows the range as the toolbar
 * subtitle. It then asks ReportViewModel for the CAN fuel graph while a loader shows. The reply
 * comes through reportData, whose observer hides the loader and either hands the data to the chart
 * or reports the error.
 */
package welratec.trakzee.reports.canfuelconsumption

import android.os.Bundle
import androidx.activity.viewModels
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityReportGraphBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.CanFuelConsumptionGraphModel
import welratec.trakzee.viewmodel.ReportViewModel
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.reportchart.CanFuelReportChart

/**
 * A vehicle's CAN fuel consumption graph ("vehicleId", "vehicleNumber") over the dates of the
 * summary or detail that opened it ("from", "to"): the fuel used, as the server gives it.
 */
class CanFuelConsumptionGraphActivity : BaseActivity<ActivityReportGraphBinding>(ActivityReportGraphBinding::inflate) {
    private val viewModel: ReportViewModel by viewModels()
    /**
     * Created on first use, which is the addView in onCreate.
     */
    val chart by lazy { CanFuelReportChart(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(intent.getStringExtra("vehicleNumber").orEmpty())
        // A missing "from" or "to" extra leaves that calendar at epoch time 0.
        fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
        toCalendar.timeInMillis = intent.getLongExtra("to", 0)
        supportActionBar?.subtitle = "${DateUtility.formatDate("dd-MM-yyyy HH:mm", fromCalendar.time)} - " +
            DateUtility.formatDate("dd-MM-yyyy HH:mm", toCalendar.time)
        // The chart is added once here; each later success only replaces its data.
        binding.root.addView(chart)
        viewModel.reportData.observe(this) { result ->
            hideLoader()
            when (result) {
                is Result.Success -> chart.setData(result.data as CanFuelConsumptionGraphModel)
                is Result.Error -> result.handleError(this)
            }
        }
        showLoader(true)
        viewModel.getCanFuelGraph(intent.getIntExtra("vehicleId", 0), fromCalendar, toCalendar)
    }
}
