/*
 * Shows the played trip's alerts as plain text rows and reports a tap with the alert and its
 * position. updateItems replaces the whole list and redraws it; setItems is the same call under
 * another name.
 */
package welratec.trakzee.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.models.TripWisePlaybackItem

/** The alerts of the trip being played; a tap shows the alert's detail. */
class PlaybackMoreAlertAdapterV2(private val listener: OnMoreAlertRecycleItemClick) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnMoreAlertRecycleItemClick {
        fun onAlertItemClick(item: TripWisePlaybackItem.Trip.Alert, position: Int)
    }

    /**
     * The adapter holds its own copy, so later changes to the caller's list don't show until
     * updateItems is called again.
     */
    private val items = ArrayList<TripWisePlaybackItem.Trip.Alert>()

    fun updateItems(items: List<TripWisePlaybackItem.Trip.Alert>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setItems(items: List<TripWisePlaybackItem.Trip.Alert>) = updateItems(items)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val alert = items[position]
        (holder.itemView as TextView).text = "${alert.alertNo}. ${alert.type}  ${alert.alertDateTime}"
        // The position captured at bind stays current, because updateItems rebinds every row
        // through notifyDataSetChanged.
        holder.itemView.setOnClickListener { listener.onAlertItemClick(alert, position) }
    }
}
