package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** An image of a gallery: its name and link. */
class ImagePathItem {
    @SerializedName("fileName") var fileName = ""
    @SerializedName("fileLink") var fileLink = ""
}
