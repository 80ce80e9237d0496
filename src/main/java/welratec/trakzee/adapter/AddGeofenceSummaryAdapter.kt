/*
 * Shows geofence summary rows in a FixTableLayout; a tap on a row's options cell goes to
 * OnGeofenceClick.
 */
package welratec.trakzee.adapter

import android.view.View
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.GeofenceSummaryItem

/** The geofence summary's table: a row's options cell opens its options. */
class AddGeofenceSummaryAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnGeofenceClick
) : BaseTableAdapter<GeofenceSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnGeofenceClick {
        fun onGeofenceMenuClick(item: GeofenceSummaryItem, view: View)
    }

    init {
        // The tapped cell is passed on as the view; if no title has the ACTION key, no cell gets
        // this listener and taps stay row taps.
        setOnCellClickListener(GeofenceSummaryItem.ACTION) { _, cell, item -> listener.onGeofenceMenuClick(item, cell) }
    }
}
