package welratec.trakzee.adapter

import welratec.trakzee.databinding.ItemReportCardBinding
import welratec.trakzee.models.CommandHistory
import welratec.trakzee.widget.BaseRecyclerAdapter

/** A vehicle's commands: each command, when it was sent, its status and the answer. */
class SendCommandHistoryAdapter : BaseRecyclerAdapter<CommandHistory, ItemReportCardBinding>(ItemReportCardBinding::inflate) {
    override fun bindItem(binding: ItemReportCardBinding, item: CommandHistory, position: Int) {
        binding.tvTitle.text = item.command
        binding.tvText.text = listOf(item.dateTime, item.status, item.response).joinToString("\n")
    }
}
