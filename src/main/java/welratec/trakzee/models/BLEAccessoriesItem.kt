package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A BLE accessory of a vehicle; an immobilizer is locked or not. */
class BLEAccessoriesItem(
    @SerializedName("deviceId")
    private val deviceId: Int = 0,
    @SerializedName("immobilizeLock")
    private var immobilizeLock: Boolean = false,
    @SerializedName("name")
    val name: String = ""
) {
    fun getDeviceId() = deviceId

    fun isImmobilizeLock() = immobilizeLock

    fun setImmobilizeLock(lock: Boolean) {
        immobilizeLock = lock
    }
}
