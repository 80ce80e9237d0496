package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** One receiver that an announcement may go to, as the announcement form offers it. */
class AddAnnouncementItemNew {
    @SerializedName("id")
    var id = 0

    @SerializedName("name")
    var name = ""
}
