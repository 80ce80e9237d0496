package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A vehicle near the searched place, and how far it is (Km). */
class FindNearByVehicle {
    @SerializedName("vehicle_no")
    var vehicleNo = ""

    @SerializedName("distance")
    var distance = 0.0
}
