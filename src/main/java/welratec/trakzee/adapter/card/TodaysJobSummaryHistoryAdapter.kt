/*
 * Wraps the shared report table adapter for today's job summary rows, passing the table layout,
 * titles, footer texts and corner text through unchanged. Its only addition is a helpers icon in
 * each job's cell.
 */
package welratec.trakzee.adapter.card

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.TodaysJobWasteSummaryItem

/** Today's job summary's table: each job's cell shows its helpers and collectors. */
class TodaysJobSummaryHistoryAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    onHelpers: (TodaysJobWasteSummaryItem) -> Unit
) : BaseTableAdapter<TodaysJobWasteSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    init {
        // it?.let forwards the tapped row's item to onHelpers only when it is non-null, so a tap
        // that yields no item calls nothing.
        setIcon(R.drawable.ic_job_helpers) { it?.let(onHelpers) }
    }
}
