package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A tire brand that the tire filters offer. */
class TireBrandFilterItem {
    @SerializedName("tire_brand_id") var id = 0
    @SerializedName("tire_brand_name") var name = ""
}
