package welratec.trakzee.widget.reportchart

import android.content.Context
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.models.CanFuelConsumptionGraphModel

/** The CAN fuel consumption graph: a bar for each time, as high as the fuel used. */
class CanFuelReportChart(context: Context) : BaseReportChart(context) {
    fun setData(model: CanFuelConsumptionGraphModel) {
        bars = model.chartData.map { it.dateTime to it.fuel }
    }
}
