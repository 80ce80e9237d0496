/*
 * Builds the scheduled command table on BaseTableAdapter and registers a click on the HISTORY
 * column's cells that passes that row's item to the listener.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.ScheduleCommandItem

/** The scheduled commands; a tap on a row's history cell opens the command's history. */
class ScheduleCommandAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    private val listener: OnHistoryClickListener
) : BaseTableAdapter<ScheduleCommandItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    interface OnHistoryClickListener {
        fun onHistoryClick(item: ScheduleCommandItem)
    }

    init {
        // Only cells in the HISTORY column get a click from this adapter.
        setOnCellClickListener(ScheduleCommandItem.HISTORY) { listener.onHistoryClick(it) }
    }
}
