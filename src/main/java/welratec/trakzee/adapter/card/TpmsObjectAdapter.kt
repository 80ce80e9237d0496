package welratec.trakzee.adapter.card

import android.app.Activity
import android.widget.TextView
import welratec.trakzee.databinding.ItemReportCardBinding
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The tire pressure chart's cards: a vehicle and its wheels; a tap on a wheel tells the listener. */
class TpmsObjectAdapter(private val activity: Activity, private val listener: RecyclerViewClickListener) :
    BaseRecyclerAdapter<TPMSItem, ItemReportCardBinding>(ItemReportCardBinding::inflate) {
    interface RecyclerViewClickListener {
        fun onWheelClick(position: Int, wheelData: TPMSItem.Wheels)
    }

    override fun bindItem(binding: ItemReportCardBinding, item: TPMSItem, position: Int) {
        binding.tvTitle.text = item.vehicleNumber
        binding.tvDetails.text = ""
        // the wheels, a line each, after the title and details
        binding.root.removeViews(2, binding.root.childCount - 2)
        item.tpmsWheels.flatMap { it.wheels }.forEachIndexed { index, wheel ->
            binding.root.addView(TextView(activity).apply {
                text = wheel.wheelPositionName
                setPadding(0, 12, 0, 12)
                setOnClickListener { listener.onWheelClick(index, wheel) }
            })
        }
    }
}
