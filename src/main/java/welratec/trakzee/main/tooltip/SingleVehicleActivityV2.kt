/*
 * Runs a single-vehicle live tracking screen. It loads the vehicle's tooltip through
 * TooltipViewModelV2, keeps it current from MQTT messages and trip responses, and moves one
 * vehicle marker on a Google or OSM map, whichever the app's map provider is. Received records
 * queue in alTooltipData, and startPlaybackTimer steps the marker through interpolated points
 * between currentIndex and nextIndex, then chains itself to the next pair; a packet not newer than
 * lastTimestamp is held at lastLatLng2. A bottom sheet built by CustomizeTooltipV2 shows widgets
 * and live values, and its options open camera, share, geofence, parking, trip, schedule and
 * e-lock unlock flows; the unlock is gated by a geofence check and an OTP. tooltipData is the one
 * stored tooltip behind the tooltipBean, tooltipBean2 and currentTooltipBean aliases, and onCreate
 * must build the tooltip panel before initViews attaches listeners to it.
 */
package welratec.trakzee.main.tooltip

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.maps.android.SphericalUtil
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Hashtable
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.dialog.TooltipAddressBottomSheet
import welratec.trakzee.dialog.TooltipWidgetOptionBottomSheet
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extension.dpToPx
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extension.handleError
import welratec.trakzee.extension.isOnline
import welratec.trakzee.extension.resolveTooltipActivity
import welratec.trakzee.extension.setOverlayVisible
import welratec.trakzee.extension.setStatusBarVisible
import welratec.trakzee.extension.setupWithWindow
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.MapProvider
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.BatteryUsageActivity
import welratec.trakzee.main.SecurityActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.TooltipElockWidgetDetailActivity
import welratec.trakzee.main.TooltipRecordingDetailActivity
import welratec.trakzee.main.TooltipVehicleTripDetailActivity
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamSnapshotActivity
import welratec.trakzee.main.livecamera.dashcam.DashCamVideoActivity
import welratec.trakzee.main.livecamera.dualcamapi.DualCamApiSnapShotActivity
import welratec.trakzee.main.livecamera.mdvr.LiveVideoPortraitActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.main.TooltipWidgetDetailActivityV2
import welratec.trakzee.main.TooltipDetailMultipleWidgetActivity
import welratec.trakzee.main.TooltipDocumentDetailActivity
import welratec.trakzee.main.TooltipTrailerWidgetDetailActivity
import welratec.trakzee.main.TooltipTrailerWidgetDetailActivityV2
import welratec.trakzee.main.TooltipWidgetFuelSensorDetailActivity
import welratec.trakzee.main.TooltipWidgetFuelSensorDetailActivityV2
import welratec.trakzee.main.TooltipWidgetSubLockDetailActivity
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.databinding.LayDialogElockUnlockOtpBinding
import welratec.trakzee.dialog.ElockRequestBottomSheet
import androidx.lifecycle.lifecycleScope
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.MqttLiveData
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TooltipAddressItem
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TooltipWidgetOptionItem
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.VideoData
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.reports.addgeofence.AddGeofenceActivity
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.reports.maintenance.MaintenanceDetailActivity
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity
import welratec.trakzee.roomdatabase.parkingdetail.ParkingObjectDetail
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.widget.CustomizeTooltipV2
import welratec.trakzee.widget.PopUpWindowV2
import welratec.trakzee.widget.TooltipOptionDialog
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

/**
 * Implements the view click, pop-up window, MQTT connection and location option listener
 * interfaces, served by overrides such as onClick, onTooltipSelected, onMqttLiveData,
 * onConnectionLost and onLocationOptionClick; BaseMapActivity supplies the map, marker and
 * polyline helpers used throughout.
 */
