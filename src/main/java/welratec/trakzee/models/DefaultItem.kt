package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** An item of a plain list of the server: its id and name. */
class DefaultItem {
    @SerializedName("id")
    var id = 0

    @SerializedName("name")
    var name = ""
}
