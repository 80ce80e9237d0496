/*
 * Builds on the shared text-row adapter: each row shows a lock's name and status. Row taps go to
 * the listener set through setOnItemClickListener. A second listener gets taps on the turn-off
 * button that each row carries.
 */
package welratec.trakzee.adapter.tooltip

import android.view.ViewGroup
import android.widget.Button
import welratec.trakzee.R
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.models.SubLockDetailItem

/** The sub locks and their state, each with a button that turns it off; a tap opens its history. */
class TooltipSubLockDetailAdapter :
    TextRowAdapter<SubLockDetailItem>({ "${it.lockName}: ${it.lockStatus}" }) {

    private var onTurnOff: (SubLockDetailItem) -> Unit = {}

    fun setOnItemClickListener(listener: (SubLockDetailItem) -> Unit) {
        onItemClick = listener
    }

    fun setOnTurnOffClickListener(listener: (SubLockDetailItem) -> Unit) {
        onTurnOff = listener
    }

    fun addAll(list: List<SubLockDetailItem>) = setItems(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        super.onCreateViewHolder(parent, viewType).apply {
            // The button is added once, when the holder is created, and is found again by its id
            // on each bind, where its click handler is replaced for that row's item.
            row.addView(Button(parent.context).apply { id = R.id.btnTurnOff; setText(R.string.turn_off) })
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.row.findViewById<Button>(R.id.btnTurnOff).setOnClickListener { onTurnOff(items[position]) }
    }
}
