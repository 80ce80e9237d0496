/*
 * Carries the is_inside_geofence flag, which stays false when the JSON omits it.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class InsideGeofenceItem(@SerializedName("is_inside_geofence") val isInsideGeofence: Boolean = false)
