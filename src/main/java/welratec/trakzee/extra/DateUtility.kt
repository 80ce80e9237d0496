package welratec.trakzee.extra

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import welratec.trakzee.R

object DateUtility {
    /** The server's date-time form, yyyy-MM-dd HH:mm:ss. */
    fun formatDateTime(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(calendar.time)

    /** Playback of the live view covers today: from midnight ... */
    fun getPlaybackStartDate(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /** ... to now. */
    fun getPlaybackEndDate(): Calendar = Calendar.getInstance()

    /** The date ranges a report filter offers, in position order (today, yesterday, last 7 days). */
    fun getReportDateFilters(context: Context): List<DateFilters> =
        context.resources.getStringArray(R.array.report_date_filters).map { DateFilters(it) }

    /** The [from, to] range of filter position [position], ending now or at yesterday's end. */
    fun getFilterRange(position: Int): Pair<Calendar, Calendar> {
        val from = getPlaybackStartDate()
        val to = getPlaybackEndDate()
        when (position) {
            1 -> { from.add(Calendar.DAY_OF_MONTH, -1); to.timeInMillis = getPlaybackStartDate().timeInMillis - 1 }
            2 -> from.add(Calendar.DAY_OF_MONTH, -6)
        }
        return from to to
    }
}
