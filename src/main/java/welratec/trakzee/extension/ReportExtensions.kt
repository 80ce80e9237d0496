package welratec.trakzee.extension

import welratec.trakzee.extra.MapProvider

/**
 * The screens that the reports open for a vehicle's tracking and its live view, for either map
 * provider and whatever screen type the user keeps. They join the build with the live vehicle view
 * issue, so they are named here rather than linked.
 */
private fun screen(name: String): Class<*> = Class.forName("welratec.trakzee.main.$name")

fun getTrackingActivityClass(screenType: String) = screen("tooltip.SingleVehicleActivityV2")

fun getLiveTrackingActivityClass(mapProvider: MapProvider) = screen("tooltip.SingleVehicleActivityV2")
