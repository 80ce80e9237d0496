package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A sub lock of a vehicle's e-lock and its state ("On" / "Off"). */
class SubLockDetailItem {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("subLockId")
    var subLockId: Int = 0
    @SerializedName("lockName")
    var lockName: String? = null
    @SerializedName("lockStatus")
    var lockStatus: String? = null
}
