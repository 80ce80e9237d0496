package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A type of POI, as a filter choice. */
class POITypeBean {
    @SerializedName("poi_type_id")
    var id = 0

    @SerializedName("poi_type")
    var name = ""
}
