package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A school-bus trip, as a filter choice. */
class TripJobData {
    @SerializedName("trip_name")
    var name = ""

    @SerializedName("trip_id")
    var id = ""

    @SerializedName("company_id")
    var companyId = 0

    @SerializedName("branch_id")
    var branchId = 0
}
