package welratec.trakzee.reports.addgeofence

/**
 * Inserts or updates the geofence.
 */
fun insertUpdateData(activity: AddGeofenceActivity) {
    // Saving is left entirely to the view model; this only triggers it.
    activity.getViewModel().insertUpdate()
}
