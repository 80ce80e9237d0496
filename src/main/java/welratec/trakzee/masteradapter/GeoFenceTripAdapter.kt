/*
 * Builds the geofence trip summary table over FenceTripSummery rows. A click handler on the
 * playback column passes the tapped row to onIconClick.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.FenceInsideTravel
import welratec.trakzee.models.FenceTripSummery

/** The geofence trip summary's table: a row's playback cell opens its playback. */
class GeoFenceTripAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<FenceTripSummery>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun onIconClick(item: FenceTripSummery)
    }

    init {
        // The column key comes from FenceInsideTravel.PLAYBACK, so this table's playback title
        // must use that same key string for the tap to land.
        setOnCellClickListener(FenceInsideTravel.PLAYBACK) { _, _, item -> listener.onIconClick(item) }
    }
}
