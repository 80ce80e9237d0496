package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** One command sent to a vehicle, in its command history. */
class CommandHistory {
    @SerializedName("command") var command = ""
    @SerializedName("date_time") var dateTime = ""
    @SerializedName("status") var status = ""
    @SerializedName("response") var response = ""
}
