package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The images that a vehicle's 2G/4G camera took: their paths in the image store. */
class Live2g4gImageItem {
    @SerializedName("imagePath") var imagePath = ArrayList<String>()
}
