package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A sensor port: its id and name. */
class PortDataBean(
    @SerializedName("port_id")
    var portId: Int = 0,
    @SerializedName("port_name")
    var name: String = ""
)
