package welratec.trakzee.extension

/**
 * The screen that a report opens for a vehicle's tracking (the live vehicle view), whatever screen
 * type the user keeps. It joins the build with its issue, so it is named here rather than linked.
 */
fun getTrackingActivityClass(screenType: String): Class<*> = Class.forName("welratec.trakzee.main.tooltip.SingleVehicleActivityV2")
