package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A point of interest as its editor loads and saves it: its name, type, place and owner. */
class POIDataBean {
    @SerializedName("poi_id")
    var poiId = 0

    @SerializedName("place_name")
    var placeName = ""

    @SerializedName("poi_type_id")
    var poiTypeId = 0

    @SerializedName("lat")
    var lat = ""

    @SerializedName("lng")
    var lng = ""

    @SerializedName("company_id")
    var companyId = 0

    @SerializedName("reseller_id")
    var resellerId = 0
}
