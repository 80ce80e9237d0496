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

    /** The date ranges a report filter offers, in position order (R.array.report_date_ranges). */
    fun getReportDateFilters(context: Context): List<DateFilters> =
        context.resources.getStringArray(R.array.report_date_ranges).map { DateFilters(it) }
}
