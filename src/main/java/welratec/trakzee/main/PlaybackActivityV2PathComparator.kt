/*
 * Orders trip path points by ascending time with compareValues, and a null time sorts before any
 * non-null value.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

public class PlaybackActivityV2PathComparator<T> : Comparator<TripWisePlaybackItem.Trip.Path> {
    override fun compare(a: TripWisePlaybackItem.Trip.Path, b: TripWisePlaybackItem.Trip.Path): Int = compareValues(a.time,b.time)
}
