package welratec.trakzee.main.tooltip

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extra.Constants
import welratec.trakzee.main.SecurityActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.TooltipRecordingDetailActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiSnapShotActivity
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiVideoListActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.VideoData
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2

/**
 * Single-vehicle map screen whose tooltip options open related screens for the selected vehicle.
 */
class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {
    private lateinit var mTooltipViewModel: TooltipViewModelV2
    private var tooltipBean2: TooltipBeanV2? = null
    /**
     * Stays 0 until set, and several options send it as is.
     */
    private var vehicleId = 0
    private var lastSpeed = 0.0
    private var currentLatLng: LatLng? = null
    private var vehicleType: String? = null
    private var vehicleNo: String? = null
    private var videoDurationSheet: VideoDurationBottomSheet? = null
    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * androidx requires; only a RESULT_OK return from the maintenance screen calls
     * onMaintenanceUpdated.
     */
    private val maintenanceLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == androidx.appcompat.app.AppCompatActivity.RESULT_OK) {
            onMaintenanceUpdated()
        }
    }

    // Opens the screen or runs the action that belongs to the clicked tooltip option.
    private fun performTooltipOptionClick(optionId: Int) {
        // Every branch that reaches the final startActivity must assign this exactly once;
        // branches that launch something themselves, or open nothing, return early instead.
        val intent: Intent
        when (optionId) {
            // schedule command
            1 -> {
                intent = Intent(this, ScheduleCommandDetailActivity::class.java)
                // Defaults to 0 when tooltip data has not arrived yet.
                val companyId: Int = tooltipBean2?.vehicleInfo?.companyId ?: 0
                intent.putExtra("companyId", companyId)
                intent.putExtra("isFromSingleVehicle", true)
                // This local shadows the field and reads the id from vehicleInfo, defaulting to 0
                // when the tooltip is not loaded.
                val vehicleId: Int = tooltipBean2?.vehicleInfo?.vehicleId ?: 0
                intent.putExtra("vehicleId", vehicleId)
                intent.putExtra("gpsDeviceModelTypeId ", tooltipBean2?.vehicleInfo?.deviceTypeId ?: 0)
            }
            // security
            3 -> {
                // Without vehicle info no security screen is opened.
                val vehicleInfo = tooltipBean2?.vehicleInfo ?: return
                // Uses the field vehicleId, not the id inside vehicleInfo.
                intent = Intent(this, SecurityActivity::class.java)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("imeiNo", vehicleInfo.imeiNo)
                val gson = Gson()
                // The config is passed as a Gson JSON string rather than as a parcelable extra.
                intent.putExtra("dataItem", gson.toJson(mTooltipViewModel.toolTipModel.configData))
            }
            // full map
            13 -> {
                intent = Intent(this, InformativeWidgetActivity::class.java)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("vehicleNo", vehicleNo)
            }

            // add address
            316 -> {
                logAnalyticsEvent("tooltip_location_option", "tooltip_add_address")
                intent = Intent(this, AddPOIActivity::class.java)
                    .putExtra("poiDataIU", "insert")
                    .putExtra("isFromTracking", true)

                intent.putExtra("toolTipModel", tooltipBean2?.vehicleInfo)
            }
            // find nearby
            80 -> {
                logAnalyticsEvent("tooltip_location_option", "tooltip_find_near_by")
                intent = Intent(this, FindNearByActivity::class.java)
                intent.putExtra("toolTipModel", tooltipBean2?.vehicleInfo)
            }
            // street view
            443 -> {
                logAnalyticsEvent("tooltip_location_option", "tooltip_street_view")
                try {
                    // With no vehicle info the toast is shown and no intent is sent.
                    tooltipBean2?.vehicleInfo?.let { vehicleInfo ->
                        val uri = "google.streetview:cbll=${vehicleInfo.lat},${vehicleInfo.lng}"
                        val streetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        // Pins the intent to Maps Lite when it is installed, otherwise to Google
                        // Maps. If neither handles it, startActivity throws and the catch below
                        // takes it.
                        streetIntent.setPackage(if (isGoogleMapsLiteInstalled()) "com.google.android.apps.mapslite" else "com.google.android.apps.maps")
                        startActivity(streetIntent)
                    } ?: showToast("Error in Latitude Longitude")
                } catch (e: Exception) {
                    getString(R.string.street_view_error)
                    e.printStackTrace()
                }
                // Street view starts its own intent, so the shared startActivity is skipped.
                return
            }

            // driver navigate
            312 -> {
                logAnalyticsEvent("tooltip_location_option", "tooltip_driver_navigate")
                // openInMaps launches on its own, so the shared startActivity is skipped.
                openInMaps()
                return
            }

            // add geofence
            315 -> {
                logAnalyticsEvent("tooltip_location_option", "tooltip_add_geofence")
                intent = Intent(this, AddGeofenceActivity::class.java)
                    .putExtra("isFromTracking", true)
                    .putExtra("toolTipModel", tooltipBean2?.vehicleInfo)

            }

            // recording
            557 -> {
                // vehicleId is sent as a string, and a missing IMEI falls back to 0L.
                intent = Intent(this, TooltipRecordingDetailActivity::class.java)
                    .putExtra("vehicleId", vehicleId.toString())
                    .putExtra("imeiNo", tooltipBean2?.vehicleInfo?.imeiNo ?: 0L)
            }

            // snapshot
            124 -> {
                val videoData: VideoData = mTooltipViewModel.toolTipModel.videoData ?: return
                // Stays null when no feature matches, so each camera branch below returns without
                // opening anything.
                var usedFeatureIdForPermission: Int? = null

                // The last matching snapshot feature is used
                for (item in videoData.cameraFeature) {

                    when (item.featureId) {
                        4110 -> {
                            usedFeatureIdForPermission = item.featureId
                        }
                        4113 -> {
                            usedFeatureIdForPermission = item.featureId
                        }
                    }
                }
                // Runs after the feature scan but before parsing, so without a connection only the
                // dialog is shown.
                if (!isInternetAvailable()) {
                    showNoInternetDialog()
                    return
                }
                val cameraFeatureIdsString: String = videoData.cameraFeatureIds!!
                val cameraFeatureIds =
                    cameraFeatureIdsString.split(",").map { it.toInt() }

                val typeName = videoData.cameraTypeName
                val deviceTypeId = videoData.deviceType
                val modelId = videoData.modelId
                typeName.replace(" ", "")

                when (typeName) {
                    Constants.CameraType.MDVR.cameraType -> {
                        val vehicleInfo = tooltipBean2?.vehicleInfo ?: return
                        if (!vehicleInfo.isTelematicsAllow) {
                            showToast(
                                getString(R.string.telematics_not_allowed))
                            return
                        }
                        // Telematics is checked before the feature permission, so only a vehicle
                        // with telematics allowed reaches this check; without 4110 or 4113 it
                        // returns silently, with no toast.
                        if (usedFeatureIdForPermission != 4110 && usedFeatureIdForPermission != 4113){
                            return
                        }

                        intent = Intent(this, LiveVideoSnapshotActivity::class.java)
                            .putExtra("toolTipModel", mTooltipViewModel.toolTipModel)
                            .putExtra("vehicleId", if (vehicleInfo.secondaryVehicleId != 0) vehicleInfo.secondaryVehicleId else vehicleInfo.vehicleId)
                            .putExtra("imeiNo", if (vehicleInfo.secondaryVehicleImeiNo == 0L) vehicleInfo.imeiNo else vehicleInfo.secondaryVehicleImeiNo)
                    }

                    Constants.CameraType.DASHCAM.cameraType -> {
                        val vehicleInfo = tooltipBean2?.vehicleInfo ?: return
                        if (!vehicleInfo.isTelematicsAllow) {
                            showToast(
                                getString(R.string.telematics_not_allowed))
                            return
                        }
                        if (usedFeatureIdForPermission != 4110 && usedFeatureIdForPermission != 4113){
                            return
                        }
                        intent = Intent(this, DashCamSnapshotActivity::class.java)
                            .putExtra("toolTipModel", mTooltipViewModel.toolTipModel)
                            .putExtra("vehicleId", if (vehicleInfo.secondaryVehicleId != 0) vehicleInfo.secondaryVehicleId else vehicleInfo.vehicleId)
                            .putExtra("imeiNo", if (vehicleInfo.secondaryVehicleImeiNo == 0L) vehicleInfo.imeiNo else vehicleInfo.secondaryVehicleImeiNo)
                    }

                    Constants.CameraType.DUALCAMAPI.cameraType -> {
                        val vehicleInfo = tooltipBean2?.vehicleInfo ?: return
                        if (!vehicleInfo.isTelematicsAllow) {
                            showToast(
                                getString(R.string.telematics_not_allowed))
                            return
                        }
                        if (usedFeatureIdForPermission != 4110 && usedFeatureIdForPermission != 4113){
                            return
                        }

                        // Only the primary vehicleId is sent here, unlike the MDVR and dashcam
                        // branches.
                        intent = Intent(this, DualCamApiSnapShotActivity::class.java)
                            .putExtra("vehicleId", vehicleInfo.vehicleId)
                    }

                    else -> return
                }
            }


            // video
            123 -> {

                val videoData: VideoData = mTooltipViewModel.toolTipModel.videoData ?: return
                var usedFeatureIdForPermission: Int? = null

                // The last matching video feature is used
                for (item in videoData.cameraFeature) {

                    when (item.featureId) {
                        4109 -> {
                            usedFeatureIdForPermission = item.featureId
                        }
                        4112 -> {
                            usedFeatureIdForPermission = item.featureId
                        }
                    }
                }

                if (!isInternetAvailable()) {
                    showNoInternetDialog()
                    return
                }
                val cameraFeatureIdsString: String = videoData.cameraFeatureIds!!
                val cameraFeatureIds =
                    cameraFeatureIdsString.split(",").map { it.toInt() }

                val typeName = videoData.cameraTypeName
                val deviceTypeId = videoData.deviceType
                val modelId = videoData.modelId
                typeName.replace(" ", "")

                when (typeName) {
                    Constants.CameraType.MDVR.cameraType -> {
                        val vehicleInfo = tooltipBean2?.vehicleInfo ?: return
                        if (!vehicleInfo.isTelematicsAllow) {
                            showToast(
                                getString(R.string.telematics_not_allowed))
                            return
                        }
                        // Same order as the snapshot branch, but video needs feature 4109 or 4112.
                        if (usedFeatureIdForPermission != 4109 && usedFeatureIdForPermission != 4112){
                            return
                        }

                        intent = Intent(this, LiveVideoPortraitActivity::class.java)
                            .putExtra("toolTipModel", mTooltipViewModel.toolTipModel)
                            .putExtra("vehicleId", if (vehicleInfo.secondaryVehicleId != 0) vehicleInfo.secondaryVehicleId else vehicleInfo.vehicleId)
                            .putExtra("imeiNo", if (vehicleInfo.secondaryVehicleImeiNo == 0L) vehicleInfo.imeiNo else vehicleInfo.secondaryVehicleImeiNo)
                            .putExtra("camera_type", typeName)
                            .putExtra("device_type", deviceTypeId)
                            .putExtra("streaming_duration", videoData.streamingDuration)
                            .putExtra("model_id", modelId)
                    }

                    Constants.CameraType.DASHCAM.cameraType -> {
                        val vehicleInfo = tooltipBean2?.vehicleInfo ?: return

                        if (!vehicleInfo.isTelematicsAllow) {
                            showToast(
                                getString(R.string.telematics_not_allowed))
                            return
                        }
                        if (usedFeatureIdForPermission != 4109 && usedFeatureIdForPermission != 4112){
                            return
                        }

                        intent = Intent(this, DashCamVideoActivity::class.java)
                            .putExtra("toolTipModel", mTooltipViewModel.toolTipModel)
                            .putExtra("vehicleId", if (vehicleInfo.secondaryVehicleId != 0) vehicleInfo.secondaryVehicleId else vehicleInfo.vehicleId)
                            .putExtra("imeiNo", if (vehicleInfo.secondaryVehicleImeiNo == 0L) vehicleInfo.imeiNo else vehicleInfo.secondaryVehicleImeiNo)
                            .putExtra("camera_type", typeName)
                            .putExtra("device_type", deviceTypeId)
                            .putExtra("streaming_duration", videoData.streamingDuration)
                            .putExtra("model_id", modelId)
                    }

                    Constants.CameraType.DUALCAMAPI.cameraType -> {
                        val vehicleInfo = tooltipBean2?.vehicleInfo ?: return
                        if (!vehicleInfo.isTelematicsAllow) {
                            showToast(
                                getString(R.string.telematics_not_allowed))
                            return
                        }
                        if (usedFeatureIdForPermission != 4109 && usedFeatureIdForPermission != 4112){
                            return
                        }

                        // Any earlier sheet is dismissed before the field is replaced, so repeated
                        // taps never leave two sheets stacked.
                        videoDurationSheet?.dismiss()
                        // The list screen opens from the sheet's callback with the chosen duration
                        // in seconds, so this branch returns instead of using the shared intent.
                        videoDurationSheet = VideoDurationBottomSheet { videoSecond ->
                            videoDurationSheet?.dismiss()
                            startActivity(
                                Intent(this, DualCamApiVideoListActivity::class.java)
                                    .putExtra("vehicleId", vehicleInfo.vehicleId)
                                    .putExtra("video_second", videoSecond)
                            )
                        }

                        videoDurationSheet?.show(
                            supportFragmentManager,
                            "VideoDurationBottomSheet"
                        )
                        return
                    }

                    else -> return
                }
            }


            // share vehicle location
            311 -> {
                logAnalyticsEvent("tooltip", "tooltip_share_location")
                // The shared flag is cleared before launch so the share screen treats this as a
                // single vehicle.
                Constants.isFromMultipleVehicle = false
                val vehicleInfo = tooltipBean2?.vehicleInfo ?: return

                // IMEI and vehicleId go as strings here, unlike the security and snapshot screens.
                intent = Intent(this, ShareLocationActivity::class.java)
                    .putExtra("imeiNo", vehicleInfo.imeiNo.toString())
                    .putExtra("lat", vehicleInfo.lat)
                    .putExtra("long", vehicleInfo.lng)
                    .putExtra("vehicleId", vehicleId.toString())
                    .putExtra("vehicleType", vehicleType)
                    .putExtra("location", vehicleInfo.location)
                    .putExtra("is_from_multiple_vehicle", false)
                    .putExtra("vehicle_number", vehicleInfo.vehicleName)
            }

            // follow
            436 -> {
                logAnalyticsEvent("tooltip", "tooltip_follow")
                // With no vehicle info the event is still logged but nothing else happens.
                val vehicleInfo = tooltipBean2?.vehicleInfo
                if (vehicleInfo != null) {
                    // Following draws over other apps, so the overlay permission is requested
                    // first. The popup is refreshed only once it is already granted.
                    if (!Settings.canDrawOverlays(this)) {
                        requestOverlayPermission()
                    } else {
                        refreshPopUpWindow()
                    }
                }
                return
            }

            // view odometer reading
            440 -> {
                // This local intent shadows the outer one and goes through maintenanceLauncher,
                // not startActivity, so the result callback above can react to edits.
                val intent = Intent(this, MaintenanceDetailActivity::class.java)
                    .putExtra("vehicleId", tooltipBean2?.vehicleInfo?.vehicleId.toString())
                    .putExtra("vehicleNumber", tooltipBean2?.vehicleInfo?.vehicleName)
                maintenanceLauncher.launch(intent)
                return
            }


            // trip detail
            2 -> {

                // A missing IMEI becomes 0L and is still passed to the fetch.
                val imeiNo = tooltipBean2?.vehicleInfo?.imeiNo ?: 0L

                // The trip screen depends on the fetched trip id, so no intent is built here.
                fetchTripIdByImei(imeiNo)

                return
            }

            else -> return
        }
        startActivity(intent)
    }

}
