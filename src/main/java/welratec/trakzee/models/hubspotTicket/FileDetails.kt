package welratec.trakzee.models.hubspotTicket

import com.google.gson.annotations.SerializedName

/** An attached file: its name, where it is, and its extension. */
class FileDetails {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("extension")
    var extension: String = ""
}
