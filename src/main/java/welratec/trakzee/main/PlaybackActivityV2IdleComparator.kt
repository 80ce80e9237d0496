/*
 * Orders trip idle entries by ascending startDateTime via compareValues, with a null start sorting
 * before any non-null start.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

public class PlaybackActivityV2IdleComparator<T> : Comparator<TripWisePlaybackItem.Trip.Idle> {
    override fun compare(a: TripWisePlaybackItem.Trip.Idle, b: TripWisePlaybackItem.Trip.Idle): Int = compareValues(a.startDateTime, b.startDateTime)
}
