package welratec.trakzee.extension

import java.util.Date
import welratec.trakzee.R
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2

/**
 * The screen that the reports open for a vehicle's tracking and its live view: the live vehicle
 * view, for either map provider and whatever tracking screen type the user keeps.
 */
fun getTrackingActivityClass(screenType: String): Class<*> = SingleVehicleActivityV2::class.java

fun getLiveTrackingActivityClass(mapProvider: MapProvider) = getTrackingActivityClass("")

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
