package welratec.trakzee.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A vehicle's tooltip: its live state, digital ports and widgets. */
data class TooltipBeanV2(
    @SerializedName("vehicleInfo") val vehicleInfo: VehicleInfo? = null,
    @SerializedName("sensorData") val sensorData: ArrayList<SensorData>? = null,
    @SerializedName("vehicleData") val vehicleData: JsonElement? = null,
    @SerializedName("widgets") val widgets: ArrayList<WidgetTooltipDataV2>? = null,
) : Serializable

/** A digital port or sensor shown in the tooltip, highest priority first. */
data class SensorData(
    @SerializedName("name") val name: String = "",
    @SerializedName("value") val value: String = "",
    @SerializedName("priority") val priority: Int = 0,
) : Serializable
