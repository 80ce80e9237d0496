package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A vehicle's visit to a geofence: where and when it arrived and left, and how far it went inside. */
class GeofenceReportDetailItem : Serializable {
    @SerializedName("geofence_no")
    var geofenceNo = ""

    @SerializedName("arrival_location")
    var arrivalLocation = ""

    @SerializedName("depart_location")
    var departLocation = ""

    @SerializedName("arrival_time")
    var arrivalTime = ""

    @SerializedName("departure_time")
    var departureTime = ""

    @SerializedName("duration")
    var duration = ""

    @SerializedName("travel_distance")
    var travelDistance = ""

    @SerializedName("distance_unit")
    var distanceUnit = ""

    @SerializedName("arrival_time_millis")
    var arrivalTimeMillies = 0L

    @SerializedName("departure_time_millis")
    var departureTimeMillies = 0L
}
