package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A school bus trip: its name, bus, status and times, the route it drove and its check points. */
class SchoolLiveTripDetailItem {
    @SerializedName("trip_name")
    var tripName = ""

    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("trip_status")
    var tripStatus = ""

    @SerializedName("start_time")
    var startTime = ""

    @SerializedName("end_time")
    var endTime = ""

    @SerializedName("route")
    var route = arrayListOf<Place>()

    @SerializedName("check_points")
    var checkPoints = arrayListOf<Place>()

    /** A place on the trip; a check point has its name. */
    class Place {
        @SerializedName("name")
        var name = ""

        @SerializedName("lat")
        var lat = 0.0

        @SerializedName("lng")
        var lng = 0.0
    }
}
