package welratec.trakzee.extra

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtility {
    /** The server's date-time form, yyyy-MM-dd HH:mm:ss. */
    fun formatDateTime(calendar: Calendar): String =
        formatDate("yyyy-MM-dd HH:mm:ss", calendar.time)

    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    fun getFormattedDate(pattern: String, date: Date) = formatDate(pattern, date)
}
