/*
 * Builds the driver job detail table. It registers a document icon through setIcon, and a tap on
 * that icon sends the row's job to showDocumentGallery.
 */
package welratec.trakzee.masteradapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.models.DriverJobDetailItem

/** The driver job detail's table: each job's cell opens its documents. */
class DriverJobDetailAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<DriverJobDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {
    interface OnIconClickListener {
        fun showDocumentGallery(item: DriverJobDetailItem)
    }

    init {
        // The safe call drops a tap whose item is null, so showDocumentGallery is only called with
        // a real job.
        setIcon(R.drawable.ic_fuel_document) { it?.let(listener::showDocumentGallery) }
    }
}
