/*
 * Parses a vehicle's id and number, along with its company and branch ids, from camel-case JSON
 * keys.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

class VehicleItems {
    @SerializedName("vehicleId")
    var vehicleId = 0

    @SerializedName("vehicleNo")
    var vehicleNo = ""

    @SerializedName("companyId")
    var companyId = 0

    @SerializedName("branchId")
    var branchId = 0
}
