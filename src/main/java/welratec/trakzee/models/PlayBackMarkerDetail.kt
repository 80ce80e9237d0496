package welratec.trakzee.models

import java.util.Date

/**
 * One entry of the playback's marker and trip lists: its type ("typeTrip", "typeStop",
 * "typeFlag", "typeIdle", ...), its time, its place in the list and the item it stands for.
 */
class PlayBackMarkerDetail(
    val millis: Long,
    val type: String,
    var index: Int,
    val item: Any,
    val flagName: String?
) {
    val date = Date(millis)
    var isShowAlert = true

    val trip get() = item as TripWisePlaybackItem.Trip
    val flagItem get() = item as TripWisePlaybackItem.Trip.Path
    val dataPointItem get() = item as TripWisePlaybackItem.Trip.Path
    val alertDetail get() = item as TripWisePlaybackItem.Trip.Alert
    val idleItem get() = item as TripWisePlaybackItem.Trip.Idle
    val loadEvent get() = item as TripWisePlaybackItem.Trip.LoadEvent
    val stopItem get() = item as TripWisePlaybackItem.Stoppage
    val inactiveItem get() = item as TripWisePlaybackItem.Inactive
    val tollItem get() = item as TripWisePlaybackItem.TollInfo
}
