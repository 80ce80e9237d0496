package welratec.trakzee.adapter.tooltip

import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.models.FuelSensorDetailItem

/** A vehicle's fuel sensors and what each reads. */
class TooltipFuelSensorDetailAdapter :
    TextRowAdapter<FuelSensorDetailItem>({ "${it.sensorName}: ${it.fuelLevel}" }) {
    fun addData(list: List<FuelSensorDetailItem>) = setItems(list)
}
