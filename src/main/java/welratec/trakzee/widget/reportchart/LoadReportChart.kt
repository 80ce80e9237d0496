package welratec.trakzee.widget.reportchart

import android.content.Context
import android.util.AttributeSet
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.models.LoadChartReportItem

/** The load sensor chart: a bar for each reading's load, by its date. */
class LoadReportChart(context: Context, attrs: AttributeSet?) : BaseReportChart(context, attrs) {
    fun setData(model: LoadChartReportItem) {
        bars = model.loadData.map { it.date to it.load }
    }
}
