/*
 * Orders toll entries by ascending arrivalMillis through compareValues, and a null arrival time
 * sorts ahead of the others.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

public class PlaybackActivityV2TollInfoComparator<T> : Comparator<TripWisePlaybackItem.TollInfo> {
    override fun compare(a: TripWisePlaybackItem.TollInfo, b: TripWisePlaybackItem.TollInfo): Int = compareValues(a.arrivalMillis, b.arrivalMillis)
}
