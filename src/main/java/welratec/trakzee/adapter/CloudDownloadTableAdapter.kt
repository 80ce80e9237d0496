package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.CloudDownloadItem

/** The cloud downloads' table: a tap on a download cell downloads; shows the requests of one type. */
class CloudDownloadTableAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String,
    listener: OnIconClickListener
) : BaseTableAdapter<CloudDownloadItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    interface OnIconClickListener {
        fun onIconClick(item: CloudDownloadItem)
    }

    init {
        setOnCellClickListener(CloudDownloadItem.DOWNLOAD) { listener.onIconClick(it) }
    }

    /** Shows the requests of the type ("all": every one). */
    fun filterByRequestType(type: String) {
        rowFilter = { type == "all" || it.requestType == type }
    }
}
