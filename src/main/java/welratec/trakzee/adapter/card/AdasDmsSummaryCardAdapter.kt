/*
 * Binds each vehicle's ADAS and DMS summary into a card through BaseRecyclerAdapter's bindItem,
 * with the vehicle number as the title and both event counts filled into one formatted line.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.AdasDmsObjectSummaryBinding
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The ADAS / DMS summary's cards: a vehicle and its ADAS and DMS events. */
class AdasDmsSummaryCardAdapter :
    BaseRecyclerAdapter<AdasDmsObjectSummaryItem, AdasDmsObjectSummaryBinding>(AdasDmsObjectSummaryBinding::inflate) {
    override fun bindItem(binding: AdasDmsObjectSummaryBinding, item: AdasDmsObjectSummaryItem, position: Int) {
        binding.tvTitle.text = item.vehicleNo
        // adasEvents and dmsEvents fill the adas_dms_counts format in that order.
        binding.tvDetail.text = context.getString(R.string.adas_dms_counts, item.adasEvents, item.dmsEvents)
    }
}
