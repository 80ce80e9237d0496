/*
 * Orders stoppages by ascending arrivalMillis via compareValues, placing a null arrival before any
 * recorded arrival.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

public class PlaybackActivityV2StoppageComparator<T> : Comparator<TripWisePlaybackItem.Stoppage> {
    override fun compare(a: TripWisePlaybackItem.Stoppage, b: TripWisePlaybackItem.Stoppage): Int = compareValues(a.arrivalMillis,b.arrivalMillis)
}
