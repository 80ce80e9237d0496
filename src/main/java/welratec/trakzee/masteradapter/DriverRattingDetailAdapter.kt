/*
 * Builds the eco-driving detail table over EcoDrivingDetail rows. Each bound row's location cell
 * gets a click listener that passes that row to openMapView.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.EcoDrivingDetailItem.EcoDrivingDetail

/** The eco-driving detail table: a tap on an event's location opens it on the map. */
class DriverRattingDetailAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<EcoDrivingDetail>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun openMapView(item: EcoDrivingDetail)
    }

    init {
        // The column is looked up by the literal "location", which has to match the location
        // column's key. Rows whose cells don't reach that index, or whose item is null, get no
        // working tap.
        setRowBinder { _, cells, item ->
            cells.getOrNull(getColumnIndex("location"))?.setOnClickListener { item?.let(listener::openMapView) }
        }
    }
}
