package welratec.trakzee.extra

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtility {
    /** The server's date-time form, yyyy-MM-dd HH:mm:ss. */
    fun formatDateTime(calendar: Calendar): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(calendar.time)

    /** The date in the pattern's form. */
    fun getFormattedDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)

    fun formatDate(pattern: String, date: Date) = getFormattedDate(pattern, date)
}
