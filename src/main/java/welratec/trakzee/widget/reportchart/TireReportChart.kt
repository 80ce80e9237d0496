package welratec.trakzee.widget.reportchart

import android.content.Context
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.models.TPMSItem

/** A tire's chart: a bar for each reading's pressure, by its time. */
class TireReportChart(context: Context) : BaseReportChart(context) {
    fun setData(model: TPMSItem.GraphData) {
        bars = model.tireData.map { it.dateTime to it.pressure }
    }
}
