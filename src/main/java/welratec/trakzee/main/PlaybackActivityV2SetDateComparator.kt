/*
 * Orders marker details by ascending date using compareValues, so a detail with a null date sorts
 * first.
 */
package welratec.trakzee.main

import java.util.Comparator
import welratec.trakzee.models.PlayBackMarkerDetail

public class PlaybackActivityV2SetDateComparator<T> : Comparator<PlayBackMarkerDetail> {
    override fun compare(a: PlayBackMarkerDetail, b: PlayBackMarkerDetail): Int = compareValues(a.date, b.date)
}
