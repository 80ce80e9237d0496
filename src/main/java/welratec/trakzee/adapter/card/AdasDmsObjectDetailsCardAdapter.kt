/*
 * Binds each ADAS or DMS event into a detail card through BaseRecyclerAdapter and splits its taps
 * between two listeners. The preview listener takes the image and the images button. The icon
 * listener from ADASDmsObjectDetailAdapter takes the video and download buttons, told apart by a
 * type constant.
 */
package welratec.trakzee.adapter.card

import android.content.Context
import com.bumptech.glide.Glide
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityAdasDmsObjectDetailBinding
import welratec.trakzee.masteradapter.ADASDmsObjectDetailAdapter
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.widget.BaseRecyclerAdapter

/**
 * The ADAS / DMS detail's cards: the driver, event, time and place, the first image; its video,
 * download and images buttons, and the image itself, call the listeners.
 */
class AdasDmsObjectDetailsCardAdapter(
    context: Context,
    private val previewListener: OnPreviewClickListener,
    private val iconListener: ADASDmsObjectDetailAdapter.OnIconClickListener
) : BaseRecyclerAdapter<AdasDmsObjectDetailItem, ActivityAdasDmsObjectDetailBinding>(ActivityAdasDmsObjectDetailBinding::inflate) {

    /**
     * onPreviewImages answers a tap on the preview picture and onViewImages a tap on the images
     * button.
     */
    interface OnPreviewClickListener {
        fun onViewImages(item: AdasDmsObjectDetailItem)
        fun onPreviewImages(item: AdasDmsObjectDetailItem)
    }

    override fun bindItem(binding: ActivityAdasDmsObjectDetailBinding, item: AdasDmsObjectDetailItem, position: Int) {
        // Driver and event name fill two_values in that order; the line below does the same with
        // time and place.
        binding.tvTitle.text = context.getString(R.string.two_values, item.driver, item.eventName)
        binding.tvDetail.text = context.getString(R.string.two_values, item.eventTime, item.location)
        // Only the first image is previewed; an item with no images loads nothing here.
        item.imageList.firstOrNull()?.let { Glide.with(context).load(it.fileUrl).into(binding.ivPreview) }
        binding.ivPreview.setOnClickListener { previewListener.onPreviewImages(item) }
        binding.tvImages.setOnClickListener { previewListener.onViewImages(item) }
        // The tapped view is passed along with the VIDEO or DOWNLOAD constant, which is how the
        // shared onIconClick tells the two buttons apart.
        binding.tvVideo.setOnClickListener { iconListener.onIconClick(item, AdasDmsObjectDetailItem.VIDEO, it) }
        binding.tvDownload.setOnClickListener { iconListener.onIconClick(item, AdasDmsObjectDetailItem.DOWNLOAD, it) }
    }
}
