package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/** A geofence and the path that a vehicle took inside it. */
class GeofenceMapDetailItem {
    @SerializedName("geofenceData")
    var geofenceData = GeofenceData()

    /** The fence: a circle of radius region round one point, else the polygon of its points; and the path. */
    class GeofenceData {
        @SerializedName("geofenceTypeId")
        var geofenceTypeId = ""

        @SerializedName("region")
        var region = "0"

        @SerializedName("geofencePoint")
        var geofencePoint = ArrayList<Point>()

        @SerializedName("fillColor")
        var fillColor = ""

        @SerializedName("strokeColor")
        var strokeColor = ""

        @SerializedName("path")
        var path = ArrayList<PathPoint>()
    }

    class Point(@SerializedName("latitude") val latitude: Double, @SerializedName("longitude") val longitude: Double)

    class PathPoint(@SerializedName("position") val position: LatLng)
}
