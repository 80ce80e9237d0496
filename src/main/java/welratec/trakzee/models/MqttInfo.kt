package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The MQTT broker that the session names. */
class MqttInfo(
    @SerializedName("server_ip") val serverIp: String? = null,
    @SerializedName("server_port") val serverPort: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("password") val password: String? = null,
)
