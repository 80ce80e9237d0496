/*
 * Binds each vehicle's temperature reading into a report card through BaseRecyclerAdapter's
 * bindItem: the vehicle number as the title and one formatted line below it.
 */
package welratec.trakzee.adapter

import android.app.Activity
import welratec.trakzee.R
import welratec.trakzee.databinding.ItemReportCardBinding
import welratec.trakzee.models.TemperatureDashboardItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The temperature dashboard's cards: a vehicle's temperature, status and time. */
class TemperatureDashboardCardAdapter(private val activity: Activity) :
    BaseRecyclerAdapter<TemperatureDashboardItem, ItemReportCardBinding>(ItemReportCardBinding::inflate) {
    override fun bindItem(binding: ItemReportCardBinding, item: TemperatureDashboardItem, position: Int) {
        binding.tvTitle.text = item.vehicleNo
        // Temperature, status and time fill the temperature_card format in that order, read
        // through the activity passed in.
        binding.tvText.text = activity.getString(R.string.temperature_card, item.temperature, item.status, item.dateTime)
    }
}
