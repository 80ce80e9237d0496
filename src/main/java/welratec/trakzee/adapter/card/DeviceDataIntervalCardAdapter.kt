/*
 * Binds each device data interval item to a card showing its vehicle number and last data time,
 * with Info and Graph labels. Taps on either label pass the bound item to a callback held in a
 * field. Both callbacks start as no-ops, so taps before a listener is set do nothing.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.ItemDeviceDataIntervalBinding
import welratec.trakzee.models.DeviceDataIntervalItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The device data cards: an object and its last data; taps open its info and its graph. */
class DeviceDataIntervalCardAdapter :
    BaseRecyclerAdapter<DeviceDataIntervalItem, ItemDeviceDataIntervalBinding>(ItemDeviceDataIntervalBinding::inflate) {
    /**
     * Starts as a no-op so the Graph tap lambda always has something to call.
     */
    private var onGraphClick: (DeviceDataIntervalItem) -> Unit = {}
    private var onInfoClick: (DeviceDataIntervalItem) -> Unit = {}

    fun setOnGraphClickListener(listener: (DeviceDataIntervalItem) -> Unit) {
        onGraphClick = listener
    }

    fun setOnInfoClickListener(listener: (DeviceDataIntervalItem) -> Unit) {
        onInfoClick = listener
    }

    /**
     * The text and both click handlers are set again on every bind, so a recycled card never keeps
     * the previous item's handlers.
     */
    override fun bindItem(binding: ItemDeviceDataIntervalBinding, item: DeviceDataIntervalItem, position: Int) {
        binding.tvVehicleNo.text = item.vehicleNo
        binding.tvLastData.text = item.lastDataTime
        binding.tvInfo.setText(R.string.info)
        // The lambda reads onInfoClick when tapped, not when bound, so a listener set after
        // binding still receives taps on cards already shown.
        binding.tvInfo.setOnClickListener { onInfoClick(item) }
        binding.tvGraph.setText(R.string.graph)
        binding.tvGraph.setOnClickListener { onGraphClick(item) }
    }
}
