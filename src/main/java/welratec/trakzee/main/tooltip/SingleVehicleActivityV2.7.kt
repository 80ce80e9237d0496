package welratec.trakzee.main.tooltip

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extension.resolveTooltipActivity
import welratec.trakzee.extension.setStatusBarVisible
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.main.TooltipWidgetDetailActivityV2
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter

class SingleVehicleActivityV2 :
    BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    companion object {
        lateinit var instance: SingleVehicleActivityV2

        private var countDownTimer: CountDownTimer? = null

        /**
         * Only RESULT_OK resets tracking. A cancelled or failed return leaves the current tracking
         * state as it is.
         */
        private fun onFlowResult(activity: SingleVehicleActivityV2, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.resetTracking()
            }
        }

        private fun onSecondaryFlowResult(activity: SingleVehicleActivityV2, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.resetTracking()
            }
        }

        /**
         * The result is ignored unless it is RESULT_OK and carries an Intent. Otherwise the
         * calendars and datePosition stay unchanged.
         */
        private fun onDateFilterResult(activity: SingleVehicleActivityV2, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // A missing "from" or "to" extra falls back to the current time. If both are
                    // missing, the range collapses to now.
                    activity.fromCalendar.timeInMillis =
                        data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    activity.toCalendar.timeInMillis =
                        data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    activity.datePosition = data.getIntExtra("datePosition", 1)
                    // Only the upper bound is checked here. The event is logged only when the
                    // position indexes into the filter list, and a result without a position uses
                    // 1.
                    if (activity.datePosition < DateUtility.getReportDateFilters(activity).size) {
                        activity.logEvent(
                            "playback_date_filter",
                            DateUtility.getReportDateFilters(activity)[activity.datePosition].filterValue
                        )
                    }
                    if (activity.isInternetAvailable()) {
                        // Playback opens only when the current tooltip has vehicle info. Otherwise
                        // nothing is launched and no message is shown.
                        activity.currentTooltipBean?.vehicleInfo?.let {
                            activity.playbackLauncher.launch(Intent(
                                activity, (resolveTooltipActivity(
                                    activity.sessionHelper.isNewDesign
                                ))).putExtra("toolTipModel", activity.mTooltipViewModel.tooltipModel)
                                .putExtra("vehicleId", activity.vehicleId)
                                .putExtra("vehicleNo", activity.vehicleNo)
                                .putExtra("imeiNo", it.imeiNo)
                                .putExtra("speedUnit", activity.speedUnit)
                                .putExtra("vehicleType", activity.vehicleType)
                                .putExtra("from", activity.fromCalendar.timeInMillis)
                                .putExtra("to", activity.toCalendar.timeInMillis)
                                .putExtra("datePosition", activity.datePosition)
                                .putExtra("secondaryVehicleId", it.secondaryVehicleId)
                            )
                        }
                    } else {
                        activity.showNoInternet()
                    }
                    // This runs after the Intent has captured datePosition, so playback still gets
                    // the chosen value. Resetting to -1 keeps a stale selection out of the next
                    // launch, whether or not the device was online.
                    activity.datePosition = -1
                }
            }
        }

        private fun resendTooltipData(
            activity: SingleVehicleActivityV2,
            copyTooltipData: TooltipBeanV2
        ) {
            activity.updateTooltip(copyTooltipData, false, true)
        }

        private fun adjustBackButtonMargin(activity: SingleVehicleActivityV2) {
            // The top margin clears the back button and the status bar plus 5 extra, e.g. 48 + 24
            // + 5 = 77. The button height is 0 until it has been laid out, so this only gives the
            // intended offset after layout.
            activity.setMargins(
                0,
                activity.binding.btnBack.height + activity.statusBarHeight + 5,
                0,
                0
            )
        }

        private fun hidePlaybackStoppage(activity: SingleVehicleActivityV2, view: View) {
            // The status bar is restored before the panel is hidden, and the back button is shown
            // again in place of the panel.
            activity.binding.layPlaybackStoppage.root.setStatusBarVisible(false, activity.window)
            activity.binding.layPlaybackStoppage.root.visibility = View.GONE
            activity.binding.btnBack.visibility = View.VISIBLE
        }

        private fun applyConfigurationToPanel(activity: SingleVehicleActivityV2) {
            activity.relayoutTooltipPanels(
                newConfig = activity.resources.configuration,
                panelTooltipDetail = activity.binding.panelCustomizeTooltip.panelVehicleInfo.root
            )
        }
    }

    /**
     * This is registered as a property initializer so the launcher exists before the activity
     * starts, which registerForActivityResult requires.
     */
    private val playbackLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFlowResult(this, it)
        }

    private lateinit var mTooltipViewModel: TooltipViewModelV2

    private var vehicleId = 0
    private var vehicleNo: String? = null
    private var vehicleType: String? = null

    private var isLiveMode = false
    private var followCamera = true

    private var gpsEnabled = false
    private var favouriteVehicleIds: ArrayList<Any> = ArrayList()

    private var currentSlot = 0
    private var lastPosition = 0

    private var lastTimestamp: Long? = null
    private var tooltipBean: TooltipBeanV2? = null
    private var previousLatLng: LatLng? = null
    private var destinationLatLng: LatLng? = null

    private var statusBarHeight = 0

    private var alDummyLatLng: ArrayList<Any>? = null
    private var lastLatLngByVehicle: Hashtable<String, LatLng>? = null
    private var animationStep = 0
    private var lastLatLng: LatLng? = null

    private var tooltipDataList: ArrayList<Any>? = null
    private var currentTooltipBean: TooltipBeanV2? = null

    private lateinit var mTooltipDigitalPortAdapter: TooltipDigitalPortAdapter
    private val digitalPortList: ArrayList<Any> = ArrayList()

    private var speedUnit: String = "Km/h"

    private var pendingObject: Any? = null

    private var datePosition = -1

    private fun updateParkingStatus(
        isParking: Boolean,
        vehicleInfo: VehicleInfo,
        isImmobilize: Boolean
    ) {
        val parkingObjectDetail = ParkingObjectDetail().apply {
            objectId = vehicleInfo.vehicleId
            objectName = vehicleInfo.vehicleName
            parkingStatus = isParking
            lat = vehicleInfo.lat
            lon = vehicleInfo.lng
            this.imeiNo = vehicleInfo.imeiNo.toString()
        }
        // When offline, no request is sent and no progress is shown. Parking state is left
        // untouched.
        if (isInternetAvailable()) {
            showProgress()
            apiService.setParkingV2(
                BaseParameter.createParams(
                    "fcm_key" to sessionHelper.fcmToken,
                    "vehicle_data" to BaseParameter.vehicleDataParam(
                        arrayListOf(),
                        parkingObjectDetail.objectId,
                        parkingObjectDetail
                    ),
                    "lat" to parkingObjectDetail.lat,
                    "lng" to parkingObjectDetail.lon,
                    "parking_mode" to if (isParking) 1 else 0,
                    "is_immobilize" to isImmobilize
                )
            ).K(Schedulers.b())
                .x(AndroidSchedulers.a())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        // The switch state and the stored parking ids change only after the server
                        // reports success. An error leaves both as they were.
                        applyCheckState(this@SingleVehicleActivityV2, isParking)
                        val sessionHelper: SessionHelper =
                            SessionHelper.getInstance(this@SingleVehicleActivityV2)
                        // The stored ids are copied, edited and assigned back so the session
                        // setter receives the whole new list. Vehicle ids are kept as strings.
                        val parkingObjectList =
                            sessionHelper.parkingObjectIds.toMutableList() as ArrayList<String>
                        if (isParking) {
                            // add appends without checking for an existing entry, and remove drops
                            // only the first match.
                            parkingObjectList.add("" + vehicleInfo.vehicleId)
                        } else {
                            parkingObjectList.remove("" + vehicleInfo.vehicleId)
                        }
                        sessionHelper.parkingObjectIds = parkingObjectList
                    }
                })
        } else {
            showNoInternet()
        }
    }

    private fun updateVehicleStatusLabel(vehicleStatus: String) {
        // Lowercasing with Locale.ENGLISH keeps matching independent of the device language. An
        // unrecognised status leaves the label's text and colour unchanged.
        when (vehicleStatus.lowercase(Locale.ENGLISH)) {
            "stop" -> {
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.text = getString(R.string.stop)
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.setTextColor(
                    ContextCompat.c(this, R.color.status_stop)
                )
            }

            "idle" -> {
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.text = getString(R.string.idle)
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.setTextColor(
                    ContextCompat.c(this, R.color.status_idle)
                )
            }

            "running" -> {
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.text = getString(R.string.running)
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.setTextColor(
                    ContextCompat.c(this, R.color.status_running)
                )
            }

            "inactive" -> {
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.text = getString(R.string.inactive)
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.setTextColor(
                    ContextCompat.c(this, R.color.status_inactive)
                )
            }
        }
    }

    private fun updateLiveUi(info: TooltipBeanV2) {
        // With no vehicleInfo, every text field keeps its previous value.
        info.vehicleInfo?.let {
            binding.panelCustomizeTooltip.panelVehicleInfo.tvMessageStatus.text =
                "${getString(R.string.message_status)} ${it.msgStatus}"
            binding.panelCustomizeTooltip.panelVehicleInfo.tvDataReceivedTime.text = it.dataReceivedTime
            binding.panelCustomizeTooltip.panelVehicleInfo.tvTripDuration.text = it.tripDuration
            binding.panelCustomizeTooltip.panelVehicleInfo.tvLocation.text = it.location
            binding.panelCustomizeTooltip.panelVehicleInfo.tvTripDistance.text =
                "${it.tripDistance} ${it.distanceUnit}"
            binding.tvSpeed.text = "${it.speed}"
            binding.tvSpeedUnit.text = "${it.speedUnit}"
        }

        info.sensorData?.let { sensorData ->
            sensorData.sortByDescending { sensor -> sensor.priority }
            mTooltipDigitalPortAdapter.updateData(sensorData)
        }
    }

    private fun openTooltipWidgetDetail(widgetTooltipDataV2: WidgetTooltipDataV2) {
        val intent = Intent(this, TooltipWidgetDetailActivityV2::class.java)
            .putExtra("tooltipWidgetData", widgetTooltipDataV2)
        // vehicle_info is null when no tooltip has been received yet.
        startActivity(intent.putExtra("vehicle_info", currentTooltipBean?.vehicleInfo))
    }

    private fun updatePlayButton() {
        binding.ivFollowVehicle.setImageResource(
            if (followCamera) R.drawable.ic_follow_camera_on else R.drawable.ic_follow_camera_off
        )
        // Turning follow on also turns GPS tracking off. Turning it off only swaps the icon and
        // leaves gpsEnabled as it was.
        if (followCamera) {
            gpsEnabled = false
            setCameraFollow(false)
        }
    }
}
