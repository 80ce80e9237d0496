package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A device type (GPS device model). */
class DeviceTypeItem {
    @SerializedName("device_type_id") var deviceTypeId = 0
    @SerializedName("device_type") var deviceType = ""
}
