package welratec.trakzee.main.singlevehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import java.util.Calendar
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.models.ChartBatteryUsage
import welratec.trakzee.models.BLEAccessoriesItem
import welratec.trakzee.models.FuelSensorDetailItem
import welratec.trakzee.models.RecordingWidgetItem
import welratec.trakzee.models.ShareNearByLocationItem
import welratec.trakzee.models.SubWidgetV2
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.models.SubLockDetailItem
import welratec.trakzee.models.InsideGeofenceItem

class TooltipViewModel : BaseViewModel() {
    private val immobilizeCommandData = MutableLiveData<Result<JsonObject>>()

    fun getImmobilizeCommandData() = immobilizeCommandData

    /** Sends an immobilizer "on" or "off" with the password entered; the server checks it. */
    fun sendImmobilizeCommand(password: String, vehicleId: Int, deviceId: Int, imeiNo: String, command: String) {
        viewModelScope.launch {
            immobilizeCommandData.value = try {
                api.verifyImmobilizePassword(
                    params(
                        "UserId" to session.userId, "Password" to password, "VehicleId" to vehicleId,
                        "DeviceId" to deviceId, "ImeiNo" to imeiNo, "Command" to command
                    )
                ).toResult()
            } catch (ex: Exception) {
                Result.Error(ex)
            }
        }
    }

    val bleAccessoriesData = MutableLiveData<Result<ArrayList<BLEAccessoriesItem>>>()

    /** The vehicle's BLE accessories, each immobilizer with its lock state. */
    fun fetchBleAccessories(vehicleId: Int) = load(bleAccessoriesData) {
        api.getBleAccessoriesData(params("UserId" to session.userId, "VehicleId" to vehicleId)).toResult()
    }

    val fuelSensorDetailData = MutableLiveData<Result<ArrayList<FuelSensorDetailItem>>>()
    val subLockDetailResponse = MutableLiveData<Result<ArrayList<SubLockDetailItem>>>()
    val lockCommandResponse = MutableLiveData<Result<JsonObject>>()

    /** The vehicle's fuel sensors and their readings. */
    fun fetchFuelSensorDetail(vehicleId: Int) = load(fuelSensorDetailData) {
        api.getFuelSensorDetailData(params("UserId" to session.userId, "VehicleId" to vehicleId)).toResult()
    }

    /** The sub locks of the vehicle's e-lock and their state. */
    fun fetchSubLockDetails(vehicleId: Int) = load(subLockDetailResponse) {
        api.getSubLockDetailData(params("UserId" to session.userId, "VehicleId" to vehicleId)).toResult()
    }

    /** Sends an e-lock command ("On" / "Off") to one sub lock of the vehicle. */
    fun sendLockCommand(
        vehicleId: Int, imeiNo: Long, command: String, isOtp: Boolean, otp: Int, id: Int, subLockId: Int
    ) = load(lockCommandResponse) {
        api.sendElockCommand(
            params(
                "UserId" to session.userId, "VehicleId" to vehicleId, "ImeiNo" to imeiNo, "Command" to command,
                "IsOtp" to isOtp, "Otp" to otp, "Id" to id, "SubLockId" to subLockId
            )
        ).toResult()
    }

    val securityData = MutableLiveData<Result<SubWidgetV2>>()
    val shareLocationRights = MutableLiveData<Result<JsonObject>>()
    val shareLocationResult = MutableLiveData<Result<ShareNearByLocationItem>>()
    val widgetRightsAndConfig = MutableLiveData<Result<JsonObject>>()
    val recordingWidgetData = MutableLiveData<Result<RecordingWidgetItem>>()
    val recordingStatusResult = MutableLiveData<Result<JsonObject>>()
    val batteryHealthData = MutableLiveData<Result<WidgetBean>>()
    val batteryLevelChartData = MutableLiveData<Result<ChartBatteryUsage>>()
    val vehicleTripData = MutableLiveData<Result<ArrayList<WidgetTooltipDataV2>>>()

    /** The vehicle's security parts (immobilizer, security mode) and their state. */
    fun fetchSecurityData(vehicleId: Int, imeiNo: Long) = load(securityData) {
        api.fetchSecurityData(params("UserId" to session.userId, "VehicleId" to vehicleId, "ImeiNo" to imeiNo)).toResult()
    }

