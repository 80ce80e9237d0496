package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** One change of a vehicle's immobilizer or security mode: when, to what, and by whom. */
class HistoryBean {
    @SerializedName("date_time")
    var dateTime = ""

    @SerializedName("status")
    var status = ""

    @SerializedName("user_name")
    var userName = ""
}
