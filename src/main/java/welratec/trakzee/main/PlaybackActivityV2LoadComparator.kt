/*
 * Orders trip load events by ascending startTime through compareValues, so an event whose
 * startTime is null comes before timed ones.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

public class PlaybackActivityV2LoadComparator<T> : Comparator<TripWisePlaybackItem.Trip.LoadEvent> {
    override fun compare(a: TripWisePlaybackItem.Trip.LoadEvent, b: TripWisePlaybackItem.Trip.LoadEvent): Int = compareValues(a.startTime,b.startTime)
}
