/*
 * Orders trip alerts by ascending alertDate through compareValues, which places a null date before
 * any non-null one.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.TripWisePlaybackItem

public class PlaybackActivityV2AlertComparator<T> : Comparator<TripWisePlaybackItem.Trip.Alert> {
    override fun compare(a: TripWisePlaybackItem.Trip.Alert, b: TripWisePlaybackItem.Trip.Alert): Int = compareValues(a.alertDate, b.alertDate)
}
