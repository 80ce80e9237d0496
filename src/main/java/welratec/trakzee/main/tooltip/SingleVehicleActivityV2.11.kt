package welratec.trakzee.main.tooltip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Hashtable

import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extension.handleError
import welratec.trakzee.extension.setupWithWindow
import welratec.trakzee.extra.NetworkHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.extra.apilog.ApiLogUtility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.fragment.setting.MapChangeSheet
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.reports.addpoi.AddPOIActivity
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(
    ActivitySingleVehicleV2Binding::inflate,
), View.OnClickListener, PopUpWindowV2.ClickIntegration, MqttHelper.OnConnectionCallback,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onLocationPermissionResult(granted)
    }
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onDateFilterResult(it)
        }
    private val mapLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onOverlayPermissionResult(it)
        }
    private val permissionLauncher2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPlaybackResultReceived(it)
        }
    private val activityLauncher2 =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onSecondaryFlowResult(it)
        }
    private val maintenanceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFlowResult(it)
        }
    private val markerList = ArrayList<Any>()
    private var lastIndex = 0

    companion object {
        lateinit var instance: SingleVehicleActivityV2
    }

    private lateinit var mTooltipViewModel: TooltipViewModelV2
    private lateinit var bsTooltip: BottomSheetBehavior<*>
    private lateinit var mLiveTrackingTimer: TimerViewModel
    private var isClickable = true
    private var followCamera = true
    private var isLiveTracking = false
    private var isAutoRefresh = true
    private var tooltipBean: TooltipBeanV2? = null
    private var tooltipBean2: TooltipBeanV2? = null
    private var currentLatLng: LatLng? = null
    private var mqttHelper: MqttHelper? = null

    // Reconnects MQTT once the network comes back
    private val mNetworkChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Reconnects only while a network is available and the helper exists and is
            // disconnected, so repeated broadcasts do not open extra connections.
            if (NetworkHelper.isNetworkAvailable(this@SingleVehicleActivityV2)) mqttHelper?.let {
                if (!it.isConnected()) it.connect()
            }
        }
    }
    private var configJson = JsonObject()
    private var cache: Hashtable<Any, Any>? = null
    private var alertDialog2: AlertDialog? = null
    private var gpsEnabled = false
    private var startLatLng: LatLng? = null
    private var animationStep = 0
    private var baseMapReady = false
    private var subscription: Disposable? = null
    private var statusBarHeight = 0
    private var vehicleId = 0
    private var markerScale = 0f
    private var mapDimensions: Pair<*, *>? = null

    override fun getMapContainerId(): Int = R.id_2.Iq

    override fun onBackPressed() {
        // When baseMapReady is true, back skips the fragment and sheet steps and leaves at once.
        if (!baseMapReady) {
            if (supportFragmentManager.t0() > 0) supportFragmentManager.i1()
            // Collapse the tooltip sheet before leaving the screen
            else if (bsTooltip.state != BottomSheetBehavior.STATE_COLLAPSED) bsTooltip.b(
                BottomSheetBehavior.STATE_COLLAPSED
            )
            else super.onBackPressed()
        } else super.onBackPressed()
    }

    private inner class MyBottomSetTooltipBehavior : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            if (binding.layPlaybackStoppage.root.visibility != View.VISIBLE) {
                // The map buttons follow the sheet only while the playback stoppage panel is
                // hidden.
                val v = computeTranslation(slideOffset)
                binding.layMapButtons.translationY = v
            }
            binding.panelCustomizeTooltip.viewHandle.apply {
                // The handle shrinks as the sheet opens: an offset of 0 gives scale 1, and 1 gives
                // scale 0.
                scaleX = 1f - slideOffset
                scaleY = 1f - slideOffset
            }
            // The curve value runs from 20 when collapsed to 0 when expanded; an offset of 0.5
            // gives 10.
            applyValueToView(binding.panelCustomizeTooltip.viewCurve, (20 - (20 * slideOffset)).toInt())
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // The toolbar is shown only when the sheet is fully expanded and hidden when it is
                // collapsed; other states leave it unchanged.
                BottomSheetBehavior.STATE_EXPANDED -> updateToolbarVisibility(
                    true
                )

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.panelCustomizeTooltip.nsvWidgets.P(0, 0)
                    updateToolbarVisibility(false)
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the application-wide tracking cache and detaches this screen from the shared
        // popup window.
        VTSApplication.instance.trackingCache.clear()
        clearOverlays()
        VTSApplication.instance.popUpWindow?.setClickIntegration(null)
        mapLauncher.unregister()
        activityLauncher.unregister()
        activityLauncher2.unregister()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Must stay in step with onResume, which registers the receiver only when isLiveTracking
        // is true; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (isLiveTracking) {
            unregisterReceiver(mNetworkChangeReceiver)
            mqttHelper?.disconnect()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        themeHelper.setStatusBarColor(this, R.color.D3)

        // The cutout mode field exists only from API 28, so older versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val wi = window.attributes
            wi.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        // Content draws behind the system bars, so the toolbar and the top layout get the status
        // bar height as a top margin below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val windowInsetsController = WindowInsetsControllerCompat(window, binding.root)
        windowInsetsController.a(WindowInsetsCompat.Type.e())
        windowInsetsController.a(WindowInsetsCompat.Type.d())
        windowInsetsController.e(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)

        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        statusBarHeight = resources.getDimensionPixelSize(resourceId)
        binding.cardToolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // setMargins takes pixels, so 15 and 10 are raw pixels, not dp.
            val margin = 15
            setMargins(margin, statusBarHeight, margin, 10)
        }

        binding.layTop.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(0, statusBarHeight, 0, 0)
        }

        configJson = parseHelperJson()

        // A fresh ViewModelStore ties this timer to no owner, so a new instance is created on
        // every onCreate, including after a configuration change.
        mLiveTrackingTimer =
            ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory()).get(TimerViewModel::class.java)

        themeHelper.applyTheme()
        // Must be set before anything reads instance; reading the lateinit earlier throws
        // UninitializedPropertyAccessException.
        instance = this

        intent?.let {
            // API 33 has the typed lookup; older versions use a cast, and a missing or mistyped
            // extra falls back to an empty model.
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

        // Converts 10 dp to pixels; at a density of 3.0 this gives 30f.
        markerScale = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics,
        )

        markerScale = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics,
        )

        initTooltipPanel()
        initViews()
        observeTooltipOptions()

        binding.layPlaybackStoppage.root.setupWithWindow(this, window)
        binding.layPlaybackStoppage.btnClose.setOnClickListener { hidePlaybackStoppage(it) }

        // A null parse result skips MQTT setup entirely.
        Gson().fromJson(preferenceHelper.mqttInfo, MqttInfo::class.java).also { mqttInfo ->
            if (mqttInfo != null) {
                // isLiveTracking can be true while mqttHelper stays null when the server or port
                // is empty; the later calls use ?. for that case.
                isLiveTracking = preferenceHelper.isMqttEnabled && preferenceHelper.isLiveTrackingEnabled
                if (preferenceHelper.isMqttEnabled && preferenceHelper.isLiveTrackingEnabled) {
                    val server = mqttInfo.serverIp
                    val port = mqttInfo.serverPort
                    if (!server.isNullOrEmpty() && !port.isNullOrEmpty()) {
                        // The address joins server and port with a colon, so a server "h" and port
                        // "1883" give "h:1883"; null credentials become empty strings.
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

        // isAutoRefresh starts true, so this first load always runs.
        if (isAutoRefresh) {
            mTooltipViewModel.getTrackingWidgets(vehicleId, null, tooltipBean?.vehicleData)
        }

        // Periodic refresh of the tracking widgets
        mLiveTrackingTimer.timerLiveData.observe(this) {
            if (it != null) {
                if (isNetworkAvailable()) {
                    ApiLogUtility.logApiCall("getTrackingWidgets")
                    // Only the first timer tick with a network refreshes; the flag is then
                    // cleared, so later ticks do not refresh.
                    if (isAutoRefresh) {
                        mTooltipViewModel.refreshTrackingWidgets(vehicleId)
                        isAutoRefresh = false
                    }
                    mLiveTrackingTimer.timerLiveData.o(null)
                }
            }
        }

        // Loading is hidden for both success and error results.
        mTooltipViewModel.trackingWidgetsResult.observe(this) {
            hideLoading()
            if (it is Result.Success) refreshPlaybackView()
            else if (it is Result.Error) it.handleError(this)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.I, menu)
        menu.let {
            // The item is visible only while isClickable is true.
            menu.findItem(R.id_2.nr).isVisible = isClickable
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onConnectionLost(disconnectByUser: Boolean) {
        // A loss flagged as caused by the user is never retried; other losses reconnect only when
        // a network is available.
        if (disconnectByUser) return
        if (NetworkHelper.isNetworkAvailable(this)) mqttHelper?.connect()
    }

    override fun onLocationOptionClick(optionId: Int) {
        // Option ids other than 4 and 5 are ignored.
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
     * Returns the backing list itself, not a copy, so changes made by callers change this list.
     */
    fun getWidgetList(): ArrayList<Any> = markerList

    fun getWidgetCount(): Int = lastIndex

    fun isFollowing(): Boolean = followCamera

    fun clearOverlays() {
        subscription?.dispose()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // A map change restarts this screen with its original intent.
            R.id_2.y2 -> MapChangeSheet {
                finish()
                startActivity(intent)
            }.show(supportFragmentManager, "MapChange")

            R.id_2.E3 -> {
                followCamera = !followCamera
                updatePlayButton()
                if (followCamera) currentLatLng?.let { moveCamera(it) } ?: Unit
                else {
                    // Turning follow mode off switches the map to the user's own location and
                    // checks the location permission.
                    setVehicleFocus(false)
                    setMyLocationEnabled(true)
                    checkLocationPermission()
                    gpsEnabled = true
                    followCamera = false
                    binding.ivMyLocation.setImageResource(R.drawable.U8)
                }
            }

            R.id_2.l1, R.id_2.de -> showTooltipOptions()
            R.id_2.B1 -> onBackPressedDispatcher.m()
            R.id_2.qf -> bsTooltip.b(BottomSheetBehavior.STATE_COLLAPSED)
            R.id_2.OY -> activityLauncher2.launch(
                Intent(
                    this, TooltipWidgetArrangementActivityV2::class.java
                ).putExtra("static", "live")
            )

            R.id_2.ij -> resetTracking()
        }
    }

    override fun onResume() {
        super.onResume()

        // The soft keyboard stays hidden each time the screen resumes.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        val provider = currentMapProvider
        val application = VTSApplication.instance
        // If the map provider changed while this screen was away, it restarts itself with the same
        // intent.
        if (provider != application.mapProvider) {
            finish()
            startActivity(intent)
            changeMapProvider(application.mapProvider)
        }

        val mapType = currentMapType
        // A changed map type is applied in place, after clearing the map, without a restart.
        if (mapType != preferenceHelper.mapType) {
            clearMap()
            changeMapType(preferenceHelper.mapType)
        }

        // The receiver lives only between onResume and onPause, so network changes are watched
        // only while the screen is in front.
        if (isLiveTracking) registerNetworkReceiver()
    }
}
