package welratec.trakzee.widget.reportchart

import android.content.Context
import android.util.AttributeSet
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.models.ChartBatteryUsage

/** The battery usage chart: a bar for each reading's level, by its time. */
class BatteryUsageChart(context: Context, attrs: AttributeSet?) : BaseReportChart(context, attrs) {
    fun setData(model: ChartBatteryUsage) {
        bars = model.chartData.map { it.dateTime to it.level }
    }
}
