package welratec.trakzee.extension

/**
 * The screens that a report opens for a trip (route playback) and for a vehicle's tracking (the
 * live vehicle view), whatever view type the user keeps. They join the build with their issues,
 * so they are named here rather than linked.
 */
fun getTripActivityClass(viewType: String): Class<*> = Class.forName("welratec.trakzee.main.PlaybackActivityV2")

fun getTrackingActivityClass(screenType: String): Class<*> = Class.forName("welratec.trakzee.main.tooltip.SingleVehicleActivityV2")
