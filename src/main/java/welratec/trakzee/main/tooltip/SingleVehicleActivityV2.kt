package welratec.trakzee.main.tooltip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extension.dpToPx
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltipV2
import welratec.trakzee.widget.PopUpWindowV2

/**
 * Single-vehicle screen on the map. It shows a live or playback tooltip and marks idle, inactive
 * and stoppage points and the trip path.
 */
class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {

    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private lateinit var activityLauncher2: ActivityResultLauncher<Intent>
    private lateinit var maintenanceLauncher: ActivityResultLauncher<Intent>
    private lateinit var mapLauncher: ActivityResultLauncher<Intent>
    private lateinit var tooltipSettingLauncher: ActivityResultLauncher<Intent>
    private lateinit var vehicleDetailLauncher: ActivityResultLauncher<Intent>
    private var alertDialog: AlertDialog? = null
    private var vehicleStopAlertDialog: AlertDialog? = null

    /**
     * Each offline broadcast inflates a new snackbar and overwrites the stored view. On reconnect
     * only the last one is removed.
     */
    private val mNetworkChangeReceiver = object : BroadcastReceiver() {
        private var view: View? = null
        override fun onReceive(context: Context, intent: Intent) {

            if (!Utility.internetStatusFromContext(context)) {
                val snackView = View.inflate(context, R.layout.snackbar_internet_layout, null)
                snackView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Kept so the same view can be removed when connectivity returns. It stays null
                // until the first offline broadcast.
                view = snackView
                CustomSnackBar.setupCustomSnackBar(context, snackView)
            } else {
                view?.let { CustomSnackBar.removeSnackBar(it) }
            }
        }
    }

    private var mqttHelper: MqttHelper? = null
    private var longitude = 0.0
    private var latitude = 0.0
    private var vehicleId = 0
    private var speedUnit = "Km/h"
    private var distanceUnit = ""

    private lateinit var bsTooltip: BottomSheetBehavior<FrameLayout>
    private lateinit var mTooltipViewModel: TooltipViewModelV2
    private var datePosition = -1
    private var vehicleType: String? = null
    private var gpsEnabled = false
    private var subscription: Disposable? = null
    private var lastDataReceivedMillis = 0L
    private var isClickable = true
    private var isFollowing = true
    private var statusBarHeight = 0
    private lateinit var customizeTooltip: CustomizeTooltipV2
    private var vehicleNo: String? = null
    private lateinit var alTooltipData: ArrayList<Any?>
    private var isLiveTracking = true
    private lateinit var mLiveTrackingTimer: TimerViewModel

    private var playbackItem: TripWisePlaybackItem? = null
    private val alPlaybackTripPath = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private val pathPoints = ArrayList<LatLng>()
    private var lastTitle: String = ""
    private var isLiveMode: Boolean = false
    private var isShowPath: Boolean = false

    private var tooltipBean: TooltipBeanV2? = null
    private var isAnimating = false
    private var previousLatLng: LatLng? = null
    private var currentMarker: Any? = null
    private var pendingPair: Pair<LatLng, LatLng>? = null
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>
    private lateinit var htPrevAngle: Hashtable<Int, Float>
    private var markerObjects = ArrayList<Any>()
    private var pendingMarkers = ArrayList<Any>()
    private var alPolyline = ArrayList<Any?>()
    private var configJson = JsonObject()
    private var lastTooltipBean: TooltipBeanV2? = null
    private var idleCount = 0
    private var idleMarkers = ArrayList<Any>()
    private var inactiveMarkers = ArrayList<Any>()
    private var stoppageMarkers = ArrayList<Any>()
    private var lastSpeed = 0.0
    private var cachedLatLng: LatLng? = null
    private var vehicleMarker: Any? = null
    private var isFirstTooltip = true
    private var lastLatLng3: LatLng? = null
    private var lastLatLng2: LatLng? = null
    private var lastTimestamp: Long? = null
    private var isAnimationRunning = false
    private var animationStep = 0
    private var lastLatLng: LatLng? = null
    private var initialZoomPending = true
    private var lastPosition = 0
    private var currentSlot = 0
    private var isBsMenuExpanded = false
    private var currentLatLng: LatLng? = null
    private var pendingObject: Any? = null
    private var lastPathLatLng: LatLng? = null
    private var lastPathItem: TripWisePlaybackItem.Trip.Path? = null
    private var markerScale: Float = 0.0f
    private var onClickPosition = 0

