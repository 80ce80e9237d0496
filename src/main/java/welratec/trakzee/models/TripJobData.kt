package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A school bus trip that the report filters offer. */
class TripJobData {
    @SerializedName("name") var name = ""
    @SerializedName("id") var id = ""
    @SerializedName("company_id") var companyId = 0
    @SerializedName("branch_id") var branchId = 0
}
