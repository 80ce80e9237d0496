/*
 * Orders inactive playback items by ascending inactiveDateTime using compareValues, so an item
 * with a null time sorts ahead of the rest.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

public class PlaybackActivityV2InactiveComparator<T> : Comparator<TripWisePlaybackItem.Inactive> {
    override fun compare(a: TripWisePlaybackItem.Inactive, b: TripWisePlaybackItem.Inactive): Int = compareValues(a.inactiveDateTime,b.inactiveDateTime)
}
