package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The live state of one vehicle as the tooltip and live tracking calls send it. */
data class VehicleInfo(
    @SerializedName("vehicle_id") val vehicleId: Int = 0,
    @SerializedName("vehicle_name") val vehicleName: String? = null,
    @SerializedName("imei_no") val imeiNo: Long = 0,
    @SerializedName("lat") var lat: Double = 0.0,
    @SerializedName("lng") var lng: Double = 0.0,
    @SerializedName("angle") var angle: Float = 0f,
    @SerializedName("speed") var speed: Int = 0,
    @SerializedName("speed_unit") val speedUnit: String? = null,
    @SerializedName("distance_unit") val distanceUnit: String? = null,
    @SerializedName("vehicle_status") var vehicleStatus: String = "",
    @SerializedName("vehicle_type") val vehicleType: String = "",
    @SerializedName("data_received_millis") var dataReceivedMillis: Long = 0,
    @SerializedName("data_received_millis_utc") var dataReceivedMillisUtc: Long = 0,
    @SerializedName("data_received_time") var dataReceivedTime: String = "",
    @SerializedName("msg_status") var msgStatus: String = "",
    @SerializedName("location") var location: String = "",
    @SerializedName("mode_id") val modeId: Int = 0,
    @SerializedName("vehicle_image") val vehicleImage: String = "",
    @SerializedName("is_allow_immobilize") val isAllowImmobilize: Boolean = false,
    @SerializedName("is_telematics_allow") val isTelematicsAllow: Boolean = false,
    @SerializedName("secondary_vehicle_id") val secondaryVehicleId: Int = 0,
    @SerializedName("secondary_vehicle_imei_no") val secondaryVehicleImeiNo: Long = 0,
    @SerializedName("company_id") val companyId: Int = 0,
    @SerializedName("device_type_id") val deviceTypeId: Int = 0,
    @SerializedName("trip_duration") val tripDuration: String = "",
    @SerializedName("trip_distance") val tripDistance: String = "",
) : Serializable {
    val position: LatLng
        get() = LatLng(lat, lng)
}
