package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** An e-lock event of a vehicle (or one of its sub locks): what the lock did, and when. */
class ElockHistory {
    @SerializedName("status")
    var status: String = ""
    @SerializedName("date_time")
    var dateTime: String = ""
}
