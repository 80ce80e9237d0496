package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** An announcement request: the user's level and what to do (mode 3 lists them). */
class SaveAnnouncementItem {
    @SerializedName("user_level_id")
    var userLevelId = 0

    @SerializedName("mode")
    var mode = 0
}
