package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** An address (POI) near the searched place, and how far it is (Km). */
class FindNearByAddress {
    @SerializedName("place_name")
    var placeName = ""

    @SerializedName("distance")
    var distance = 0.0
}