    private var currentIndex: Int = 0

    private var isClicked = false

    private var startLatLng: LatLng? = null
    private var endLatLng: LatLng? = null

    private var digitalPortAdapter: TooltipDigitalPortAdapter? = null
    private var digitalPortList: ArrayList<Any>? = null

    private var switchingState = false

    private var videoDurationSheet: VideoDurationBottomSheet? = null

    private fun addIdleMarker(idle: TripWisePlaybackItem.Trip.Idle, index: Int) {
        // An idle gets a marker only when "show_idle" is true and its parsed duration reaches the
        // "idle" threshold. If either key is missing, no marker is drawn.
        if (
            configJson.has("show_idle") && configJson.get("show_idle").asBoolean &&
            configJson.has("idle") && Utility.parseDuration(idle.getDuration()) >= configJson.get("idle").asInt
        ) {
            try {
                // The count is pre-incremented, so numbering starts at 1 and counts only idles
                // that pass the filter. If addMarker throws after this, that number is used up and
                // never shown.
                idle.setIdleNo((++idleCount).toString())
                val marker = addMarker(
                    PlayBackMarkerDetail(
                        idle.getIdleMillis(),
                        "typeIdle",
                        idle.getIdleNo().toInt(),
                        idle,
                        "$index"
                    ),
                    idle.position(),
                    distanceIconHelper().distanceInSelectedUnitIcon(idle.getIdleNo(), idle.getDuration(), false),
                    0.5f, 0.5f, 0.0f
                )
                idle.setMarker(marker)
                idleMarkers.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
    private fun addInactiveMarker(inactive: TripWisePlaybackItem.Inactive, index: Int) {
        // Inactive markers have no duration threshold; the "show_inactive" flag alone decides.
        if (configJson.has("show_inactive") && configJson.get("show_inactive").asBoolean) {
            try {
                val marker = addMarker(
                    PlayBackMarkerDetail(
                        inactive.getInactiveMillis(),
                        "typeInactive",
                        inactive.getInactiveNo().toInt(),
                        inactive,
                        "$index"
                    ),
                    inactive.position(),
                    distanceIconHelper().inactiveIcon(inactive.getInactiveNo(), inactive.getDuration(), false),
                    0.5f,
                    0.5f,
                    0.0F
                )
                inactive.setMarker(marker)
                inactiveMarkers.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Shows or hides the already drawn path, otherwise draws it from the playback trip points
    private fun drawPlaybackPath() {
        try {
            // Once polylines exist, the path is never redrawn. Later calls only toggle its
            // visibility with isShowPath.
            if (alPolyline.size > 0) {
                for (polyline in alPolyline) {
                    setMapObjectVisible(polyline, isShowPath)
                }
            } else if (alPlaybackTripPath.size > 0 && isShowPath) {
                for (i in 0 until alPlaybackTripPath.size) {
                    val pathItem = alPlaybackTripPath[i]
                    addPathPoint(pathItem)
                    lastPathLatLng = alPlaybackTripPath[i].position()
                    lastPathItem = alPlaybackTripPath[i]
                    // All points go into one polyline when the last point is reached. Its colour
                    // and width (20 private, 8 normal) follow only the last point's private mode.
                    if (alPlaybackTripPath.size - 1 == i) {
                        lastPathLatLng = null
                        lastPathItem = null
                        val polyline = if (alPlaybackTripPath[i].isPrivateMode()) {
                            addPolylineWithColorRes(R.color.private_mode_path, 20, pathPoints)
                        } else {
                            addPolyline(Color.BLUE, 8, pathPoints)
                        }
                        alPolyline.add(polyline)
                        // Cleared so the next draw does not start with stale points.
                        pathPoints.clear()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addStoppageMarker(stoppage: TripWisePlaybackItem.Stoppage, index: Int) {
        if (configJson.has("show_stoppage") && configJson.get("show_stoppage").asBoolean &&
            configJson.has("stoppage")
        ) {
            // The duration is parsed before the try block, so a parse failure here is not caught
            // by it.
            val halt = Utility.parseDuration(stoppage.getHalt())
            try {
                // Stoppages shorter than the "stoppage" threshold get no marker. The stop number
                // comes from the item, not from a counter.
                if (halt >= configJson.get("stoppage").asInt) {
                    val marker = addMarker(
                        PlayBackMarkerDetail(
                            stoppage.getArrivalMillis(),
                            "typeStop",
                            stoppage.getStopNo().toInt(),
                            stoppage,
                            index.toString()
                        ),
                        stoppage.position(),
                        distanceIconHelper().stoppageIcon(stoppage.getStopNo()),
                        0.5f, 0.5f, 0.0f
                    )
                    stoppage.setMarker(marker)
                    stoppageMarkers.add(marker)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    private fun openInMaps() {
        // Exactly 0,0 is treated as "no position" rather than a real fix.
        if (latitude == 0.0 && longitude == 0.0) {
            showMessage(getString(R.string.location_not_proper))
        } else {
            // A "geo:0,0?q=label@lat,lng" URI asks the map app to drop a labelled pin at that
            // point instead of centring on 0,0.
            var uri = String.format(
                Locale.ENGLISH,
                "geo:0,0?q=",
            )
            val label = "Source"
            uri += Uri.encode(
                java.lang.String.format(
                    "%s@%f,%f",
                    label,
                    latitude,
                    longitude
                ), "UTF-8"
            )
            var finalUrl = uri
            if (mapProvider().isGoogle(this)) {
                // For the Google provider the URL is replaced by a directions link with the
                // vehicle as destination.
                finalUrl = "http://maps.google.com/maps?daddr=${latitude},${longitude}"
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
            startActivity(Intent.createChooser(intent, "Select an application"))
        }

    }

    private fun resetTracking() {
        // The running tooltip job is cancelled first, so an older response cannot overwrite the
        // reset view before the new load arrives.
        mTooltipViewModel.getTooltipJob()?.cancel()
        showShimmerPanel()
        isLiveTracking = true
        customizeTooltip.resetView()
        // The live-tracking timer restarts together with the reload, so its countdown matches the
        // fresh request.
        mLiveTrackingTimer.restartTimer()
        mTooltipViewModel.loadTooltip(vehicleId, null, null)
        mTooltipViewModel.loadVehicleDetail(vehicleId)
        bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Replaces the reported angle with the bearing from the last stored position whenever the
     * vehicle has moved, so the marker points along its actual path. A stored position always has
     * a stored angle too, because both are saved on the first sighting.
     */
    private fun updateVehicleAngle(tooltipBean: TooltipBeanV2) {
        try {
            tooltipBean.getVehicleInfo()?.also { vehicleInfo ->
                var angle = vehicleInfo.getAngle()
                if (htLastLatLng.containsKey(vehicleInfo.getVehicleId())) {
                    if (Utility.getDistance(
                            htLastLatLng[vehicleInfo.getVehicleId()]?.latitude!!,
                            vehicleInfo.getLat(),
                            htLastLatLng[vehicleInfo.getVehicleId()]?.longitude!!,
                            vehicleInfo.getLng()
                        ) > 0
                    ) {
                        angle =
                            Utility.getBearing(
                                htLastLatLng[vehicleInfo.getVehicleId()],
                                vehicleInfo.getPosition()
                            )
                        // Bearings can come back negative; adding 360 keeps the angle in 0..360,
                        // so -90 becomes 270.
                        if (angle < 0) {
                            angle = 360 + angle
                        }
                        htPrevAngle[vehicleInfo.getVehicleId()] = angle
                    } else {
                        // A stationary report with angle 0 reuses the previous heading, so a
                        // parked vehicle keeps facing where it was last going.
                        if (angle == 0f) {
                            angle = htPrevAngle[vehicleInfo.getVehicleId()]!!
                        }
                        if (angle < 0) {
                            angle = 360 + angle
                        }
                    }
                } else {
                    htPrevAngle[vehicleInfo.getVehicleId()] = angle
                }
                // Stored after the bearing is worked out, so the next update measures from this
                // position.
                htLastLatLng[vehicleInfo.getVehicleId()] = vehicleInfo.getPosition()
                vehicleInfo.setAngle(angle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshPopUpWindow() {
        // Both lookups read the shared pop-up. With no pop-up, both give null, so the first check
        // is false and the confirmation dialog branch runs.
        val shouldUpdateDataOnly = (VTSApplication.getInstance().getPopUpWindow()?.getVehicleId() == 0)
        val popUpWindow = VTSApplication.getInstance().getPopUpWindow()

        if (shouldUpdateDataOnly) {
            // The pop-up shows no vehicle yet: pass it the current tooltip data
            popUpWindow?.updateTooltipData(tooltipBean, alTooltipData)
            // Trip state is reset only after the pop-up has been given the current data.
            resetTripState()
        } else if (popUpWindow?.getVehicleId() != vehicleId) {
            showConfirmationDialog()
        }
    }


    /**
     * The value is in dp and is converted to pixels. For example, 100 dp at density 2 gives a
     * height of 200 px.
     */
    private fun setViewHeight(view: View, value: Int) {
        val params = view.layoutParams
        val heightPx = value.dpToPx()
        params.height = heightPx.toInt()
        view.setLayoutParams(params)
    }

    private fun updateVehicleMarker(tooltipBean: TooltipBeanV2, isStatusChange: Boolean) {
        tooltipBean.getVehicleInfo()?.also { vehicleInfo ->
            var vehicleStatus = vehicleInfo.getVehicleStatus()
            if (isStatusChange) {
                // A status change always shows the running icon. An existing "RUNNING" value is
                // kept with its own casing.
                vehicleStatus =
                    if (vehicleInfo.getVehicleStatus().equals("RUNNING", ignoreCase = true))
                        vehicleInfo.getVehicleStatus() else "RUNNING"
            }
            val bitmap = distanceIconHelper().getVehicleIcon(
                this@SingleVehicleActivityV2, (markerIconHelper().getIconStyle()),
                vehicleInfo.getVehicleType(), vehicleStatus
            )
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    // The Google marker is only changed if it already exists. Nothing is created
                    // here.
                    if (vehicleMarker != null) {
                        (vehicleMarker as Marker).setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        (vehicleMarker as Marker).rotation =
                            if (Utility.isStaticIconVehicle(vehicleInfo.getVehicleType())) 0F else vehicleInfo.getAngle()
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    (vehicleMarker as? org.osmdroid.views.overlay.Marker)?.apply {
                        icon = BitmapDrawable(this@SingleVehicleActivityV2.resources, bitmap)
                        // The heading is applied as 360 minus the angle, for example 90 becomes
                        // 270. Static-icon vehicles stay at 0, which becomes 360, a full turn.
                        rotation =
                            360 - (if (Utility.isStaticIconVehicle(vehicleInfo.getVehicleType())) 0f else vehicleInfo.getAngle())
                    }
                }

                else -> {}
            }
        }
    }

    companion object{
        /**
         * Held in the companion object, so one timer is shared by every instance of this activity.
         */
        private var countDownTimer: CountDownTimer? = null
        lateinit var instance: SingleVehicleActivityV2
    }

}
