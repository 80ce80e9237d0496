package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.databinding.ItemReportCardBinding
import welratec.trakzee.models.DigitalPortDetailItem

/** The digital port detail's cards: one event each, under the port's name and the event's status. */
class DigitalPortDetailCardAdapter(context: Context) : ReportCardAdapter<DigitalPortDetailItem.Events>(DigitalPortDetailItem.Events.columns) {
    private var portName = ""

    fun setPortName(name: String) {
        portName = name
    }

    override fun bindItem(binding: ItemReportCardBinding, item: DigitalPortDetailItem.Events, position: Int) {
        super.bindItem(binding, item, position)
        binding.tvTitle.text = "$portName: ${item.status}"
    }
}
