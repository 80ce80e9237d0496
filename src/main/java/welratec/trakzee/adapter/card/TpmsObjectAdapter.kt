package welratec.trakzee.adapter.card

import android.app.Activity
import android.widget.LinearLayout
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
        binding.tvText.text = ""
        // the wheels, a line each, after the title and text
        val lines = binding.tvTitle.parent as LinearLayout
        lines.removeViews(2, lines.childCount - 2)
        item.tpmsWheels.flatMap { it.wheels }.forEachIndexed { index, wheel ->
            lines.addView(TextView(activity).apply {
                text = wheel.wheelPositionName
                setPadding(0, 12, 0, 12)
                setOnClickListener { listener.onWheelClick(index, wheel) }
            })
        }
    }
}
