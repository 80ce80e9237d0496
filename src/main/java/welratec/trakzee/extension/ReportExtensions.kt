package welratec.trakzee.extension

import java.util.Date
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.VTSApplication

/**
 * The screen that a report opens for a vehicle's tracking (the live vehicle view), whatever screen
 * type the user keeps. It joins the build with its issue, so it is named here rather than linked.
 */
fun getTrackingActivityClass(screenType: String): Class<*> = Class.forName("welratec.trakzee.main.tooltip.SingleVehicleActivityV2")

/** The distance unit of a vehicle's output scaling: 2 miles, else kilometres. */
fun formatDistanceUnit(outputScaling: Int): String =
    VTSApplication.context.getString(if (outputScaling == 2) R.string.unit_mile else R.string.unit_km)

fun outputScalingLabel(outputScaling: Int) = formatDistanceUnit(outputScaling)

/** The speed unit of a vehicle's output scaling: 2 miles an hour, else kilometres an hour. */
fun formatSpeedUnit(outputScaling: Int): String =
    VTSApplication.context.getString(if (outputScaling == 2) R.string.unit_mph else R.string.km_hrs)

/** The time (epoch milliseconds) in the server's date-time form, yyyy-MM-dd HH:mm:ss. */
fun Long.toApiDate() = DateUtility.formatDate("yyyy-MM-dd HH:mm:ss", Date(this))

fun Long.toApiTime() = toApiDate()
