package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The commands that a company's devices (of a device type) take. */
class DeviceCommandModel {
    @SerializedName("commands") var commands = ArrayList<String>()
}
