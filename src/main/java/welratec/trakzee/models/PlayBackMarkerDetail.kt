package welratec.trakzee.models

/** What a playback marker stands for: a stop, an idle or an inactive spell, and its number. */
class PlayBackMarkerDetail(
    val millis: Long = 0,
    val type: String = "",
    val index: Int = 0,
    val item: Any = Any(),
    val label: String = "",
) {
    val stopItem: TripWisePlaybackItem.Stoppage get() = item as TripWisePlaybackItem.Stoppage
    val idleItem: TripWisePlaybackItem.Trip.Idle get() = item as TripWisePlaybackItem.Trip.Idle
    val inactiveItem: TripWisePlaybackItem.Inactive get() = item as TripWisePlaybackItem.Inactive
}
