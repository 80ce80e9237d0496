package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A share of a job: whom it was shared with. */
class ShareJobHistoryItem {
    @SerializedName("email")
    var email: String = ""
}
