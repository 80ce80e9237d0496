/*
 * Builds the object job detail table on BaseTableAdapter and adds a document icon whose taps open
 * the job's gallery through the listener.
 */
package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.ObjectJobDetailItem

/** The object job detail's table: each job's cell opens its documents. */
class ObjectJobDetailActivityAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnImageClickListener
) : BaseTableAdapter<ObjectJobDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnImageClickListener {
        fun onGalleryOpen(item: ObjectJobDetailItem)
    }

    init {
        // The icon callback may hand over a null item; let then skips the listener, as
        // onGalleryOpen takes only a non-null item.
        setIcon(R.drawable.ic_fuel_document) { it?.let(listener::onGalleryOpen) }
    }
}
