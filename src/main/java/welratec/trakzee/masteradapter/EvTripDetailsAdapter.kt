package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.TripEVDetailItem

/** The EV trip detail table: a tap on a trip's start time opens the vehicle over that trip. */
class EvTripDetailsAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<TripEVDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun openVehicleDetail(item: TripEVDetailItem)
    }

    init {
        setRowBinder { _, cells, item -> cells.firstOrNull()?.setOnClickListener { item?.let(listener::openVehicleDetail) } }
    }
}
