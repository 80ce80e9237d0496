/*
 * Builds the fence inside travel table and registers a click handler on the PLAYBACK column. The
 * handler forwards the tapped row to the listener's onIconClick.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.FenceInsideTravel

/** The fence inside travel summary's table: a row's playback cell opens its playback. */
class FenceInsideTravelAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<FenceInsideTravel>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun onIconClick(item: FenceInsideTravel)
    }

    init {
        // This callback's item is passed straight to a parameter that is not nullable, so no null
        // check is needed before the listener is called.
        setOnCellClickListener(FenceInsideTravel.PLAYBACK) { _, _, item -> listener.onIconClick(item) }
    }
}
