package welratec.trakzee.adapter.card

import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.databinding.ItemFuelCardBinding
import welratec.trakzee.extension.visible
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * The fuel reports' cards: a row's first cell as the title and its other cells below; the icon,
 * where the report gives one, hands the row to its listener; so does the info icon, where it gives an info listener.
 */
open class FuelCardAdapter<T : ITableData>(
    private val icon: Int = 0, private val onIcon: (T) -> Unit = {}, private val onInfo: ((T) -> Unit)? = null
) :
    BaseRecyclerAdapter<T, ItemFuelCardBinding>(ItemFuelCardBinding::inflate) {
    override fun bindItem(binding: ItemFuelCardBinding, item: T, position: Int) {
        val cells = item.getTableRowData().map { it.value }
        binding.tvTitle.text = cells.firstOrNull()
        binding.tvDetail.text = cells.drop(1).joinToString("\n")
        binding.ivAction.visible(icon != 0)
        binding.ivAction.setImageResource(icon)
        binding.ivAction.setOnClickListener { onIcon(item) }
        binding.ivInfo.visible(onInfo != null)
        binding.ivInfo.setOnClickListener { onInfo?.invoke(item) }
    }
}
