package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A geofence as the map draws it. */
class GeofenceDataBean(
    @SerializedName("geotype") val geotype: String = "",
    @SerializedName("region") val region: String = "",
    @SerializedName("geopoint") val geopoint: ArrayList<Point> = ArrayList(),
    @SerializedName("fill_color") val fillColor: String = "",
    @SerializedName("stroke_color") val strokeColor: String = "",
) {
    class Point(@SerializedName("lat") val lat: Double = 0.0, @SerializedName("lon") val lon: Double = 0.0)
}
