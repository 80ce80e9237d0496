/*
 * Shows a vehicle's camera channels as padded text rows. addAll appends to what is already listed
 * and redraws the list. A tap passes the channel item and its channel number to the listener.
 */
package welratec.trakzee.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.models.VideoData

/** A vehicle's camera channels, one row each; a tap hands the channel to the listener. */
class VideoChannelListAdapter(
    private val context: Context,
    private val listener: OnChannelClickListener
) : RecyclerView.Adapter<VideoChannelListAdapter.Holder>() {

    interface OnChannelClickListener {
        fun onChannelClick(liveVideoItem: VideoData, channelNum: String)
    }

    class Holder(val view: TextView) : RecyclerView.ViewHolder(view)

    private val items = ArrayList<VideoData>()

    fun addAll(list: List<VideoData>) {
        /**
         * This appends rather than replaces, so calling addAll twice with the same list shows each
         * channel twice.
         */
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(context).apply { setPadding(32, 32, 32, 32) })

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.view.text = item.channelTitle
        // The channel number is passed on its own as well as inside the item.
        holder.view.setOnClickListener { listener.onChannelClick(item, item.channelNumber) }
    }
}
