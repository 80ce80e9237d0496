package welratec.trakzee.adapter.tooltip

import android.content.Context
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.models.TrailerDocument

/** Documents by their type (or path); a tap hands the document's path to the listener. */
class TooltipTrailerDocumentDetailAdapter(context: Context, listener: DownloadDocumentListener) :
    TextRowAdapter<TrailerDocument>({ it.documentType ?: it.path.orEmpty() }) {

    interface DownloadDocumentListener {
        fun onDownloadDocument(filePath: String)
    }

    init {
        onItemClick = { document -> document.path?.let { listener.onDownloadDocument(it) } }
    }

    fun setDocuments(list: List<TrailerDocument>) = setItems(list)
}
