package welratec.trakzee.adapter

import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

/** A driver's scores, one row each: its label and value. */
class RagScoreDetailAdapter : TextRowAdapter<FilterItems>({ "${it.name}: ${it.totalScore}" }) {
    fun addItem(item: FilterItems) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }
}
