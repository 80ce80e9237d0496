/*
 * Holds one vehicle's identity and live state as parsed from JSON. Identity and settings are vals,
 * while position, heading, speed, statuses, receive times and location are vars, so a live update
 * can change them in place. As a data class, its equals, hashCode, copy and toString cover every
 * constructor property, the mutable ones included, so an instance's hash changes when those vars
 * change. position stays out of all of them because it is declared in the body.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The vehicle a tooltip belongs to, and its live state as the tooltip and live tracking calls send it. */
data class VehicleInfo(
    @SerializedName("vehicleId") val vehicleId: Int = 0,
    @SerializedName("vehicleName") val vehicleName: String? = null,
    @SerializedName("imeiNo") val imeiNo: Long = 0,
    @SerializedName("companyId") val companyId: Int = 0,
    @SerializedName("adminId") val adminId: Int = 0,
    @SerializedName("resellerId") val resellerId: Int = 0,
    @SerializedName("lat") var lat: Double = 0.0,
    @SerializedName("lng") var lng: Double = 0.0,
    @SerializedName("angle") var angle: Float = 0f,
    @SerializedName("speed") var speed: Int = 0,
    @SerializedName("speedUnit") val speedUnit: String? = null,
    @SerializedName("distanceUnit") val distanceUnit: String? = null,
    @SerializedName("vehicleStatus") var vehicleStatus: String = "",
    @SerializedName("vehicleType") val vehicleType: String = "",
    @SerializedName("dataReceivedMillis") var dataReceivedMillis: Long = 0,
    @SerializedName("dataReceivedMillisUtc") var dataReceivedMillisUtc: Long = 0,
    @SerializedName("dataReceivedTime") var dataReceivedTime: String = "",
    @SerializedName("msgStatus") var msgStatus: String = "",
    @SerializedName("location") var location: String = "",
    @SerializedName("modeId") val modeId: Int = 0,
    @SerializedName("vehicleImage") val vehicleImage: String = "",
    @SerializedName("isAllowImmobilize") val isAllowImmobilize: Boolean = false,
    @SerializedName("isTelematicsAllow") val isTelematicsAllow: Boolean = false,
    @SerializedName("secondaryVehicleId") val secondaryVehicleId: Int = 0,
    @SerializedName("secondaryVehicleImeiNo") val secondaryVehicleImeiNo: Long = 0,
    @SerializedName("deviceTypeId") val deviceTypeId: Int = 0,
    @SerializedName("tripDuration") val tripDuration: String = "",
    @SerializedName("tripDistance") val tripDistance: String = "",
) : Serializable {
    // Computed on each access from lat and lng, so it follows in-place updates; with no data it is
    // (0.0, 0.0).
    val position: LatLng
        get() = LatLng(lat, lng)
}
