package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.ADASDetailModel

/** The ADAS detail's table: a tap on a row's location tells the listener that row. */
class ADASDetailAdapter(
    fixTableLayout: FixTableLayout,
    titleItems: ArrayList<*>,
    bottomTextItems: ArrayList<*>,
    cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<ADASDetailModel.AdasEventDetail>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    interface OnIconClickListener {
        fun onIconClick(item: ADASDetailModel.AdasEventDetail)
    }

    init {
        setRowBinder { _, cells, item ->
            cells.getOrNull(getColumnIndex(ADASDetailModel.AdasEventDetail.LOCATION))
                ?.setOnClickListener { item?.let(listener::onIconClick) }
        }
    }
}
