package welratec.trakzee.adapter.card

import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.databinding.ItemReportRowCardBinding
import welratec.trakzee.extension.visible
import welratec.trakzee.models.ReportColumns
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * A report's cards: each row's cells as the table shows them, the first as the card's title, and a
 * playback button where the report gives one.
 */
open class RowCardAdapter<T : ITableData>(private val onPlay: ((T) -> Unit)? = null) :
    BaseRecyclerAdapter<T, ItemReportRowCardBinding>(ItemReportRowCardBinding::inflate) {
    override fun bindItem(binding: ItemReportRowCardBinding, item: T, position: Int) {
        val cells = item.getTableRowData().map { it.value }.filter { it != ReportColumns.PLAY && it != ReportColumns.MENU }
        binding.tvTitle.text = cells.firstOrNull()
        binding.tvDetail.text = cells.drop(1).joinToString("\n")
        binding.btnAction.visible(onPlay != null)
        binding.btnAction.setOnClickListener { onPlay?.invoke(item) }
    }
}
