package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A server region: its name and the activation key that connects to it. */
class RegionData(
    @SerializedName("region_id")
    val regionId: Int = 0,
    @SerializedName("region_name")
    val regionName: String = "",
    @SerializedName("activation_key")
    val activationKey: String = ""
) {
    override fun toString() = regionName
}
