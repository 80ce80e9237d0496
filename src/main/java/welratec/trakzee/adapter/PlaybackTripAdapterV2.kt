/*
 * Lists the playback's marker details as text rows and picks each row's text and tap handling from
 * the detail's type string. setTripData and updateData replace the list and the playback item that
 * trip rows report; clearData empties the list but keeps the playback item. A tap goes to a row
 * handler the screen set, or else to the listener. The listener's defaults chain: onTripClick
 * falls to showTripDetail and onMarkerSelected to onMarkerDetailClick, both empty unless
 * overridden.
 */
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
    /** A screen overrides the names it uses; the others hand on to them. */
    interface PlaybackTripClickListenerV2 {
        fun onTripClick(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) =
            showTripDetail(tripWisePlaybackItem, trip)
        fun onMarkerSelected(markerDetail: PlayBackMarkerDetail) = onMarkerDetailClick(markerDetail)
        fun showTripDetail(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {}
        fun showAlertDetail(selectedAlertIndex: Int) {}
        fun onMarkerDetailClick(markerDetail: PlayBackMarkerDetail) {}
    }

    // A row's own handler, where the screen sets one: (item, position, its marker detail).
    private var tripClick: ((TripWisePlaybackItem, TripWisePlaybackItem.Trip) -> Unit)? = null
    /**
     * Null until set; while idleClick or stopClick is null, those taps fall back to
     * listener.onMarkerSelected.
     */
    private var idleClick: ((TripWisePlaybackItem.Trip.Idle, Int, PlayBackMarkerDetail) -> Unit)? = null
    private var stopClick: ((TripWisePlaybackItem.Stoppage, Int, PlayBackMarkerDetail) -> Unit)? = null

    fun setTripClickListener(listener: (TripWisePlaybackItem, TripWisePlaybackItem.Trip) -> Unit) { tripClick = listener }
    fun setIdleClickListener(listener: (TripWisePlaybackItem.Trip.Idle, Int, PlayBackMarkerDetail) -> Unit) { idleClick = listener }
    fun setStoppageClickListener(listener: (TripWisePlaybackItem.Stoppage, Int, PlayBackMarkerDetail) -> Unit) {
        stopClick = listener
    }

    /**
     * Replaced only in setTripData, together with items, so trip rows report the playback item
     * their list came with.
     */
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

    /**
     * getTripItem, getItem and getTrip all return the same marker detail; unlike getHeaderTitle,
     * they throw for a position outside the list.
     */
    fun getTripItem(position: Int) = items[position]

    fun getItem(position: Int) = items[position]

    fun updateData(playbackItem: TripWisePlaybackItem, items: List<PlayBackMarkerDetail>) = setTripData(playbackItem, items)

    fun getTrip(position: Int) = items[position]

    /** The day of the entry, for its section header. */
    fun getHeaderTitle(position: Int): String? = items.getOrNull(position)?.let { DateUtility.formatDate("dd-MM-yyyy", it.date) }

    /**
     * Same as getHeaderTitle: null for a position outside the list, otherwise the entry's date as
     * dd-MM-yyyy.
     */
    fun getSectionTitle(position: Int) = getHeaderTitle(position)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(context).apply { setPadding(32, 24, 32, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Row text goes by type: "typeTrip", "typeStop" and "typeIdle" have their own branch, and
        // any other type is shown as a load event. A trip shows only the part of unit before "/",
        // e.g. "km/h" gives "km".
        val detail = items[position]
        (holder.itemView as TextView).text = when (detail.type) {
            "typeTrip" -> with(detail.trip) { "$startTime - $endTime  $totalDistance ${unit.split("/")[0]}  $totalDuration" }
            "typeStop" -> with(detail.stopItem) { "${context.getString(R.string.stoppage)} $stopNo  $arrival  $halt" }
            "typeIdle" -> with(detail.idleItem) { "${context.getString(R.string.idle)} $idleNo  $startDateTime  $duration" }
            else -> with(detail.loadEvent) { "$event  $startDate $startTime  $duration" }
        }
        holder.itemView.setOnClickListener {
            when {
                // A trip row uses tripClick when it is set and listener.onTripClick otherwise;
                // invoking tripClick returns Unit, so the elvis falls back only when tripClick is
                // null.
                detail.type == "typeTrip" -> tripClick?.invoke(playbackItem, detail.trip) ?: listener.onTripClick(playbackItem, detail.trip)
                // Idle and stop rows use their own handler only when one is set; otherwise they
                // reach the else branch along with load events.
                detail.type == "typeIdle" && idleClick != null -> idleClick!!(detail.idleItem, position, detail)
                detail.type == "typeStop" && stopClick != null -> stopClick!!(detail.stopItem, position, detail)
                else -> listener.onMarkerSelected(detail)
            }
        }
    }
}
