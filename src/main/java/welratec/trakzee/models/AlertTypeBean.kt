package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** An alert type of the driver alert filter; checked ones are chosen. */
class AlertTypeBean {
    @SerializedName("alert_type_id")
    var id = 0

    @SerializedName("alert_type")
    var name = ""

    var isChecked = false

    fun setCheck(check: Boolean) {
        isChecked = check
    }
}
