package welratec.trakzee.extension

import welratec.trakzee.extra.MapProvider
import welratec.trakzee.main.tooltip.SingleVehicleActivityV2

/**
 * The screen that the reports open for a vehicle's tracking and its live view: the live vehicle
 * view, for either map provider and whatever tracking screen type the user keeps.
 */
fun getTrackingActivityClass(screenType: String): Class<*> = SingleVehicleActivityV2::class.java

fun getLiveTrackingActivityClass(mapProvider: MapProvider) = getTrackingActivityClass("")
