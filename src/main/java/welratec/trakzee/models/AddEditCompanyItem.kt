package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A company as its editor loads and saves it: its name and where it is; a companyId of 0 adds one. */
open class AddEditCompanyItem {
    @SerializedName("company_id")
    var companyId = 0

    @SerializedName("company_name")
    var companyName = ""

    @SerializedName("country_id")
    var countryId = 0

    @SerializedName("country")
    var country = ""

    @SerializedName("state_id")
    var stateId = 0

    @SerializedName("state")
    var state = ""
}
