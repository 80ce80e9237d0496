/*
 * Shows POI summary rows in a FixTableLayout; a tap on a row's options cell goes to
 * OnAddressClick.
 */
package welratec.trakzee.adapter

import android.view.View
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.POIItem

/** The POI summary's table: a row's options cell opens its options. */
class AddPoiSummaryAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnAddressClick
) : BaseTableAdapter<POIItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnAddressClick {
        fun onItemOptionsClick(item: POIItem, view: View)

        fun onItemMenuClick(pos: Int, item: POIItem?)
    }

    init {
        // The position counts among the rows shown, after search and sort, so it indexes items
        // rather than the full list; the tapped cell is dropped.
        setOnCellClickListener(POIItem.ACTION) { position, _, item -> listener.onItemMenuClick(position, item) }
    }
}
