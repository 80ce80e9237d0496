package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.DeviceDataIntervalItem

/** The device data table: a tap on the object opens its graph, on the durations lists them. */
class DeviceDataIntervalAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String
) : BaseTableAdapter<DeviceDataIntervalItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    fun setOnGraphClickListener(listener: (DeviceDataIntervalItem) -> Unit) =
        setOnCellClickListener(DeviceDataIntervalItem.OBJECT, listener)

    fun setOnProblematicDurationClickListener(listener: (DeviceDataIntervalItem) -> Unit) =
        setOnCellClickListener(DeviceDataIntervalItem.PROBLEMATIC, listener)
}
