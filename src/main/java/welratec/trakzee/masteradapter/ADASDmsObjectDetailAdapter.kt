/*
 * Fills the ADAS / DMS detail table. For each bound row, a binder writes a fixed label into the
 * video and download cells and makes a tap on either one report the row's item, the column key and
 * the tapped view.
 */
package welratec.trakzee.masteradapter

import android.view.View
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.AdasDmsObjectDetailItem

/** The ADAS / DMS detail's table: its video and download cells tell the listener the row and which. */
class ADASDmsObjectDetailAdapter(
    fixTableLayout: FixTableLayout,
    titleItems: ArrayList<*>,
    bottomTextItems: ArrayList<*>,
    cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<AdasDmsObjectDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    interface OnIconClickListener {
        fun onIconClick(item: AdasDmsObjectDetailItem, type: String, view: View)
    }

    init {
        // Each key both finds its cell and becomes the type string that the listener receives, so
        // the listener can tell a video tap from a download tap.
        val labels = mapOf(AdasDmsObjectDetailItem.VIDEO to R.string.video, AdasDmsObjectDetailItem.DOWNLOAD to R.string.download)
        setRowBinder { _, cells, item ->
            labels.forEach { (type, label) ->
                cells.getOrNull(getColumnIndex(type))?.apply {
                    setText(label)
                    // If the row's item is null, the label is still written but a tap on the cell
                    // does nothing.
                    setOnClickListener { view -> item?.let { listener.onIconClick(it, type, view) } }
                }
            }
        }
    }
}
