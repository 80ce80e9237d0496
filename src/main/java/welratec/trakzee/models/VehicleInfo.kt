package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The vehicle a tooltip belongs to. */
data class VehicleInfo(
    @SerializedName("vehicleId") val vehicleId: Int = 0,
    @SerializedName("vehicleName") val vehicleName: String? = null,
    @SerializedName("imeiNo") val imeiNo: Long = 0,
    @SerializedName("companyId") val companyId: Int = 0,
    @SerializedName("adminId") val adminId: Int = 0,
    @SerializedName("resellerId") val resellerId: Int = 0
) : Serializable