class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(
    ActivitySingleVehicleV2Binding::inflate,
), View.OnClickListener, PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {
    /**
     * The launchers are field initializers because registerForActivityResult must run before the
     * activity reaches STARTED. This one asks for fine location, is started by
     * requestLocationPermission, and hands the granted flag to onLocationPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onLocationPermissionResult(granted)
    }
    /**
     * Launched by openPlaybackDateFilter with ReportDateDialogFilter; onDateFilterResult reads the
     * chosen range and opens the playback screen.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onDateFilterResult(it)
        }
    /**
     * Opens the system overlay permission screen from requestOverlayPermission;
     * onOverlayPermissionResult checks canDrawOverlays again and does not read the result code.
     */
    private val mapLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onOverlayPermissionResult(it)
        }
    /**
     * Its result goes to onPlaybackResultReceived, which rebuilds the playback markers only when
     * the returned intent carries playbackConfigChange true.
     */
    private val permissionLauncher2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPlaybackResultReceived(it)
        }
    /**
     * Used for widget detail screens and the widget arrangement screen; a RESULT_OK reloads the
     * tooltip through resetTracking.
     */
    private val activityLauncher2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSecondaryFlowResult(it)
        }
    /**
     * Opens MaintenanceDetailActivity from option 440; RESULT_OK reloads the tooltip.
     */
    private val maintenanceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFlowResult(it)
        }

    /**
     * Opens the playback screen chosen in onDateFilterResult; RESULT_OK reloads the tooltip.
     */
    private val playbackLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFlowResult(it)
        }
    private lateinit var tooltipSettingLauncher: ActivityResultLauncher<Intent>
    private lateinit var vehicleDetailLauncher: ActivityResultLauncher<Intent>
    /**
     * The trip start dialog, kept so dismissTripNameDialog and a successful trip request can close
     * it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * The location confirmation dialog, closed once fetchTripClassification gets a successful
     * answer.
     */
    private var alertDialog2: AlertDialog? = null
    private var vehicleStopAlertDialog: AlertDialog? = null

    /**
     * Reacts to connectivity broadcasts while registered between onResume and onPause. Offline
     * shows a custom snackbar, online removes it, and the MQTT helper reconnects when it has
     * dropped.
     */
    private val mNetworkChangeReceiver = object : BroadcastReceiver() {
        // Snackbar view from the last offline broadcast. The online branch removes only this one;
        // before any offline broadcast it is null and nothing is removed.
        private var view: View? = null
        override fun onReceive(context: Context, intent: Intent) {

            if (!Utility.internetStatusFromContext(context)) {
                val snackView = View.inflate(context, R.layout.snackbar_internet_layout, null)
                snackView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // A second offline broadcast replaces this reference, so only the newest snackbar
                // view is removed when the network returns.
                view = snackView
                CustomSnackBar.setupCustomSnackBar(context, snackView)
            } else {
                view?.let { CustomSnackBar.removeSnackBar(it) }
            }
            // Reconnects MQTT once the network comes back: only while a network is available
            // and the helper exists and is disconnected, so repeated broadcasts do not open
            // extra connections.
            if (NetworkHelper.isNetworkAvailable(this@SingleVehicleActivityV2)) mqttHelper?.let {
                if (!it.isConnected()) it.connect()
            }
        }
    }

    /**
     * Created in onCreate only when MQTT and live tracking are both on in preferences and the
     * stored server and port are non-empty; otherwise null, and every use goes through a safe
     * call.
     */
    private var mqttHelper: MqttHelper? = null
    /**
     * Set by registerNetworkReceiver and cleared in onPause, so the receiver is unregistered at
     * most once per registration.
     */
    private var isReceiverRegistered = false
    /**
     * The vehicle's last position from updateTooltip; openInMaps treats 0.0, 0.0 as no position
     * and shows a message instead.
     */
    private var longitude = 0.0
    private var latitude = 0.0
    /**
     * Heading in degrees that the playback timer computes between consecutive interpolated points;
     * it is kept when a tick does not move.
     */
    private var bearing = 0.0
    /**
     * Set from the openTooltipModel extra in onCreate; updateTooltipData and onTooltipSelected
     * switch it when the pop-up hands over another vehicle.
     */
    private var vehicleId = 0
    /**
     * Replaced by the vehicle's speed unit on each updateTooltip. distanceUnit is the part before
     * the slash, so "Km/h" gives "Km".
     */
    private var speedUnit = "Km/h"
    /**
     * Empty until the first tooltip, so distanceInSelectedUnit falls into its last branch until
     * then.
     */
    private var distanceUnit = ""

    private lateinit var bsTooltip: BottomSheetBehavior<LinearLayout>
    private lateinit var mTooltipViewModel: TooltipViewModelV2
    /**
     * Index of the selected date filter; -1 means none and is restored after every date filter
     * result.
     */
    private var datePosition = -1
    private var vehicleType: String? = null
    /**
     * True once location updates start or follow mode is turned off; updateLiveUi draws the
     * distance marker only while it is true.
     */
    private var gpsEnabled = false
    /**
     * The running interval of startPlaybackTimer, kept so clearOverlays can dispose it.
     */
    private var subscription: Disposable? = null
    /**
     * Data time of the last record queued. updateTooltip queues a new record only when its time
     * differs, and updateTooltipData sets it from the last history entry.
     */
    private var lastDataReceivedMillis = 0L
    private var isClickable = true
    private var isFollowing = true
    /**
     * Whether the camera follows the vehicle; toggled in onClick, set by setRouteVisible and
     * returned by isFollowing().
     */
    private var followCamera = true
    /**
     * Height of the system status bar in pixels, read in onCreate and used for top margins because
     * the window draws behind the bars.
     */
    private var statusBarHeight = 0
    private lateinit var customizeTooltip: CustomizeTooltipV2
    private var vehicleNo: String? = null

    /**
     * Queue of received tooltips in arrival order; the marker animation runs from
     * alTooltipData[currentIndex] to alTooltipData[nextIndex].
     */
    private lateinit var alTooltipData: ArrayList<TooltipBeanV2>
    /**
     * Interpolated points between the two queued records being animated, indexed by lastIndex and
     * emptied when the segment finishes.
     */
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    /**
     * When false, onResume registers no network receiver; onCreate sets it from the MQTT and live
     * tracking preferences.
     */
    private var isLiveTracking = true
    /**
     * Lets the first live timer tick refresh the tracking widgets once; resetTripState turns it
     * back on.
     */
    private var isAutoRefresh = true
    /**
     * Drives the periodic widget refresh and is restarted on each tooltip response.
     */
    private lateinit var mLiveTrackingTimer: TimerViewModel

    /**
     * The last replay response; its stoppage list loses its first and last entries when loaded.
     */
    private var playbackItem: TripWisePlaybackItem? = null
    /**
     * All path points of all playback trips in one list, refilled on every replay response.
     */
    private val alPlaybackTripPath = ArrayList<TripWisePlaybackItem.Trip.Path>()
    /**
     * Points collected but not yet drawn; drawPathSegment and drawPlaybackPath turn them into a
     * polyline and clear the list.
     */
    private val pathPoints = ArrayList<LatLng>()
    private var lastTitle: String = ""
    private var isLiveMode: Boolean = false
    private var isLiveMode2 = false
    private var isShowPath: Boolean = false

    /** The tooltip as the server last sent it (its widgets and vehicle). */
    private var tooltipData: TooltipBeanV2? = null
    /**
     * Reads and writes go to tooltipData, so assigning tooltipBean2 also changes what tooltipBean
     * and currentTooltipBean return.
     */
    private var tooltipBean2: TooltipBeanV2?
        get() = tooltipData
        set(value) { tooltipData = value }
    private val currentTooltipBean: TooltipBeanV2? get() = tooltipData
    private var tooltipBean: TooltipBeanV2?
        get() = tooltipData
        set(value) { tooltipData = value }
    /**
     * Set from the playbackConfigChange extra of the playback result; only true leads to
     * rebuilding markers.
     */
    private var isAnimating = false
    /**
     * End of the last trail line. drawTrail draws from here, and resetTripState clears it so the
     * next trail starts fresh.
     */
    private var previousLatLng: LatLng? = null
    /**
     * The single polyline that redrawRoute builds from markerList in place of many short segments.
     */
    private var currentMarker: Any? = null
    private var pendingPair: Pair<LatLng, LatLng>? = null
    /**
     * Last known position per vehicle id, which updateVehicleAngle uses to see whether the vehicle
     * moved.
     */
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>
    /**
     * Last angle per vehicle id, reused when a vehicle reports angle 0 without moving.
     */
    private lateinit var htPrevAngle: Hashtable<Int, Float>
    private var markerObjects = ArrayList<Any>()
    /**
     * Short lines drawn per tick, trail lines and private-mode segments. redrawRoute removes them
     * all once there are more than 50 and merges the route into currentMarker.
     */
    private val pendingMarkers = ArrayList<Any>()
    /**
     * Every point the marker has passed, capped at 3000 by the playback timer; redrawRoute draws
     * the route from it.
     */
    private val markerList: ArrayList<LatLng?> = ArrayList<LatLng?>()
    /**
     * Polylines of the playback path; once any exist, drawPlaybackPath only changes their
     * visibility.
     */
    private var alPolyline = ArrayList<Any?>()
    /**
     * Parsed customize tooltip settings. The show_idle, idle, show_stoppage, stoppage and
     * show_inactive keys decide which playback markers appear.
     */
    private var configJson = JsonObject()
    private var lastTooltipBean: TooltipBeanV2? = null
    /**
     * Running idle number inside one trip; callers set it to 0 before each trip.
     */
    private var idleCount = 0
    /**
     * These marker lists let onPlaybackResultReceived remove or hide the markers when the settings
     * change.
     */
    private var idleMarkers = ArrayList<Any>()
    private var inactiveMarkers = ArrayList<Any>()
    private var stoppageMarkers = ArrayList<Any>()
    private var lastSpeed = 0.0
    private var cachedLatLng: LatLng? = null
    /**
     * The one vehicle marker. It is typed Any because it is a Google Maps Marker or an osmdroid
     * Marker, depending on the map provider.
     */
    private var vehicleMarker: Any? = null
    /**
     * Picks the queued and animated path in updateTooltip. resetTripState sets it false;
     * updateTooltipData and onTooltipSelected set it true.
     */
    private var isFirstTooltip = true
    /**
     * True when the screen was opened with an openTooltipModel extra; only then does updateTooltip
     * animate between records.
     */
    private var hasPreviousData = false
    /**
     * Copied from the model's isExpire; when true, onBackPressed leaves the screen without
     * collapsing the sheet first.
     */
    private var baseMapReady = false
    private var isMapReady = false
    private var lastLatLng3: LatLng? = null
    /**
     * Last live position accepted; a packet that is not newer than lastTimestamp is moved back to
     * it.
     */
    private var lastLatLng2: LatLng? = null
    /**
     * Data time in UTC milliseconds of the newest packet seen; null until the first one.
     */
    private var lastTimestamp: Long? = null
    /**
     * True when opened with openFromWindow; the first updateTooltip then takes its queue from the
     * pop-up window and clears this flag.
     */
    private var isAnimationRunning = false
    /**
     * Set to currentIndex + 1 by updateTooltipData and back to 0 by resetTripState.
     */
    private var animationStep = 0
    private var lastLatLng: LatLng? = null
    /**
     * True until the first animation run of a queue starts its timer. It is set again when the
     * queue runs out or the trip state is reset, so the next record starts a new run.
     */
    private var initialZoomPending = true
    /**
     * Trip type from the start dialog's radio buttons, 0 or 1, sent with the trip request.
     */
    private var lastPosition = 0
    private var currentSlot = 0
    private var isBsMenuExpanded = false
    /**
     * Last position the marker was drawn at; turning follow back on moves the camera here.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Endpoint of the current tick's line. On the next tick it becomes lastVehicleLatLng, which
     * keeps the lines joined across segments.
     */
    private var destinationLatLng: LatLng? = null
    private var lastVehicleLatLng: LatLng? = null
    private var distanceMeters: Double = 0.0
    /**
     * The history polyline drawn by updateTooltipData; the first drawing tick of the timer removes
     * it and redraws the route from markerList.
     */
    private var pendingObject: Any? = null
    /**
     * Previous point and item while the playback path is built; null means the next point only
     * starts a new buffer.
     */
    private var lastPathLatLng: LatLng? = null
    private var lastPathItem: TripWisePlaybackItem.Trip.Path? = null
    /**
     * 10 dp in pixels; at density 2.75 that is 27.5.
     */
    private var markerScale: Float = 0.0f
    private var mapDimensions: Pair<*, *>? = null
    private var onClickPosition = 0

    /**
     * currentIndex and nextIndex index alTooltipData. lastIndex indexes alDummyLatLng and also
     * backs setLocationOption and getWidgetCount.
     */
    private var currentIndex: Int = 0
    private var nextIndex = 0
    private var lastIndex = 0

    private var isClicked = false

    /**
     * The last two positions seen on the queued path of updateTooltip; each record moves
     * startLatLng into endLatLng.
     */
    private var startLatLng: LatLng? = null
    private var endLatLng: LatLng? = null

    /**
     * Lists the vehicle's sensor data in the vehicle info panel; updateLiveUi refreshes it.
     */
    private lateinit var digitalPortAdapter: TooltipDigitalPortAdapter
    private val digitalPortList = ArrayList<Any>()

    private var switchingState = false

    /**
     * Only one duration sheet is kept; a new request dismisses the old one first.
     */
    private var videoDurationSheet: VideoDurationBottomSheet? = null

    /**
     * Adds a numbered idle marker only when show_idle is true and the idle's parsed duration
     * reaches the idle threshold. With idle at 300, a parsed duration of 420 gets a marker and 200
     * does not. The marker data carries type typeIdle, which the marker click listener uses to
     * fill the info panel.
     */
    private fun addIdleMarker(idle: TripWisePlaybackItem.Trip.Idle, index: Int) {
        if (
            configJson.has("show_idle") && configJson.get("show_idle").asBoolean &&
            configJson.has("idle") && Utility.parseDuration(idle.duration) >= configJson.get("idle").asInt
        ) {
            try {
                // The number comes from the running count and replaces any idleNo the caller set.
                // Only idles that pass the check count, so with three idles where the second is
                // skipped, the third becomes 2.
                idle.idleNo = (++idleCount).toString()
                val marker = addMarker(
                    PlayBackMarkerDetail(
                        idle.idleMillis,
                        "typeIdle",
                        idle.idleNo.toInt(),
                        idle,
                        "$index"
                    ),
                    idle.position(),
                    distanceIconHelper().distanceInSelectedUnitIcon(idle.idleNo, idle.duration, false),
                    0.5f, 0.5f, 0.0f
                )
                // Kept on the idle and in idleMarkers so a settings change can remove it.
                idle.marker = marker
                idleMarkers.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Adds an inactive marker whenever show_inactive is true; unlike idles and stoppages, there is
     * no duration threshold. inactiveNo must already hold a number, and the callers set it to the
     * 1-based index first.
     */
    private fun addInactiveMarker(inactive: TripWisePlaybackItem.Inactive, index: Int) {
        if (configJson.has("show_inactive") && configJson.get("show_inactive").asBoolean) {
            try {
                val marker = addMarker(
                    PlayBackMarkerDetail(
                        inactive.inactiveMillis,
                        "typeInactive",
                        inactive.inactiveNo.toInt(),
                        inactive,
                        "$index"
                    ),
                    inactive.position(),
                    distanceIconHelper().inactiveIcon(inactive.inactiveNo, inactive.duration, false),
                    0.5f,
                    0.5f,
                    0.0F
                )
                // Kept so onPlaybackResultReceived can show or hide it later.
                inactive.marker = marker
                inactiveMarkers.add(marker)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Shows or hides the already drawn path, otherwise draws it from the playback trip points
    private fun drawPlaybackPath() {
        try {
            // After the first build the path is never rebuilt here; later calls only show or hide
            // it by isShowPath.
            if (alPolyline.size > 0) {
                for (polyline in alPolyline) {
                    setMapObjectVisible(polyline, isShowPath)
                }
            } else if (alPlaybackTripPath.size > 0 && isShowPath) {
                // Each point passes through drawPathSegment, which may draw private-mode parts and
                // empty the buffer on the way.
                for (i in 0 until alPlaybackTripPath.size) {
                    val pathItem = alPlaybackTripPath[i]
                    drawPathSegment(pathItem)
                    lastPathLatLng = alPlaybackTripPath[i].position()
                    lastPathItem = alPlaybackTripPath[i]
                    // At the last point the rest of the buffer becomes one polyline: the
                    // private-mode colour at width 20 if that point is in private mode, else blue
                    // at width 8.
                    if (alPlaybackTripPath.size - 1 == i) {
                        // Cleared so a later build starts without a previous point.
                        lastPathLatLng = null
                        lastPathItem = null
                        val polyline = if (alPlaybackTripPath[i].isPrivateMode) {
                            addPolylineWithColorRes(R.color.private_mode_path, 20, pathPoints)
                        } else {
                            addPolyline(Color.BLUE, 8, pathPoints)
                        }
                        alPolyline.add(polyline)
                        pathPoints.clear()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds a numbered stoppage marker when show_stoppage is true, a stoppage threshold exists and
     * the parsed halt reaches it.
     */
    private fun addStoppageMarker(stoppage: TripWisePlaybackItem.Stoppage, index: Int) {
        if (configJson.has("show_stoppage") && configJson.get("show_stoppage").asBoolean &&
            configJson.has("stoppage")
        ) {
            val halt = Utility.parseDuration(stoppage.halt)
            try {
                // With stoppage at 600, a halt that parses to 900 gets a marker and one that
                // parses to 300 does not.
                if (halt >= configJson.get("stoppage").asInt) {
                    val marker = addMarker(
                        PlayBackMarkerDetail(
                            stoppage.arrivalMillis,
                            "typeStop",
                            stoppage.stopNo.toInt(),
                            stoppage,
                            index.toString()
                        ),
                        stoppage.position(),
                        distanceIconHelper().stoppageIcon(stoppage.stopNo),
                        0.5f, 0.5f, 0.0f
                    )
                    stoppage.marker = marker
                    stoppageMarkers.add(marker)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Opens an external map app at the vehicle. With the Google provider it opens a directions URL
     * to the vehicle; otherwise it opens a geo URI labelled Source. Both go through a chooser.
     */
    private fun openInMaps() {
        if (latitude == 0.0 && longitude == 0.0) {
            showMessage(getString(R.string.location_not_proper))
        } else {
            var uri = String.format(
                Locale.ENGLISH,
                "geo:0,0?q=",
            )
            val label = "Source"
            // %f prints six decimals, so latitude 12.5 appears as 12.500000.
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
                finalUrl = "http://maps.google.com/maps?daddr=${latitude},${longitude}"
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl))
            startActivity(Intent.createChooser(intent, "Select an application"))
        }

    }

    /**
     * Reloads everything for vehicleId. The running tooltip job is cancelled first so its late
     * answer cannot land after the new one. Called on RESULT_OK from launched screens, on the
     * reload click, after a trip lookup outside tab 0, and on the first map ready when no vehicle
     * is selected.
     */
    private fun resetTracking() {
        mTooltipViewModel.getTooltipJob()?.cancel()
        showShimmerPanel()
        isLiveTracking = true
        customizeTooltip.resetView()
        mLiveTrackingTimer.restartTimer()
        mTooltipViewModel.loadTooltip(vehicleId, null, null)
        mTooltipViewModel.loadVehicleDetail(vehicleId)
        bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
    }


    /**
     * Fills vehicleInfo.angle for the marker. If the vehicle moved since its stored position, the
     * angle is the bearing from there to the new position, with a negative value shifted into
     * 0..360, so -90 becomes 270. If it did not move and the device sent 0, the previous angle
     * stays. The first sighting stores the device angle as it is.
     */
    private fun updateVehicleAngle(tooltipBean: TooltipBeanV2) {
        try {
            tooltipBean.vehicleInfo?.also { vehicleInfo ->
                var angle = vehicleInfo.angle
                if (htLastLatLng.containsKey(vehicleInfo.vehicleId)) {
                    if (Utility.getDistance(
                            htLastLatLng[vehicleInfo.vehicleId]?.latitude!!,
                            vehicleInfo.lat,
                            htLastLatLng[vehicleInfo.vehicleId]?.longitude!!,
                            vehicleInfo.lng
                        ) > 0
                    ) {
                        angle =
                            Utility.getBearing(
                                htLastLatLng[vehicleInfo.vehicleId],
                                vehicleInfo.position
                            )
                        if (angle < 0) {
                            angle = 360 + angle
                        }
                        htPrevAngle[vehicleInfo.vehicleId] = angle
                    } else {
                        if (angle == 0f) {
                            // Safe to read here: the first sighting of a vehicle always stores an
                            // angle, and entries are never removed.
                            angle = htPrevAngle[vehicleInfo.vehicleId]!!
                        }
                        if (angle < 0) {
                            angle = 360 + angle
                        }
                    }
                } else {
                    htPrevAngle[vehicleInfo.vehicleId] = angle
                }
                // Stored after every call so the next call compares against this position.
                htLastLatLng[vehicleInfo.vehicleId] = vehicleInfo.position
                vehicleInfo.angle = angle
            }
        } catch (e: Exception) {
            // On failure vehicleInfo.angle keeps the device value.
            e.printStackTrace()
        }
    }

    /**
     * Follow with overlay permission. A pop-up showing vehicle 0 takes this tooltip and queue, and
     * the trip state here is reset. A pop-up on another vehicle leads to a replace question, and
     * the same vehicle does nothing. With no pop-up, null does not equal 0, so
     * showConfirmationDialog runs and returns at once.
     */
    private fun refreshPopUpWindow() {
        val shouldUpdateDataOnly = (VTSApplication.getInstance().getPopUpWindow()?.getVehicleId() == 0)
        val popUpWindow = VTSApplication.getInstance().getPopUpWindow()

        if (shouldUpdateDataOnly) {
            // The pop-up shows no vehicle yet: pass it the current tooltip data
            popUpWindow?.updateTooltipData(tooltipBean, alTooltipData)
            resetTripState()
        } else if (popUpWindow?.getVehicleId() != vehicleId) {
            showConfirmationDialog()
        }
    }



    /**
     * The value is in dp; 20 at density 2 sets a height of 40 px.
     */
    private fun setViewHeight(view: View, value: Int) {
        val params = view.layoutParams
        val heightPx = value.dpToPx()
        params.height = heightPx.toInt()
        view.setLayoutParams(params)
    }

    /**
     * Changes only the icon and rotation of the existing marker and never moves it. isStatusChange
     * forces the RUNNING icon whatever the status, so an idle vehicle looks running while it is
     * animated. Fixed-icon vehicle types get rotation 0.
     */
    private fun updateVehicleMarker(tooltipBean: TooltipBeanV2, isStatusChange: Boolean = false) {
        tooltipBean.vehicleInfo?.also { vehicleInfo ->
            var vehicleStatus = vehicleInfo.vehicleStatus
            if (isStatusChange) {
                vehicleStatus =
                    if (vehicleInfo.vehicleStatus.equals("RUNNING", ignoreCase = true))
                        vehicleInfo.vehicleStatus else "RUNNING"
            }
            val bitmap = distanceIconHelper().getVehicleIcon(
                this@SingleVehicleActivityV2, (markerIconHelper().getIconStyle()),
                vehicleInfo.vehicleType, vehicleStatus
            )
            when (VTSApplication.getInstance().getMapProvider()) {
                MapProvider.MAP_PROVIDER_GOOGLE -> {
                    // On Google nothing happens until a marker exists.
                    if (vehicleMarker != null) {
                        (vehicleMarker as Marker).setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                        (vehicleMarker as Marker).rotation =
                            if (Utility.isStaticIconVehicle(vehicleInfo.vehicleType)) 0F else vehicleInfo.angle
                    }
                }

                MapProvider.MAP_PROVIDER_OSM -> {
                    (vehicleMarker as? org.osmdroid.views.overlay.Marker)?.apply {
                        icon = BitmapDrawable(this@SingleVehicleActivityV2.resources, bitmap)
                        // OSM rotation is 360 minus the angle, so 90 becomes 270.
                        rotation =
                            360 - (if (Utility.isStaticIconVehicle(vehicleInfo.vehicleType)) 0f else vehicleInfo.angle)
                    }
                }

                else -> {}
            }
        }
    }

    // Location permission request; on refusal the user is offered the app settings
    private fun onLocationPermissionResult(isGranted: Boolean) {
        // Location updates start only if location services are on; showMyLocation runs either way
        // with the current permission state.
        if (isGranted) {
            if (isLocationServiceEnabled()) {
                startLocationUpdates()
                gpsEnabled = true
            }
            showMyLocation(isLocationPermissionGranted())
            if (isLocationPermissionGranted()) {
                isLiveMode = true
            }
        } else {
            DialogUtil.showAlertDialog(
                this,
                getString(R.string.gps_location_permission),
                getString(R.string.you_must_allow_current_location_permission),
                getString(R.string.go_to_settings),
                getString(R.string.cancel),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                })
        }
    }

    /**
     * Runs from onCreate after initTooltipPanel, because customizeTooltip is created there and
     * this method attaches every widget listener to it. vehicleId is already set by onCreate from
     * the same extra.
     */
    override fun initViews() {
        mTooltipViewModel = ViewModelProvider(this).get(TooltipViewModelV2::class.java)
        binding.tvEditWidget.visibility =
            if (viewModel().getUserSettings().isShowObjectTooltipSettings) View.VISIBLE else View.GONE
        showBackArrow(true)
        digitalPortAdapter = TooltipDigitalPortAdapter(this)
        binding.panelCustomizeTooltip.panelVehicleInfo.rvDigitalPort.adapter = digitalPortAdapter

        // openFromWindow makes the first updateTooltip take over the pop-up window's queue.
        isAnimationRunning =
            intent?.getBooleanExtra("openFromWindow", false) ?: false
        val isPm = SessionHelper.getInstance(this).parkingObjectIds.contains(vehicleId.toString())
        setParkingIconVisible(isPm)
        // API 33 adds a typed getSerializableExtra; older versions cast the untyped result.
        intent?.let { intent ->
            val data = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("openTooltipModel", LiveTrackingModel::class.java)
            } else {
                intent.getSerializableExtra("openTooltipModel") as? LiveTrackingModel
            }
            data?.let {
                setVehicleNumber(it.vehicleNumber)
                updateVehicleStatusLabel(it.vehicleStatus)
                baseMapReady = it.isExpire
                vehicleId = it.vehicleId
                title = it.vehicleNumber
                vehicleType = it.vehicleType
                vehicleNo = it.vehicleNumber
                viewModel().onTooltipOpened()
                hasPreviousData = true
                latitude = it.lat
                longitude = it.lon
                // True unless the id is 0 or the pop-up already tracks this vehicle. Opened for 17
                // while the pop-up tracks 42, or with no pop-up, this is true; opened for 42 it is
                // false.
                isFirstTooltip = vehicleId != 0 && vehicleId != VTSApplication.getInstance()
                    .getPopUpWindow()?.getVehicleId()
            }
        }
        // Created after the extras are read and before any tooltip arrives, which
        // updateVehicleAngle and updateTooltip need.
        htLastLatLng = Hashtable()
        htPrevAngle = Hashtable()
        alTooltipData = ArrayList()
        alDummyLatLng = ArrayList()
        // onDestroy clears this again, so the pop-up stops calling into a finished activity.
        VTSApplication.getInstance().getPopUpWindow()?.setClickIntegration(this)
        binding.ivPlayback.setOnClickListener { openPlaybackDateFilter(it) }
        customizeTooltip.setOnWidgetClick {
            openTooltipWidgetDetail(it)
        }
        customizeTooltip.setOnAddressClick {
            val addressBottomSheet = TooltipAddressBottomSheet(it)
            addressBottomSheet.show(supportFragmentManager, "")
            addressBottomSheet.setOnAddressChangedListener(object :
                TooltipAddressBottomSheet.OnAddressSelectedListener {
                override fun onAddressSelected(item: TooltipAddressItem) {
                }

            })
        }
        customizeTooltip.setOnWidgetOptionClick { position, title ->
            val bottomSheetFragment = TooltipWidgetOptionBottomSheet(title)
            bottomSheetFragment.show(supportFragmentManager, "")
            bottomSheetFragment.setOnWidgetOptionSelectedListener(object :
                TooltipWidgetOptionBottomSheet.OnWidgetOptionSelectedListener {
                override fun onItemSelected(item: TooltipWidgetOptionItem) {
                    val vehicleInfo = tooltipData?.vehicleInfo

                    // Only option id 1 does anything: it shows the last running address of the
                    // current vehicle.
                    when (item.id) {
                        //Last Running Address
                        1 -> {
                            vehicleInfo?.run {
                                customizeTooltip.initLastRunningAddress(this)
                            }
                        }
                    }
                }
            })
        }
        // The e-lock detail screen gets both the widget and the whole tooltip.
        customizeTooltip.setOnElockWidgetClick { tooltipBeanV2, tooltipWidgetDataV2 ->
            startActivity(Intent(this, TooltipElockWidgetDetailActivity::class.java).apply {
                putExtra("tooltipWidgetData", tooltipWidgetDataV2)
                putExtra("tooltip_data", tooltipBeanV2)
            })
        }
        customizeTooltip.setOnElockUnlockClick { confirmElockUnlock(it) }
        customizeTooltip.setOnBatteryWidgetClick {
            val intent = Intent(this, BatteryUsageActivity::class.java)
            intent.putExtra("tooltipWidgetData", it)
            intent.putExtra("vehicle_id", vehicleId)
            intent.putExtra("vehicle_number", vehicleNo)
            // imeiNo is added only once a tooltip has loaded.
            tooltipData?.vehicleInfo?.let { vehicleInfo ->
                intent.putExtra("imeiNo", vehicleInfo.imeiNo)
            }
            startActivity(intent)
        }
        customizeTooltip.setOnTripWidgetClick { currentWidgetBean ->
            val intent = Intent(this, TooltipVehicleTripDetailActivity::class.java).apply {
                putExtra("vehicleId", vehicleId)
                putExtra("tooltipWidgetData", currentWidgetBean)
            }
            startActivity(intent)
        }
    }

    /**
     * Called with the session parking flag on open and with the new state after a parking change.
     */
    private fun setParkingIconVisible(isCheck: Boolean) {
        if (isCheck) {
            binding.panelCustomizeTooltip.panelVehicleInfo.ivParking.visibility = View.VISIBLE
            binding.panelCustomizeTooltip.panelVehicleInfo.ivParking.setImageResource(R.drawable.ic_parking)
        } else {
            binding.panelCustomizeTooltip.panelVehicleInfo.ivParking.visibility = View.GONE
        }
    }

    /**
     * Explains the overlay permission, then opens the system screen; a confirm when it is already
     * granted does nothing.
     */
    private fun requestOverlayPermission() {
        try {
            DialogUtil.showAlertDialog(
                this@SingleVehicleActivityV2,
                getString(R.string.permission_draw_over_application),
                getString(R.string.permission_draw_over_application_messege),
                getString(R.string.grant_permission),
                getString(R.string.cancel),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        if (!Settings.canDrawOverlays(this@SingleVehicleActivityV2)) {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${packageName}")
                            )
                            mapLauncher.launch(intent)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //endregion
    //region Tooltip Detail
    private fun updateTooltip(
        tooltipBean: TooltipBeanV2,
        isFromTooltipApi: Boolean, isFromMqtt: Boolean = false
    ) {
        // Applies one tooltip to the screen. isFromTooltipApi true is a full tooltip answer
        // (widgets, header, image and live fields); false with isFromMqtt false is a trip update
        // (status and live fields); the MQTT path updates only the status label. Then the position
        // is stored, the angle computed, and the marker moved or animated. Errors show a message,
        // and loading is hidden in every case.
        try {

            if (isFromTooltipApi) {
                customizeTooltip.bindTooltip(tooltipBean)
            }
            tooltipBean.vehicleInfo?.let { vehicleInfo ->

                if (isFromTooltipApi) {
                    updateLiveUi(tooltipBean)
                    getBinding().layoutTooltip.layoutTooltipHeader.tvVehicleName.text = vehicleInfo.vehicleName
                    getBinding().tvVehicleTitle.text = vehicleInfo.vehicleName
                    getBinding().layoutTooltip.layoutTooltipHeader.ivVehicleMode.setImageResource(
                        ImageHelper.getModeIcon(
                            vehicleInfo.modeId
                        )
                    )
                    loadVehicleImage(vehicleInfo.vehicleImage)
                } else {
                    updateVehicleStatusLabel(
                        vehicleStatus = tooltipBean.vehicleInfo?.vehicleStatus ?: "RUNNING"
                    )
                    if (!isFromMqtt) {
                        updateLiveUi(tooltipBean)
                    }
                }

                latitude = vehicleInfo.lat
                longitude = vehicleInfo.lng
                speedUnit = vehicleInfo.speedUnit.toString()
                distanceUnit = speedUnit.split("/")[0]
                updateVehicleAngle(tooltipBean)

                // The pop-up's list replaces the queue once; with no pop-up the !! throws and the
                // catch below shows the error message.
                if (isAnimationRunning) {
                    updateTooltipData(
                        tooltipModelList = VTSApplication.getInstance().getPopUpWindow()?.getTooltipList()!!,
                        tooltipBean = VTSApplication.getInstance().getPopUpWindow()?.getTooltipBean()!!
                    )
                    isAnimationRunning = false
                } else {
                    // Draws a marker only when none exists yet.
                    drawInitialVehicle()
                }
                vehicleType = vehicleInfo.vehicleType

                // Collect the received tooltip data and animate the marker
                // from one received position to the next.
                if (isFirstTooltip) {
                    // Opened with a model: records are queued and animated.
                    if (hasPreviousData) {
                        endLatLng = startLatLng
                        startLatLng = vehicleInfo.position
                        if (endLatLng != null) {
                            // A record is queued only when the position changed and its data time
                            // differs from the last queued one, so a repeated packet adds nothing.
                            if (endLatLng != startLatLng && lastDataReceivedMillis != vehicleInfo.dataReceivedMillisUtc) {
                                alTooltipData.add(tooltipBean)
                                lastDataReceivedMillis = vehicleInfo.dataReceivedMillisUtc

                            } else {
                                // Unchanged record: only the icon is refreshed, and only while
                                // fewer than two records are queued, so a running animation keeps
                                // its own icon.
                                if (alTooltipData.size < 2) {
                                    updateVehicleMarker(tooltipBean)
                                }
                            }
                        } else {
                            // The first record, with no earlier position, seeds the queue and sets
                            // the icon.
                            if (alTooltipData.size == 0) {
                                lastDataReceivedMillis = vehicleInfo.dataReceivedMillisUtc
                                alTooltipData.add(tooltipBean)
                                updateVehicleMarker(tooltipBean)
                            }
                        }
                        // The animation starts once two records are queued. Later runs continue
                        // through the timer itself until the queue ends and initialZoomPending
                        // turns true again.
                        if (alTooltipData.size > 1 && initialZoomPending) {
                            if (alTooltipData.size > nextIndex) {
                                lastIndex = 0
                                // The first run goes from entry 0 to entry 1.
                                if (nextIndex == 0) {
                                    nextIndex += 1
                                }
                                alTooltipData[currentIndex].vehicleInfo?.let { startInfo ->
                                    alTooltipData[nextIndex].vehicleInfo?.let { endInfo ->
                                        alDummyLatLng = getMapHelper().getIntermediatePoints(
                                            startInfo.position,
                                            endInfo.position
                                        )
                                        var timeDiff =
                                            endInfo.dataReceivedMillisUtc - startInfo.dataReceivedMillisUtc
                                        // The gap is capped at 10 s, so records 15 000 ms apart
                                        // animate over 10 000 ms.
                                        val maxTime = 10000L
                                        if (timeDiff >= maxTime) {
                                            timeDiff = maxTime
                                        }
                                        // Time per interpolated point: 10 000 ms over 20 points
                                        // gives 500 ms per tick.
                                        val dutime =
                                            timeDiff / alDummyLatLng.size

                                        // 500 is below 5 000, so the RUNNING icon is set. The
                                        // per-point time reaches half the gap only with one or two
                                        // points.
                                        if (dutime < timeDiff / 2) {
                                            updateVehicleMarker(
                                                tooltipBean = alTooltipData[nextIndex],
                                                isStatusChange = true
                                            )
                                        }
                                        // A tick must be longer than 1 ms; otherwise no timer
                                        // starts and initialZoomPending stays true, so the next
                                        // record tries again.
                                        if (dutime > 1) {
                                            if (isMapReady() && followCamera) {
                                                animateCameraWithBearing(
                                                    alTooltipData[currentIndex].vehicleInfo?.position
                                                        ?: LatLng(0.0, 0.0),
                                                    SphericalUtil.computeHeading(
                                                        alTooltipData[currentIndex].vehicleInfo?.position,
                                                        alTooltipData[nextIndex].vehicleInfo?.position
                                                    ).toFloat(),
                                                    getZoomLevel(15.6f)
                                                )
                                            }
                                            initialZoomPending = false
                                            startPlaybackTimer(dutime)
                                        }
                                    }
                                }
                            } else {
                                // The next entry is not queued yet, so only the icon changes.
                                updateVehicleMarker(tooltipBean)
                            }
                        }
                    } else {
                        // Opened without a model: each record is kept, joined to the previous one
                        // by a trail line, and the marker is redrawn at it without animation.
                        alTooltipData.add(tooltipBean)
                        drawTrail(tooltipBean)
                        removeMarker(vehicleMarker)
                        val bitmap = getVehicleIconHelper().getVehicleBitmap(
                            this,
                            getPreferenceHelper().getMarkerSize(),
                            vehicleInfo.vehicleType,
                            vehicleInfo.vehicleStatus
                        )
                        vehicleMarker = addMapMarker(
                            vehicleInfo.position,
                            bitmap,
                            0.5f,
                            0.5f,
                            if (!Utility.isNonRotatingVehicle(vehicleInfo.vehicleType)) vehicleInfo.angle else 0f
                        )

                        if (followCamera) {
                            moveCamera(vehicleInfo.position)
                            currentLatLng = vehicleInfo.position
                        }
                    }
                    // For all subsequent tooltips:
                    // - Update the vehicle marker position
                    // - Optionally move the camera to keep the vehicle in focus
                } else {
                    // After resetTripState: the marker is replaced at the new position with no
                    // queue and no animation.
                    removeMarker(vehicleMarker)
                    val bitmap = getVehicleIconHelper().getVehicleBitmap(
                        this,
                        getPreferenceHelper().getMarkerSize(),
                        vehicleInfo.vehicleType,
                        vehicleInfo.vehicleStatus
                    )
                    vehicleMarker = addMapMarker(
                        vehicleInfo.position,
                        bitmap,
                        0.5f,
                        0.5f,
                        if (!Utility.isNonRotatingVehicle(vehicleInfo.vehicleType)) vehicleInfo.angle else 0f
                    )
                    if (followCamera) {
                        moveCamera(vehicleInfo.position)
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            showMessage("Error in Tooltip")
        } finally {
            hideLoading()
        }
    }


    /**
     * The first call only records the position. Each later call draws a blue line from the
     * previous position and keeps it in pendingMarkers, so resetTripState and redrawRoute can
     * remove it.
     */
    private fun drawTrail(item: TooltipBeanV2) {
        item.vehicleInfo?.apply {
            if (previousLatLng != null) {
                val polyline = drawPolyline(
                    previousLatLng!!,
                    position,
                    Color.BLUE,
                    8
                )
                pendingMarkers.add(polyline)
            }
            previousLatLng = position
        }
    }

    //endregion
    private fun relayoutTooltipPanels(newConfig: Configuration, panelTooltipDetail: View) {
        // Post a runnable to the view's event queue
        panelTooltipDetail.post {
            // This code is guaranteed to run AFTER layout() has completed.
            // Now panelTooltipDetail.getHeight() will return the correct value.
            val pxToDp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics
            ).roundToInt()

            val orientation = newConfig.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The peek height is the panel's measured height plus 16 dp; a 300 px panel at
                // density 3 gives 348 px.
                bsTooltip.setPeekHeight(panelTooltipDetail.height + pxToDp)
            } else {
                bsTooltip.setPeekHeight(panelTooltipDetail.height + pxToDp)
            }
            val layoutParams = getBinding().layoutRightControls.layoutParams as ConstraintLayout.LayoutParams

            val margin = resources.getDimension(R.dimen.map_control_margin).toInt()
            // The right controls sit one margin above the peek; with peek 348 and margin 24, the
            // bottom margin is 372.
            layoutParams.setMargins(0, 0, margin, bsTooltip.peekHeight + margin)
            getBinding().layoutRightControls.layoutParams = layoutParams

            // Lift the left-side controls above the bottom sheet as well
            val layoutParams2 =
                getBinding().layoutLeftControls.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.setMargins(
                margin,
                0,
                0,
                bsTooltip.peekHeight + margin
            )
            getBinding().layoutLeftControls.layoutParams = layoutParams2
        }
    }


    /**
     * Draws the vehicle from the stored tooltip only when there is no marker yet. The camera jumps
     * to it with its bearing first, and non-rotating types get angle 0.
     */
    private fun drawInitialVehicle() {
        val data = tooltipBean2?.vehicleInfo
        if (data != null && vehicleMarker == null) {
            val drawable = getVehicleIconHelper().getVehicleBitmap(
                this,
                getPreferenceHelper().getMarkerSize(),
                data.vehicleType,
                data.vehicleStatus
            )
            moveCameraWithBearing(data.position, data.angle)
            vehicleMarker = addMapMarker(
                data.position,
                drawable,
                0.5f,
                0.5f,
                if (Utility.isNonRotatingVehicle(data.vehicleType)) 0f else data.angle
            )
            currentLatLng = data.position
        }
    }


    /**
     * Asks whether to replace the pop-up window's vehicle with this one. The title comes from the
     * pop-up, and nothing shows when the pop-up or its title is missing.
     */
    private fun showConfirmationDialog() {
        try {
            val popUpWindow = VTSApplication.getInstance().getPopUpWindow()
            if (popUpWindow != null) {
                val title = popUpWindow.getPopupTitle()
                if (title != null) {
                    val message = getString(R.string.confirm_popup_prefix) + " " +
                            VTSApplication.getInstance().getPopUpWindow()?.getPopupTitle() + " " +
                            getString(R.string.confirm_popup_suffix) + " ?"
                    DialogUtil.showAlertButtonsDialog(
                        this,
                        title,
                        message,
                        getString(R.string.yes),
                        getString(R.string.no),
                        false,
                        object : DialogUtil.AlertButtonsDialogInterface {
                            override fun onNegativeButtonClick() {

                            }

                            // Yes needs a connection; it then hands the tooltip and the queue to
                            // the pop-up and resets this screen's trip state.
                            override fun onPositiveButtonClick() {
                                if (isInternetAvailable()) {
                                    VTSApplication.getInstance().getPopUpWindow()
                                        ?.setTooltipData(tooltipBean2, alTooltipData)
                                    resetTripState()

                                } else {
                                    showMessage(getString(R.string.no_internet_connection))
                                }

                            }
                        })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws each geofence from its points, region, type and colours. The loop sits inside the try,
     * so an error on one geofence stops the rest.
     */
    private fun drawGeofences(arrayList: ArrayList<GeofenceDataBean>) {
        try {
            for (i in arrayList) {
                val geofenceType = i.geotype
                val region = i.region
                val latLngList = mutableListOf<LatLng>()
                for (pos in i.geopoint) {
                    latLngList.add(LatLng(pos.lat, pos.lon))
                }
                drawGeofence(
                    latLngList,
                    region,
                    geofenceType,
                    i.fillColor,
                    i.strokeColor
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Connects MQTT, then listens for connectivity changes so the receiver can show the offline
     * bar and reconnect. Called from onResume when isLiveTracking; onPause reverses both.
     */
    private fun registerNetworkReceiver() {
        mqttHelper?.connect()
        val filter = IntentFilter().apply {
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mNetworkChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mNetworkChangeReceiver, filter)
        }
        isReceiverRegistered = true
    }

    /**
     * Merges a trip response into a copy of the stored tooltip and applies it. Only sensor data
     * and the live vehicle fields come from the response; the rest stays as stored.
     */
    private fun updateTooltipData(response: TooltipBeanV2) {
        val ts = lastTimestamp
        // An older packet keeps the last known position
        val handled = ts?.let {
            response.vehicleInfo?.let { info ->
                if (info.dataReceivedMillisUtc <= it) {
                    lastTimestamp = info.dataReceivedMillisUtc
                    lastLatLng2?.let { pos ->
                        info.lat = pos.latitude
                        info.lng = pos.longitude
                    }
                }
            }
        }

        if (handled == null) {
            lastTimestamp = response.vehicleInfo?.dataReceivedMillisUtc
        }


        // With no stored tooltip this is null and the response is dropped. The vehicle info is
        // copied, so the edits below leave the stored bean alone until it is replaced.
        val updatedTooltipBean = tooltipBean2?.copy(
            sensorData = response.sensorData,
            vehicleInfo = tooltipBean2?.vehicleInfo?.copy()
        )

        // Response fields that are missing fall back to 0 or empty strings.
        updatedTooltipBean?.vehicleInfo?.let { vehicleInfo ->
            vehicleInfo.angle = response.vehicleInfo?.angle ?: 0f
            vehicleInfo.lat = response.vehicleInfo?.lat ?: 0.0
            vehicleInfo.lng = response.vehicleInfo?.lng ?: 0.0
            vehicleInfo.speed = response.vehicleInfo?.speed ?: 0
            vehicleInfo.vehicleStatus = response.vehicleInfo?.vehicleStatus ?: ""
            vehicleInfo.dataReceivedMillis = response.vehicleInfo?.dataReceivedMillis ?: 0L
            vehicleInfo.dataReceivedMillisUtc = response.vehicleInfo?.dataReceivedMillisUtc ?: 0L
            vehicleInfo.dataReceivedTime = response.vehicleInfo?.dataReceivedTime ?: ""
            vehicleInfo.msgStatus = response.vehicleInfo?.msgStatus ?: ""
            vehicleInfo.location=response.vehicleInfo?.location ?: ""
            // Taken from the response after any pinning above, so a stale packet leaves
            // lastLatLng2 where it was.
            lastLatLng2 = LatLng(response.vehicleInfo?.lat ?: 0.0, response.vehicleInfo?.lng ?: 0.0)
            lastTimestamp = response.vehicleInfo?.dataReceivedMillisUtc ?: 0L
            // updateVehicleStatusLabel matches only stop, idle, running and inactive, so Stopped
            // is renamed.
            if(vehicleInfo.vehicleStatus.equals("Stopped",true))
            vehicleInfo.vehicleStatus="stop"
        }


        if (updatedTooltipBean != null) {
            runOnUiThread {
                tooltipBean = updatedTooltipBean
                updateTooltip(updatedTooltipBean, isFromTooltipApi = false, isFromMqtt = false)
            }
        }
    }

    /**
     * Collects playback points and draws the private-mode segment when both this
     * and the previous path item are in private mode.
     */
    private fun drawPathSegment(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val point = LatLng(pathItem.lat, pathItem.lon)

            // With no lastPathLatLng, every point is only collected and nothing is drawn.
            if (lastPathLatLng == null) {
                // Without a previous point the point is only buffered, and the let below is
                // skipped.
                pathPoints.add(point)
            }

            lastPathLatLng?.let {
                // A null lastPathItem throws here; the catch below skips this point without
                // drawing.
                if (pathItem.isPrivateMode && lastPathItem!!.isPrivateMode) {
                    // Both points are private: a private-mode line of width 20 joins them, the
                    // buffered points become a blue polyline, and the buffer restarts with the
                    // current point. For private points A then B, at B the line from A to B is
                    // drawn and the buffer holding A is emptied.
                    val privateModeMarker = drawLine(
                        it,
                        point,
                        welratec.trakzee.R.color.private_mode_line,
                        20
                    )
                    pendingMarkers.add(privateModeMarker)

                    val privateModePath =
                        drawPolyline(Color.BLUE, 8, pathPoints)
                    pendingMarkers.add(privateModePath)

                    pathPoints.clear()
                }
                pathPoints.add(point)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the options dialog for this vehicle; option taps go to performTooltipOptionClick, and
     * the parking tap toggles parking.
     */
    private fun showActivityBottomSheet() {
        val allowImmobilize = tooltipBean?.vehicleInfo?.isAllowImmobilize ?: false
        val tooltipOptionDialog = TooltipOptionDialog(
            this,
            mTooltipViewModel.getSingleVehicleOption(),
            allowImmobilize,
            vehicleId,
            tooltipBean?.vehicleInfo?.imeiNo.toString()
        )
        tooltipOptionDialog.show(supportFragmentManager, "")
        tooltipOptionDialog.setOnOptionClick { position ->
            performTooltipOptionClick(position)
        }
        // Parking flips the vehicle's entry in the session parking list. is_immobilize is true
        // only when the vehicle allows immobilizing and is not parked yet, which is when it is
        // being parked; unparking, or a vehicle without that right, sends false. The dialog closes
        // only when a tooltip is loaded.
        tooltipOptionDialog.setOnParkingClick { _ ->
            logEvent("tooltip", "tooltip_parking")
            tooltipBean?.vehicleInfo?.let { vehicleInfo ->
                if (vehicleInfo.isAllowImmobilize) {
                    val isParked = SessionHelper.getInstance(this).parkingObjectIds
                        .contains(vehicleInfo.vehicleId.toString())
                    val parkingIds = SessionHelper.getInstance(this).parkingObjectIds
                    if (!isParked) {
                        updateParkingStatus(
                            !parkingIds.contains(vehicleInfo.vehicleId.toString()),
                            vehicleInfo,
                            true
                        )
                    } else {
                        updateParkingStatus(
                            !parkingIds.contains(vehicleInfo.vehicleId.toString()),
                            vehicleInfo,
                            false
                        )
                    }
                } else {
                    val parkingIds = SessionHelper.getInstance(this).parkingObjectIds
                    updateParkingStatus(
                        !parkingIds.contains(vehicleInfo.vehicleId.toString()),
                        vehicleInfo,
                        false
                    )
                }
                tooltipOptionDialog.dismiss()
            }
        }
    }

    /**
     * Every emission of the selected geofences clears the drawn ones and draws the list again, but
     * only when it is non-empty and getRightStatus grants the right. loadGeofences then requests
     * the list.
     */
    private fun drawSelectedGeofence() {
        ViewModelProvider(this)[GeofenceViewModel::class.java].getSelectedGeofences()
            .observe(this) { it: ArrayList<GeofenceDataBean> ->
                clearGeofences()
                if (it.size > 0 && getRightStatus("3194").second) {
                    drawGeofences(it)
                }
            }
        loadGeofences()
    }

    /**
     * Shows the vehicle's address for confirmation; with no tooltip nothing happens. Confirm
     * classifies the trip at that address.
     */
    private fun showLocationConfirmDialog() {
        val info = tooltipBean?.vehicleInfo ?: return

        val builder = CustomAlertDialogBuilder(this).apply {
            setTitle(getString(welratec.trakzee.R.string.confirm_location))
            setMessage("${getString(welratec.trakzee.R.string.location)} : ${info.location}")
            setCancelable(false)
            setNegativeButton(getString(welratec.trakzee.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton(getString(welratec.trakzee.R.string.confirm)) { _, _ ->
                fetchTripClassification(info)
            }
        }

        alertDialog2 = builder.create().apply { show() }
    }

    /**
     * Sends the imei, markerIndex (the trip id from fetchTripIdByImei or a trip request) and the
     * location. On success the confirmation dialog closes and the trip details show.
     */
    private fun fetchTripClassification(info: VehicleInfo) {
        if (isInternetAvailable()) {
            showLoading()
            val location = info.location
            val request = getApiService().getClassifyTripData(
                info.imeiNo,
                markerIndex,
                location,
                getSessionHelper().userId,
                Constants.getProjectId()
            )

            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<TripClasiificationDetailItem>>(this) {
                    override fun onSuccess(response: ApiResponse<TripClasiificationDetailItem>) {
                        if (response.isSuccess()) {
                            val secondDialog = alertDialog2
                            secondDialog?.dismiss()
                            response.getData()?.let { tripItem ->
                                showTripDetailDialog(tripItem)
                            }
                        }
                    }
                })
        } else {
            showNoInternet()
        }
    }

    /**
     * Clears all animation and route state so the next record starts from nothing. isFirstTooltip
     * false sends later records down updateTooltip's simple path until updateTooltipData or
     * onTooltipSelected turns it on again.
     */
    private fun resetTripState() {
        isFirstTooltip = false
        isAutoRefresh = true
        previousLatLng = null

        // The interval is disposed first so no tick draws into the lists while they are cleared.
        clearOverlays()

        // Remove drawn overlays
        pendingObject?.let { removePolyline(it) }
        pendingObject = null
        pendingMarkers.forEach { removePolyline(it) }

        currentMarker?.let { removePolyline(it) }
        currentMarker = null

        // Clear all data buffers
        pendingMarkers.clear()
        markerList.clear()
        alTooltipData.clear()
        alDummyLatLng.clear()

        // Reset path/location references
        lastLatLng3 = null
        cachedLatLng = null
        startLatLng = null
        endLatLng = null
        animationStep = 0
        currentIndex = 0
        nextIndex = 0
        lastIndex = 0
        initialZoomPending = true

        // Remove vehicle marker if exists
        vehicleMarker?.let {
            // Runs only when a marker existed. It is removed, geofences are reloaded, and
            // drawInitialVehicle redraws it at the stored tooltip's position, which works because
            // vehicleMarker is null by then.
            removeMarker(it)
            vehicleMarker = null
            clearGeofences()
            loadGeofences()
            drawInitialVehicle()
        }
    }

    private fun updateToolbarVisibility(isShowToolbar: Boolean) {
        updateCurveView(!isShowToolbar)

    }

    /**
     * Collapsed sheet: curved background, 20 dp curve and shadow. Expanded sheet: flat panel
     * colour and no curve.
     */
    private fun updateCurveView(isShowCurve: Boolean) {
        binding.bsShadow.visibility = if (isShowCurve) View.VISIBLE else View.GONE
        if (isShowCurve) {
            binding.panelCustomizeTooltip.root.setBackground(
                ContextCompat.getDrawable(
                    this,
                    welratec.trakzee.R.drawable.bg_curve_panel
                )
            )
            setViewHeight(binding.panelCustomizeTooltip.viewCurve, 20)
        } else {
            setViewHeight(binding.panelCustomizeTooltip.viewCurve, 0)
            binding.panelCustomizeTooltip.root.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    welratec.trakzee.R.color.panel_background
                )
            )
        }
    }

    private fun setMarkersVisible(markers: List<Any?>, visible: Boolean) {
        for (marker in markers) {
            setOverlayVisible(marker, visible)
        }
    }

    /**
     * Builds the trip start form with the vehicle's current location; the radio group sets
     * lastPosition, and save goes to saveTripName. Kept in alertDialog so cancel and a successful
     * request can close it.
     */
    private fun showTripStartDialog(tooltipSubmit: TooltipBeanV2?) {
        val builder = CustomAlertDialogBuilder(this)
        val dialogView = View.inflate(this, welratec.trakzee.R.layout.dialog_start_trip, null)
        builder.setView(dialogView)
        builder.setCancelable(false)
        val radioGroup = dialogView.findViewById<RadioGroup>(welratec.trakzee.R.id.rgTripType)
        val edtTripNameTv = dialogView.findViewById<TextInputEditText>(welratec.trakzee.R.id.etTripName)
        val txtLocation = dialogView.findViewById<AppCompatTextView>(welratec.trakzee.R.id.tvStartLocation)
        val btnCancel = dialogView.findViewById<AppCompatButton>(welratec.trakzee.R.id.btnCancelTrip)
        val btnSave = dialogView.findViewById<AppCompatButton>(welratec.trakzee.R.id.btnStartTrip)

        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onTripTypeChanged(radioGroup, checkedId)
        }
        tooltipSubmit?.vehicleInfo?.let { vehicleInfo ->
            txtLocation.text = vehicleInfo.location
        }
        val dialog = builder.create()

        btnCancel.setOnClickListener { v -> dismissTripNameDialog(v) }
        btnSave.setOnClickListener { v ->
            saveTripName(
                edtTripNameTv,
                tooltipSubmit,
                v
            )
        }
        alertDialog = dialog
        alertDialog?.show()

    }

    /**
     * Without fine location, a dialog leads to the permission request. With it, the map mode is
     * applied and, on mobile, loading shows and isLiveMode turns on.
     */
    private fun checkLocationPermission() {
        if (!Utility.hasPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            DialogUtil.showAlertButtonDialog(
                this,
                getString(R.string.gps_location_permission),
                getString(R.string.location_permission_required),
                getString(R.string.allow),
                true,
                object : DialogUtil.AlertButtonDialogInterface {
                    override fun onPositiveClick() {
                        requestLocationPermission()
                    }
                }
            )
        } else {
            setupMapMode(mapMode)
            if (isMobile) {
                showLoading()
                isLiveMode = true
            }
        }
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Unknown ids leave lastPosition as it was.
     */
    private fun onTripTypeChanged(group: RadioGroup, checkedId: Int) {
        lastPosition = when (checkedId) {
            R.id.rbFirstTripType -> 0
            R.id.rbSecondTripType -> 1
            else -> return
        }
    }

    private fun dismissTripNameDialog(view: View) {
        alertDialog?.dismiss()
    }

    // Converts metres to the selected unit; any other unit is treated as nautical miles.
    private fun distanceInSelectedUnit(
        sourceLatLng: LatLng,
        destinationLatLng: LatLng
    ): Double {
        val distanceMeters = SphericalUtil.computeDistanceBetween(
            sourceLatLng,
            destinationLatLng
        )

        // 2 500 m gives 2.5 for km, about 1.5534 for miles and about 1.3499 otherwise. The km and
        // miles results pass through Float, so they carry float precision.
        return when {
            distanceUnit.equals("km", ignoreCase = true) ->
                (distanceMeters / 1000).toFloat().toDouble()

            distanceUnit.equals("miles", ignoreCase = true) ->
                (distanceMeters / 1609.34).toFloat().toDouble()

            else ->
                distanceMeters * 0.000539957
        }
    }

    /**
     * A blank name only shows a toast; the trimmed name goes to lastTitle, which
     * requestTripFromVehicle sends.
     */
    private fun saveTripName(etTripName: TextInputEditText, tooltipBean: TooltipBeanV2?, view: View) {
        if (etTripName.text.toString().trim().isNotEmpty()) {
            lastTitle = etTripName.text.toString().trim()
            tooltipBean?.vehicleInfo?.let { requestTripFromVehicle(it) }
        } else {
            showToast(getString(R.string.please_enter_trip_name))
        }
    }

    /**
     * Empty, malformed or non-object JSON all give an empty object, so every has check on
     * configJson fails and no playback markers are added.
     */
    private fun parseHelperJson(): JsonObject {
        return try {
            if (helper.customizeTooltipJson.isNotEmpty()) {
                JsonParser.parseString(helper.customizeTooltipJson)
                    .asJsonObject
            } else {
                JsonObject()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            JsonObject()
        }
    }

    /**
     * Read-only trip summary; the dialog is not cancelable, so only the close button dismisses it.
     */
    private fun showTripDetailDialog(item: TripClasiificationDetailItem) {
        val builder = CustomAlertDialogBuilder(this)
        val dialogView = View.inflate(this, R.layout.lay_trip_detail_dialog, null)
        builder.setView(dialogView)
        builder.setCancelable(false)

        val dialog = builder.create()
        val tripName = dialogView.findViewById<AppCompatTextView>(R.id.tvTripName)
        val distance = dialogView.findViewById<AppCompatTextView>(R.id.tvDistance)
        val startTime = dialogView.findViewById<AppCompatTextView>(R.id.tvStartTime)
        val endTime = dialogView.findViewById<AppCompatTextView>(R.id.tvEndTime)
        val tripType = dialogView.findViewById<AppCompatTextView>(R.id.tvTripType)
        val startLocation = dialogView.findViewById<AppCompatTextView>(R.id.tvStartLocation)
        val endLocation = dialogView.findViewById<AppCompatTextView>(R.id.tvEndLocation)
        val closeButton = dialogView.findViewById<AppCompatButton>(R.id.btnCloseTripDetail)

        tripName.text = item.tripName
        distance.text = item.distance.toString()
        startTime.text = item.tripStartTime
        endTime.text = item.tripEndTime
        tripType.text = item.tripStatus
        startLocation.text = item.tripStartLocation
        endLocation.text = item.tripEndLocation

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Loads the replay between DateUtility's playback start and end dates. It then builds the path
     * list, numbers and places idle, stoppage and inactive markers, sorts trips by start time and
     * draws the path. The seconds of calTo are zeroed before the request.
     */
    private fun fetchTripPlayback() {
        calTo.set(Calendar.SECOND, 0)
        showLoading()

        service.getReplay(
            helper.userId,
            vehicleId,
            helper.getProjectId(),
            DateUtility.getPlaybackStartDate().timeInMillis,
            DateUtility.getPlaybackEndDate().timeInMillis,
            "NO"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onResponse(t: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        if (t.data != null) {
                            val item: TripWisePlaybackItem? = t.data

                            if (item != null) {
                                playbackItem = item
                            }

                            // Refilled from every trip's path, in trip order.
                            alPlaybackTripPath.clear()
                            val tripPlaybackItem = playbackItem
                            if (tripPlaybackItem != null) {
                                val trips = tripPlaybackItem.trips
                                if (trips != null) {
                                    for (trip in trips) {
                                        for (path in trip.path) {
                                            alPlaybackTripPath.add(path)
                                        }
                                    }
                                }
                            }

                            // The first and the last stoppage are left out.
                            val stoppage = this@SingleVehicleActivityV2.playbackItem
                            if (stoppage != null) {
                                val stoppages = stoppage.stoppages
                                // Needs at least two: with 2 both go, and with 3 only the middle
                                // one stays.
                                if (stoppages != null && stoppages.size > 1) {
                                    stoppages.removeAt(0)
                                    stoppages.removeAt(stoppages.size - 1)
                                }
                            }

                            // Markers are added only when there is a path.
                            if (alPlaybackTripPath.size > 0) {

                                val tripPlaybackItem1 = this@SingleVehicleActivityV2.playbackItem
                                if (tripPlaybackItem1 != null) {
                                    val trips = tripPlaybackItem1.trips
                                    if (trips != null) {
                                        for (trip in trips) {
                                            // Idle numbers restart at 1 in every trip.
                                            idleCount = 0
                                            for ((i, idleItem) in trip.idle.withIndex()) {
                                                addIdleMarker(idleItem, (i + 1))
                                            }
                                        }
                                    }
                                }

                                val trips = this@SingleVehicleActivityV2.playbackItem
                                if (trips != null) {
                                    val stoppages1 = trips.stoppages
                                    if (stoppages1 != null) {
                                        for ((i, stoppageItem) in stoppages1.withIndex()) {
                                            // Stoppages are numbered from 1 after the trim.
                                            stoppageItem.stopNo = (i + 1).toString()
                                            addStoppageMarker(stoppageItem, (i + 1))
                                        }
                                    }
                                }

                                val trips1 = this@SingleVehicleActivityV2.playbackItem
                                if (trips1 != null) {
                                    val inactive = trips1.inactive
                                    if (inactive != null) {
                                        for ((i, inactiveItem) in inactive.withIndex()) {
                                            inactiveItem.inactiveNo = (i + 1).toString()
                                            addInactiveMarker(inactiveItem, (i + 1))
                                        }
                                    }
                                }

                                // Trips are sorted by start time only after the markers are
                                // placed; the flattened path list was built before the sort.
                                Collections.sort(
                                    this@SingleVehicleActivityV2.playbackItem!!.trips
                                ) { o1, o2 -> o1.startMillis.compareTo(o2.startMillis) }

                                // With isShowPath false nothing is drawn here.
                                drawPlaybackPath()
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * Passes the current range and datePosition; onDateFilterResult reads the answer.
     */
    private fun openPlaybackDateFilter(view: View) {
        logEvent("tooltip", "tooltip_playback")
        activityLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", calFrom.time.time)
                .putExtra("to", calTo.time.time)
                .putExtra("playbackDateRange", true)
                .putExtra("isFromSingleVehicle", true)
                .putExtra("showTime", true)
                .putExtra("showInterval", true)
                .putExtra("datePosition", datePosition)
        )
    }

    /**
     * Starts a trip on the server with the imei, trip type, location and name; the returned
     * trip_id becomes markerIndex.
     */
    private fun requestTripFromVehicle(vehicleInfo: VehicleInfo) {
        if (isInternetAvailable()) {
            showLoading()
            service.getClassifyTripStatus(
                vehicleInfo.imeiNo,
                lastPosition,
                vehicleInfo.location,
                lastTitle,
                helper.userId,
                Constants.getProjectId()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onResponse(t: ApiResponse<JsonObject>) {
                        // selectedIndex and the trip start dialog are touched only on success. A
                        // failure shows the server message and leaves them as they were.
                        if (t.isSuccess) {
                            selectedIndex = 0
                            alertDialog?.dismiss()
                            val jsonObject = t.data
                            if (jsonObject != null) {
                                markerIndex = jsonObject.get("trip_id").asInt
                            }
                            showToast(getString(R.string.trip_saved_successfully))
                        } else {
                            showToast(t.message)
                        }
                    }

                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Must run before initViews, because it creates customizeTooltip and the sheet behaviour the
     * rest of the screen uses. The sheet callback moves the map buttons and reshapes the panel
     * while sliding.
     */
    private fun initTooltipPanel() {
        customizeTooltip = CustomizeTooltipV2(this, binding.panelCustomizeTooltip)
        bsTooltip = BottomSheetBehavior.from(
            binding.panelCustomizeTooltip.panelTrackingTooltip
        )
        bsTooltip.addBottomSheetCallback(MyBottomSetTooltipBehavior())
        showShimmerPanel()
        ViewCompat.setNestedScrollingEnabled(
            binding.panelCustomizeTooltip.panelTooltipDetail.rvTooltipDetail,
            false
        )
    }

    private fun observeKeepAliveTimer() {

        // Every non-null tick of this timer sends the MQTT keep-alive; it starts right after
        // onCreate creates the helper.
        ViewModelProvider(this).get(TimerViewModel::class.java).apply {

            getTimerData().observe(this@SingleVehicleActivityV2) { time ->
                if (time != null) {
                    mqttHelper?.keepAliveCallback?.invoke()
                }
            }

            startTimer(
                0L,
                10_000L
            )
        }
    }

    /**
     * The more-options button stays disabled until options arrive. Success enables it and hands
     * the list to the view model for the options dialog.
     */
    private fun observeTooltipOptions() {

        mTooltipViewModel.getMoreOptionResult().observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> {

                    binding.panelCustomizeTooltip.panelTooltipDetail.ivMoreOption.isEnabled = true
                    mTooltipViewModel.setMoreOptionItem(it.data)
                }

                is Result.Error -> showToast(it.message)

                else -> {}
            }
        }

        mTooltipViewModel.fetchMoreOptions(vehicleId)
        showLoading()
        binding.panelCustomizeTooltip.panelTooltipDetail.ivMoreOption.isEnabled = false
    }



    /**
     * Shows the shimmer placeholder and, after layout, sizes the sheet's peek and the map controls
     * to it.
     */
    private fun showShimmerPanel() {
        binding.panelCustomizeTooltip.panelTooltipDetail.root.setVisibility(View.GONE)
        binding.panelCustomizeTooltip.panelShimmer.setVisibility(View.VISIBLE)
        binding
            .panelCustomizeTooltip.panelShimmer
            .post {
                relayoutTooltipPanels(
                    resources.configuration,
                    binding.panelCustomizeTooltip.panelShimmer
                )
            }
    }

    // Steps the vehicle marker along the interpolated points, one point per tick
    private fun startPlaybackTimer(time: Long) {
        // The interval has no initial delay, so the first point is drawn at once, then one point
        // per tick of time ms.
        Observable.interval(0, time, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // Stored so clearOverlays can stop this run.
                    subscription = d
                }

                override fun onNext(aLong: Long) {
                    try {
                        // lastIndex indexes alDummyLatLng; ticks do nothing once every point is
                        // drawn or when there is no vehicle marker.
                        if (alDummyLatLng.size > 0 && lastIndex < alDummyLatLng.size && vehicleMarker != null) {
                            // The previous tick's endpoint becomes the start of this tick's line.
                            // The very first tick has none, so only the marker moves.
                            lastVehicleLatLng = destinationLatLng
                            destinationLatLng = alDummyLatLng[lastIndex]
                            if (destinationLatLng != null && lastVehicleLatLng != null) {
                                // On the first tick that draws a line, the history polyline from
                                // updateTooltipData is swapped for the merged route.
                                val lastMarker = pendingObject
                                lastMarker?.let {
                                    removeObject(it)
                                    redrawRoute()
                                    pendingObject = null
                                }
                                // More than 50 short lines are merged into the one route polyline.
                                if (pendingMarkers.size > 50) {
                                    redrawRoute()
                                }
                                pendingMarkers.add(
                                    addRouteLine(
                                        lastVehicleLatLng!!,
                                        destinationLatLng!!,
                                        Color.BLUE,
                                        8
                                    )
                                )

                                // Every drawn point is also kept in markerList, which is capped
                                // below.
                                markerList.add(alDummyLatLng[lastIndex])
                                currentLatLng = destinationLatLng
                                // The heading changes only when the point moved, so repeated
                                // points keep the last bearing; fixed-icon types always get 0.
                                if (lastVehicleLatLng != destinationLatLng) {
                                  bearing = if (Utility.isFixedIconType(vehicleType)) 0.0 else SphericalUtil.computeHeading(lastVehicleLatLng, destinationLatLng)
                                }
                            }

                            // The camera follows only while the smooth camera and the camera lock
                            // are both on.
                            if (isCameraSmooth() && isCameraLocked()) {
                                moveVehicleCamera(
                                    alDummyLatLng[lastIndex],
                                    bearing.toFloat(),
                                    zoomFor(15.6f)
                                )
                            }
                            vehicleMarker?.let {
                                // Every step uses the RUNNING icon.
                                val bitmap = imageHelper.getVehicleBitmap(
                                    this@SingleVehicleActivityV2,
                                    settings.isVehicleIconEnabled(),
                                    tooltipData?.vehicleInfo?.vehicleType ?: "",
                                    "RUNNING"
                                )
                                updateVehicleMarker(
                                    it,
                                    alDummyLatLng[lastIndex],
                                    bitmap,
                                    if (Utility.isFixedIconType(tooltipData?.vehicleInfo?.vehicleType)) 0.0f else bearing.toFloat()
                                )
                            }
                            // Incremented only after drawing, so every use of lastIndex above
                            // refers to the same point.
                            lastIndex++

                            if (markerList.size > 3000) {
                                // Drops the oldest point so markerList holds at most 3000 entries.
                                markerList.removeAt(0)
                            }

                            // Segment finished: the camera settles on the last point, and the
                            // point list is emptied before the next segment is set up.
                            if (lastIndex == alDummyLatLng.size) {

                                if (isCameraLocked() && isCameraSmooth()) {
                                    moveToFinalPosition(alDummyLatLng[alDummyLatLng.size - 1])
                                }

                                alDummyLatLng.clear()
                                // Moves on only if another record follows nextIndex. For example,
                                // with 5 records and nextIndex 2, 5 > 3, so currentIndex becomes 2
                                // and nextIndex becomes 3.
                                if (alTooltipData.size > nextIndex + 1) {
                                    // clearOverlays disposes this interval before the next one
                                    // starts, so only one run is active on this path.
                                    clearOverlays()
                                    currentIndex = nextIndex
                                    nextIndex = nextIndex + 1
                                    val oldItem =
                                        alTooltipData[currentIndex].vehicleInfo

                                    if (oldItem != null) {
                                        val newItem = alTooltipData[nextIndex].vehicleInfo
                                        if (newItem != null) {
                                            alDummyLatLng = geoHelper.getIntermediatePoints(oldItem.position, newItem.position)
                                            // The live fields show the record the marker is now
                                            // heading to.
                                            updateLiveUi(alTooltipData[nextIndex])
                                            lastIndex = 0
                                            // The full gap is used here: records 4 000 ms apart
                                            // with 20 points give 200 ms per tick.
                                            val timeInterval =
                                                (newItem.dataReceivedMillisUtc - oldItem.dataReceivedMillisUtc) / alDummyLatLng.size
                                            if (isCameraSmooth() && isCameraLocked()) {
                                                moveVehicleCamera(
                                                    alTooltipData[currentIndex].vehicleInfo?.position
                                                        ?: LatLng(0.0, 0.0),
                                                    SphericalUtil.computeHeading(
                                                        alTooltipData[currentIndex].vehicleInfo?.position,
                                                        alTooltipData[nextIndex].vehicleInfo?.position
                                                    ).toFloat(),
                                                    zoomFor(15.6f)
                                                )
                                            }
                                            startPlaybackTimer(timeInterval)
                                        }
                                    }

                                } else {
                                    isFollowing = true
                                    initialZoomPending = true
                                    currentIndex = nextIndex
                                    nextIndex = nextIndex + 1
                                    val item =
                                        alTooltipData[alTooltipData.size - 1]
                                    updateLiveUi(item)
                                    clearOverlays()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Completion and errors do nothing here.
                override fun onComplete() {}
                override fun onError(e: Throwable) {}
            })
    }

    /**
     * Loads only when online. Glide keeps both the source and the resized image on disk and shows
     * the placeholder meanwhile.
     */
    private fun loadVehicleImage(imgUrl: String) {
        if (isOnline(this@SingleVehicleActivityV2)) {
            Glide.with(this)
                .load(imgUrl)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.V6)
                .centerCrop()
                .into(binding.layoutTooltip.layoutVehicleDetails.ivVehicleImage)
        }
    }

    /**
     * The argument is used as milliseconds, so 30 * 1000 gives a 30 s countdown, after which the
     * refresh icon shows again. The timer lives in the companion and is shared by all instances;
     * any running one is cancelled first.
     */
    private fun startRefreshCountdown(noOfMinutes: Int) {
        val time = noOfMinutes.toLong()
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                binding.ivRefresh.visibility = View.VISIBLE
                countDownTimer = null
            }
        }.start()
    }

    /**
     * Acts only when the playback screen reports a settings change. configJson is read again,
     * inactive markers are shown or hidden in place, and stoppage and idle markers are removed and
     * added again under the new thresholds.
     */
    private fun onPlaybackResultReceived(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                isAnimating = intent.getBooleanExtra("playbackConfigChange", false)
            }
            if (intent != null && isAnimating) {
                configJson = parseHelperJson()

                // Show or hide inactive markers based on config
                if (configJson.has("show_inactive")) {
                    val showInactive = configJson.get("show_inactive").asBoolean
                    if (showInactive) setMarkersVisible(inactiveMarkers, true)
                    else setMarkersVisible(inactiveMarkers, false)
                }

                // Remove old stoppage markers
                stoppageMarkers.forEach { removeOverlay(it) }
                stoppageMarkers.clear()

                // Add stoppage markers
                playbackItem?.stoppages?.forEachIndexed { index, stoppage ->
                    stoppage.stopNo = (index + 1).toString()
                    addStoppageMarker(stoppage, index + 1)
                }

                // Remove idle markers
                idleMarkers.forEach { removeOverlay(it) }
                idleMarkers.clear()

                // Add idle markers
                playbackItem?.trips?.forEach { trip ->
                    idleCount = 0
                    trip.idle.forEachIndexed { index, idle ->
                        idle.idleNo = (index + 1).toString()
                        addIdleMarker(idle, index + 1)
                    }
                }
            }
        }
    }

    /**
     * Overlay settings result: with the permission granted, this does what refreshPopUpWindow
     * does; without it, the explanation dialog shows again.
     */
    private fun onOverlayPermissionResult(result: ActivityResult) {
        if (Settings.canDrawOverlays(this)) {
            val isPopupFree = VTSApplication.instance.popUpWindow?.currentVehicleId == 0
            val popUpWindow = VTSApplication.instance.popUpWindow
            if (isPopupFree) {
                popUpWindow?.updateData(tooltipBean2, alTooltipData)
                resetTripState()
            } else if (popUpWindow?.currentVehicleId != vehicleId) {
                showConfirmationDialog()
            }
        } else {
            requestOverlayPermission()
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false.
     */
    private fun isGoogleMapsLiteInstalled(): Boolean {
        return try {
            packageManager.getApplicationInfo("com.google.android.apps.mapslite", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Swaps the shimmer for the vehicle details and, after layout, recomputes the peek height from
     * the vehicle info panel.
     */
    private fun showMapLoading() {
        binding.layoutTooltip.shimmerLayout.visibility = View.GONE
        binding.layoutTooltip.layoutVehicleDetails.root.visibility = View.VISIBLE
        binding.layoutTooltip.layoutVehicleDetails.root.post {
            applyConfigurationToPanel()
        }
        binding.layoutTooltip.shimmerLayout.stopShimmer()
    }

    /**
     * Sends the parking change; on success, the parking icon and the session's parking id list
     * follow isParking. parking_mode is 1 to park and 0 to unpark.
     */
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
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onSuccess(response: ApiResponse<JsonObject>) {
                        setParkingIconVisible(isParking)
                        val sessionHelper: SessionHelper =
                            SessionHelper.getInstance(this@SingleVehicleActivityV2)
                        val parkingObjectList =
                            sessionHelper.parkingObjectIds.toMutableList() as ArrayList<String>
                        if (isParking) {
                            // Ids are stored as strings.
                            parkingObjectList.add("" + vehicleInfo.vehicleId)
                        } else {
                            parkingObjectList.remove("" + vehicleInfo.vehicleId)
                        }
                        sessionHelper.setParkingObjectIds(parkingObjectList)
                    }
                })
        } else {
            showNoInternet()
        }
    }

    /**
     * Matched in lower case with the English locale, so RUNNING and running both match; any other
     * status leaves the label unchanged.
     */
    private fun updateVehicleStatusLabel(vehicleStatus: String) {
        when (vehicleStatus.lowercase(Locale.ENGLISH)) {
            "stop" -> {
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.text = getString(R.string.stop)
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.setTextColor(
                    ContextCompat.getColor(this, R.color.status_stop)
                )
            }

            "idle" -> {
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.text = getString(R.string.idle)
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.setTextColor(
                    ContextCompat.getColor(this, R.color.status_idle)
                )
            }

            "running" -> {
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.text = getString(R.string.running)
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.setTextColor(
                    ContextCompat.getColor(this, R.color.status_running)
                )
            }

            "inactive" -> {
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.text = getString(R.string.inactive)
                binding.panelCustomizeTooltip.panelVehicleInfo.tvVehicleStatus.setTextColor(
                    ContextCompat.getColor(this, R.color.status_inactive)
                )
            }
        }
    }

    /**
     * Fills the live fields from the vehicle info and lists the sensors. The sensor list is sorted
     * in place by descending priority, so the bean's own list is reordered.
     */
    private fun updateLiveUi(info: TooltipBeanV2) {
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
            // The distance marker is drawn only after location tracking was turned on.
            if (gpsEnabled) showDistanceMarker(it.position)
        }

        info.sensorData?.let { sensorData ->
            sensorData.sortByDescending { sensor -> sensor.priority }
            digitalPortAdapter.updateData(sensorData)
        }
    }

    /**
     * Opens a widget's screen by its type: one with sub widgets, documents (which may add one: the
     * tooltip reloads on its RESULT_OK), a trailer, fuel sensors or sub locks (the first design's
     * screens when the user has the old design), else the widget's detail.
     */
    private fun openTooltipWidgetDetail(widgetTooltipDataV2: WidgetTooltipDataV2) {
        val newDesign = sessionHelper.isNewDesign
        // Sub widgets win over the category, so a trailer widget with sub widgets opens the
        // multiple widget screen.
        val screen = if (!widgetTooltipDataV2.subWidget.isNullOrEmpty()) TooltipDetailMultipleWidgetActivity::class.java
        else when (widgetTooltipDataV2.categoryId) {
            CustomizeTooltipV2.CATEGORY_DOCUMENT -> TooltipDocumentDetailActivity::class.java
            CustomizeTooltipV2.CATEGORY_TRAILER ->
                if (newDesign) TooltipTrailerWidgetDetailActivityV2::class.java else TooltipTrailerWidgetDetailActivity::class.java
            CustomizeTooltipV2.CATEGORY_FUEL_SENSOR ->
                if (newDesign) TooltipWidgetFuelSensorDetailActivityV2::class.java else TooltipWidgetFuelSensorDetailActivity::class.java
            CustomizeTooltipV2.CATEGORY_SUB_LOCK -> TooltipWidgetSubLockDetailActivity::class.java
            else -> TooltipWidgetDetailActivityV2::class.java
        }
        // the first design's screens read its widget model, whose fields have the same names
        val widget: java.io.Serializable = if (screen == TooltipTrailerWidgetDetailActivity::class.java ||
            screen == TooltipWidgetFuelSensorDetailActivity::class.java
        ) Gson().fromJson(Gson().toJson(widgetTooltipDataV2), WidgetTooltipData::class.java) else widgetTooltipDataV2
        // imeiNo is 0 when no tooltip has loaded.
        val intent = Intent(this, screen).putExtra("tooltipWidgetData", widget)
            .putExtra("vehicleId", vehicleId)
            .putExtra("imeiNo", currentTooltipBean?.vehicleInfo?.imeiNo ?: 0L)
            .putExtra("toolbarTitle", widgetTooltipDataV2.label)
        activityLauncher2.launch(intent.putExtra("vehicle_info", currentTooltipBean?.vehicleInfo))
    }

    /**
     * The follow icon shows followCamera. Turning follow on also clears gpsEnabled, which stops
     * the distance marker, and calls setCameraFollow(false).
     */
    private fun updatePlayButton() {
        binding.ivFollowVehicle.setImageResource(
            if (followCamera) R.drawable.ic_follow_camera_on else R.drawable.ic_follow_camera_off
        )
        if (followCamera) {
            gpsEnabled = false
            setCameraFollow(false)
        }
    }

    // Opens the screen or runs the action that belongs to the clicked tooltip option.
    private fun performTooltipOptionClick(optionId: Int) {
        // Cases that set intent fall through to the single startActivity at the end; cases that
        // handle themselves return early, and unknown ids do nothing.
        val intent: Intent
        when (optionId) {
            // schedule command
            1 -> {
                intent = Intent(this, ScheduleCommandDetailActivity::class.java)
                val companyId: Int = tooltipBean2?.vehicleInfo?.companyId ?: 0
                intent.putExtra("companyId", companyId)
                intent.putExtra("isFromSingleVehicle", true)
                // This local shadows the field; it comes from the tooltip and is 0 when none has
                // loaded.
                val vehicleId: Int = tooltipBean2?.vehicleInfo?.vehicleId ?: 0
                intent.putExtra("vehicleId", vehicleId)
                intent.putExtra("gpsDeviceModelTypeId ", tooltipBean2?.vehicleInfo?.deviceTypeId ?: 0)
            }
            // security
            3 -> {
                // Security needs a loaded tooltip; without one nothing opens.
                val vehicleInfo = tooltipBean2?.vehicleInfo ?: return
                intent = Intent(this, SecurityActivity::class.java)
                    .putExtra("vehicleId", vehicleId)
                    .putExtra("imeiNo", vehicleInfo.imeiNo)
                val gson = Gson()
                // The view model's config data goes as a JSON string.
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
                    // A missing tooltip shows a toast; a failure to start the street view intent
                    // is caught below.
                    tooltipBean2?.vehicleInfo?.let { vehicleInfo ->
                        val uri = "google.streetview:cbll=${vehicleInfo.lat},${vehicleInfo.lng}"
                        val streetIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                        streetIntent.setPackage(if (isGoogleMapsLiteInstalled()) "com.google.android.apps.mapslite" else "com.google.android.apps.maps")
                        startActivity(streetIntent)
                    } ?: showToast("Error in Latitude Longitude")
                } catch (e: Exception) {
                    showToast(getString(R.string.street_view_error))
                    e.printStackTrace()
                }
                return
            }

            // driver navigate
            312 -> {
                logAnalyticsEvent("tooltip_location_option", "tooltip_driver_navigate")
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
                intent = Intent(this, TooltipRecordingDetailActivity::class.java)
                    .putExtra("vehicleId", vehicleId.toString())
                    .putExtra("imeiNo", tooltipBean2?.vehicleInfo?.imeiNo ?: 0L)
            }

            // snapshot
            124 -> {
                // Without video data nothing happens.
                val videoData: VideoData = mTooltipViewModel.toolTipModel.videoData ?: return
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
                // The connection is checked after the feature scan and before cameraFeatureIds is
                // parsed.
                if (!isInternetAvailable()) {
                    showNoInternetDialog()
                    return
                }
                val cameraFeatureIdsString: String = videoData.cameraFeatureIds!!
                val cameraFeatureIds =
                    cameraFeatureIdsString.split(",").map { it.toInt() }

                // Spaces are removed before the name is compared with the camera type constants.
                val typeName = videoData.cameraTypeName?.replace(" ", "")
                val deviceTypeId = videoData.deviceType
                val modelId = videoData.modelId

                when (typeName) {
                    Constants.CameraType.MDVR.cameraType -> {
                        val vehicleInfo = tooltipBean2?.vehicleInfo ?: return
                        if (!vehicleInfo.isTelematicsAllow) {
                            showToast(
                                getString(R.string.telematics_not_allowed))
                            return
                        }
                        // Only a vehicle where the scan above found one of the two snapshot
                        // feature ids goes on.
                        if (usedFeatureIdForPermission != 4110 && usedFeatureIdForPermission != 4113){
                            return
                        }

                        // The secondary vehicle wins when set. A secondaryVehicleId of 0 means the
                        // vehicle's own id, and a secondary imei of 0 means its own imei.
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

                        // The dual camera screen gets the primary vehicle id only.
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

                val typeName = videoData.cameraTypeName?.replace(" ", "")
                val deviceTypeId = videoData.deviceType
                val modelId = videoData.modelId

                when (typeName) {
                    Constants.CameraType.MDVR.cameraType -> {
                        val vehicleInfo = tooltipBean2?.vehicleInfo ?: return
                        if (!vehicleInfo.isTelematicsAllow) {
                            showToast(
                                getString(R.string.telematics_not_allowed))
                            return
                        }
                        // Video needs one of the two video feature ids instead of the snapshot
                        // ones.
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

                        // A duration sheet that is already showing is dismissed before the new
                        // one, which works through VideoSecondHandler with this vehicle.
                        videoDurationSheet?.dismiss()
                        videoDurationSheet = VideoDurationBottomSheet(VideoSecondHandler(this, vehicleInfo))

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
                // The shared flag is set before ShareLocationActivity opens.
                Constants.isFromMultipleVehicle = false
                val vehicleInfo = tooltipBean2?.vehicleInfo ?: return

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
                val vehicleInfo = tooltipBean2?.vehicleInfo
                if (vehicleInfo != null) {
                    // Follow needs overlay permission. Without it the explanation dialog comes
                    // first; with it the pop-up is updated.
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
                val intent = Intent(this, MaintenanceDetailActivity::class.java)
                    .putExtra("vehicleId", tooltipBean2?.vehicleInfo?.vehicleId.toString())
                    .putExtra("vehicleNumber", tooltipBean2?.vehicleInfo?.vehicleName)
                // RESULT_OK from the maintenance screen reloads the tooltip.
                maintenanceLauncher.launch(intent)
                return
            }


            // trip detail
            2 -> {

                val imeiNo = tooltipBean2?.vehicleInfo?.imeiNo ?: 0L

                // Imei 0 is sent when no tooltip has loaded.
                fetchTripIdByImei(imeiNo)

                return
            }

            else -> return
        }
        startActivity(intent)
    }

    /**
     * Asks the server for the vehicle's open trip. A trip_id goes to markerIndex and the location
     * confirmation shows; no data opens the trip start dialog; data without trip_id does nothing.
     * On completion, tab 0 rebinds the stored tooltip and any other tab reloads it.
     */
    private fun fetchTripIdByImei(imeiNo: Long) {
        if (!isInternetAvailable()) {
            showNoInternetDialog()
            return
        }
        showLoading()
        val observable = getRemoteApi().getClassifyTripStatus(imeiNo, getSessionHelper().userId, Constants.getProjectId())
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            object : BaseObserver<ApiResponse<JsonObject>>(this) {
                public override fun onSuccess(response: ApiResponse<JsonObject>) {
                    this@SingleVehicleActivityV2.hideLoading()
                    if (response.data != null) {
                        val jsonObject: JsonObject? = response.data
                        if (jsonObject != null) {
                            if (jsonObject.has("trip_id")) {
                                val tripId = jsonObject.get("trip_id").asInt
                                setMarkerIndex(tripId)
                                showLocationConfirmDialog()
                            }
                        }
                    } else showTripStartDialog(tooltipBean)
                }

                override fun onComplete() {
                    super.onComplete()
                    if (selectedTabIndex == 0) {
                        tooltipData?.let { customizeTooltip.bindTooltip(it) }
                    } else {
                        resetTracking()
                    }
                }
            }
        )
    }

    /**
     * Acts only when the pop-up shows this screen's vehicle. The pop-up closes, the selected bean
     * becomes the stored tooltip, and the marker is redrawn at its position under its title, with
     * queued animation turned on.
     */
    override fun onTooltipSelected(tooltipBean: TooltipBeanV2?) {

        if (tooltipBean != null) {
            try {
                val vehicleInfo = tooltipBean.vehicleInfo

                if (vehicleInfo != null) {

                    var popUp = VTSApplication.getInstance().getPopUpWindow()
                    if (popUp != null && popUp.getVehicleId() == vehicleId) {
                        isFirstTooltip = true
                        if (vehicleMarker != null) {
                            removeMarker(vehicleMarker!!)
                            vehicleMarker = null
                        }
                        vehicleId = vehicleInfo.vehicleId
                        popUp = VTSApplication.getInstance().getPopUpWindow()
                        if(popUp != null){
                            popUp.closePopUp()

                        }

                        tooltipBean2 = tooltipBean
                        drawInitialVehicle()
                        setTitle(vehicleInfo.vehicleName)

                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The value goes into lastIndex, the same field startPlaybackTimer reads and advances and
     * getWidgetCount returns.
     */
    fun setLocationOption(option: Int) {
        this.lastIndex = option

    }

    /**
     * Sets followCamera; onBaseMapReady passes false when no vehicle is selected.
     */
    fun setRouteVisible(visible: Boolean) {
        followCamera = visible

    }

    // redraw route for passed markers
    fun redrawRoute() {
        // Removes the short lines and draws the whole passed route as one polyline. The existing
        // polyline is updated with the non-null points of markerList; otherwise it is created.
        for (marker in pendingMarkers) {
            removePolyline(marker)
        }
        pendingMarkers.clear()

        if (currentMarker != null) {
            updatePolyline(markerList.filterNotNull(), currentMarker!!)
        } else {
            currentMarker = addPolyline(Color.BLUE, 8, markerList)
        }
    }



    override fun onMqttLiveData(response: MqttLiveData) {

        // Ignored until a tooltip has loaded. Unlike trip responses, there is no stale check here:
        // every message sets lastLatLng2 and lastTimestamp.
        tooltipBean?.let { tooltipBean ->
            // Copy the bean together with its VehicleInfo so the live values don't change the original
              val copyTooltipData = tooltipBean.copy(
                vehicleInfo = tooltipBean.vehicleInfo?.copy()
            )

            copyTooltipData.vehicleInfo?.apply {
                angle = response.angle
                lat = response.latlng.lat
                lng = response.latlng.lng
                speed = response.speed
                vehicleStatus = response.status
                dataReceivedMillis = response.timeInMillis
                dataReceivedMillisUtc = response.timeInMillis
                location = response.loc

                lastLatLng2 = LatLng(response.latlng.lat, response.latlng.lng)
                lastTimestamp = response.timeInMillis

                // Renamed for updateVehicleStatusLabel, which has no Stopped case.
                if (vehicleStatus.equals("Stopped", true)) {
                    vehicleStatus = "stop"
                }
            }

             // runOnUiThread runs the update at once on the main thread, and otherwise posts it
             // there.
             runOnUiThread {
                  resendTooltipData(copyTooltipData)
              }
        }
    }



    /**
     * Map button offset while the sheet slides. Below 0.6 the status bar hides and the offset is
     * -200. From 0.6 it shows and the offset is 500 times the slide offset minus 500, so 0.6 gives
     * -200, 0.8 gives -100 and 1 gives 0.
     */
    fun computeTranslation(bottomSheetExpansion: Float): Float {
        return if (bottomSheetExpansion < 0.6f) {
            WindowInsetsControllerCompat(window, getBinding().root).hide(WindowInsetsCompat.Type.statusBars())
            -200f
        } else {
            WindowInsetsControllerCompat(window, getBinding().root).show(WindowInsetsCompat.Type.statusBars())
            (1000 / 2 * bottomSheetExpansion) - (1000 / 2)
        }
    }


    /**
     * Takes over the pop-up window's history. The trip state is reset if animation was on, and the
     * queue and markerList get every entry. currentIndex points at the last entry so animation
     * continues from there, and a polyline of the history is drawn. With 5 entries, currentIndex
     * becomes 4 and animationStep 5.
     */
    fun updateTooltipData(tooltipModelList: ArrayList<TooltipBeanV2>, tooltipBean: TooltipBeanV2) {
        try {
            val vehicleInfo = tooltipBean.vehicleInfo

            if (vehicleInfo != null) {

                if (isFirstTooltip) {
                    resetTripState()
                }

                vehicleInfo.vehicleName?.let { setToolbarTitle(it) }

                isFirstTooltip = true

                if (vehicleId != vehicleInfo.vehicleId) {

                    if (vehicleMarker != null) {
                        removeMarker(vehicleMarker!!)
                    }

                    vehicleId = vehicleInfo.vehicleId
                }

                // Save last data time
                if (tooltipModelList.isNotEmpty()) {
                    // The last entry's time is stored so the same record arriving again is not
                    // queued twice.
                    val lastTooltip = tooltipModelList[tooltipModelList.size - 1]
                    lastTooltip.vehicleInfo?.let {
                        lastDataReceivedMillis = it.dataReceivedMillisUtc
                    }
                }

                alTooltipData.addAll(tooltipModelList)

                if (tooltipModelList.size > 0) {
                    val twoTooltipSize = tooltipModelList.size
                    for (latLngInt2 in tooltipModelList) {
                        latLngInt2.vehicleInfo?.let {
                            markerList.add(it.position)
                            startLatLng = it.position
                            tooltipBean2 = tooltipBean
                        }
                    }

                    this.currentIndex = twoTooltipSize - 1
                    previousLatLng = vehicleInfo.position

                } else {
                    this.currentIndex = 0
                }

                animationStep = this.currentIndex + 1

                // Kept in pendingObject; the first drawing tick of the timer replaces it with the
                // merged route.
                pendingObject = addPolyline(Color.BLUE, 8, markerList)

                if (bsTooltip.state == BottomSheetBehavior.STATE_EXPANDED) {
                    bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                val popUp = VTSApplication.getInstance().getPopUpWindow()
                if (popUp != null) {
                    popUp.closePopUp()
                }

                // The marker is replaced at the handed position and the camera moves there; with
                // no marker, drawInitialVehicle draws one.
                if (vehicleMarker != null) {
                    removeMarker(vehicleMarker!!)
                    val bitmap = getMarkerHelper().getVehicleIcon(
                        this,
                        getSessionHelper().getMapIconType(),
                        vehicleInfo.vehicleType,
                        vehicleInfo.vehicleStatus
                    )

                    vehicleMarker = addMarker(
                        vehicleInfo.position,
                        bitmap,
                        0.5f,
                        0.5f,
                        if (Utility.isNonRotatingIcon(vehicleInfo.vehicleType)) 0.0f else vehicleInfo.angle
                    )

                    moveCameraTo(vehicleInfo.position)

                } else {
                    drawInitialVehicle()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the list itself, not a copy.
     */
    fun getPendingMarkers(): ArrayList<Any> {
        return pendingMarkers
    }

    /**
     * Registers the map callbacks. On ready, a screen with no selected vehicle turns follow off
     * and loads; on load, the map view is set up and refreshed if a tooltip and a live position
     * exist. It also sets the location, marker click, position and idle listeners, observes the
     * tooltip and trip results, then starts the playback path and geofences.
     */
    override fun onBaseMapReady() {
        if (!isMapReady) {
            addMapReadyTask {
                if (!isVehicleSelected) {
                    setRouteVisible(false)
                    resetTracking()
                }
            }
            addMapLoadedTask {
                setLoading(true)
                initMapView()
                if (tooltipData != null && lastLatLng2 != null) {
                    refreshMap()
                    isLiveMode2 = true
                }
            }

            // The user's position feeds showDistanceMarker, which waits for myLatLng.
            setLocationListener { location ->
                location?.let {
                    handleLocation(it)
                    myLatLng = LatLng(it.latitude, it.longitude)
                }
            }

            // data is the PlayBackMarkerDetail given to addMarker; its type picks which fields the
            // info panel shows.
            setMarkerClickListener { _, data ->
                binding.layPlaybackStoppage.root.setOverlayVisible(true, window)
                val drw = ContextCompat.getDrawable(this, R.drawable.bg_marker_number)
                binding.layPlaybackStoppage.root.visibility = View.VISIBLE
                binding.btnBack.visibility = View.GONE

                binding.layPlaybackStoppage.groupEventInfo.visibility = View.GONE

                binding.layPlaybackStoppage.groupTripInfo.visibility = View.GONE
                binding.layPlaybackStoppage.groupSpeedInfo.visibility = View.GONE
                binding.layPlaybackStoppage.groupSensorInfo.visibility = View.GONE
                // The more-detail toggle flips the distance group and its arrow; for stoppages,
                // the distance detail layout follows.
                binding.layPlaybackStoppage.tvMoreDetail.setOnClickListener {
                    if (binding.layPlaybackStoppage.groupDistance.visibility == View.VISIBLE) {
                        binding.layPlaybackStoppage.groupDistance.visibility = View.GONE

                        binding.layPlaybackStoppage.tvMoreDetail.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down,
                            0
                        )

                        if (data.type == "typeStop")
                            binding.layPlaybackStoppage.lyDistanceDetail.visibility = View.GONE
                    } else {
                        binding.layPlaybackStoppage.groupDistance.visibility = View.VISIBLE

                        binding.layPlaybackStoppage.tvMoreDetail.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_up,
                            0
                        )
                        if (data.type == "typeStop")
                            binding.layPlaybackStoppage.lyDistanceDetail.visibility = View.VISIBLE
                    }
                }

                when (data.type) {
                    "typeStop" -> {
                        val stoppage = "${getString(R.string.stoppage)} - "
                        binding.layPlaybackStoppage.groupDistance.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.tvStartTime.text = data.stopItem.arrival
                        binding.layPlaybackStoppage.tvEndTime.text = data.stopItem.departure
                        binding.layPlaybackStoppage.tvMarkerType.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.stop_marker_color
                            )
                        )
                        binding.layPlaybackStoppage.tvMarkerType.text = stoppage
                        binding.layPlaybackStoppage.tvDuration.text = data.stopItem.totalDuration
                        binding.layPlaybackStoppage.tvLocation.text = data.stopItem.location
                        binding.layPlaybackStoppage.tvDriverInfo.text = data.stopItem.driverInfo

                        drw?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.stop_marker_color))
                            binding.layPlaybackStoppage.tvMarkerNo.background = it
                        }
                        binding.layPlaybackStoppage.tvMarkerNo.text = data.stopItem.stopNo
                        binding.layPlaybackStoppage.tvAvgSpeed.text =
                            "${data.stopItem.avgSpeed} ${playbackItem?.vehicleInfo?.speedUnit}"
                        binding.layPlaybackStoppage.tvMaxSpeed.text =
                            "${data.stopItem.maxSpeed} ${playbackItem?.vehicleInfo?.speedUnit}"
                        binding.layPlaybackStoppage.tvAlertCount.text =
                            data.stopItem.noOfAlert.toString()
                        binding.layPlaybackStoppage.tvTotalDistance.text =
                            data.stopItem.distance.totalDistance + " ${playbackItem?.vehicleInfo?.distanceUnit}"
                        binding.layPlaybackStoppage.tvDistanceFromLastStop.text =
                            data.stopItem.distance.fromLastStop + " ${playbackItem?.vehicleInfo?.distanceUnit}"
                        binding.layPlaybackStoppage.tvDistanceDifference.text =
                            data.stopItem.distance.differenceDistance + " ${playbackItem?.vehicleInfo?.distanceUnit}"

                        // Durations arrive as text and get an hrs suffix.
                        binding.layPlaybackStoppage.tvDurationFromLastStop.text =
                            data.stopItem.duration.fromLastStop + " hrs"

                        binding.layPlaybackStoppage.tvTotalDuration.text =
                            data.stopItem.duration.totalDuration + " hrs"
                        binding.layPlaybackStoppage.tvDurationDifference.text =
                            data.stopItem.duration.differenceDuration + " hrs"
                        binding.layPlaybackStoppage.btnNavigate.visibility = View.VISIBLE
                        // Opens a directions URL to the stoppage; a failure to start it is caught.
                        binding.layPlaybackStoppage.btnNavigate.setOnClickListener {
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW, Uri.parse(
                                            "http://maps.google.com/maps?daddr=${
                                                data.stopItem.lat
                                            },${
                                                data.stopItem.lon
                                            }"
                                        )
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    "typeIdle" -> {
                        binding.layPlaybackStoppage.groupDistance.visibility = View.GONE

                        val idle = "${getString(R.string.idle)} - "
                        binding.layPlaybackStoppage.tvStartTime.text = data.idleItem.startDateTime
                        binding.layPlaybackStoppage.tvEndTime.text = data.idleItem.endDateTime
                        binding.layPlaybackStoppage.tvMarkerType.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.idle_marker_color
                            )
                        )
                        binding.layPlaybackStoppage.tvMarkerType.text = idle
                        binding.layPlaybackStoppage.tvDuration.text = data.idleItem.duration
                        binding.layPlaybackStoppage.tvLocation.text = data.idleItem.location
                        binding.layPlaybackStoppage.tvDriverInfo.text = data.idleItem.driverInfo

                        drw?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.idle_marker_color))
                            binding.layPlaybackStoppage.tvMarkerNo.background = it

                        }

                        binding.layPlaybackStoppage.tvMarkerNo.text = data.idleItem.idleNo

                    }

                    "typeInactive" -> {
                        val inactive = "${getString(R.string.inactive)} - "
                        binding.layPlaybackStoppage.groupDistance.visibility = View.GONE
                        binding.layPlaybackStoppage.tvStartTime.text =
                            data.inactiveItem.activeDateTime
                        binding.layPlaybackStoppage.tvEndTime.text = data.inactiveItem.inactiveDateTime
                        binding.layPlaybackStoppage.tvMarkerType.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.stop_marker_color
                            )
                        )
                        binding.layPlaybackStoppage.tvMarkerType.text = inactive
                        binding.layPlaybackStoppage.tvDuration.text = data.inactiveItem.duration
                        binding.layPlaybackStoppage.tvLocation.text = data.inactiveItem.inactiveLocation
                        binding.layPlaybackStoppage.tvDriverInfo.text = data.inactiveItem.driverInfo

                        drw?.let {
                            it.setTint(ContextCompat.getColor(this, R.color.stop_marker_color))
                            binding.layPlaybackStoppage.tvMarkerNo.background = it

                        }

                        binding.layPlaybackStoppage.tvMarkerNo.text = data.inactiveItem.inactiveNo

                    }

                    else -> {}
                }
            }

            // Runs after layout so the back button's height is known.
            binding.btnBack.post { adjustBackButtonMargin() }
            showProgress(false)


            // While playing, each new position animates the vehicle marker in a coroutine on the
            // default dispatcher.
            setLatLngListener { latLng ->
                setLatLng(latLng)
                if (isPlaying()) {
                    getVehicleMarker()?.let {
                        getLatLng()?.let { latLng ->
                            CoroutineScope(Dispatchers.Default).launch {
                                animateMarkerTo(it, latLng)
                            }
                        }


                    }
                }
            }


            setMapIdleListener {
                isLiveMode2 = false


                // On OSM, an open info window on the vehicle marker closes whenever the map goes
                // idle.
                if (VTSApplication.getInstance().getMapProvider() == MapProvider.MAP_PROVIDER_OSM) {
                    (getVehicleMarker() as? org.osmdroid.views.overlay.Marker)?.let { if (it.isInfoWindowShown) it.closeInfoWindow() }
                }
            }


            mTooltipViewModel.getTooltipLiveData().observe(this) { response ->
                isCameraFollowing = true
                when (response) {
                    is Result.Success -> {
                        // Data that is not newer than the last timestamp keeps the last known position
                        lastTimestamp?.let { ts ->
                            response.data.vehicleInfo?.let { vehicleInfo ->
                                if (vehicleInfo.dataReceivedMillisUtc <= ts) {
                                    // When the incoming timestamp is not newer, lastTimestamp is
                                    // overwritten with that older or equal value, and the vehicle
                                    // is pinned to lastLatLng2 so a stale fix never moves the
                                    // marker.
                                    lastTimestamp = vehicleInfo.dataReceivedMillisUtc
                                    lastLatLng2?.let { lt ->
                                        vehicleInfo.lat = lt.latitude
                                        vehicleInfo.lng = lt.longitude
                                    }
                                }
                            }
                        } ?: run {
                            lastTimestamp = response.data.vehicleInfo?.dataReceivedMillisUtc
                        }
                        // Stored, then applied as a full tooltip. The widget timer restarts, the
                        // details replace the shimmer, and the refresh icon hides for 30 s.
                        tooltipData = response.data
                        updateTooltip(response.data, true)
                        mLiveTrackingTimer.startTimer(0, 10000)
                        showMapLoading()
                        binding.ivRefresh.visibility = View.GONE
                        startRefreshCountdown(30 * 1000)
                    }

                    is Result.Error -> {
                        hideProgress()
                        response.handleApiError(this)
                    }

                    else -> {}
                }
            }

            mTooltipViewModel.getTripLiveData().observe(this) { response ->
                isCameraFollowing = true

                when (response) {
                    is Result.Success -> {
                        lastTimestamp?.let { ts ->
                            response.data.vehicleInfo?.let { vehicleInfo ->
                                if (vehicleInfo.dataReceivedMillisUtc <= ts) {
                                    lastTimestamp = vehicleInfo.dataReceivedMillisUtc
                                    lastLatLng2?.let { lt ->
                                        vehicleInfo.lat = lt.latitude
                                        vehicleInfo.lng = lt.longitude
                                    }
                                }
                            }
                        } ?: run {
                            lastTimestamp = response.data.vehicleInfo?.dataReceivedMillisUtc
                        }

                        // updateTooltipData repeats the stale check with the lastTimestamp left
                        // here.
                        updateTooltipData(response.data)
                    }

                    is Result.Error -> {
                        response.handleApiError(this)
                    }

                    else -> {}
                }
            }
        }


        // The replay is fetched only when the trip playback preference is on.
        isLiveMode2 = getPrefs().isTripPlayback()
        // today's path shows while the setting is on
        isShowPath = isLiveMode2
        if (isLiveMode2) {
            fetchTripPlayback()
        }

        // Geofences are observed and loaded after the map is ready.
        drawSelectedGeofence()
    }

    override fun getMapContainerId(): Int = R.id.Iq

    /**
     * With baseMapReady true the screen leaves at once; otherwise a fragment back stack is popped
     * first.
     */
    override fun onBackPressed() {
        if (!baseMapReady) {
            if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
            // Collapse the tooltip sheet before leaving the screen
            else if (bsTooltip.state != BottomSheetBehavior.STATE_COLLAPSED) bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
            else super.onBackPressed()
        } else super.onBackPressed()
    }

    /**
     * Sheet callback. While sliding, the map buttons move by computeTranslation unless the
     * stoppage panel is open, and the handle and curve shrink; at slide offset 0.25 the handle
     * scales to 0.75 and the curve becomes 15 dp.
     */
    private inner class MyBottomSetTooltipBehavior : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (binding.layPlaybackStoppage.root.visibility != View.VISIBLE) {
                val v = computeTranslation(slideOffset)
                binding.layMapButtons.translationY = v
            }
            binding.panelCustomizeTooltip.viewHandle.apply {
                scaleX = 1f - slideOffset
                scaleY = 1f - slideOffset
            }
            setViewHeight(binding.panelCustomizeTooltip.viewCurve, (20 - (20 * slideOffset)).toInt())
        }

        /**
         * Expanded flattens the panel; collapsed scrolls the widgets to the top and restores the
         * curve.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> updateToolbarVisibility(
                    true
                )

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.panelCustomizeTooltip.nsvWidgets.smoothScrollTo(0, 0)
                    updateToolbarVisibility(false)
                }
            }
        }
    }

    /**
     * Clears the app-wide tracking cache, stops the playback interval, detaches from the pop-up
     * and cancels the shared countdown before the base class tears down.
     */
    override fun onDestroy() {
        VTSApplication.instance.trackingCache.clear()
        clearOverlays()
        VTSApplication.instance.popUpWindow?.setClickIntegration(null)
        countDownTimer?.cancel()
        countDownTimer = null
        mapLauncher.unregister()
        activityLauncher.unregister()
        activityLauncher2.unregister()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Must stay in step with onResume, so the receiver is unregistered only when it was
        // registered; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (isReceiverRegistered) {
            unregisterReceiver(mNetworkChangeReceiver)
            isReceiverRegistered = false
            // MQTT is disconnected together with the receiver, and both start again in onResume.
            mqttHelper?.disconnect()
        }
    }

    /**
     * Sets up the edge-to-edge layout, reads the vehicle from the intent, and builds the panel,
     * views and options in that order. It then creates the MQTT helper when enabled and starts the
     * widget load and its periodic refresh.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        themeHelper.setStatusBarColor(this, R.color.D3)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val wi = window.attributes
            // Lets content extend into the short-edge display cutout from API 28.
            wi.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // The window draws behind hidden system bars, which return briefly on a swipe; the top
        // margins below make room for the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
        windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
        windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)

        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
        // These are plain pixels: 15 px at the sides, the status bar height at the top, 10 px
        // below.
        binding.cardToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            val margin = 15
            setMargins(margin, statusBarHeight, margin, 10)
        }

        binding.layTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(0, statusBarHeight, 0, 0)
        }

        // Read before any playback marker is drawn.
        configJson = parseHelperJson()

        // A fresh ViewModelStore keeps this timer out of the activity's own store, so it is a
        // separate instance from the TimerViewModel in observeKeepAliveTimer.
        mLiveTrackingTimer =
            ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory()).get(TimerViewModel::class.java)

        themeHelper.applyTheme()
        // Static reference to the latest created screen.
        instance = this

        // A missing extra falls back to an empty LiveTrackingModel.
        intent?.let {
            val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("openTooltipModel", LiveTrackingModel::class.java)
            } else {
                @Suppress("DEPRECATION") it.getSerializableExtra("openTooltipModel") as? LiveTrackingModel
            } ?: LiveTrackingModel()

            setToolbarTitle(model.vehicleNumber)
            updateVehicleStatusLabel(model.vehicleStatus)
            vehicleId = model.vehicleId
            baseMapReady = model.isExpire
        }

        markerScale = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics,
        )

        markerScale = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics,
        )

        // The panel must exist before initViews attaches its listeners, and vehicleId is set above
        // before observeTooltipOptions fetches with it.
        initTooltipPanel()
        initViews()
        observeTooltipOptions()

        binding.layPlaybackStoppage.root.setupWithWindow(this, window)
        binding.layPlaybackStoppage.btnClose.setOnClickListener { hidePlaybackStoppage(it) }

        // Gson returns null for a null string, so with no stored MQTT info the helper stays null.
        // isLiveTracking needs both preferences; the helper also needs a non-empty server and port
        // and connects to server:port for vehicleId.
        Gson().fromJson(preferenceHelper.mqttInfo, MqttInfo::class.java).also { mqttInfo ->
            if (mqttInfo != null) {
                isLiveTracking = preferenceHelper.isMqttEnabled && preferenceHelper.isLiveTrackingEnabled
                if (preferenceHelper.isMqttEnabled && preferenceHelper.isLiveTrackingEnabled) {
                    val server = mqttInfo.serverIp
                    val port = mqttInfo.serverPort
                    if (!server.isNullOrEmpty() && !port.isNullOrEmpty()) {
                        mqttHelper = MqttHelper(
                            this, "$server:$port", mqttInfo.username ?: "", mqttInfo.password
                                ?: "", vehicleId, this
                        )
                        observeKeepAliveTimer()
                    }
                }
            }
        }

        binding.cardToolbar.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnTooltipOptions.setOnClickListener(this)
        binding.btnMyLocation.setOnClickListener(this)
        binding.panelCustomizeTooltip.layHeader.btnCustomize.setOnClickListener(this)
        binding.btnMapLayers.setOnClickListener(this)
        binding.btnRefresh.setOnClickListener(this)
        binding.btnNavigate.setOnClickListener(this)

        mapDimensions = getMapDimensions()

        ApiLogUtility.logApiCall("getTrackingWidgets")

        // True at creation, so the widgets load once here.
        if (isAutoRefresh) {
            mTooltipViewModel.getTrackingWidgets(vehicleId, null, tooltipBean?.vehicleData)
        }

        // Periodic refresh of the tracking widgets
        mLiveTrackingTimer.timerLiveData.observe(this) {
            if (it != null) {
                if (isNetworkAvailable()) {
                    ApiLogUtility.logApiCall("getTrackingWidgets")
                    // The first online tick refreshes the widgets once; isAutoRefresh stays false
                    // until resetTripState.
                    if (isAutoRefresh) {
                        mTooltipViewModel.refreshTrackingWidgets(vehicleId)
                        isAutoRefresh = false
                    }
                    // Resetting the value to null makes the check above skip that emission;
                    // offline ticks are left as they are.
                    mLiveTrackingTimer.timerLiveData.postValue(null)
                }
            }
        }

        // A successful widget load draws or shows the playback path.
        mTooltipViewModel.trackingWidgetsResult.observe(this) {
            hideLoading()
            if (it is Result.Success) drawPlaybackPath()
            else if (it is Result.Error) it.handleError(this)
        }
    }

    /**
     * The item's visibility follows isClickable.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.I, menu)
        menu.let {
            menu.findItem(R.id.nr).isVisible = isClickable
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A disconnect by the user, as in onPause, is not retried; otherwise MQTT reconnects when a
     * network is there.
     */
    override fun onConnectionLost(disconnectByUser: Boolean) {
        if (disconnectByUser) return
        if (NetworkHelper.isNetworkAvailable(this)) mqttHelper?.connect()
    }

    /**
     * Option 4 adds a place at the vehicle and option 5 opens navigation to it; other ids do
     * nothing.
     */
    override fun onLocationOptionClick(optionId: Int) {
        when (optionId) {
            4 -> {
                logEvent("tooltip_location_option", "tooltip_add_address")
                val vehicleInfo = tooltipBean2?.vehicleInfo
                startActivity(
                    Intent(this, AddPOIActivity::class.java)
                        .putExtra("poiDataIU", "insert")
                        .putExtra("isFromTracking", true)
                        .putExtra("toolTipModel", vehicleInfo)
                )
            }

            5 -> {
                logEvent("tooltip_location_option", "tooltip_driver_navigate")
                openInMaps()
            }
        }
    }


    /**
     * Returns markerList itself.
     */
    fun getWidgetList(): ArrayList<LatLng?> = markerList

    fun getWidgetCount(): Int = lastIndex

    /**
     * Returns followCamera.
     */
    fun isFollowing(): Boolean = followCamera

    /**
     * Only stops the playback interval; drawn lines and markers stay on the map.
     */
    fun clearOverlays() {
        subscription?.dispose()
    }

    /**
     * Clicks by view id. The map change sheet's callback restarts the screen with the same intent;
     * one id toggles following, and two open the options dialog. The rest go back, collapse the
     * sheet, open the widget arrangement screen or reload.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.y2 -> MapChangeSheet {
                finish()
                startActivity(intent)
            }.show(supportFragmentManager, "MapChange")

            // Following on re-centres the camera on currentLatLng. Following off shows the user's
            // location, checks the permission and turns on gpsEnabled, so the distance marker
            // appears.
            R.id.E3 -> {
                followCamera = !followCamera
                updatePlayButton()
                if (followCamera) currentLatLng?.let { moveCamera(it) } ?: Unit
                else {
                    setVehicleFocus(false)
                    setMyLocationEnabled(true)
                    checkLocationPermission()
                    gpsEnabled = true
                    followCamera = false
                    binding.ivMyLocation.setImageResource(R.drawable.U8)
                }
            }

            R.id.l1, R.id.de -> showActivityBottomSheet()
            R.id.B1 -> onBackPressedDispatcher.onBackPressed()
            R.id.qf -> bsTooltip.state = BottomSheetBehavior.STATE_COLLAPSED
            R.id.OY -> activityLauncher2.launch(
                Intent(
                    this, TooltipWidgetArrangementActivityV2::class.java
                ).putExtra("static", "live")
            )

            R.id.ij -> resetTracking()
        }
    }

    /**
     * A map provider changed elsewhere restarts this screen with the same intent, and a changed
     * map type clears the map and applies the new one. The network receiver and MQTT start only
     * with live tracking.
     */
    override fun onResume() {
        super.onResume()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        val provider = currentMapProvider
        val application = VTSApplication.instance
        if (provider != application.mapProvider) {
            finish()
            startActivity(intent)
            changeMapProvider(application.mapProvider)
        }

        val mapType = currentMapType
        if (mapType != preferenceHelper.getMapType()) {
            clearMap()
            changeMapType(preferenceHelper.getMapType())
        }

        if (isLiveTracking) registerNetworkReceiver()
    }

    /**
     * RESULT_OK reloads the tooltip.
     */
    private fun onFlowResult(result: ActivityResult, activity: SingleVehicleActivityV2 = this) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.resetTracking()
        }
    }

    private fun onSecondaryFlowResult(result: ActivityResult, activity: SingleVehicleActivityV2 = this) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.resetTracking()
        }
    }

    /**
     * Missing range extras default to now, and a missing position to 1. The filter name is logged
     * only for positions inside the filter list. With a connection and a loaded tooltip, the
     * playback screen for the current design opens with the range; datePosition returns to -1
     * afterwards either way.
     */
    private fun onDateFilterResult(result: ActivityResult, activity: SingleVehicleActivityV2 = this) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                activity.fromCalendar.timeInMillis =
                    data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                activity.toCalendar.timeInMillis =
                    data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                activity.datePosition = data.getIntExtra("datePosition", 1)
                if (activity.datePosition < DateUtility.getReportDateFilters(activity).size) {
                    activity.logEvent(
                        "playback_date_filter",
                        DateUtility.getReportDateFilters(activity)[activity.datePosition].filterValue
                    )
                }
                if (activity.isInternetAvailable()) {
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
                activity.datePosition = -1
            }
        }
    }

    /**
     * isFromMqtt true: updateTooltip updates the status label and the marker but not the live
     * fields.
     */
    private fun resendTooltipData(
        copyTooltipData: TooltipBeanV2,
        activity: SingleVehicleActivityV2 = this
    ) {
        activity.updateTooltip(copyTooltipData, false, true)
    }

    private fun adjustBackButtonMargin(activity: SingleVehicleActivityV2 = this) {
        // The top margin is the back button's height plus the status bar plus 5 px, e.g. 120 + 72
        // + 5 = 197.
        activity.setMargins(
            0,
            activity.binding.btnBack.height + activity.statusBarHeight + 5,
            0,
            0
        )
    }

    /**
     * Closes the marker info panel and brings the back button back.
     */
    private fun hidePlaybackStoppage(view: View, activity: SingleVehicleActivityV2 = this) {
        activity.binding.layPlaybackStoppage.root.setStatusBarVisible(false, activity.window)
        activity.binding.layPlaybackStoppage.root.visibility = View.GONE
        activity.binding.btnBack.visibility = View.VISIBLE
    }

    /**
     * Uses the vehicle info panel's height for the peek.
     */
    private fun applyConfigurationToPanel(activity: SingleVehicleActivityV2 = this) {
        activity.relayoutTooltipPanels(
            newConfig = activity.resources.configuration,
            panelTooltipDetail = activity.binding.panelCustomizeTooltip.panelVehicleInfo.root
        )
    }

    /** The e-lock unlock: the geofence gate, the OTP and the unlock command. */
    private val eLockViewModel by lazy { ViewModelProvider(this)[TooltipViewModel::class.java] }
    /**
     * The tooltip whose e-lock is being unlocked. confirmElockUnlock sets it, and each later step
     * reads it and stops when it is null.
     */
    private var elockBean: TooltipBeanV2? = null
    /**
     * True while the OTP validity countdown runs; the timer clears it through setOtpTimerRunning.
     */
    private var isOtpTimerRunning = false
    /**
     * The OTP dialog is built once. Its listeners and observers are attached only on that first
     * build, so showing it again adds none.
     */
    private var otpBinding: LayDialogElockUnlockOtpBinding? = null
    private var otpDialog: AlertDialog? = null

    /** The user's own position and the marker that shows its distance to the vehicle. */
    private var myLatLng: LatLng? = null
    /**
     * Created once at the first vehicle position and reused.
     */
    private var distanceMarker: Any? = null

    /** Asks before unlocking the e-lock of the bean's vehicle; yes goes on to checkElockGeofence(). */
    private fun confirmElockUnlock(bean: TooltipBeanV2) {
        // The bean is kept for the later steps; AlertButtonsListener receives the answer.
        elockBean = bean
        DialogUtil.showAlertButtonsDialog(
            this, getString(R.string.unlock_elock), getString(R.string.unlock_elock_confirm),
            getString(R.string.yes), getString(R.string.no), false, AlertButtonsListener(this)
        )
    }

    /** The geofence gate: the unlock goes on only while the vehicle is inside a geofence. */
    fun checkElockGeofence() {
        // Shows loading and observes the geofence check for the bean's vehicle, or for this
        // screen's vehicle when the bean has none; GeofenceResultHandler gets the result.
        val bean = elockBean ?: return
        showLoading()
        @Suppress("UNCHECKED_CAST")
        eLockViewModel.isVehicleInsideGeofence(bean.vehicleInfo?.vehicleId ?: vehicleId)
            .observe(this, FunctionObserver(GeofenceResultHandler(this, bean) as (Any?) -> Unit))
    }

    override fun getVehicleMarker() = vehicleMarker

    /** Asks where the unlock OTP goes; ELockRequestHandler sends it. */
    private fun showElockRequestSheet(bean: TooltipBeanV2) =
        ElockRequestBottomSheet(ELockRequestHandler(bean, this)).show(supportFragmentManager, "ElockRequest")

    /** The OTP is on its way: shows the OTP dialog and counts its validity down. */
    fun showElockOtpDialog() {
        val bean = elockBean ?: return
        val dialogBinding = otpBinding ?: LayDialogElockUnlockOtpBinding.inflate(layoutInflater).also { b ->
            otpBinding = b
            b.etOtp.addTextChangedListener(OtpTextWatcher(b, this))
            b.b.setOnClickListener { if (!isOtpTimerRunning) showElockRequestSheet(bean) }
            b.btnVerify.setOnClickListener {
                // Verifies the trimmed OTP for the bean's vehicle, or for this screen's vehicle
                // when the bean has none.
                eLockViewModel.verifyElockOtp(bean.vehicleInfo?.vehicleId ?: vehicleId, b.etOtp.text.toString().trim())
            }
            otpDialog = AlertDialog.Builder(this).setTitle(R.string.enter_otp).setView(b.root).create()
            eLockViewModel.otpResult.observe(this) { if (it is Result.Error) it.handleError(this) }
            // A successful unlock stops the countdown, closes the dialog and confirms with a
            // toast.
            eLockViewModel.unlockResult.observe(this) {
                if (it is Result.Success) {
                    otpTimer?.cancel()
                    otpDialog?.dismiss()
                    showToast(getString(R.string.elock_unlocked))
                } else if (it is Result.Error) it.handleError(this)
            }
        }
        // Each show restarts the validity countdown: the old timer is cancelled, and a new one
        // runs for OTP_VALIDITY_MS, which is 120 000 ms or 2 minutes.
        otpTimer?.cancel()
        isOtpTimerRunning = true
        dialogBinding.b.isEnabled = false
        otpTimer = OtpCountDownTimer(dialogBinding, this, OTP_VALIDITY_MS).start()
        otpDialog?.show()
    }

    /** Marks the distance from the user to the vehicle at the vehicle, once the user's position is known. */
    private fun showDistanceMarker(position: LatLng) {
        // Nothing happens until the location listener has set myLatLng.
        if (myLatLng == null) return
        val marker = distanceMarker ?: addMarker(position, distanceIconHelper().stoppageIcon(""), 0.5f, 1f, 0f)
            .also { distanceMarker = it }
        // The update runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch { DistanceMarkerUpdate(this@SingleVehicleActivityV2, marker, position).run() }
    }

    /**
     * Redraws the target's icon with the distance to two decimals in English format, so 2.5 and Km
     * read 2.50 Km.
     */
    fun showDistanceOnMarker(target: Any, distance: Double, unit: String, position: LatLng) = updateVehicleMarker(
        target, position,
        distanceIconHelper().distanceInSelectedUnitIcon(String.format(Locale.ENGLISH, "%.2f %s", distance, unit), "", false),
        0f
    )

    /**
     * Static state, shared by every instance and kept after an instance is destroyed.
     */
    companion object {
        // The refresh countdown; onDestroy cancels and clears it.
        private var countDownTimer: CountDownTimer? = null
        // Set in onCreate; reading it before any screen is created throws.
        lateinit var instance: SingleVehicleActivityV2

        /** How long an e-lock unlock OTP holds. */
        private const val OTP_VALIDITY_MS = 120_000L
        // The OTP countdown, replaced at each OTP dialog show and through setOtpTimer, and
        // cancelled on a successful unlock.
        private var otpTimer: CountDownTimer? = null

        // The helpers beside this class (AlertButtonsListener, DistanceMarkerUpdate,
        // ELockRequestHandler, GeofenceResultHandler, OtpCountDownTimer, VideoSecondHandler)
        // reach its members through these.
        fun eLockViewModelOf(activity: SingleVehicleActivityV2) = activity.eLockViewModel
        fun showElockRequestSheetOf(activity: SingleVehicleActivityV2, bean: TooltipBeanV2) = activity.showElockRequestSheet(bean)
        fun setOtpTimerRunning(activity: SingleVehicleActivityV2, running: Boolean) {
            activity.isOtpTimerRunning = running
        }
        fun setOtpTimer(timer: CountDownTimer?) {
            otpTimer = timer
        }
        fun videoDurationSheetOf(activity: SingleVehicleActivityV2) = activity.videoDurationSheet
        fun distanceInSelectedUnitOf(activity: SingleVehicleActivityV2, from: LatLng, to: LatLng) = activity.distanceInSelectedUnit(from, to)
        fun myLatLngOf(activity: SingleVehicleActivityV2) = activity.myLatLng
        fun distanceUnitOf(activity: SingleVehicleActivityV2) = activity.distanceUnit
    }
}
