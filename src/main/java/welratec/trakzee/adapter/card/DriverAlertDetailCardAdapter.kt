/*
 * Fills each driver alert detail card with two lines formatted by the two_values string resource.
 * The title is the alert time with the vehicle number, and the detail is the alarm category with
 * the location.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.databinding.LayoutDriverAlertDetailBinding
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The driver alert detail's cards: when, the vehicle and alert category, where. */
class DriverAlertDetailCardAdapter(context: Context) :
    BaseRecyclerAdapter<DriverAlertDetailModel, LayoutDriverAlertDetailBinding>(LayoutDriverAlertDetailBinding::inflate) {
    override fun bindItem(binding: LayoutDriverAlertDetailBinding, item: DriverAlertDetailModel, position: Int) {
        // This context comes from the base adapter: the constructor's context parameter is not a
        // property, so it cannot be reached inside this method.
        binding.tvTitle.text = context.getString(R.string.two_values, item.alertTime, item.vehicleNo)
        binding.tvDetail.text = context.getString(R.string.two_values, item.alarmCategory, item.location)
    }
}
