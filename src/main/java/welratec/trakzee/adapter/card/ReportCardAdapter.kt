package welratec.trakzee.adapter.card

import welratec.trakzee.databinding.ItemReportCardBinding
import welratec.trakzee.models.ReportRow
import welratec.trakzee.widget.BaseRecyclerAdapter

/** A report's cards: a row's first column as the title, then a line for each other column ("title: value"). */
open class ReportCardAdapter<T : ReportRow> : BaseRecyclerAdapter<T, ItemReportCardBinding>(ItemReportCardBinding::inflate) {
    override fun bindItem(binding: ItemReportCardBinding, item: T, position: Int) {
        val values = item.cells()
        val titles = item.titles()
        binding.tvTitle.text = titles.firstOrNull()?.let { values[it.key] }
        binding.tvDetails.text = titles.drop(1).joinToString("\n") { "${it.text}: ${values[it.key].orEmpty()}" }
    }
}
