/*
 * Builds the fence outside travel table over FenceOutsideTravel rows. A tap on the playback column
 * is forwarded to the listener with the tapped row.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.FenceInsideTravel
import welratec.trakzee.models.FenceOutsideTravel

/** The fence outside travel summary's table: a row's playback cell opens its playback. */
class FenceOutsideTravelAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<FenceOutsideTravel>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun onIconClick(item: FenceOutsideTravel)
    }

    init {
        // The click is registered under FenceInsideTravel's PLAYBACK key, so this table's playback
        // column is found only if it carries that same key.
        setOnCellClickListener(FenceInsideTravel.PLAYBACK) { _, _, item -> listener.onIconClick(item) }
    }
}