    /** Whether the user may share the vehicle's location. */
    fun fetchShareLocationRights(vehicleId: String) = load(shareLocationRights) {
        api.getShareLocationRights(params("UserId" to session.userId, "VehicleId" to vehicleId)).toResult()
    }

    /** Shares the vehicle's location for the hours given; the server makes the link. */
    fun shareLocation(vehicleId: String, imeiNo: String, lat: Double, lng: Double, hours: Int) = load(shareLocationResult) {
        api.shareLocation(params("UserId" to session.userId, "VehicleId" to vehicleId, "ImeiNo" to imeiNo,
            "Lat" to lat, "Lng" to lng, "Hours" to hours)).toResult()
    }

    /** The tooltip widgets that the user holds for the vehicle, as configured. */
    fun fetchWidgetRightsAndConfig(vehicleId: Int) = load(widgetRightsAndConfig) {
        api.getTrakzeeToolTipWidgetRightsAndConfig(params("UserId" to session.userId, "VehicleId" to vehicleId)).toResult()
    }

    /** Whether the vehicle's device is recording; starting or stopping it. */
    fun fetchRecordingWidgetData(vehicleId: String, imeiNo: Long) = load(recordingWidgetData) {
        api.getRecordingWidgetData(params("UserId" to session.userId, "VehicleId" to vehicleId, "ImeiNo" to imeiNo)).toResult()
    }

    fun setRecordingStatus(vehicleId: String, imeiNo: Long, isRecording: Boolean) = load(recordingStatusResult) {
        api.setRecordingStatus(params("UserId" to session.userId, "VehicleId" to vehicleId, "ImeiNo" to imeiNo,
            "IsRecording" to isRecording)).toResult()
    }

    /** The battery's health figures, and its level over the period. */
    fun fetchBatteryHealth(vehicleId: Int, imeiNo: Long) = load(batteryHealthData) {
        api.fetchBatteryHealth(params("UserId" to session.userId, "VehicleId" to vehicleId, "ImeiNo" to imeiNo)).toResult()
    }

    fun fetchBatteryLevelChart(vehicleId: Int, imeiNo: Long, from: Calendar, to: Calendar) = load(batteryLevelChartData) {
        api.getBatteryLevelChartData(params("UserId" to session.userId, "VehicleId" to vehicleId, "ImeiNo" to imeiNo,
            "FromDate" to DateUtility.formatDateTime(from), "ToDate" to DateUtility.formatDateTime(to))).toResult()
    }

    /** The vehicle's trips of the day, one card each. */
    fun fetchVehicleTripData(vehicleId: Int) = load(vehicleTripData) {
        api.fetchVehicleTripData(params("UserId" to session.userId, "VehicleId" to vehicleId)).toResult()
    }

    /** The vehicle whose screens these are (the id as the screen is handed it). */
    val vehicleId = MutableLiveData<String>()

    fun setVehicleId(id: String) {
        vehicleId.value = id
    }

    /** The e-lock unlock of the live view: the OTP send (sendElockOtp), and its verification, which unlocks. */
    val otpResult = MutableLiveData<Result<JsonObject>>()
    val unlockResult = MutableLiveData<Result<JsonObject>>()

    /** Whether the vehicle stands inside a geofence that allows unlocking. */
    fun isVehicleInsideGeofence(vehicleId: Int): LiveData<Result<InsideGeofenceItem>> =
        MutableLiveData<Result<InsideGeofenceItem>>().also { result ->
            load(result) { api.isVehicleInsideGeofence(params("vehicle_id" to vehicleId, "user_id" to session.userId)).toResult() }
        }

    /** Sends the unlock OTP of the vehicle's e-lock to the mobile number and email. */
    fun sendElockOtp(vehicleId: Int, mobileNumber: String, email: String, isUnlock: Boolean) = load(otpResult) {
        api.sendElockAuthenticationOtp(params("vehicle_id" to vehicleId, "user_id" to session.userId,
            "mobile_no" to mobileNumber, "email" to email, "is_unlock" to isUnlock)).toResult()
    }

    /** Checks the OTP of the vehicle's e-lock; the server unlocks it when the OTP holds. */
    fun verifyElockOtp(vehicleId: Int, otp: String) = load(unlockResult) {
        api.authenticateOtp2(params("vehicle_id" to vehicleId, "user_id" to session.userId, "otp" to otp)).toResult()
    }
}
