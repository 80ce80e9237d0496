/*
 * Attaches click actions to the ADAS detail table's rows through BaseTableAdapter's row binder. In
 * each row, the location cell calls onIconClick, and the image and video cells get a text label
 * and call onImageVideoClick with their column key.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.ADASDetailModel

/** The ADAS detail's table: a tap on a row's location, image or video tells the listener that row (and which). */
class ADASDetailAdapter(
    fixTableLayout: FixTableLayout,
    titleItems: ArrayList<*>,
    bottomTextItems: ArrayList<*>,
    cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<ADASDetailModel.AdasEventDetail>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    interface OnIconClickListener {
        fun onIconClick(item: ADASDetailModel.AdasEventDetail)
        fun onImageVideoClick(item: ADASDetailModel.AdasEventDetail, type: String)
    }

    init {
        // Cells are found by column index; an index outside the row finds no cell and binds
        // nothing.
        setRowBinder { _, cells, item ->
            cells.getOrNull(getColumnIndex(ADASDetailModel.AdasEventDetail.LOCATION))
                ?.setOnClickListener { item?.let(listener::onIconClick) }
            // Pairs each column key with the label its cell shows.
            mapOf(ADASDetailModel.AdasEventDetail.IMAGE to R.string.image, ADASDetailModel.AdasEventDetail.VIDEO to R.string.video)
                .forEach { (type, label) ->
                    cells.getOrNull(getColumnIndex(type))?.apply {
                        setText(label)
                        // The column key, IMAGE or VIDEO, is passed as type, so one callback
                        // serves both; a row with no item ignores the tap.
                        setOnClickListener { item?.let { listener.onImageVideoClick(it, type) } }
                    }
                }
        }
    }
}
