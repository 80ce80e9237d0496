package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The state of a vehicle's e-lock now ("Locked" / "Unlocked"). */
class ActiveElockStatusBean {
    @SerializedName("status")
    var status: String = ""
}
