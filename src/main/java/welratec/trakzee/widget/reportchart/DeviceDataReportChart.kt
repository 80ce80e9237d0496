package welratec.trakzee.widget.reportchart

import android.content.Context
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.models.DeviceDataGraphItem

/** The device data graph: a bar for each time the device sent data, as high as the interval before it. */
class DeviceDataReportChart(context: Context) : BaseReportChart(context) {
    fun setData(model: DeviceDataGraphItem) {
        bars = model.graphData.map { it.dateTime to it.interval }
    }
}
