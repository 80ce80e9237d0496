package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.ItemRfidSummaryCardBinding
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The RFID report's cards: the tag a vehicle read, its holder, when and where. */
class RFIDSummaryCardAdapter :
    BaseRecyclerAdapter<RFIDDataItem, ItemRfidSummaryCardBinding>(ItemRfidSummaryCardBinding::inflate) {
    override fun bindItem(binding: ItemRfidSummaryCardBinding, item: RFIDDataItem, position: Int) {
        binding.tvVehicleNo.text = item.vehicleNo
        binding.tvRfidTag.text = item.rfidTag
        binding.tvDriverName.text = item.driverName
        binding.tvDateTime.text = item.dateTime
        binding.tvLocation.text = item.location
    }
}
