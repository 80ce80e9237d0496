/*
 * Holds a geofence read by Gson. Because every constructor parameter has a default, Kotlin adds a
 * no-argument constructor, so keys missing from the JSON keep these defaults.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A geofence as getGeofenceData answers it: its id, name, shape, points and colours. */
class GeofenceDataBean(
    @SerializedName("geofence_id") val geofenceId: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("geotype") val geotype: String = "",
    @SerializedName("region") val region: String = "",
    @SerializedName("geopoint") val geopoint: ArrayList<GeoPoint> = ArrayList(),
    @SerializedName("fillColor") val fillColor: String = "",
    @SerializedName("strokeColor") val strokeColor: String = ""
) {
    /**
     * One point of the fence, read from lat and lon. Both default to 0.0 under the same
     * no-argument constructor rule.
     */
    class GeoPoint(
        @SerializedName("lat") val lat: Double = 0.0,
        @SerializedName("lon") val lon: Double = 0.0
    )
}
