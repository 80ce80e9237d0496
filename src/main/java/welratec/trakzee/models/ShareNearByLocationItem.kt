package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A shared vehicle location as the server made it: the link that shows it, and for how many hours. */
class ShareNearByLocationItem {
    @SerializedName("link")
    var link = ""

    @SerializedName("hours")
    var hours = 0
}
