package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * An announcement request: the user's level and what to do (mode 3 lists them, 1 adds this one);
 * an added one has its subject, message, priority and receivers (left out of a list request).
 */
class SaveAnnouncementItem {
    @SerializedName("user_level_id")
    var userLevelId = 0

    @SerializedName("mode")
    var mode = 0

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("priority")
    var priority: String? = null

    @SerializedName("receiver_ids")
    var receiverIds: List<Int>? = null

    @SerializedName("receiver_names")
    var receiverNames: List<String>? = null
}
