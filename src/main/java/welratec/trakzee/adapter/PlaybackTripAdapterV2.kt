package welratec.trakzee.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem

/**
 * The playback's trip list: a row for each trip, stop, idle and load entry. A trip row plays its
 * trip; the others show their detail.
 */
class PlaybackTripAdapterV2(
    private val context: Context,
    private val listener: PlaybackTripClickListenerV2,
    private val unit: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface PlaybackTripClickListenerV2 {
        fun onTripClick(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip)
        fun onMarkerSelected(markerDetail: PlayBackMarkerDetail)
    }

    private var playbackItem = TripWisePlaybackItem()
    private val items = ArrayList<PlayBackMarkerDetail>()

    fun clearData() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setTripData(playbackItem: TripWisePlaybackItem, items: List<PlayBackMarkerDetail>) {
        this.playbackItem = playbackItem
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getTripItem(position: Int) = items[position]

    fun getTrip(position: Int) = items[position]

    /** The day of the entry, for its section header. */
    fun getHeaderTitle(position: Int): String? = items.getOrNull(position)?.let { DateUtility.formatDate("dd-MM-yyyy", it.date) }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(context).apply { setPadding(32, 24, 32, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val detail = items[position]
        (holder.itemView as TextView).text = when (detail.type) {
            "typeTrip" -> with(detail.trip) { "$startTime - $endTime  $totalDistance ${unit.split("/")[0]}  $totalDuration" }
            "typeStop" -> with(detail.stopItem) { "${context.getString(R.string.stoppage)} $stopNo  $arrival  $halt" }
            "typeIdle" -> with(detail.idleItem) { "${context.getString(R.string.idle)} $idleNo  $startDateTime  $duration" }
            else -> with(detail.loadEvent) { "$event  $startDate $startTime  $duration" }
        }
        holder.itemView.setOnClickListener {
            if (detail.type == "typeTrip") listener.onTripClick(playbackItem, detail.trip)
            else listener.onMarkerSelected(detail)
        }
    }
}
