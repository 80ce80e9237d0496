package welratec.trakzee.extra

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import welratec.trakzee.R

object DateUtility {
    /** A date filter choice of the date range dialog, by its position. */
    class DateFilterItem(val title: String)

    /** The server's date-time form, yyyy-MM-dd HH:mm:ss. */
    fun formatDateTime(calendar: Calendar): String =
        formatDate("yyyy-MM-dd HH:mm:ss", calendar.time)

    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    fun formatDate(calendar: Calendar) = formatDateTime(calendar)

    /** A copy of the calendar at its day's first and last second. */
    fun startOfDay(calendar: Calendar): Calendar = (calendar.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
    }

    fun endOfDay(calendar: Calendar): Calendar = (calendar.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 23); set(Calendar.MINUTE, 59); set(Calendar.SECOND, 59)
    }
    fun getFormattedDate(pattern: String, date: Date) = formatDate(pattern, date)

    fun formatMillis(pattern: String, millis: Long) = formatDate(pattern, Date(millis))

    fun formatDate(pattern: String, millis: Long) = formatMillis(pattern, millis)

    fun formatDateTime(pattern: String, millis: Long) = formatMillis(pattern, millis)

    fun formatDateTime(pattern: String, date: Date) = formatDate(pattern, date)

    /** A date and time in the device's 12- or 24-hour clock. */
    fun formatArrival(context: Context, millis: Long) =
        formatMillis(if (DateFormat.is24HourFormat(context)) "dd-MM-yyyy HH:mm" else "dd-MM-yyyy hh:mm a", millis)

    fun getFormattedDateTime(context: Context, millis: Long) = formatArrival(context, millis)

    /** The time pattern of the user's time format (the server's setting). */
    fun getTimeFormat(session: SessionHelper) = if (session.serverTimeFormat.contains("12")) "hh:mm a" else "HH:mm"

    fun getDateFilterList(context: Context) =
        context.resources.getStringArray(R.array.date_filters).map { DateFilterItem(it) }

    fun format(pattern: String, date: Date) = formatDate(pattern, date)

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
