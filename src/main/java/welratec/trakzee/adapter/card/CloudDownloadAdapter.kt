/*
 * Binds each cloud download request into a card through BaseRecyclerAdapter, and sends a tap on
 * its download label to the listener with that request's item.
 */
package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.databinding.LayoutCloudDownloadHeaderBinding
import welratec.trakzee.models.CloudDownloadItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/** The cloud downloads' cards: a request and its status; a tap on download downloads its video. */
class CloudDownloadAdapter(private val listener: OnDownloadClickListener) :
    BaseRecyclerAdapter<CloudDownloadItem, LayoutCloudDownloadHeaderBinding>(LayoutCloudDownloadHeaderBinding::inflate) {

    interface OnDownloadClickListener {
        fun downloadVideo(item: CloudDownloadItem)
    }

    override fun bindItem(binding: LayoutCloudDownloadHeaderBinding, item: CloudDownloadItem, position: Int) {
        binding.tvPlateNo.text = item.plateNo
        // Request type and date fill the request_value format in that order.
        binding.tvRequest.text = context.getString(R.string.request_value, item.requestType, item.requestDate)
        binding.tvStatus.text = item.status
        // The label is set on every bind, and its click handler is replaced too, so a recycled
        // card reports the item bound to it last.
        binding.tvDownload.setText(R.string.download)
        binding.tvDownload.setOnClickListener { listener.downloadVideo(item) }
    }
}
