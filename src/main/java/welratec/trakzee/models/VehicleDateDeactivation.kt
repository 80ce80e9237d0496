package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** What the vehicle deactivation form offers: the user's vehicles, with their maker, and the reasons. */
class VehicleDateDeactivation {
    @SerializedName("vehicles")
    var vehicles = ArrayList<Vehicle>()

    @SerializedName("reasons")
    var reasons = ArrayList<DefaultItem>()

    class Vehicle {
        @SerializedName("vehicle_id")
        var vehicleId = 0

        @SerializedName("vehicle_no")
        var vehicleNo = ""

        @SerializedName("manufacturer")
        var manufacturer = ""
    }
}
