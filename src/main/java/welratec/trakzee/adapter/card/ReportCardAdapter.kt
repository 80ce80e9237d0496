package welratec.trakzee.adapter.card

import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.databinding.ItemReportCardBinding
import welratec.trakzee.models.ReportColumns
import welratec.trakzee.widget.BaseRecyclerAdapter

/** A report's cards: a row's first cell as the title, then each other cell under its column's title. */
open class ReportCardAdapter<T : ITableData>(private val columns: ReportColumns) :
    BaseRecyclerAdapter<T, ItemReportCardBinding>(ItemReportCardBinding::inflate) {
    override fun bindItem(binding: ItemReportCardBinding, item: T, position: Int) {
        val cells = item.getTableRowData()
        binding.tvTitle.text = cells.firstOrNull()?.value
        binding.tvText.text = columns.titles.zip(cells).drop(1).joinToString("\n") { (title, cell) -> "${title.text}: ${cell.value}" }
    }
}
